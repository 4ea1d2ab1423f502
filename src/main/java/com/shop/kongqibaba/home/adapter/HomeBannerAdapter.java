/*
 * Binds the home page header cell: an auto-playing image carousel built from the bean's banners,
 * an optional second image that opens a video player, and a four-column menu grid through
 * ClassAdapter. Everything is rebuilt on each bind from the one HomeBannerBean. Both click
 * handlers look data up by index in the same lists used to fill the views, so carousel and grid
 * order follow getBanners() and getHomeClassBeans(). Menu taps dispatch on the entry id. Several
 * targets first read the login state from UserSession and call CheckLoginUtils.checkLogin when the
 * user is not logged in.
 */
package com.shop.kongqibaba.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.AdListBean;
import com.shop.kongqibaba.bean.HomeBannerBean;
import com.shop.kongqibaba.bean.HomeMenuBean;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.home.DirectDealActivity;
import com.shop.kongqibaba.home.FreeDesignActivity;
import com.shop.kongqibaba.home.IntegralExchange2Activity;
import com.shop.kongqibaba.home.KongQiShopActivity;
import com.shop.kongqibaba.home.NewRetail2Activity;
import com.shop.kongqibaba.home.PreferentialActivity;
import com.shop.kongqibaba.home.ProcurementActivity;
import com.shop.kongqibaba.home.SignInActivity;
import com.shop.kongqibaba.home.VideoPlayerActivity;
import com.shop.kongqibaba.personal.ApplyEntryActivity;
import com.shop.kongqibaba.personal.MyRepairActivity;
import com.shop.kongqibaba.personal.WebViewActivity;
import com.shop.kongqibaba.repair.RepairGuyMangerActivity;
import com.shop.kongqibaba.utils.BannerClickLaughUtils;
import com.shop.kongqibaba.utils.CheckLoginUtils;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.video.VideoMainActivity;
import com.shop.kongqibaba.widget.banner.Banner;
import com.shop.kongqibaba.widget.banner.listenter.OnBannerClickListener;
import com.shop.kongqibaba.widget.banner.loader.ImageLoader;
import com.wenld.multitypeadapter.base.MultiItemView;
import com.wenld.multitypeadapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * home banner图adapter
 */
public class HomeBannerAdapter extends MultiItemView<HomeBannerBean> {
    /**
     * Context used for image loading, the session lookups and every startActivity call made from
     * this cell.
     */
    private Context context;

    public HomeBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeBannerBean homeBannerBean, int position) {


        Banner banner = holder.getView(R.id.banner);

        // Pictures are added in list order, so carousel index i is getBanners().get(i). The click
        // handler below relies on this to map a tapped index back to its banner. An empty banner
        // list yields an empty image list.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < homeBannerBean.getBanners().size(); i++) {
            Log.e("my", "banner数据："+homeBannerBean.getBanners().get(i).getId() + "_ 总条数：" + homeBannerBean.getBanners().size());
            images.add(homeBannerBean.getBanners().get(i).getPicture());
        }
        // The loader passes each path straight to Glide, so the carousel shows exactly the picture
        // strings gathered above.
        banner.setImages(images).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);

            }
        });

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

                String string=null;

                // Type 0 takes its target from ad_url, and every other type takes it from url. The
                // type, category level and key id are passed through unchanged to
                // BannerClickLaughUtils.Lauch together with that string.
                if(homeBannerBean.getBanners().get(position).getTypes()==0){
                    string = homeBannerBean.getBanners().get(position).getAd_url();

                }else{
                    string = homeBannerBean.getBanners().get(position).getUrl();

                }

                BannerClickLaughUtils.Lauch(context,homeBannerBean.getBanners().get(position).getTypes(),
                        homeBannerBean.getBanners().get(position).getGoodscate_level(),
                        homeBannerBean.getBanners().get(position).getKeyid(),
                        string);



            }
        });
        banner.start();


        banner.startAutoPlay();


        ImageView secondImg=holder.getView(R.id.second_img);
        // A null second image hides the view, and a non-null value shows and loads it. The click
        // listener is attached either way, but a GONE view receives no taps.
        if(null!=homeBannerBean.getHomeSecondImg()){
            secondImg.setVisibility(View.VISIBLE);
            GlideUtils.showImageView(context,R.mipmap.default_img,homeBannerBean.getHomeSecondImg(),secondImg);
        }else{
            secondImg.setVisibility(View.GONE);
        }
        // Opens VideoPlayerActivity with a fixed video address in the url extra, whatever the bean
        // holds.
        secondImg.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://media.example/video/Propaganda1.mp4");
            context.startActivity(new Intent(context,VideoPlayerActivity.class).putExtras(bundle));
        });

        RecyclerView recyclerView = holder.getView(R.id.rv_home_class_list);

        // Four columns, so twelve entries, for example, lay out as three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

        // A new ClassAdapter is built on every bind over the bean's menu list. Because of this,
        // position1 in the click callback indexes that same list, and
        // getHomeClassBeans().get(position1) is the tapped item.
        ClassAdapter classAdapter = new ClassAdapter(context, homeBannerBean.getHomeClassBeans());
        recyclerView.setAdapter(classAdapter);

        classAdapter.setOnItemClickListener((adapter, view, position1) -> {
            HomeMenuBean.ResponseBean item = (HomeMenuBean.ResponseBean) adapter.getItem(position1);

            // The login state is read once per tap, before the switch, so every gated case below
            // uses the same value.
            Boolean isLogin = UserSession.getInstance().getUserLogin(context);

            Intent intent;
            // Dispatch uses the entry's id, not its grid position, so reordering the grid does not
            // change where an entry leads. Ids outside 1 to 12 fall to default and do nothing.
            switch (item.getId()) {
                case 1:
                    // For id 1, state 1 opens the entry's nav_adres in WebViewActivity with a
                    // fixed title extra. Any other state opens DirectDealActivity.
                    if(1==homeBannerBean.getHomeClassBeans().get(position1).getState()){
                        intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", homeBannerBean.getHomeClassBeans().get(position1).getNav_adres());
                        intent.putExtra("title", "wap");
                        context.startActivity(intent);
                    }else{
                        intent = new Intent(context, DirectDealActivity.class);
                        context.startActivity(intent);
                    }

                    break;
                case 2:
                    // Ids 2 and 7 both forward the entry's title as the title extra to the screen
                    // they open.
                    intent = new Intent(context, NewRetail2Activity.class);
                    intent.putExtra("title", homeBannerBean.getHomeClassBeans().get(position1).getTitle());
                    context.startActivity(intent);

                    break;
                case 3:

                    if(isLogin){
                        intent = new Intent(context, FreeDesignActivity.class);
                        context.startActivity(intent);
                    }else{
                        CheckLoginUtils.checkLogin(context);
                    }
                    break;
                case 4:

                    if(isLogin){
                        intent = new Intent(context, SignInActivity.class);
                        context.startActivity(intent);
                    }else{
                        CheckLoginUtils.checkLogin(context);
                    }


                    break;
                case 5:
                    intent = new Intent(context, KongQiShopActivity.class);
                    context.startActivity(intent);
                    break;
                case 6:

                    if(isLogin){
                        // Once logged in, identity 1 goes to RepairGuyMangerActivity and every
                        // other identity goes to MyRepairActivity.
                        if (1 == UserSession.getInstance().getIdentity(context)) {
                            intent = new Intent(context, RepairGuyMangerActivity.class);

                        } else {
                            intent = new Intent(context, MyRepairActivity.class);
                        }
                        context.startActivity(intent);
                    }else{
                        CheckLoginUtils.checkLogin(context);
                    }

                    break;
                case 7:
                    intent = new Intent(context, IntegralExchange2Activity.class);
                    intent.putExtra("title", homeBannerBean.getHomeClassBeans().get(position1).getTitle());
                    context.startActivity(intent);
                    break;
                case 8:

                    if(isLogin){
                        intent = new Intent(context, VideoMainActivity.class);
                        context.startActivity(intent);
                    }else{
                        CheckLoginUtils.checkLogin(context);
                    }
                    break;
                case 9:
                    Log.e("my", "采购");
                    if(isLogin){
                        intent = new Intent(context, ProcurementActivity.class);
                        context.startActivity(intent);
                    }else{
                        CheckLoginUtils.checkLogin(context);
                    }
                    break;
                case 10:

                    if(isLogin){
                        intent = new Intent(context, ApplyEntryActivity.class);
                        context.startActivity(intent);
                    }else{
                        CheckLoginUtils.checkLogin(context);
                    }

                     
                    break;
                case 11:
                    String sd = item.toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("my", "url:" + sd);

                    // Hands nav_adres to the system as a VIEW intent, so whichever installed app
                    // handles that URI opens it.
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(item.getNav_adres()));
                    context.startActivity(intent);

                    break;
                case 12:
                    if(isLogin){
                        intent = new Intent(context, PreferentialActivity.class);
                        context.startActivity(intent);
                    }else{
                        CheckLoginUtils.checkLogin(context);
                    }

                    break;
                default:
                    break;
            }

        });

    }

    /**
     * 判断QQ是否安装
     */
    private boolean isQQInstall() {
        // Walks every installed package and returns true on the first exact package-name match
        // with the fixed name below. A null list or no match gives false.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pInfo = pm.getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pString = pInfo.get(i).packageName;
                if (pString.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public int getLayoutId() {
        // Layout the multi-type adapter inflates for this item type.
        return R.layout.adapter_home_banner_item;
    }
}
