/*
 * Adapts the goods of a submitted order to a RecyclerView, one row per item. Each row shows
 * picture, name, price, struck-through original price, quantity and an optional spec tag. The
 * constructor copies the given items into the adapter's own list, and both the row count and
 * binding read only that copy, so later changes to the caller's list are not shown. Each row's
 * child views are looked up once in the view holder and refilled on every bind.
 */
package com.shop.kongqibaba.order.submit;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.OrderSubmitBean;
import com.shop.kongqibaba.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitProductAdapter extends RecyclerView.Adapter<OrderSubmitProductAdapter.OrderSubmitProductViewHolder> {

    /**
     * Own copy filled by the constructor; passing a null list makes addAll throw a
     * NullPointerException.
     */
    private List<OrderSubmitBean.ResponseBean.ListBean.GoodsBean> goodsLists = new ArrayList<>();
    private Context context;

    public OrderSubmitProductAdapter(Context context, List<OrderSubmitBean.ResponseBean.ListBean.GoodsBean> goodsList) {
        this.context = context;
        goodsLists.addAll(goodsList);
    }

    @NonNull
    @Override
    public OrderSubmitProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout parameters are built for it.
        View itemView= LayoutInflater.from(context).inflate(
                        R.layout.adapter_order_submit_product_item, viewGroup, false);
        return new OrderSubmitProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderSubmitProductViewHolder holder, int i) {
        OrderSubmitBean.ResponseBean.ListBean.GoodsBean item = goodsLists.get(i);

        Glide.with(context)
                .load(item.getPicture())
                .error(R.mipmap.default_img)//加载失败或imageUrl为空时显示的图片
                .into(holder.productIconIv);

        holder.productNameTv.setText(item.getName());
        holder.productPriceTv.setText(CommonUtils.changTVsize(item.getFirst_price()));
        // Only the original price gets the ￥ prefix before formatting; the first price is passed
        // on as it comes.
        holder.productOriginalTv.setText(CommonUtils.changTVsize("￥"+item.getOriginal_price()));
        // A quantity of 3 shows as "x 3".
        holder.productNumTv.setText("x "+item.getNum());

        //给原价添加一个中间横线，并且去除抗锯齿
        holder.productOriginalTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Visibility is set in both branches because a recycled holder keeps whatever state the
        // previous item left; a null or empty spec name hides the tag.
        if (TextUtils.isEmpty(item.getSku_name())){
            holder.tvTag.setVisibility(View.GONE);
        }else {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(item.getSku_name());
        }
    }

    @Override
    public int getItemCount() {
        return goodsLists.size();
    }

    public class OrderSubmitProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView productIconIv;
        private TextView productNameTv;
        private TextView productPriceTv;
        private TextView productOriginalTv;
        private TextView productNumTv;
        private ConstraintLayout productCl;
        private TextView tvTag;

        public OrderSubmitProductViewHolder(@NonNull View itemView) {
            super(itemView);

            productIconIv = itemView.findViewById(R.id.order_submit_goods_item_product_icon_iv);
            productNameTv = itemView.findViewById(R.id.order_submit_goods_item_product_name_tv);
            productPriceTv = itemView.findViewById(R.id.order_submit_goods_item_product_price_tv);
            productOriginalTv = itemView.findViewById(R.id.order_submit_goods_item_product_original_price_tv);
            productNumTv = itemView.findViewById(R.id.order_submit_goods_item_product_num_tv);
            productCl = itemView.findViewById(R.id.order_submit_goods_items_cl);
            tvTag = itemView.findViewById(R.id.tv_tag);

        }
    }
}
