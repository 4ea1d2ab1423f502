/*
 * Renders each CouponBean as a coupon card showing the spending threshold, shop name, validity
 * period, face value, a status label and a collapsible description. BaseQuickAdapter supplies the
 * holder and the mContext used to load resources. The get button and the description toggle are
 * registered as child clicks, so the page's child click listener handles them. Expansion state
 * lives on the bean as isSpread, and convert only reflects it, so a toggle must change the bean
 * and then rebind the row.
 */
package com.shop.kongqibaba.personal.adaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    private Context context;

    public CouponAdapter(Context context, List<CouponBean> data) {
        super(R.layout.adapter_coupon_item, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Null entries return at once, so no view in the row is touched.
        if (item == null) return;
        // For cost 100 the threshold reads "满100可使用". The two child-click ids let the page react
        // to the get button and to the description toggle.
        helper.setText(R.id.tv_cost_money, "满" + item.getCost() + "可使用")
                .setText(R.id.tv_coupon_hint, item.getShop_name())
                .setText(R.id.tv_illustrate_info, item.getIllustrate())
                .addOnClickListener(R.id.get)
                .addOnClickListener(R.id.tv_illustrate);
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        TextView tvTimeLimit = helper.getView(R.id.tv_time_limit);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvIllustrate = helper.getView(R.id.tv_illustrate);
        TextView tvIllustrateInfo = helper.getView(R.id.tv_illustrate_info);
        TextView tvGet = helper.getView(R.id.get);

        //设置优惠券日期
        if (item.getStart_time() != null && !"".equals(item.getStart_time())) {
            tvTimeLimit.setText("有效期" + item.getStart_time() + "-" + item.getEnd_time());
        } else {
            tvTimeLimit.setText("有效期  无限期");
        }

        //2 已使用 3 已失效
        if (2 == item.getUse_state()) {
            relativeLayout.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.figure_grey));
            tvGet.setText("已使用");
        } else if (3 == item.getUse_state()) {
            relativeLayout.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.figure_grey));
            tvGet.setText("已失效");
        } else {
            relativeLayout.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.figure));
            tvGet.setText("立即使用");
        }

        //1 = 抵价币 2 = 折扣币
        if (1 == item.getCoupon_type()) {
            tvMoney.setText(item.getWorth() + "");
        } else if (2 == item.getCoupon_type()) {
            tvMoney.setText(item.getWorth() + "折");
        }

        Drawable borderPrimary = mContext.getResources().getDrawable(R.mipmap.btn_pull_down_nor);
        Drawable borderPrimary_ = mContext.getResources().getDrawable(R.mipmap.btn_pull_down_nor_);
        // setCompoundDrawables draws each drawable within its own bounds, so bounds are set first.
        // Both arrows take their size from the first drawable's minimum width and height.
        borderPrimary.setBounds(0, 0, borderPrimary.getMinimumWidth(), borderPrimary.getMinimumHeight());
        borderPrimary_.setBounds(0, 0, borderPrimary.getMinimumWidth(), borderPrimary.getMinimumHeight());
        // The alternate arrow icon marks an expanded description.
        if (item.isSpread()) {
            tvIllustrateInfo.setVisibility(View.VISIBLE);
            tvIllustrate.setCompoundDrawables(borderPrimary_, null, null, null);
        } else {
            tvIllustrateInfo.setVisibility(View.GONE);
            tvIllustrate.setCompoundDrawables(borderPrimary, null, null, null);
        }
    }
}
