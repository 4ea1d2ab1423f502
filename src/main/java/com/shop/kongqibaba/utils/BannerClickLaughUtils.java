/*
 * Turns a banner's jump mode into a screen launch, and offers two helpers: one opens a video
 * player after a server lookup, the other opens an external browser. Each path builds an Intent
 * and starts it on the caller's Context. No flags are added, so callers pass an Activity context.
 * Nothing is kept between calls.
 */
package com.shop.kongqibaba.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.bean.VideoInfoBean;
import com.shop.kongqibaba.home.PreferentialActivity;
import com.shop.kongqibaba.home.VideoPlayerActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.personal.WebViewActivity;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.product.list.ProductListActivity;
import com.shop.kongqibaba.product.merchant.MerchantActivity;
import com.shop.kongqibaba.user.MemberCenterActivity;
import com.shop.kongqibaba.video.VideoDetailsActivity;
import com.shop.kongqibaba.video.VideoListActivity;

import okhttp3.Call;

public class BannerClickLaughUtils {
    /**
     * jumpMode picks the target screen and goodsCate only matters when jumpMode is 2. goodsId is
     * reused as the product, shop, video or category id, and url is read only for modes 0 and 1.
     * Unknown modes start nothing.
     */
    public static void Lauch(Context context, int jumpMode, int goodsCate, int goodsId, String url) {

        switch (jumpMode) {
            case 1:
            case 0:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", url);
                context.startActivity(new Intent(context, WebViewActivity.class).putExtras(bundle1));
                break;
            case 6:
                Bundle bundle2 = new Bundle();
                // The id goes in as a String here but as an int in modes 3 and 4, so the receiving
                // screen must read the matching type.
                bundle2.putString("id", "" + goodsId);
                context.startActivity(new Intent(context, VideoDetailsActivity.class).putExtras(bundle2));
                break;
            case 3:
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", goodsId);
                context.startActivity(intent);
                break;
            case 4:
                //店铺详情
                Intent shop = new Intent(context, MerchantActivity.class);
                shop.putExtra("shop_id", goodsId);
                context.startActivity(shop);
                break;
            case 2:
                // The category level picks the extra key: levels 1 and 2 send goods_cate, level 3
                // sends third_cate, and any other level starts nothing. For example, goodsCate 3
                // with goodsId 42 opens the list with third_cate 42.
                switch (goodsCate) {
                    case 1:
                        Intent intent1 = new Intent(context, ProductListActivity.class);
                        intent1.putExtra("goods_cate", goodsId);
                        context.startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(context, ProductListActivity.class);
                        intent2.putExtra("goods_cate", goodsId);
                        context.startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(context, ProductListActivity.class);
                        intent3.putExtra("third_cate", goodsId);
                        context.startActivity(intent3);
                        break;
                }
                break;
            case 5:
                Intent intent5 = new Intent(context, VideoListActivity.class);
                intent5.putExtra("third_cate", goodsId);
                context.startActivity(intent5);
                break;
            case 7:
                context.startActivity(new Intent(context, MemberCenterActivity.class));
                break;
            case 8:
                context.startActivity(new Intent(context, PreferentialActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 请求 视频信息 地址
     *
     * @param context
     * @param id
     */
    private static void videoInfo(Context context, int id) {
        // Posts the video id as a form field; the player opens only later, when the reply arrives
        // on the callback.
        RequestParams params = new RequestParams();
        params.add("id", id);
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.mallhost.example/Video/videoInfo")
                .params(params)
                .build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // Malformed JSON or a missing response body ends in the catch below, so the
                    // user sees nothing for such replies.
                    VideoInfoBean info = new Gson().fromJson(response, VideoInfoBean.class);
                    // A flag of 200 means success; any other flag shows the server's msg as a
                    // toast for 1000 ms.
                    if (info.getFlag() == 200) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", info.getResponse().getUrl());
                        context.startActivity(new Intent(context, VideoPlayerActivity.class).putExtras(bundle));
                    } else {
                        ToastUtil.makeText(context, info.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are only logged; no toast or retry follows.
                e.printStackTrace();
            }
        });
    }

    /**
     * 打开浏览器
     *
     * @param context
     * @param url
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // Checks that some installed app can handle the VIEW intent before starting it, because
        // starting an unresolvable intent throws; the chooser lets the user pick among browsers.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.showShort("链接错误或无浏览器");
        }
    }
}
