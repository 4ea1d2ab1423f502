/*
 * Fills one shop row per entry with the shop name, a count label, the shop picture and a tag view.
 * The count label wraps goods_num in fixed text. The tag view is visible only when is_self equals
 * 1.
 */
package com.shop.kongqibaba.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.DirectDealBean;
import com.shop.kongqibaba.utils.GlideUtils;

import java.util.List;

public class DirectDealAdapter extends BaseQuickAdapter<DirectDealBean.DirectDealData, BaseViewHolder> {
    private Context context;

    public DirectDealAdapter(Context context, @Nullable List<DirectDealBean.DirectDealData> data) {
        super(R.layout.adapter_direct_deal_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectDealBean.DirectDealData item) {
        // Both setText calls chain on the same holder, e.g. a goods_num of 8 yields "在售商品8件".
        helper.setText(R.id.tv_business_name, item.getShop_name()).setText(R.id.tv_sell_num, "在售商品" + item.getGoods_num() + "件");

        TextView self=helper.getView(R.id.tv_self);
        // Both branches set visibility because rows are recycled. Without the GONE branch, a
        // reused row could keep the tag shown for an earlier shop. Any value other than 1, such as
        // 0, hides it.
        if(1==item.getIs_self()){
            self.setVisibility(View.VISIBLE);
        }else{
            self.setVisibility(View.GONE);
        }

        GlideUtils.showImageView(context, R.mipmap.default_img, item.getPicture(), (ImageView) helper.getView(R.id.iv_business_img));

    }
}
