/*
 * Binds one HomeProductData into a home product cell: picture, name, subtitle, first and original
 * prices, purchase count and, for distribution items, a commission tip. Both prices and the tip
 * text pass through CommonUtils.changTVsize before display. Tapping the cell opens
 * ProductDetailActivity with the product id. getLayoutId names the layout the multi-type adapter
 * inflates for this item.
 */
package com.shop.kongqibaba.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.HomeProductData;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.GlideUtils;
import com.wenld.multitypeadapter.base.MultiItemView;
import com.wenld.multitypeadapter.base.ViewHolder;

/**
 * 首页商品列表adapter
 */
public class HomeProductListAdapter extends MultiItemView<HomeProductData> {
    private Context context;


    public HomeProductListAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final HomeProductData productBean, int position) {
        ConstraintLayout productLayout = holder.getView(R.id.cl_home_product_item);


        ImageView productImg = holder.getView(R.id.imageView4);

        QMUIRoundButton tip = holder.getView(R.id.tv_explain_member);
        TextView productName = holder.getView(R.id.tv_product_name);

        TextView productIntor = holder.getView(R.id.textView11);
        TextView productMemberPrice = holder.getView(R.id.textView13);
        TextView productOldPriceTv = holder.getView(R.id.textView14);


        TextView tvAlreadyBuy = holder.getView(R.id.textView15);


        GlideUtils.showImageView(context, R.mipmap.default_img, productBean.getPicture(), productImg);

        // Only is_distribution 1 shows the tip, with the commission price appended to a fixed
        // prefix. Other values hide it, so a recycled cell does not keep a tip from an earlier
        // product.
        if (1 == productBean.getIs_distribution()) {
            tip.setVisibility(View.VISIBLE);
            tip.setText(CommonUtils.changTVsize("分享赚￥" + productBean.getCommission_price()));
        } else {
            tip.setVisibility(View.GONE);
        }


        productName.setText(productBean.getName());
        productIntor.setText(productBean.getSubtitle());
        productMemberPrice.setText(CommonUtils.changTVsize(productBean.getFirst_price()));
        productOldPriceTv.setText(CommonUtils.changTVsize(productBean.getOriginal_price()));

        // volume is placed before fixed text, e.g. a volume of 25 yields "25人买过".
        tvAlreadyBuy.setText(productBean.getVolume() + "人买过");

        // The listener is set on every bind so that it captures the product currently shown. The
        // id goes in the id extra.
        productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", productBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_product_list_item;
    }
}
