/*
 * Binds product list entries in two display modes chosen by is_points_goods. Points items show a
 * points price and delivery-type tags, with no original price. Regular items show a formatted
 * first price, the original price block with its background, the price hint and the tip icon.
 * Because cells are recycled, each branch sets the visibility, text size, strike-through and
 * background it relies on. The click handler repeats the same test to open either the points
 * detail screen or the regular detail screen, both with the product id.
 */
package com.shop.kongqibaba.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.ProductListBean;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.product.detail.ProductDetailByIntegralActivity;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.GlideUtils;
import com.wenld.multitypeadapter.base.MultiItemView;
import com.wenld.multitypeadapter.base.ViewHolder;

/**
 * 首页商品列表adapter
 */
public class HomeProductListTypeAdapter extends MultiItemView<ProductListBean.ResponseBean> {
    private Context context;

    public HomeProductListTypeAdapter(Context context) {
        this.context = context;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ProductListBean.ResponseBean productBean, int position) {
        ConstraintLayout productLayout = holder.getView(R.id.cl_product_list_item);

        ImageView productImg = holder.getView(R.id.iv_product_img);
        QMUIRoundButton tip = holder.getView(R.id.tv_explain_member);

        TextView productName = holder.getView(R.id.tv_product_name);

        TextView productMemberPrice = holder.getView(R.id.iv_product_member_price);
        TextView productMemberHint = holder.getView(R.id.tv_product_orignal_price_hint);
        TextView productOldPriceTv = holder.getView(R.id.tv_product_orign_price);
        TextView tvZiTi = holder.getView(R.id.tv_ziti_logo);
        TextView tvKuaiDi = holder.getView(R.id.tv_kuaidi_logo);
        TextView tvBuyNum = holder.getView(R.id.tv_buy_num);

        RelativeLayout rlOrignal=holder.getView(R.id.rl_orignal_price);

        ImageView imageView=holder.getView(R.id.member_tip);

        TextView hint=holder.getView(R.id.tv_price_hint);





        GlideUtils.showImageView(context, R.mipmap.default_img, productBean.getPicture(), productImg);
        productName.setText(productBean.getName());

        // The commission tip appears only for is_distribution 1 and is hidden otherwise, so a
        // recycled cell drops a tip from an earlier product.
        if (1 == productBean.getIs_distribution()) {
            tip.setVisibility(View.VISIBLE);
            tip.setText(CommonUtils.changTVsize("分享赚￥" + productBean.getCommission_price()));
        } else {
            tip.setVisibility(View.GONE);
        }


        // Any value above 0 selects the points branch, and 0 or below selects the regular branch.
        if (productBean.getIs_points_goods() > 0) {
            // express_type is matched as exact strings: "1" shows tvZiTi only, "2" shows tvKuaiDi
            // only, and "1,2" or "2,1" shows both.
            if (productBean.getExpress_type().equals("1")) {
                tvZiTi.setVisibility(View.VISIBLE);
                tvKuaiDi.setVisibility(View.GONE);
            } else if (productBean.getExpress_type().equals("2")) {
                tvZiTi.setVisibility(View.GONE);
                tvKuaiDi.setVisibility(View.VISIBLE);
            } else if (productBean.getExpress_type().equals("1,2") || productBean.getExpress_type().equals("2,1")) {
                tvZiTi.setVisibility(View.VISIBLE);
                tvKuaiDi.setVisibility(View.VISIBLE);
            }
            // A buy_points of 500, for example, shows as "500积分" at size 16. The regular branch
            // sets the size back to 12, which recycled cells need because they keep the last size.
            productMemberPrice.setText(productBean.getBuy_points() + "积分");
            productMemberPrice.setTextSize(16);

            productMemberHint.setVisibility(View.GONE);
            productOldPriceTv.setVisibility(View.GONE);
            productOldPriceTv.setText(productBean.getOriginal_price());

            // The strike-through is set on the paint here and cleared in the normal branch.
            productOldPriceTv.setPaintFlags(productOldPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Resource 0 clears the member_bg background that the regular branch sets.
            rlOrignal.setBackgroundResource(0);
            imageView.setVisibility(View.GONE);
            hint.setVisibility(View.GONE);


        } else {
            // Regular items set the size back to 12, hide the delivery tags, and show the hint,
            // original price, tip icon and member background again. This undoes whatever the
            // points branch left on a recycled cell.
            productMemberPrice.setTextSize(12);
            productMemberPrice.setText(CommonUtils.changTVsize(productBean.getFirst_price()));
            tvZiTi.setVisibility(View.GONE);
            tvKuaiDi.setVisibility(View.GONE);
            productMemberHint.setVisibility(View.VISIBLE);
            productOldPriceTv.setVisibility(View.VISIBLE);
            productOldPriceTv.setText(CommonUtils.changTVsize(productBean.getOriginal_price()));
            rlOrignal.setBackgroundResource(R.mipmap.member_bg);
            // Clearing with & ~ removes only the strike-through bit and keeps every other paint
            // flag.
            productOldPriceTv.setPaintFlags(productOldPriceTv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

            hint.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);


        }

        // e.g. a volume of 25 yields "25人买过".
        tvBuyNum.setText(productBean.getVolume() + "人买过");


        productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;
                // Uses the same is_points_goods > 0 test as the binding, so the screen opened
                // matches the mode the cell displays.
                if (productBean.getIs_points_goods() > 0) {
                    intent = new Intent(context, ProductDetailByIntegralActivity.class);
                } else {
                    intent = new Intent(context, ProductDetailActivity.class);
                }

                intent.putExtra("id", productBean.getId());

                context.startActivity(intent);

            }
        });

    }

    @NonNull
    @Override
    public int getLayoutId() {
        // Layout the multi-type adapter inflates for this item type.
        return R.layout.adapter_home_product_type_list_item;
    }
}
