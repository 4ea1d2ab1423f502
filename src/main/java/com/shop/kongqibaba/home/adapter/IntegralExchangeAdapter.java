/*
 * Binds points-exchange goods into cells of a shared product layout, showing each item's name, its
 * points price and a fixed exchange label, with the picture loaded through GlideUtils over a
 * default placeholder.
 */
package com.shop.kongqibaba.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.PointGoodsBean;
import com.shop.kongqibaba.utils.GlideUtils;

import java.util.List;

/**
 * Function:积分兑换专区适配器
 */
public class IntegralExchangeAdapter extends BaseQuickAdapter<PointGoodsBean.ResponseBean, BaseViewHolder> {
    private Context context;

    public IntegralExchangeAdapter(Context context, List<PointGoodsBean.ResponseBean> datas) {
        super(R.layout.adapter_new_retail_item, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointGoodsBean.ResponseBean item) {
        // buy_points is joined to an empty string so the number reaches setText as text rather
        // than being read as a string resource id.
        helper.setText(R.id.tv_product_name, item.getName())
                .setText(R.id.tv_product_member_price, item.getBuy_points()+"")
                .setText(R.id.tv_right_now_bug, "立即兑换");
        GlideUtils.showImageView(context, R.mipmap.default_img, item.getPicture(), (ImageView) helper.getView(R.id.iv_product_img));
    }
}
