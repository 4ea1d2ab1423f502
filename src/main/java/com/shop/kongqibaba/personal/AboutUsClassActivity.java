/*
 * Lists about-us categories fetched page by page from a server, with pull-to-refresh and
 * load-more. The page field is shared state: refresh resets it to 1, load-more raises it before
 * requesting, and a failed later request lowers it again. Each response is parsed with Gson. Flag
 * 200 either builds a new adapter on page 1 or appends to the current one, and flag 204 means no
 * data. A Handler switches among the list, no-network and no-data panels, and tapping a row opens
 * AboutUsTitleActivity for that category.
 */
package com.shop.kongqibaba.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.AboutUsClassBean;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.personal.adaper.AboutUsClassAdaper;
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

import okhttp3.Call;

public class AboutUsClassActivity extends BaseActivity implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * 1-based page of the current request; page 1 replaces the list and higher pages append to it.
     */
    private int page = 1;
    private RecyclerView aboutUsRv;
    private AboutUsClassAdaper aboutUsAdapter;
    private UnaversalRefreshLayout unaversalRefreshLayout;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;

    /**
     * what 1 shows the list, 2 the no-network panel and 3 the no-data panel; each case sets all
     * three views so only one is visible at a time.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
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

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_class);
    }

    @Override
    protected void findView() {
        aboutUsRv = findViewById(R.id.about_us_class_rv);
        unaversalRefreshLayout = findViewById(R.id.order_unaversalfresh);
        //设置RecycleView的线性布局管理器
        aboutUsRv.setLayoutManager(new LinearLayoutManager(mContext));

        // Keeps a list shorter than the screen from triggering a load of the next page.
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);

        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        //创建请求地址链接
        String url;
        // The page goes into the query, so page 2 requests aboutList?page=2.
        url = "https://api.mall.example/Index/aboutList?page=" + page;
        HttpClientRequest request = new HttpClientRequest.Builder(url).build();
        // The request is asynchronous, so callers continue before the response arrives; refresh
        // and onLoadMore end their animations right away.
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A request failure on page 1 shows the no-network panel; on a later page the list
                // stays and the page goes back.
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onResponse(String response, int i) {
                //解析返回的数据
                parseData(response);
            }
        });
    }

    private void parseData(String response) {
        Log.e("orderMangerResp", response);
        unaversalRefreshLayout.setEnableLoadmore(true);
        // A response that fails to parse leaves the panels unchanged, as does any flag other than
        // 200 or 204.
        try {
            //创建Gson
            Gson gson = new Gson();
            //获取服务器返回的封装数据
            AboutUsClassBean aboutUsClassBean = gson.fromJson(response, AboutUsClassBean.class);
            //获取返回的flag数据，判断返回数据类型
            int flag = aboutUsClassBean.getFlag();

            if (flag == 200) {
                // With items, page 1 builds a new adapter, and a later page appends to the data
                // list the adapter holds, which exists only if page 1 loaded earlier. A null or
                // empty list skips the adapter but still shows the list panel below.
                List<AboutUsClassBean.ResponseBean> list1 = aboutUsClassBean.getResponse();
                //根据list判断做不同的
                if (list1 != null && list1.size() > 0) {

                    //add所有的
                    if (page == 1) {
                        //设置aboutUsAdapter适配器
                        aboutUsAdapter = new AboutUsClassAdaper(ContextUtil.getContext(), list1);
                        //将适配器设置给aboutUsRv
                        aboutUsRv.setAdapter(aboutUsAdapter);
                        //设置item点击监听
                        aboutUsAdapter.setOnItemClickListener(this);
                    } else {
                        // This page's list is appended to the adapter's data.
                        aboutUsAdapter.getData().addAll(list1);
                    }

                    //刷新列表数据
                    aboutUsAdapter.notifyDataSetChanged();
                }
                handler.sendEmptyMessage(1);
            }
            //204数据是空
            else if (flag == 204) {
                // An empty first page shows the no-data panel; an empty later page marks the end
                // so no further load-more is offered.
                if (page == 1) {
                    handler.sendEmptyMessage(3);
                } else {
                    unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick({R.id.iv_top_back,R.id.tv_go_shopping,R.id.tv_refresh})
    public void onClick(View view){

        // Back closes the screen, go-shopping opens MainActivity, and refresh reloads from page 1.
        switch (view.getId()){
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_go_shopping:
                startActivity(new Intent(mContext,MainActivity.class));
                break;
            case R.id.tv_refresh:
                refresh();
                break;

        }

    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // Raised before the request so the URL asks for the next page; with pages 1 to 3 shown it
        // becomes 4, and if that request fails onError sets it back to 3.
        page++;
        initData();
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        refresh();
    }

    private void refresh() {
        // Back to 1 so the next response builds a new adapter; setLoadmoreFinished(false) lets
        // load-more work again after an earlier end of data.
        page = 1;
        initData();
        unaversalRefreshLayout.finishRefresh();
        unaversalRefreshLayout.setLoadmoreFinished(false);
    }

    /**
     * Sends the row's id and title as strings under cate and title, which AboutUsTitleActivity
     * reads for its request and header; a null title becomes the text "null".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //获取数据集合
        List<AboutUsClassBean.ResponseBean> orderListBean = adapter.getData();
        //获取选中的
        int id = orderListBean.get(position).getId();
        String title = orderListBean.get(position).getTitle();
        Intent intent = new Intent(this, AboutUsTitleActivity.class);
        intent.putExtra("cate", ""+id);
        intent.putExtra("title", ""+title);
        startActivity(intent);
    }
}
