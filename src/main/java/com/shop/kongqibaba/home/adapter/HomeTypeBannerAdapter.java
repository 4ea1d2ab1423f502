/*
 * Binds one home-page row that joins an auto-playing image carousel to a four-column category
 * grid, both built from a single HomeTypeBannerBean. The carousel gets the picture URLs in the
 * same order as the bean's banners. A click looks up the banner at the same index, chooses its
 * link and passes that banner's fields to BannerClickLaughUtils.Lauch.
 */
package com.shop.kongqibaba.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.HomeTypeBannerBean;
import com.shop.kongqibaba.utils.BannerClickLaughUtils;
import com.shop.kongqibaba.widget.banner.Banner;
import com.shop.kongqibaba.widget.banner.listenter.OnBannerClickListener;
import com.shop.kongqibaba.widget.banner.loader.ImageLoader;
import com.wenld.multitypeadapter.base.MultiItemView;
import com.wenld.multitypeadapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:首页分类跟banner适配器
 */
public class HomeTypeBannerAdapter extends MultiItemView<HomeTypeBannerBean> {
    /**
     * Kept from construction and used for the grid layout manager, the category adapter and the
     * banner click handler; the image loader uses the Context handed to displayImage instead.
     */
    private Context context;

    public HomeTypeBannerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_banner_type_item;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeTypeBannerBean homeBannerBean  , int position) {
        /** banner */
        Banner banner = holder.getView(R.id.banner);
        // Copies only the picture URLs, in banner order, so carousel index i maps back to
        // getBanners().get(i) in the click handler; an empty banner list gives an empty image
        // list.
        List<String> mBanners = new ArrayList<>();
        for (int i = 0; i < homeBannerBean.getBanners().size(); i++) {
            mBanners.add(homeBannerBean.getBanners().get(i).getPicture_url());
        }
        banner.setImages(mBanners)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(context).load(path).into(imageView);
                    }
                })
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        String url = "";
                        // A types value of 0 takes the ad_url link and any other value takes url;
                        // for example, types 0 sends ad_url and types 2 sends url. The same types,
                        // category level and key id go to Lauch along with the chosen link.
                        if (homeBannerBean.getBanners().get(position).getTypes() == 0) {
                            url = homeBannerBean.getBanners().get(position).getAd_url();
                        } else {
                            url = homeBannerBean.getBanners().get(position).getUrl();
                        }
                        BannerClickLaughUtils.Lauch(context, homeBannerBean.getBanners().get(position).getTypes(),
                                homeBannerBean.getBanners().get(position).getGoodscate_level(),
                                homeBannerBean.getBanners().get(position).getKeyid(), url);
                    }
                })
                .start();
        banner.startAutoPlay();
        /** 首页分类 */
        RecyclerView rv_classList = holder.getView(R.id.rv_home_class_list);
        // A new four-span GridLayoutManager and ClassTypeAdapter are built on every bind, so eight
        // categories fill two rows of four.
        rv_classList.setLayoutManager(new GridLayoutManager(context, 4));
        ClassTypeAdapter classTypeAdapter = new ClassTypeAdapter(context,homeBannerBean.getHomeClassBeans());
        rv_classList.setAdapter(classTypeAdapter);
    }
}
