package com.shop.kongqibaba.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.MessageHomeBean;
import com.shop.kongqibaba.event.MessageNumEvent;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.utils.CommonUtils;

import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.order_num_1)
    TextView orderNum1;
    @BindView(R.id.order_num_2)
    TextView orderNum2;
    @BindView(R.id.order_num_3)
    TextView orderNum3;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.tv_system_title)
    TextView tvSystemTitle;
    @BindView(R.id.tv_system_time)
    TextView tvSystemTime;
    @BindView(R.id.rl_system)
    RelativeLayout rlSystem;
    @BindView(R.id.activity_num)
    TextView activityNum;
    @BindView(R.id.system_num)
    TextView systemNum;
    @BindView(R.id.tv_member_title)
    TextView tv_member_title;
    @BindView(R.id.tv_member_time)
    TextView tv_member_time;
    @BindView(R.id.member_num)
    TextView member_num;

    private Intent intent;
    @Override
    protected void setOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

    }

    /**
     * 消息首页
     */
    private void loadMessageData() {
        String messageListHomeUrl = "https://app.mall.example/mine/messageIndex";
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder(messageListHomeUrl).build();
        HttpLoader.getAsync(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                parseLoadMessage(response);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void parseLoadMessage(String response) {
        try {
            MessageHomeBean messageHomeBean = new Gson().fromJson(response, MessageHomeBean.class);
            if (messageHomeBean.getFlag() == 200) {
                MessageHomeBean.ResponseBean messageHomeresponse = messageHomeBean.getResponse();
                if (messageHomeresponse != null) {
                    int type = messageHomeresponse.getOrder_count();
                    if (type > 0) {
                        orderNum1.setVisibility(View.VISIBLE);
                        orderNum1.setText(CommonUtils.messageNum(type));
                    } else {
                        orderNum1.setVisibility(View.GONE);
                    }

                    int address = messageHomeresponse.getRepair_count();
                    if (address > 0) {
                        orderNum2.setVisibility(View.VISIBLE);
                        orderNum2.setText(CommonUtils.messageNum(address));
                    } else {
                        orderNum2.setVisibility(View.GONE);
                    }

                    int money = messageHomeresponse.getMymoney();
                    if (money > 0) {
                        orderNum3.setVisibility(View.VISIBLE);
                        orderNum3.setText(CommonUtils.messageNum(money));
                    } else {
                        orderNum3.setVisibility(View.GONE);
                    }

                    int msgNum = type + address + money
                            + (messageHomeresponse.getActive() != null ? messageHomeresponse.getActive().getCount() : 0)
                            + (messageHomeresponse.getNotice() != null ? messageHomeresponse.getNotice().getCount() : 0)
                            + (messageHomeresponse.getMember() != null ? messageHomeresponse.getMember().getCount() : 0);
                    /**
                     * 通知消息的数量
                     */
                    EventBus.getDefault().postSticky(new MessageNumEvent(msgNum));
                    MessageHomeBean.ResponseBean.ActiveBean active = messageHomeresponse.getActive();
                    if (active != null) {
                        tvActivityTitle.setText(active.getTitle());
                        if (active.getAdd_time() > 0 && !"".equals(active.getAdd_time())) {
                            //创建一个Date
                            Date dwe = new Date(active.getAdd_time() * 1000L);
                            //创建一个Date
                            Date dwei = new Date(System.currentTimeMillis());
                            //将Date格式化成字符串
                            String timeToStr = CommonUtils.getTime(dwe, dwei);
                            tvActivityTime.setText(timeToStr);
                        } else {
                            tvActivityTime.setVisibility(View.GONE);
                        }
                        int activeNum = active.getCount();
                        if (activeNum > 0) {

                            activityNum.setVisibility(View.VISIBLE);
                            activityNum.setText(activeNum + "");
                        } else {
                            activityNum.setVisibility(View.GONE);
                        }
                    }

                    MessageHomeBean.ResponseBean.MemberBean member = messageHomeresponse.getMember();
                    if (member != null) {
                        tv_member_title.setText(member.getTitle());
                        if (member.getAdd_time() > 0 && !"".equals(member.getAdd_time())) {
                            //创建一个Date
                            Date dwe = new Date(member.getAdd_time() * 1000L);
                            //创建一个Date
                            Date dwei = new Date(System.currentTimeMillis());
                            //将Date格式化成字符串
                            String timeToStr = CommonUtils.getTime(dwe, dwei);
                            tv_member_time.setText(timeToStr);
                        } else {
                            tv_member_time.setVisibility(View.GONE);
                        }
                        int activeNum = member.getCount();
                        if (activeNum > 0) {

                            member_num.setVisibility(View.VISIBLE);
                            member_num.setText(activeNum + "");
                        } else {
                            member_num.setVisibility(View.GONE);
                        }
                    }

                    MessageHomeBean.ResponseBean.NoticeBean notice = messageHomeresponse.getNotice();
                    if (notice != null) {
                        tvSystemTitle.setText(notice.getTitle());
                        if (notice.getAdd_time() > 0 && !"".equals(notice.getAdd_time())) {
                            //创建一个Date
                            Date dwe = new Date(notice.getAdd_time() * 1000L);
                            //创建一个Date
                            Date dwei = new Date(System.currentTimeMillis());
                            //将Date格式化成字符串
                            String timeToStr = CommonUtils.getTime(dwe, dwei);
                            tvSystemTime.setText(timeToStr);
                        } else {
                            tvSystemTime.setVisibility(View.GONE);
                        }

                        int noticeNum = notice.getCount();
                        if (noticeNum > 0) {

                            systemNum.setVisibility(View.VISIBLE);
                            systemNum.setText(noticeNum + "");
                        } else {
                            systemNum.setVisibility(View.GONE);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessageData();
    }

    @OnClick({R.id.iv_top_back, R.id.message_order_msg_rl, R.id.message_repair_msg_rl, R.id.message_assets_msg_rl, R.id.rl_activity, R.id.rl_system,R.id.rl_member})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.message_order_msg_rl:
                intent = new Intent(MessageActivity.this, BaseMessageActivity.class);
                intent.putExtra("state", "order");
                startActivity(intent);
                break;
            case R.id.message_repair_msg_rl:
                intent = new Intent(MessageActivity.this, BaseMessageActivity.class);
                intent.putExtra("state", "repair");
                startActivity(intent);
                break;
            case R.id.message_assets_msg_rl:
                intent = new Intent(MessageActivity.this, BaseMessageActivity.class);
                intent.putExtra("state", "money");
                startActivity(intent);
                break;
            case R.id.rl_activity:
                intent = new Intent(MessageActivity.this, SystemMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_system:
                intent = new Intent(MessageActivity.this, SystemMessageActivity.class);
                intent.putExtra("state","system");
                startActivity(intent);
                break;

            case R.id.rl_member:
                intent = new Intent(MessageActivity.this, BaseMessageActivity.class);
                intent.putExtra("state", "member");
                startActivity(intent);
                break;
        }
    }
}
