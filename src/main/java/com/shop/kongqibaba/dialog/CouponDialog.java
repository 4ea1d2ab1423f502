/*
 * Bottom dialog listing coupons in one RecyclerView, in one of two modes chosen by which
 * constructor ran. With the product-coupon constructor it shows ProductDetailBean coupons and only
 * folds each explanation row open or shut. With the other two constructors it shows CouponBean
 * items. There, tapping an item's get button on the order-submit screen either explains why the
 * coupon can't be used, or closes the dialog and reports the coupon id and shop id to the
 * CouponClickListener. The close button dismisses in both modes.
 */
package com.shop.kongqibaba.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.CouponBean;
import com.shop.kongqibaba.bean.ProductDetailBean;
import com.shop.kongqibaba.personal.adaper.CouponAdapter;
import com.shop.kongqibaba.product.detail.ProductCouponAdapter;
import com.shop.kongqibaba.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends Dialog {

    private Context mContext;

    /**
     * Filled by addAll into the dialog's own ArrayList, so later changes to the caller's list
     * don't reach it; it stays empty in product mode.
     */
    private List<CouponBean> couponList = new ArrayList<>();

    /**
     * Compared with "orderSubmit"; any other value, or null, makes the get button do nothing.
     */
    private String activity;

    @BindView(R.id.coupon_dialog_rv)
    RecyclerView couponRv;

    private CouponClickListener couponClickListener;

    /**
     * Stays the empty string when the three-argument constructor is used, and is passed back as-is
     * in the callback.
     */
    private String shopId = "";

    /**
     * The product page's coupons (set only by the two-argument constructor): claimed in the list
     * itself by ProductCouponAdapter.
     */
    private List<ProductDetailBean.ResponseBean.CouponsBean> productCoupons;

    public CouponDialog(@NonNull Context context, List<CouponBean> couponList, String activity, String shopId) {
        super(context, R.style.dialog);
        mContext = context;
        this.couponList.addAll(couponList);
        this.activity = activity;
        this.shopId = shopId;
    }

    public CouponDialog(@NonNull Context context, List<CouponBean> couponList, String activity) {
        super(context, R.style.dialog);
        mContext = context;
        this.couponList.addAll(couponList);
        this.activity = activity;
    }

    public CouponDialog(@NonNull Context context, List<ProductDetailBean.ResponseBean.CouponsBean> productCoupons) {
        super(context, R.style.dialog);
        mContext = context;
        // The caller's list is kept by reference, so folding a row writes the spread flag into the
        // caller's beans.
        this.productCoupons = productCoupons;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_dialog_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initData();
    }

    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        couponRv.setLayoutManager(layoutManager);
        // Product mode returns early, so no CouponAdapter or get-button handling is set up.
        if (productCoupons != null) {
            ProductCouponAdapter productCouponAdapter = new ProductCouponAdapter(getContext(), productCoupons);
            couponRv.setAdapter(productCouponAdapter);
            // The explanation row folds out and back.
            productCouponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.tv_illustrate) {
                    // Flips the flag and redraws only that row, so two taps on row 1 return it to
                    // its starting state.
                    productCoupons.get(position).setSpread(!productCoupons.get(position).isSpread());
                    adapter.notifyItemChanged(position);
                }
            });
            return;
        }
        CouponAdapter couponAdapter = new CouponAdapter(getContext(), couponList);
        couponRv.setAdapter(couponAdapter);

        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CouponBean couponBean = couponList.get(position);
            switch (view.getId()) {
                case R.id.get:
                    if ("orderSubmit".equals(activity)) {
                        // A can_use of 0 keeps the dialog open and toasts the coupon's use_remark
                        // with a 1000 duration.
                        if (couponBean.getCan_use() == 0) {
                            ToastUtil.makeText(mContext, couponBean.getUse_remark(), 1000).show();
                        } else {
                            // Dismisses before calling back; couponClickListener must already be
                            // set, and the numeric id becomes a String by concatenation with an
                            // empty string.
                            dismiss();
                            couponClickListener.onCouponClickListener(couponBean.getId() + "", shopId);
                        }
                    }
                    break;
                default:
                    break;
            }
        });

    }


    @SuppressLint("SetTextI18n")
    private void initData() {

    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setCouponClickListener(CouponClickListener couponClickListener) {
        this.couponClickListener = couponClickListener;
    }

    public interface CouponClickListener {
        void onCouponClickListener(String couponId, String shopId);
    }

}
