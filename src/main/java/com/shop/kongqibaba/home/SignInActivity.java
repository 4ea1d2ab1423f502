/*
 * Drives a daily sign-in screen through three server calls. signInfo fetches today's status, point
 * total and monthly count, fills the header views, stores the result and sets chooseMonth to the
 * server's month, then has loadData put that month's records into the calendar. A calendar month
 * change sets chooseMonth and calls signInfo again, whose loadData runs with the chosen month
 * before chooseMonth is reset. The sign-in button posts through signIn only once signInfo reports
 * today unsigned, and a success refreshes everything through signInfo.
 */
package com.shop.kongqibaba.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.SignInfoBean;
import com.shop.kongqibaba.bean.SignRecordBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.calendar.SignCalendarView;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class SignInActivity extends BaseActivity {

    /**
     * The view fields below are assigned by SignInActivity_ViewBinding's constructor, which throws
     * if any id is missing, and set back to null by its unbind.
     */
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.calendar_previous)
    ImageView calendarPrevious;
    @BindView(R.id.tv_calendar_show)
    TextView tvCalendarShow;
    @BindView(R.id.calendar_next)
    ImageView calendarNext;
    @BindView(R.id.calendarView)
    SignCalendarView calendarView;
    @BindView(R.id.multipleStatusView)
    RelativeLayout multipleStatusView;
    @BindView(R.id.no_sign)
    RelativeLayout no_sign;
    @BindView(R.id.is_sign)
    RelativeLayout is_sign;
    @BindView(R.id.today_point)
    TextView today_point;
    @BindView(R.id.sign_day)
    TextView sign_day;
    @BindView(R.id.sign_day2)
    TextView sign_day2;
    /**
     * Month in year-MM form sent as the month query by loadData; empty until the calendar listener
     * or a successful signInfo response fills it, and that emptiness decides when signInfo calls
     * loadData.
     */
    private String chooseMonth = "";
    /**
     * Last status from signInfo; null until a response with flag 200 and a body arrives, which
     * onClick checks before allowing a sign-in.
     */
    private SignInfoBean.ResponseBean signInfo;
    /**
     * Starts at device time and is replaced by the server's today value on each status response.
     */
    private Date toDay = new Date();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void initView() {
        // The calendar reports the shown year and month here; it is the only place chooseMonth
        // follows the calendar, and it refreshes status and that month's records through signInfo.
        calendarView.setDateListener(new SignCalendarView.DateListener() {
            @Override
            public void change(int year, int month) {
                // Zero-pads single-digit months, so month 3 becomes 03 while 11 stays 11, matching
                // the yyyy-MM form chooseMonth gets from the server.
                String months = month < 10 ? "0" + month : "" + month;
                chooseMonth = year + "-" + months;
                Log.d("chooseMonth", chooseMonth);
                tvCalendarShow.setText(chooseMonth);
                signInfo();
            }
        });
        signInfo();
    }


    /**
     * Fetches sign-in records for chooseMonth into the calendar; a non-200 flag toasts the server
     * message, an empty or missing list toasts an error, and parse or network failures are only
     * logged.
     */
    private void loadData() {
        String url = "https://app.shop.example/Mine/signRecord?month=" + chooseMonth;
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    SignRecordBean responseBean = new Gson().fromJson(response, SignRecordBean.class);
                    if (200 == responseBean.getFlag()) {
                        if (responseBean.getResponse() != null && responseBean.getResponse().size() > 0) {
                            //列表数据
                            calendarView.setSignRecords(responseBean.getResponse());
                        } else {
                            ToastUtil.makeText(mContext, "数据异常", 1000).show();
                        }
                    } else {
                        ToastUtil.makeText(mContext, responseBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts a sign-in with no parameters; the server message is toasted whatever the flag, and
     * only flag 200 reloads through signInfo. Network errors just hide the dialog.
     */
    private void signIn() {
        String url = "https://app.shop.example/Mine/signIn";
        HttpLoader.postForm(new HttpClientRequest.Builder(url).params(new RequestParams()).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                ToastUtils.showShort(baseResponseBean.getMsg());
                if (200 == baseResponseBean.getFlag()) {
                    signInfo();
                }
            }
        });
    }

    /**
     * Fetches today's status; initView, the calendar listener and a successful signIn all route
     * through here, so it refreshes both the header views and the calendar records.
     */
    private void signInfo() {
        String url = "https://app.shop.example/Mine/signInfo";
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    SignInfoBean responseBean = new Gson().fromJson(response, SignInfoBean.class);
                    if (200 == responseBean.getFlag()) {
                        // loadData() builds its URL from chooseMonth at the moment of this call,
                        // before chooseMonth is reset further down in this block. While no month
                        // is known yet, it runs after chooseMonth is set from the server's today.
                        boolean monthKnown = !chooseMonth.isEmpty();
                        if (monthKnown) {
                            loadData();
                        }
                        if (responseBean.getResponse() != null) {
                            signInfo = responseBean.getResponse();
                            // Flag 1 fills the point text and swaps the two layouts; any other
                            // value swaps them back and leaves the point text as it was.
                            if (1 == signInfo.getToday_is_sign()) {
                                is_sign.setVisibility(View.GONE);
                                no_sign.setVisibility(View.VISIBLE);
                                today_point.setText("今日已签到，获得" + signInfo.getToday_sign_point() + "个积分");
                            } else {
                                is_sign.setVisibility(View.VISIBLE);
                                no_sign.setVisibility(View.GONE);
                            }
                            sign_day.setText("本月已签到" + signInfo.getMonth_sign_days() + "天");
                            sign_day2.setText("本月已签到" + signInfo.getMonth_sign_days() + "天");
                            detail.setText(signInfo.getPoint() + "积分");
                            toDay = TimeUtils.string2Date(signInfo.getToday());
                            // The server's today string is parsed with TimeUtils' default pattern
                            // and reformatted as yyyy-MM, so after each successful response
                            // chooseMonth holds the server's month, not the month the calendar
                            // last reported.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                            chooseMonth = TimeUtils.date2String(TimeUtils.string2Date(signInfo.getToday()), simpleDateFormat);
                            if (!monthKnown) {
                                loadData();
                            }
                        } else {
                            ToastUtil.makeText(mContext, "数据异常", 1000).show();
                        }
                    } else {
                        ToastUtil.makeText(mContext, responseBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Back finishes the activity; previous and next only move the calendar, leaving chooseMonth to
     * the DateListener set in initView.
     */
    @OnClick({R.id.iv_top_back, R.id.calendar_previous, R.id.calendar_next, R.id.sign_in})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.calendar_previous:
                calendarView.showPreviousMonth();
                break;
            case R.id.calendar_next:
                calendarView.showNextMonth();
                break;
            case R.id.sign_in:
                // Signs in only when a status has loaded and reports 0; a null signInfo or any
                // other value falls through to a toast.
                if (null != signInfo && signInfo.getToday_is_sign() == 0) {
                    signIn();
                } else {
                    ToastUtils.showShort("未知错误");
                }
                break;
        }
    }


}
