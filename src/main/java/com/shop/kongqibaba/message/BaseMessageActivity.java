package com.shop.kongqibaba.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.MessageListBean;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.message.adaper.OrderMessageAdaper;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BaseMessageActivity extends BaseActivity implements OnRefreshLoadmoreListener {


    @BindView(R.id.unaversalrefresh)
    UnaversalRefreshLayout unaversalRefreshLayout;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.order_message_rv)
    RecyclerView orderMessageRv;
    @BindView(R.id.base_message_title_tv)
    TextView messageTitleTv;

    private List<MessageListBean.ResponseBean> responseBeans = new ArrayList<>();
    private OrderMessageAdaper orderMessageAdaper;
    private int page = 1;
    private String type = "2";

    @Override
    protected void setOnClick() {

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    unaversalRefreshLayout.setVisibility(View.VISIBLE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 2:
                    unaversalRefreshLayout.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 3:
                    unaversalRefreshLayout.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_message);
    }

    @Override
    protected void findView() {
        LinearLayoutManager manager = new LinearLayoutManager(BaseMessageActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        orderMessageRv.setLayoutManager(manager);
        //设置将内容不足屏幕就不允许加载更多的功能关闭
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        //设置监听
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void initView() {
        String state = getIntent().getStringExtra("state");
        if ("order".equals(state)) {
            messageTitleTv.setText("订单消息");
            type = "2";
        } else if ("repair".equals(state)) {
            messageTitleTv.setText("报修消息");
            type = "4";
        } else if ("member".equals(state)) {
            messageTitleTv.setText("会员消息");
            type = "6";
        } else {
            messageTitleTv.setText("我的资产");
            type = "3";
        }
        loadMessageData();
    }

    private void loadMessageData() {
        String url = "https://app.mall.example/mine/messagelist?page=" + page + "&type=" + type;
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder(url).build();
        HttpLoader.getAsync(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int

                    id) {
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onResponse(String
                                           response, int id) {
                parseMessageData(response);
            }
        });
    }

    private void parseMessageData(String response) {
        MessageListBean messageListBean = new Gson().fromJson(response, MessageListBean.class);
        int flag = messageListBean.getFlag();
        if (flag == 200) {
            List<MessageListBean.ResponseBean> responses = messageListBean.getResponse();
            if (1 == page) {
                responseBeans.clear();
            }
            responseBeans.addAll(responses);
            if (responseBeans != null && responseBeans.size() > 0) {
                if (null == orderMessageAdaper) {
                    orderMessageAdaper = new OrderMessageAdaper(BaseMessageActivity.this, responseBeans, type);
                    orderMessageRv.setAdapter(orderMessageAdaper);
                    orderMessageAdaper.setUpdateDataListener(new OrderMessageAdaper.UpdateDataListener() {
                        @Override
                        public void updateData() {
                            page = 1;
                            responseBeans.clear();
                            orderMessageAdaper = null;
                            loadMessageData();
                            unaversalRefreshLayout.finishRefresh();
                            unaversalRefreshLayout.setLoadmoreFinished(false);
                        }
                    });
                } else {
                    orderMessageAdaper.setNewData(responseBeans);
                    orderMessageAdaper.notifyDataSetChanged();
                }
            }
            handler.sendEmptyMessage(1);
        } else if (401 == flag) {
        } else {
            if (1 == page) {
                handler.sendEmptyMessage(3);
            } else {
                unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.ll_no_order_data, R.id.ll_no_network, R.id.my_collection_update_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.my_collection_update_tv:
                readMessage();
                break;
            case R.id.ll_no_network:
                loadMessageData();
                break;
            case R.id.ll_no_order_data:
                Intent intent = new Intent(BaseMessageActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * 将消息已读状态
     */
    private void readMessage() {
        String messageLsitUrl = "https://app.mall.example//mine/oneReaded?type=" + type;
        HttpClientRequest clientRequest = new HttpClientRequest.Builder(messageLsitUrl).build();
        HttpLoader.getAsync(clientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseReadMessage(response);
            }
        });

    }

    private void parseReadMessage(String response) {
        BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
        int flag = baseResponseBean.getFlag();
        if (flag == 200) {
            page = 1;
            loadMessageData();
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        page++;
        loadMessageData();
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page = 1;
        responseBeans.clear();
        orderMessageAdaper = null;
        loadMessageData();
        unaversalRefreshLayout.finishRefresh();
        unaversalRefreshLayout.setLoadmoreFinished(false);
    }
}
