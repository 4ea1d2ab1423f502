/*
 * Shows the curated products as grid cells inside the home curated-goods block. Each cell gets a
 * picture, a name and a first price with a yuan sign, and tapping it opens ProductDetailActivity
 * with the product id. The list passed in is held by reference and drives both the item count and
 * binding.
 */
package com.shop.kongqibaba.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.SelectGoodsBean;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.utils.GlideUtils;

import java.util.List;

public class MallSelectionProductAdapter extends RecyclerView.Adapter<MallSelectionProductAdapter.MallSelectionProductViewHolder> {
    private Context context;
    /**
     * Must not be null, since getItemCount calls size() on it directly; changes made to the list
     * elsewhere show up here only when the adapter is told to refresh.
     */
    private List<SelectGoodsBean.ResponseBean> selectGoods;

    public MallSelectionProductAdapter(Context context, List<SelectGoodsBean.ResponseBean> list) {
        this.context = context;
        selectGoods = list;
    }

    @NonNull
    @Override
    public MallSelectionProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // while RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_mall_selection_item, parent, false);
        return new MallSelectionProductViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MallSelectionProductViewHolder holder, int position) {
        SelectGoodsBean.ResponseBean responseBean = selectGoods.get(position);
        GlideUtils.showImageView(context, R.mipmap.default_img, responseBean.getPicture(), holder.imageView2);
        holder.textView8.setText(responseBean.getName());
        holder.textView9.setText("￥"+responseBean.getFirst_price());
        holder.mall_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // The product id goes under the key 'id', which the detail screen must read with
                // the same key. responseBean is captured on each bind, so a tap opens the item the
                // cell showed when it was last bound.
                intent.putExtra("id", responseBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectGoods.size();
    }

    /**
     * Looks up the four views once when the cell is created, so binding only sets values on them.
     */
    public class MallSelectionProductViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout mall_lay;
        private TextView textView9;
        private TextView textView8;
        private ImageView imageView2;

        public MallSelectionProductViewHolder(@NonNull View itemView) {
            super(itemView);
            mall_lay = itemView.findViewById(R.id.mall_lay);
            textView9 = itemView.findViewById(R.id.textView9);
            textView8 = itemView.findViewById(R.id.textView8);
            imageView2 = itemView.findViewById(R.id.imageView2);
        }
    }


}
