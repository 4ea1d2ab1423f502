/*
 * Binds hot-selling goods into list cells: name, bought count, struck-through original price, and
 * a price shown as points or yuan. Each cell also gets its picture through GlideUtils and a
 * ranking badge for sort positions 1 to 3.
 */
package com.shop.kongqibaba.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.GoodsHotBean;
import com.shop.kongqibaba.utils.GlideUtils;

import java.util.List;

/**
 * Describe: 热销商品列表适配器
 */
public class ProductHotListAdapter extends BaseQuickAdapter<GoodsHotBean.ResponseBean, BaseViewHolder> {
    private Context context;

    public ProductHotListAdapter(Context context, List<GoodsHotBean.ResponseBean> datas) {
        super(R.layout.adapter_product_hot_item, datas);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsHotBean.ResponseBean item) {
        if (item == null) return;
        helper.setText(R.id.tv_product_name, item.getName())
                .setText(R.id.buy_num, item.getVolume() + "人已买")
                .setText(R.id.tv_product_orignal_price, "￥" + item.getOriginal_price());
        TextView mTvPrice = helper.getView(R.id.tv_product_orignal_price);
        mTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        TextView tvPrice = helper.getView(R.id.tv_product_member_price);
        // A positive is_points_goods shows the points price, for example 200 gives '200积分'; zero
        // or less shows the yuan first price, such as '￥59'.
        if (item.getIs_points_goods()>0){
            tvPrice.setText(item.getBuy_points()+"积分");
        }else {
            tvPrice.setText("￥" + item.getFirst_price());
        }

        GlideUtils.showImageView(context, R.mipmap.default_img, item.getPicture(), (ImageView) helper.getView(R.id.iv_product_img));

        /** 商品表示 1-排序1 2-排序2 3-排序3 */
        ImageView label = ((ImageView) helper.getView(R.id.iv_product_img_sort));
        // Visibility is reset to VISIBLE before the switch because cells are reused; otherwise a
        // cell last hidden for an unranked item would show no badge for sort 1 to 3.
        label.setVisibility(View.VISIBLE);
        switch (item.getSort()) {
            case 1:
                label.setBackgroundResource(R.mipmap.img_label_nor);
                break;
            case 2:
                label.setBackgroundResource(R.mipmap.img_label_nor_);
                break;
            case 3:
                label.setBackgroundResource(R.mipmap.img_label_nor__);
                break;
            // Any sort outside 1 to 3, such as 0 or 4, hides the badge entirely.
            default:
                label.setVisibility(View.GONE);
                break;
        }
    }
}
