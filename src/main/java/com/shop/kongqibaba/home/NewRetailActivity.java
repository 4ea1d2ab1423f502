/*
 * Shows a paged, pull-to-refresh list of new-retail products and opens a product's detail screen
 * when a row is tapped. loadData requests the current page, parseData turns the JSON reply into
 * rows in baseList, and handler switches between the list, a no-network panel and an empty panel.
 * page is shared state: onRefresh resets it to 1, onLoadMore raises it, and a failed later page
 * lowers it again. loadData uses the context and adapter that findView sets up.
 */
package com.shop.kongqibaba.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.shop.kongqibaba.bean.NewRetailBean;
import com.shop.kongqibaba.home.adapter.NewRetailAdapter;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewRetailActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    private Context context;
    /**
     * Page sent with each request; page 1 replaces the rows, later pages add to them.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list, and setNewData is handed it again after every page.
     */
    private List<NewRetailBean.ResponseBean> baseList = new ArrayList<>();
    private NewRetailAdapter newRetailAdapter;

    @BindView(R.id.base_fresh)
    UnaversalRefreshLayout basefresh;
    @BindView(R.id.rv_new_retail_list)
    RecyclerView rvNewRetailList;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * Message 1 shows the list, 2 the no-network panel and 3 the empty-data panel; each case hides
     * the other two.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    basefresh.setVisibility(View.VISIBLE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 2:
                    basefresh.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 3:
                    basefresh.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.VISIBLE);
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_retail);
    }

    @Override
    protected void findView() {

        context = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNewRetailList.setLayoutManager(layoutManager);

        newRetailAdapter = new NewRetailAdapter(context, baseList);
        rvNewRetailList.setAdapter(newRetailAdapter);

        // Load-more is not offered while the rows don't fill the screen, so a short first page
        // never asks for a second.
        basefresh.setEnableLoadmoreWhenContentNotFull(false);
        basefresh.setOnRefreshLoadmoreListener(this);

        newRetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id goes to the detail screen as the "id" extra.
                NewRetailBean.ResponseBean responseBean = (NewRetailBean.ResponseBean) adapter.getItem(position);
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", responseBean.getId());
                context.startActivity(intent);

            }
        });


    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void initView() {
        loadData();
    }

    private void loadData() {

        showDialog(context);
        String url = "https://app.mall.example/Index/newRetailList" + "?page=" + page;

        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                // A failed later page steps page back, so the next load-more asks for the same
                // page again: a failed page 3 leaves page at 2, and the next swipe requests 3 once
                // more. Only a failed first page shows the no-network panel.
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                parseData(response);
            }
        });
    }

    /**
     * Flag 200 adds the rows and shows the list. Flag 204 means no rows: the empty panel on page
     * 1, the end of the list on later pages. An exception while parsing is swallowed and leaves
     * the screen as it was.
     */
    private void parseData(String response) {
        try {
            NewRetailBean newRetailBean = new Gson().fromJson(response, NewRetailBean.class);
            int flag = newRetailBean.getFlag();
            if (flag == 200) {
                List<NewRetailBean.ResponseBean> newRetailResponse = newRetailBean.getResponse();
                // Page 1 rows are used only if there is at least one. For example, page 1 with 5
                // rows clears baseList and adds 5, and page 2 with 3 more gives 8.
                if ((newRetailResponse != null && newRetailResponse.size() > 0) || page > 1) {

                    if (1 == page)
                        baseList.clear();
                    baseList.addAll(newRetailResponse);
                    newRetailAdapter.setNewData(baseList);

                }
                handler.sendEmptyMessage(1);
            } else if (flag == 204) {
                if (page == 1)
                    handler.sendEmptyMessage(3);
                else
                    basefresh.finishLoadmoreWithNoMoreData();
            }
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.iv_top_back, R.id.ll_no_order_data, R.id.ll_no_network})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // These panels come only from first-page results, and the list that raises page is
            // hidden while they show, so a retry asks for page 1 again.
            case R.id.ll_no_network:
                loadData();
                break;
            case R.id.ll_no_order_data:
                loadData();
                break;
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        page++;
        loadData();
        // The load-more indicator closes as soon as the request is sent; the rows arrive later
        // through parseData.
        basefresh.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page = 1;
        loadData();
        basefresh.finishRefresh();
        // This clears a no-more-data state left by an earlier 204, so load-more works again after
        // a refresh.
        basefresh.setLoadmoreFinished(false);
    }
}
