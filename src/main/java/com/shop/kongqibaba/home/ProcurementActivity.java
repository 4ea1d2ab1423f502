/*
 * Collects a purchase request (product name, brand, model, quantity, price, arrival date, payment
 * type, contact name and phone) and posts it to the server as a form. Clicks all go through
 * onClick. The date field opens a year-month-day picker, and the confirmed date is stored in
 * arrivalTime and shown in the time view. The submit view runs checkInfo and calls addFreeDesign
 * only when it passes. The reply is parsed as BaseResponseBean and its message is toasted, and the
 * screen closes only when the flag is 200.
 */
package com.shop.kongqibaba.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class ProcurementActivity extends BaseActivity {

    @BindView(R.id.time)
    TextView time;

    /**
     * Holds the picked arrival date as "yyyy-MM-dd"; only the date picker's confirm callback sets
     * it, and it stays null until a date has been chosen.
     */
    private String arrivalTime;
    @BindView(R.id.brand)
    EditText brand;
    @BindView(R.id.num)
    EditText num;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.model)
    EditText model;
    @BindView(R.id.per_name)
    EditText per_name;
    @BindView(R.id.per_phone)
    EditText per_phone;
    @BindView(R.id.pay_type)
    EditText pay_type;
    @BindView(R.id.pro_name)
    EditText pro_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procurement);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void initView() {


    }

    /**
     * Checks product name, contact name and contact phone in that order, and at the first empty
     * one toasts its prompt and returns false. Brand, model, quantity, price, payment type and
     * date are not checked here.
     */
    private Boolean checkInfo() {


        if (StringUtils.isEmpty(pro_name.getText())) {
            ToastUtils.showShort("请输入商品名称");
            return false;
        }

        if (StringUtils.isEmpty(per_name.getText())) {
            ToastUtils.showShort("请输入联系人姓名");
            return false;
        }
        if (StringUtils.isEmpty(per_phone.getText())) {
            ToastUtils.showShort("请输入联系人电话");
            return false;
        }

        return true;
    }

    /**
     * Shows the loading dialog before the request, and both callbacks hide it again, so the dialog
     * closes whether the post fails or answers.
     */
    private void addFreeDesign() {
        showDialog(this.mContext);

        // The keys are the server's parameter names, so model goes out as "type", quantity as
        // "nums" and the arrival date as "taketime".
        RequestParams form = new RequestParams();
        form.add("name", pro_name.getText());
        form.add("brand", brand.getText());
        form.add("type", model.getText());
        form.add("nums", num.getText());
        form.add("price", price.getText());
        form.add("taketime", arrivalTime);
        form.add("pay_type", pay_type.getText());
        form.add("realname", per_name.getText());
        form.add("phone", per_phone.getText());
        HttpClientRequest request = new HttpClientRequest.Builder("https://api.store.example/Mine/addPurchase").params(form).build();

        HttpLoader.postForm(request, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

                HideDialog();

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    // A reply that does not parse lands in the catch, so no message is toasted and
                    // the screen stays open.
                    BaseResponseBean orderMainBean = new Gson().fromJson(response, BaseResponseBean.class);

                    ToastUtils.showShort(orderMainBean.getMsg());

                    // Any flag other than 200 only shows the server's message, which leaves the
                    // filled form in place for another try.
                    if (200 == orderMainBean.getFlag()) {
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.time, R.id.textView5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                this.finish();
                break;
            case R.id.time:
                // TYPE_YMD limits the picker to year, month and day.
                showDatePickDialog(DateType.TYPE_YMD);

                break;
            case R.id.textView5:
                // Submitting is blocked until the three required fields are filled, so an empty
                // name or phone never reaches the server.
                if (checkInfo()) {
                    addFreeDesign();
                }

                break;
        }
    }

    /**
     * 时间选择器
     */
    private void showDatePickDialog(DateType dateType) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(dateType);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onSure(Date date) {
                // The dialog's message format shows hours and minutes, but the stored and
                // displayed value keeps only year-month-day.
                arrivalTime = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                time.setText(arrivalTime);
            }
        });
        dialog.show();
    }
}
