/*
 * Shows a bottom-anchored dialog with two payment options, where the user marks one and then
 * confirms. The constructor's pay_type decides which row starts checked and sets selectPosi to
 * match. The adapter reports taps back through onPaySelectListener, which moves the checked flag
 * and redraws the list. The confirm view hands the bean at selectPosi to PaywayClickListener and
 * dismisses; close dismisses with no callback. The listener must be set before confirm is pressed.
 */
package com.shop.kongqibaba.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.PaywayBean;
import com.shop.kongqibaba.personal.adaper.PaywayAdaper;

import java.util.ArrayList;
import java.util.List;

public class PayWayDialog extends Dialog implements PaywayAdaper.PaySelectListener {
    @BindView(R.id.coupon_dialog_rv)
    RecyclerView couponRv;
    private List<PaywayBean> couponList = new ArrayList<>();
    private PaywayAdaper paywayAdaper;
    private Context mContext;
    private int selectPosi = 0;
    private PaywayClickListener paywayClickListener;
    /**
     * The "1" default is replaced by whatever the constructor receives, null included.
     */
    private String pay_type = "1";


    public PayWayDialog(@NonNull Context mContext, String pay_type) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
        this.pay_type = pay_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payway_dialog_layout);
        ButterKnife.bind(this);

        Window mWindow = getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initData();
    }

    private void initView() {
        couponList.clear();
        // For example, pay_type "2" gives selectPosi 1, while "1", null or any other value gives
        // 0.
        selectPosi = "2".equals(pay_type) ? 1 : 0;
        PaywayBean bean = new PaywayBean();
        bean.setPayName("支付宝支付");
        bean.setPayContent("使用支付宝付款");
        // If pay_type is neither "1" nor "2", no row is checked, yet selectPosi is 0, so
        // confirming still returns the first bean.
        if("1".equals(pay_type)){
            bean.setChecked(true);
        }else{
            bean.setChecked(false);
        }
        bean.setPadId("1");
        couponList.add(bean);



        PaywayBean bean1 = new PaywayBean();
        bean1.setPayName("微信支付");
        bean1.setPayContent("使用微信付款");
        if("2".equals(pay_type)){
            bean1.setChecked(true);
        }else{
            bean1.setChecked(false);
        }
        bean1.setPadId("2");
        couponList.add(bean1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        couponRv.setLayoutManager(layoutManager);
        paywayAdaper = new PaywayAdaper(getContext(), couponList);
        couponRv.setAdapter(paywayAdaper);
        // The dialog registers itself, so row taps come back to onPaySelectListener.
        paywayAdaper.setPaySelectListener(this);
    }

    @Override
    public void onPaySelectListener(int selectPosi) {
        this.selectPosi = selectPosi;
        for (int i = 0; i < couponList.size(); i++) {
            if (i == selectPosi) {
                couponList.get(i).setChecked(true);
            } else {
                couponList.get(i).setChecked(false);
            }
        }
        // RecyclerView throws if notified during a layout pass, so the refresh is posted to run
        // after layout finishes.
        if (couponRv.isComputingLayout()) {
            couponRv.post(new Runnable() {
                @Override
                public void run() {
                    paywayAdaper.notifyDataSetChanged();
                }
            });
        } else {
            paywayAdaper.notifyDataSetChanged();
        }
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
    }

    @OnClick({R.id.close, R.id.confim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.confim:
                // Picks the bean by the stored index rather than by its checked flag.
                PaywayBean couponBean = couponList.get(selectPosi);
                paywayClickListener.onPaywayClickListener(couponBean);
                dismiss();
                break;
        }
    }

    public void setPaywayClickListener(PaywayClickListener paywayClickListener) {
        this.paywayClickListener = paywayClickListener;
    }

    public interface PaywayClickListener {
        void onPaywayClickListener(PaywayBean paywayBean);
    }
}
