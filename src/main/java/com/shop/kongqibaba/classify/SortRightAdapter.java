/*
 * Lists second-level categories for the right-hand pane. Each row shows the name and nests a
 * three-column grid of third-level categories through a fresh ThirdCategroyAdapter. Outside video
 * mode, a "hot products" view opens ProductHotListActivity for that category.
 */
package com.shop.kongqibaba.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.SecondCategroyBean;
import com.shop.kongqibaba.home.ProductHotListActivity;

import java.util.ArrayList;
import java.util.List;

public class SortRightAdapter extends RecyclerView.Adapter<SortRightAdapter.SortRightViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives.
     */
    private List<SecondCategroyBean.ResponseBean.CatesBean> catesBeans = new ArrayList<>();
    /**
     * Unboxed at bind time, so it must not be null.
     */
    private Boolean video;

    /**
     * Replaces the reference without notifying; the caller must trigger a refresh, as
     * SortRightFragment does through its wrapper adapter.
     */
    public void setCatesBeans(List<SecondCategroyBean.ResponseBean.CatesBean> catesBeans) {
        this.catesBeans = catesBeans;
    }

    public SortRightAdapter(Context context, Boolean video) {
        this.context = context;
        this.video = video;
    }

    @NonNull
    @Override
    public SortRightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_sort_right_item, parent, false);
        return new SortRightViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return catesBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SortRightViewHolder holder, int position) {
        SecondCategroyBean.ResponseBean.CatesBean catesBean = catesBeans.get(position);
        holder.tvClassName.setText(catesBean.getName());

        List<SecondCategroyBean.ResponseBean.CatesBean.ThirdcateBean> thirdcateBeans = catesBeans.get(position).getThirdcate();
        // A new inner adapter is built on each bind, so a recycled row always shows the current
        // position's children.
        ThirdCategroyAdapter thirdCategroyAdapter = new ThirdCategroyAdapter(context, thirdcateBeans,video);
        holder.rvThirdCategroyList.setAdapter(thirdCategroyAdapter);
        // Only ever sets VISIBLE; in video mode the view keeps whatever visibility the layout
        // gives it. video is fixed per adapter, so recycled rows stay consistent.
        if (!video) {
            holder.tvHotPro.setVisibility(View.VISIBLE);
        }
        // Sends "cate" (the id) and "title" (the name) to ProductHotListActivity. Example: a
        // category with id 12 named "Shoes" starts it with cate=12 and title="Shoes".
        holder.tvHotPro.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("cate", catesBean.getId());
            bundle.putString("title", catesBean.getName());
            context.startActivity(new Intent(context, ProductHotListActivity.class).putExtras(bundle));
        });
    }

    public class SortRightViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rvThirdCategroyList;
        private TextView tvClassName;
        private TextView tvHotPro;

        public SortRightViewHolder(@NonNull View itemView) {
            super(itemView);
            rvThirdCategroyList = itemView.findViewById(R.id.rv_third_categroy_list);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            tvHotPro = itemView.findViewById(R.id.tv_hot_pro);
            // The grid layout manager is set once per holder, and each bind then swaps only the
            // adapter.
            rvThirdCategroyList.setLayoutManager(new GridLayoutManager(context,3));
        }
    }

}
