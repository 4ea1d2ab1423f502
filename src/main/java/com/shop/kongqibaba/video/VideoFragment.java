/*
 * Shows a two-column staggered grid of videos under a banner of ads. Both are fetched by form POST
 * requests, filtered by the category id cid, where 0 means no filter. initView wires the refresh
 * layout and the adapter, then starts the first banner and list loads. Pull-to-refresh resets page
 * to 1 and reloads both, while load-more advances page and appends. The products list is shared
 * with the adapter, and a like toggle that succeeds reloads the list from page 1, so the new like
 * state comes from the server.
 */
package com.shop.kongqibaba.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.AdListBean;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.VideoInfoBean;
import com.shop.kongqibaba.bean.VideoListBean;
import com.shop.kongqibaba.home.VideoPlayerActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.BannerClickLaughUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.banner.Banner;
import com.shop.kongqibaba.widget.banner.loader.ImageLoader;
import com.shop.kongqibaba.widget.roundImage.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 视频列表
 */
public class VideoFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    @BindView(R.id.unaversalrefresh)
    UnaversalRefreshLayout unaversalRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.default_img)
    RoundedImageView defaultImg;
    /**
     * Set in onAttach; used to build the adapter, show toasts and start activities.
     */
    private Context context;
    private VideoAdapter mVideoAdapter;
    /**
     * Backing list handed to the adapter in initView and passed again to setNewData after each
     * load; a page-1 response clears it and later pages append to it.
     */
    private List<VideoListBean.ResponseBean.DataBean> products = new ArrayList<>();
    /**
     * 1-based page number sent with each list request; onLoadMore increments it, onRefresh and a
     * successful like reset it to 1, and failed load-more requests step it back.
     */
    private int page = 1;
    /**
     * Category id; when it is 0 neither the cid parameter of the list request nor the pid
     * parameter of the banner request is sent.
     */
    private int cid = 0;

    /**
     * cid is kept in the arguments bundle as well, so a fragment the system recreates from saved
     * state reads it back in initView.
     */
    public static VideoFragment newInstance(int cid) {
        VideoFragment video = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        video.setArguments(bundle);
        // initView reads cid back from the bundle, falling back to this field's value when the key
        // is absent, so both paths give the same id.
        video.cid = cid;
        return video;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_home_video;
    }

    @Override
    protected void initView(View mContentView) {
        // getInt keeps the current cid as its default when the bundle has no cid key.
        if (getArguments() != null) {
            cid = getArguments().getInt("cid", cid);
        }
        // Load-more is switched off while the list does not fill the screen.
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
        // The fragment itself is registered for both refresh and load-more events.
        unaversalRefreshLayout.setOnLoadmoreListener(this);
        // Two vertical columns; each item keeps its own height.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mVideoAdapter = new VideoAdapter(context, products);
        recyclerView.setAdapter(mVideoAdapter);
        // Tapping an item opens VideoDetailsActivity with the video id as a string extra named id,
        // so id 42 is passed as "42".
        mVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoListBean.ResponseBean.DataBean dataBean = (VideoListBean.ResponseBean.DataBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + dataBean.getId());
            startActivity(new Intent(context, VideoDetailsActivity.class).putExtras(bundle));
        });
        mVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoListBean.ResponseBean.DataBean dataBean = (VideoListBean.ResponseBean.DataBean) adapter.getItem(position);
            // Only the child view with id zan is handled; the status sent is the inverse of
            // is_like, so a liked video (1) sends 0 and any other value sends 1.
            if (R.id.zan == view.getId()) {
                if (1 == dataBean.getIs_like()) {
                    videoLike(dataBean.getId(), 0, position);
                } else {
                    videoLike(dataBean.getId(), 1, position);
                }
            }

        });
        // The banner and list requests run independently and neither waits for the other.
        loadBanner();
        loadProduct();
    }

    /**
     * 视频播放
     */
    private void videoInfo(int id, String url) {

        // Asks the server for the video's info by id; only on flag 200 does it open
        // VideoPlayerActivity, passing the url argument rather than anything from the response.
        RequestParams requestParams = new RequestParams();
        requestParams.add("id", id);
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.mall.example/Video/videoInfo")
                .params(requestParams).build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    // A body that Gson cannot parse throws inside the try and is only printed.
                    VideoInfoBean videoInfoBean = new Gson().fromJson(response, VideoInfoBean.class);
                    if (videoInfoBean.getFlag() == 200) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        startActivity(new Intent(context, VideoPlayerActivity.class).putExtras(bundle));
                    } else {
                        ToastUtil.makeText(context, videoInfoBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void isInvisible() {

    }

    /**
     * 视频广告
     */
    private void loadBanner() {
        // The banner request sends the category under the name pid, not cid.
        RequestParams requestParams = new RequestParams();
        if (cid != 0) {
            requestParams.add("pid", cid);
        }
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.mall.example/Video/videoIndex")
                .params(requestParams).build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    AdListBean adListBean = new Gson().fromJson(response, AdListBean.class);
                    int flag = adListBean.getFlag();
                    if (200 == flag) {
                        // A 200 with a null or empty ad list shows the placeholder image instead
                        // of the banner.
                        if (adListBean.getResponse() == null || adListBean.getResponse().size() <= 0) {
                            defaultImg.setVisibility(View.VISIBLE);
                            banner.setVisibility(View.GONE);
                        } else {
                            defaultImg.setVisibility(View.GONE);
                            banner.setVisibility(View.VISIBLE);
                            initBanner(adListBean.getResponse());
                        }
                    } else if (204 != flag) {
                        ToastUtil.makeText(mContext, adListBean.getMsg(), 1000).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化banner广告图
     */
    private void initBanner(List<AdListBean.ResponseBean> response) {
        // Picture urls are collected in the same order as response, so a banner position indexes
        // straight back into response in the click listener.
        List<String> banners = new ArrayList<>();
        for (int j = 0; j < response.size(); j++) {
            String imageUrl = response.get(j).getPicture_url(); //顶部Banner图片地址
            banners.add(imageUrl);
        }
        banner.setImages(banners)  //设置图片集合
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Glide shows default_img when an image fails to load.
                        Glide.with(context).load(path).error(R.mipmap.default_img).into(imageView);
                    }
                }).setOnBannerClickListener(position -> {
                    String uri;
                    // Type 0 links to ad_url and every other type links to url; the type, category
                    // level, key id and chosen link are then passed to
                    // BannerClickLaughUtils.Lauch.
                    if (response.get(position).getTypes() == 0) {
                        uri = response.get(position).getAd_url();
                    } else {
                        uri = response.get(position).getUrl();
                    }
                    BannerClickLaughUtils.Lauch(context, response.get(position).getTypes(), response.get(position).getGoodscate_level(),
                            response.get(position).getKeyid(), uri);

                }).start();
        //banner轮播
        banner.startAutoPlay();
    }

    /**
     * 点赞
     */
    private void videoLike(int id, int status, int position) {

        // status 1 asks to like and 0 to unlike, as chosen by the child-click listener in
        // initView.
        RequestParams requestParams = new RequestParams();
        requestParams.add("vid", id);
        requestParams.add("status", status);
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.mall.example/Video/videoLike")
                .params(requestParams).build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                    // Success reloads the whole list from page 1 and clears the no-more-data flag,
                    // rather than updating the one item in place.
                    if (baseResponseBean.getFlag() == 200) {
                        page = 1;
                        unaversalRefreshLayout.setLoadmoreFinished(false);
                        loadProduct();
                    } else {
                        ToastUtil.makeText(context, baseResponseBean.getMsg(), 1000).show();
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    private void loadProduct() {
        // Sends cid only when non-zero, plus page and a fixed page size of 10.
        RequestParams requestParams = new RequestParams();
        if (cid != 0) {
            requestParams.add("cid", cid);
        }
        requestParams.add("page", page);
        requestParams.add("limit", 10);
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.mall.example/Video/videoList")
                .params(requestParams).build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                // A failed load-more steps page back, so the next attempt asks for the same page
                // again.
                if (page > 1) {
                    page--;
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    VideoListBean listBean = new Gson().fromJson(response, VideoListBean.class);
                    if (listBean.getFlag() == 200) {
                        List<VideoListBean.ResponseBean.DataBean> data = listBean.getResponse().getData();
                        // Data is taken when non-empty, or on any page after the first even when
                        // empty; an empty first page goes to the else branch.
                        if ((data != null && data.size() > 0) || page > 1) {
                            // The comparison treats total as a page count: with total 3, the
                            // response for page 3 marks no more data.
                            if (page >= listBean.getResponse().getTotal()) {
                                unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                            // Clearing only when a page-1 response arrives keeps the old items on
                            // screen until their replacements are ready.
                            if (page == 1) {
                                products.clear();
                            }
                            products.addAll(data);
                            // The same list instance is passed back, so the adapter shows every
                            // item loaded so far.
                            mVideoAdapter.setNewData(products);
                        } else {
                            //没有更多数据
                            unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    } else {
                        // A flag other than 200 also undoes a load-more increment before showing
                        // the server's message.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.makeText(context, listBean.getMsg(), 1000).show();
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // page is advanced before the request and is rolled back when the request fails.
        page++;
        // finishLoadmore runs right after the request is queued, not when its response arrives.
        loadProduct();
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page = 1;
        // Unlike load-more, refresh reloads the banner as well.
        loadBanner();
        loadProduct();
        unaversalRefreshLayout.finishRefresh();
        // Clearing the finished flag lets load-more run again after an earlier last page.
        unaversalRefreshLayout.setLoadmoreFinished(false);
    }
}
