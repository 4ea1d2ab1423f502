/*
 * Shows a two-column staggered grid of videos for a category and search keyword taken from the
 * launching intent, paging ten at a time through the list endpoint. findView reads the extras
 * before initView builds the list and issues the first load. Refresh resets to page 1 and
 * load-more advances page. Each loadData outcome posts a message to handler, which picks whether
 * the list, a no-network view or an empty view is visible. A like toggle that succeeds reloads
 * from page 1, so the server's state is shown.
 */
package com.shop.kongqibaba.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.VideoInfoBean;
import com.shop.kongqibaba.bean.VideoListBean;
import com.shop.kongqibaba.home.VideoPlayerActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoListActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.team_list_rv)
    RecyclerView teamRv;
    private VideoAdapter mVideoAdapter;
    /**
     * Backing list shared with the adapter; cleared only when a page-1 response with data arrives.
     */
    private List<VideoListBean.ResponseBean.DataBean> products = new ArrayList<>();
    /**
     * 1-based page number; load-more increments it, refresh and a successful like reset it to 1,
     * and a network failure on a later page steps it back.
     */
    private int page = 1;
    /**
     * Category id from the third_cate extra; 0 means the cid parameter is left out.
     */
    private int cid = 0;
    /**
     * Search keyword sent with every list request; empty when no search_content extra was given.
     */
    private String searchStr = "";
    @BindView(R.id.tv_go_shopping)
    TextView tv_go_shopping;
    @BindView(R.id.order_unaversalfresh)
    UnaversalRefreshLayout unaversalRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String title="";
    @Override
    protected void setOnClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
    }

    @Override
    protected void findView() {
        // Without extras, the keyword stays empty, cid stays 0 and the title view keeps its layout
        // text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchStr = bundle.getString("search_content", "");
            // getInt returns 0 when third_cate is absent, which means no category filter.
            cid = bundle.getInt("third_cate");
            title = bundle.getString("title", "视频列表");
            tv_title.setText(title);
        }
    }

    @Override
    protected void initView() {
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        teamRv.setLayoutManager(mStaggeredGridLayoutManager);
        mVideoAdapter = new VideoAdapter(this, products);
        teamRv.setAdapter(mVideoAdapter);
        // Load-more is switched off while the list does not fill the screen, and the activity
        // handles both refresh and load-more.
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
        unaversalRefreshLayout.setOnLoadmoreListener(this);
        // Tapping an item opens VideoDetailsActivity with the video id passed as a string extra
        // named id.
        mVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoListBean.ResponseBean.DataBean dataBean = (VideoListBean.ResponseBean.DataBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + dataBean.getId());
            startActivity(new Intent(getApplicationContext(), VideoDetailsActivity.class).putExtras(bundle));
        });
        mVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoListBean.ResponseBean.DataBean dataBean = (VideoListBean.ResponseBean.DataBean) adapter.getItem(position);
            // Only the zan child view is handled; a liked video (is_like 1) sends status 0 and any
            // other value sends 1.
            if (R.id.zan == view.getId()) {
                if (1 == dataBean.getIs_like()) {
                    videoLike(dataBean.getId(), 0, position);
                } else {
                    videoLike(dataBean.getId(), 1, position);
                }
            }

        });
        // The first load runs once the adapter and listeners are in place.
        loadData();
    }

    /**
     * 视频播放
     */
    private void videoInfo(int id, String url) {

        // Only on flag 200 does it open the player with the given url; other flags show the
        // server's message.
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
                    VideoInfoBean videoInfoBean = new Gson().fromJson(response, VideoInfoBean.class);
                    if (videoInfoBean.getFlag() == 200) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        startActivity(new Intent(getApplicationContext(), VideoPlayerActivity.class).putExtras(bundle));
                    } else {
                        ToastUtil.makeText(getApplicationContext(), videoInfoBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点赞
     */
    private void videoLike(int id, int status, int position) {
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
                    // Success reloads from page 1 instead of changing the item in place.
                    if (baseResponseBean.getFlag() == 200) {
                        page = 1;
                        loadData();
                    } else {
                        ToastUtil.makeText(getBaseContext(), baseResponseBean.getMsg(), 1000).show();
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    private void loadData() {
        // Shows the loading dialog; each callback hides it first.
        showDialog(this);
        RequestParams requestParams = new RequestParams();
        if (cid != 0) {
            requestParams.add("cid", cid);
        }
        requestParams.add("page", page);
        requestParams.add("limit", 10);
        // keyword is always sent, empty when no search was given.
        requestParams.add("keyword", searchStr);
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.mall.example/Video/videoList")
                .params(requestParams).build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                // A network error on page 1 shows the no-network view; on load-more the list stays
                // and the page goes back.
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    VideoListBean listBean = new Gson().fromJson(response, VideoListBean.class);
                    int flag = listBean.getFlag();
                    if (flag == 200) {
                        List<VideoListBean.ResponseBean.DataBean> data = listBean.getResponse().getData();
                        // Data is taken when non-empty, or on any later page even when empty; an
                        // empty first page goes to the no-data branch.
                        if ((data != null && data.size() > 0) || page > 1) {
                            // total is compared with page as a page count: with total 2, the
                            // response for page 2 stops load-more.
                            if (page >= listBean.getResponse().getTotal()) {
                                unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                            // Clearing only when a page-1 response arrives keeps old items visible
                            // until new ones replace them.
                            if (page == 1) {
                                products.clear();
                            }
                            products.addAll(data);
                            mVideoAdapter.setNewData(products);
                            // Message 1 shows the list and hides both empty views.
                            handler.sendEmptyMessage(1);
                        } else {
                            //没有更多数据
                            handler.sendEmptyMessage(3);
                            // An empty first page shows the no-data view through message 3 and
                            // stops load-more.
                            unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    } else if (204 == flag) {
                        if (page == 1) {
                            mVideoAdapter.setNewData(null);
                            handler.sendEmptyMessage(3);
                        } else {
                            unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 网络连接提示
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        // Message codes pick which view is visible: 1 the list, 2 the no-network view, 3 the
        // no-data view with the go-shopping text hidden; other codes are ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    unaversalRefreshLayout.setVisibility(View.VISIBLE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 2:
                    unaversalRefreshLayout.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 3:
                    unaversalRefreshLayout.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.VISIBLE);
                    tv_go_shopping.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @OnClick({R.id.iv_top_back, R.id.iv_team_search})
    @Override
    public void onClick(View v) {
        // Back closes the activity; the search icon opens VideoSearchActivity with no extras.
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_team_search:
                startActivity(new Intent(this, VideoSearchActivity.class));
                break;
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // page is advanced before the request and rolled back on a network failure.
        page++;
        loadData();
        // finishLoadmore runs as soon as the request is queued, not when it completes.
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page = 1;
        // Refresh clears no-more-data so load-more works again after a last page was reached.
        unaversalRefreshLayout.setLoadmoreFinished(false);
        loadData();
        // finishRefresh likewise runs right after the request is queued.
        unaversalRefreshLayout.finishRefresh();
    }
}
