/*
 * Shows a bottom-anchored dialog that lists three fixed payment options in a vertical RecyclerView
 * and reports the tapped one through PaySelectClickListener. onCreate inflates the layout, binds
 * views, pins the window to the bottom with a transparent background, then builds the list in
 * initView. Tapping a row calls the listener method that matches its position and dismisses at
 * once, with no separate confirm step. The listener has to be set through
 * setPaySelectClickListener before any row is tapped, since the row handler invokes it directly.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.PaywayBean;
import com.shop.kongqibaba.personal.adaper.PaySelectAdaper;

import java.util.ArrayList;
import java.util.List;

public class PaySelectDialog extends Dialog {
    @BindView(R.id.coupon_dialog_rv)
    RecyclerView couponRv;
    private List<PaywayBean> couponList = new ArrayList<>();
    private PaySelectAdaper paywayAdaper;
    private Context mContext;
    private int selectPosi = 0;
    private PaySelectClickListener paySelectClickListener;


    public PaySelectDialog(@NonNull Context mContext) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payselect_dialog_layout);
        // Binding has to follow setContentView so the views exist; couponRv stays null until this
        // call.
        ButterKnife.bind(this);

        Window mWindow = getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        // Changes the window's own attributes object, so the dialog sits at the bottom edge of the
        // screen.
        layoutParams.gravity = Gravity.BOTTOM;
        // A transparent window background lets the layout's own drawables form the visible edges.
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initData();
    }

    private void initView() {
        // Clearing first keeps the list at exactly the three entries below, even if initView runs
        // again.
        couponList.clear();
        PaywayBean bean1 = new PaywayBean();
        bean1.setPayName("支付宝支付");
        bean1.setPayContent("使用支付宝付款");
        // Only the first entry starts checked; the pad ids "1", "2" and "3" follow list order.
        bean1.setChecked(true);
        bean1.setPadId("1");
        couponList.add(bean1);

        PaywayBean bean2 = new PaywayBean();
        bean2.setPayName("微信支付");
        bean2.setPayContent("使用微信付款");
        bean2.setChecked(false);
        bean2.setPadId("2");
        couponList.add(bean2);

        PaywayBean bean3 = new PaywayBean();
        bean3.setPayName("钱包支付");
        bean3.setPayContent("使用钱包付款");
        bean3.setChecked(false);
        bean3.setPadId("3");
        couponList.add(bean3);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        couponRv.setLayoutManager(layoutManager);
        // The adapter gets this same list instance, so later edits to couponList change what it
        // shows.
        paywayAdaper = new PaySelectAdaper(getContext(), couponList);
        couponRv.setAdapter(paywayAdaper);

        paywayAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow list order: 0 is the pad id "1" entry, 1 is "2" and 2 is "3".
                // Any other position matches no case, so nothing is called and the dialog stays
                // open.
                switch (position) {
                    case 0:
                        paySelectClickListener.onAiliPayClickListener();
                        dismiss();
                        break;
                    case 1:
                        paySelectClickListener.onWechatPayClickListener();
                        dismiss();
                        break;
                    case 2:
                        paySelectClickListener.onWallertPayClickListener();
                        dismiss();
                        break;
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
    }

    /**
     * The close view only dismisses and never calls the listener.
     */
    @OnClick(R.id.close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
    }

    public void setPaySelectClickListener(PaySelectClickListener paySelectClickListener) {
        this.paySelectClickListener = paySelectClickListener;
    }

    public interface PaySelectClickListener {
        void onAiliPayClickListener();

        void onWechatPayClickListener();

        void onWallertPayClickListener();
    }
}
