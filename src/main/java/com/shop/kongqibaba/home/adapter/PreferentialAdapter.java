/*
 * Binds coupon cards: the spend threshold, the value as a yuan amount or a discount, the validity
 * text, the shop name, the claim state and a collapsible description. Clicks on the claim button
 * and the unfold toggle are registered with BaseQuickAdapter, so the owning screen receives them
 * by view id. The item's isSpread value alone decides whether the description is shown.
 */
package com.shop.kongqibaba.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.CouponListBean;

import java.util.List;

/**
 * Function:优惠券适配器
 */
public class PreferentialAdapter extends BaseQuickAdapter<CouponListBean.ResponseBean, BaseViewHolder> {
    private Context context;

    public PreferentialAdapter(Context context, List<CouponListBean.ResponseBean> datas) {
        super(R.layout.adapter_business_coupon_item, datas);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.ResponseBean item) {
        if (item == null) return;
        // tv_time_limit first gets a start-end range here; the use_type switch below overwrites it
        // for values 0, 1 and 2, so only other use_type values keep this text.
        helper.setText(R.id.coupon_type, "满" + item.getCost() + "可使用")
                .setText(R.id.tv_time_limit, "有效期" + item.getStart_time() + "-" + item.getEnd_time())
                .setText(R.id.tv_coupon_hint, item.getShop_name())
                .setText(R.id.textView7, item.getIllustrate())
                .addOnClickListener(R.id.get)
                .addOnClickListener(R.id.unfold);
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView unfold = helper.getView(R.id.unfold);
        TextView textView7 = helper.getView(R.id.textView7);
        TextView get = helper.getView(R.id.get);
        //优惠券类型  1-面值优惠券  2-折扣优惠券
        if (1 == item.getCoupon_type()) {
            // A face-value coupon worth 10 shows '10' with the hint '元'. A discount coupon worth 8
            // hides the amount and shows only '8折' in the hint.
            tv_money.setText(item.getWorth() + "");
            tv_money.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_money_hint, "元");
        } else if (2 == item.getCoupon_type()) {
            helper.setText(R.id.tv_money_hint, item.getWorth() + "折");
            tv_money.setVisibility(View.GONE);
        }
        switch (item.getUse_type()) {
            case 0:
                helper.setText(R.id.tv_time_limit, "有效期: " + "无限期");
                break;
            case 1:
                // use_days gives a relative period; for example, 30 becomes '有效期: 30天'.
                helper.setText(R.id.tv_time_limit, "有效期: " + item.getUse_days() + "天");
                break;
            case 2:
                helper.setText(R.id.tv_time_limit, "有效期: " + item.getStart_time() + "-" + item.getEnd_time());
                break;
            default:
                break;
        }
        // States 0 means unclaimed, shown on the normal background; 1 means claimed, shown on the
        // grey background.
        if (item.getStates() == 0) {
            get.setText("立即领取");
            relativeLayout.setBackgroundResource(R.mipmap.figure);
        } else if (1 == item.getStates()) {
            get.setText("已领取");
            relativeLayout.setBackgroundResource(R.mipmap.figure_grey);
        }

        Drawable nav_down = mContext.getResources().getDrawable(R.mipmap.btn_pull_down_nor);
        Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.btn_pull_down_nor_);
        // setCompoundDrawables draws only within bounds already set on each drawable, so both
        // arrows get explicit bounds before use.
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        nav_up.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        // isSpread sets both whether the description shows and which arrow sits to the left of the
        // unfold label.
        if (item.isSpread()) {
            textView7.setVisibility(View.VISIBLE);
            unfold.setCompoundDrawables(nav_up, null, null, null);
        } else {
            textView7.setVisibility(View.GONE);
            unfold.setCompoundDrawables(nav_down, null, null, null);
        }
    }
}
