/*
 * Binds the home page's curated-goods block: an optional promo image, a four-column product grid
 * fed to MallSelectionProductAdapter, and a 'more' area that opens MallOptimizationActivity. A
 * click on the promo image follows the same link rule as the home banner. It picks ad_url for
 * types 0 and url otherwise, then calls BannerClickLaughUtils.Lauch.
 */
package com.shop.kongqibaba.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.SelectGoodsBean;
import com.shop.kongqibaba.home.MallOptimizationActivity;
import com.shop.kongqibaba.utils.BannerClickLaughUtils;
import com.shop.kongqibaba.utils.GlideUtils;
import com.wenld.multitypeadapter.base.MultiItemView;
import com.wenld.multitypeadapter.base.ViewHolder;

/**
 * Function:商城优选适配器
 */
public class MallSelectionAdapter extends MultiItemView<SelectGoodsBean> {
    private Context context;

    public MallSelectionAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.adapter_mall_selection;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SelectGoodsBean mallSelectionBean, int position) {
        ImageView imageView = holder.getView(R.id.three_img);
        RelativeLayout more_mall = holder.getView(R.id.more_mall);
        // With no third image the view is set GONE. Both branches set visibility, so a reused row
        // matches its current bean. The click listener is attached only when the image exists, and
        // it reads the bean again at click time.
        if (mallSelectionBean.getHomeThirdImg() != null) {
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.showImageView(context, R.mipmap.default_img, mallSelectionBean.getHomeThirdImg().getPicture(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "";
                    if (mallSelectionBean.getHomeThirdImg().getTypes() == 0) {
                        url = mallSelectionBean.getHomeThirdImg().getAd_url();
                    } else {
                        url = mallSelectionBean.getHomeThirdImg().getUrl();
                    }
                    BannerClickLaughUtils.Lauch(context, mallSelectionBean.getHomeThirdImg().getTypes(),
                            mallSelectionBean.getHomeThirdImg().getGoodscate_level(),
                            mallSelectionBean.getHomeThirdImg().getKeyid(), url);
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
        }

        RecyclerView rv_classList = holder.getView(R.id.rv_home_product_list);
        rv_classList.setLayoutManager(new GridLayoutManager(context, 4));
        // A new four-span grid and product adapter are built on every bind from the bean's
        // response list, so twelve products lay out as three rows of four.
        rv_classList.setAdapter(new MallSelectionProductAdapter(context, mallSelectionBean.getResponse()));
        // Opens the full preferred-mall list with an intent that carries no extras.
        more_mall.setOnClickListener(v -> {
            Intent intent = new Intent(context, MallOptimizationActivity.class);
            context.startActivity(intent);
        });
    }
}
