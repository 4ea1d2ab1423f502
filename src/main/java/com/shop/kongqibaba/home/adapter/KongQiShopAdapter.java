/*
 * Binds shop goods into product cells, showing the name and the first and original prices with a
 * yuan sign in front, striking through the original price, and loading the picture through
 * GlideUtils over a default placeholder.
 */
package com.shop.kongqibaba.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.ShopSelfBean;
import com.shop.kongqibaba.utils.GlideUtils;

import java.util.List;

/**
 * Function:空气小店列表适配器
 */
public class KongQiShopAdapter extends BaseQuickAdapter<ShopSelfBean.ResponseBean, BaseViewHolder> {
    private Context context;

    public KongQiShopAdapter(Context context, List<ShopSelfBean.ResponseBean> datas) {
        super(R.layout.adapter_integral_exchange_item, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSelfBean.ResponseBean item) {
        helper.setText(R.id.tv_product_name, item.getName())
                .setText(R.id.tv_product_member_price, "￥" + item.getFirst_price())
                .setText(R.id.tv_product_orignal_price, "￥" + item.getOriginal_price());
        TextView mTvPrice = helper.getView(R.id.tv_product_orignal_price);
        // The flag is set on every bind, so a reused cell always shows the original price crossed
        // out, for example ￥99 drawn with a line through it beside the member price.
        mTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        GlideUtils.showImageView(context, R.mipmap.default_img, item.getPicture(), (ImageView) helper.getView(R.id.iv_product_img));

    }
}
