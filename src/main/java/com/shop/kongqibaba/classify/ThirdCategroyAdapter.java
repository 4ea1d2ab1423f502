/*
 * Shows third-level category entries in a RecyclerView, each row with the category name and an
 * image loaded through Glide. Tapping a row opens either a video list or a product list, depending
 * on the video flag given to the constructor. The tap passes the category's name and id as the
 * extras "title" and "third_cate". The list passed in is stored by reference, so after the caller
 * changes it, a RecyclerView notify call is needed before the rows reflect the change.
 */
package com.shop.kongqibaba.classify;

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

import com.bumptech.glide.Glide;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.SecondCategroyBean;
import com.shop.kongqibaba.product.list.ProductListActivity;
import com.shop.kongqibaba.video.VideoListActivity;

import java.util.List;

public class ThirdCategroyAdapter extends RecyclerView.Adapter<ThirdCategroyAdapter.ThirdCategroyViewHolder> {

    private Context context;
    private List<SecondCategroyBean.ResponseBean.CatesBean.ThirdcateBean> thirdcateBeans;
    /**
     * Boxed Boolean that is unboxed in the click handler, so a null here throws
     * NullPointerException when a row is tapped, not when the adapter is built.
     */
    private Boolean video;

    public ThirdCategroyAdapter(Context context, List<SecondCategroyBean.ResponseBean.CatesBean.ThirdcateBean> datas, Boolean video) {
        this.context = context;
        this.thirdcateBeans = datas;
        this.video = video;
    }

    @NonNull
    @Override
    public ThirdCategroyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row root its layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_third_categroy, parent, false);
        return new ThirdCategroyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThirdCategroyViewHolder holder, int position) {
        // Final so the anonymous listener can capture it; each bind installs a new listener for
        // the item now at this position, replacing the one left from the view's earlier use.
        final SecondCategroyBean.ResponseBean.CatesBean.ThirdcateBean thirdcateBean = thirdcateBeans.get(position);

        // If the image fails to load, Glide shows the default image instead.
        Glide.with(context).load(thirdcateBean.getPicture_url()).error(R.mipmap.default_img).into(holder.ivCategroyImg);
        holder.tvCategroyName.setText(thirdcateBean.getName());
        holder.clClassifyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (video) {
                    intent = new Intent(context, VideoListActivity.class);
                } else {
                    intent = new Intent(context, ProductListActivity.class);
                }
                intent.putExtra("title", thirdcateBean.getName());
                intent.putExtra("third_cate", thirdcateBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the live list, so an empty list shows no rows.
        return thirdcateBeans.size();
    }

    /**
     * Finds the three views once per holder, so binding a recycled row does not repeat the
     * lookups.
     */
    public class ThirdCategroyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCategroyName;
        private ImageView ivCategroyImg;
        private ConstraintLayout clClassifyItem;

        public ThirdCategroyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCategroyName = itemView.findViewById(R.id.tv_categroy_name);
            ivCategroyImg = itemView.findViewById(R.id.iv_categroy_img);
            clClassifyItem = itemView.findViewById(R.id.cl_classify_item);
        }
    }
}
