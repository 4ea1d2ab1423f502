/*
 * Lists goods that can be exchanged, fetched page by page from the point goods endpoint, with
 * pull-to-refresh and load more. loadData requests the current page, parseData merges it into
 * baseList, which the adapter was built with, and the handler switches among three panels: the
 * list, a no-network panel and an empty panel. Tapping either panel retries the current page, and
 * tapping an item opens the integral product detail screen with that item's id.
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

import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.PointGoodsBean;
import com.shop.kongqibaba.home.adapter.IntegralExchangeAdapter;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.product.detail.ProductDetailByIntegralActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class IntegralExchangeActivity extends BaseActivity implements OnRefreshLoadmoreListener {


    @BindView(R.id.rv_integral_exchange_list)
    RecyclerView rvIntegralExchangeList;
    @BindView(R.id.base_fresh)
    UnaversalRefreshLayout basefresh;

    private Context context;
    private IntegralExchangeAdapter integralExchangeAdapter;
    private int page = 1;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    /**
     * Backing list shared with the adapter: page 1 replaces its contents, and later pages append
     * to it.
     */
    private List<PointGoodsBean.ResponseBean> baseList = new ArrayList<>();
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * Message codes choose the visible panel: 1 shows the list, 2 the no-network panel and 3 the
     * empty panel. Each code leaves exactly one of the three visible.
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
        setContentView(R.layout.activity_integral_exchange);
    }

    @Override
    protected void initView() {
        loadData();
    }

    @Override
    protected void findView() {
        context = this;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvIntegralExchangeList.setLayoutManager(linearLayoutManager);
        integralExchangeAdapter = new IntegralExchangeAdapter(context, baseList);
        rvIntegralExchangeList.setAdapter(integralExchangeAdapter);
        basefresh.setEnableLoadmoreWhenContentNotFull(false);
        basefresh.setOnRefreshLoadmoreListener(this);

        integralExchangeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the item at the tapped position from the adapter and passes its id as the "id"
            // extra.
            PointGoodsBean.ResponseBean responseBean = (PointGoodsBean.ResponseBean) adapter.getItem(position);
            Intent intent = new Intent(context, ProductDetailByIntegralActivity.class);
            intent.putExtra("id", responseBean.getId());
            context.startActivity(intent);
        });
    }

    private void loadData() {
        // The dialog shown here is hidden on both the error and the response path.
        showDialog(context);
        String url = "https://api.shopserver.example/index/pointGoodsList?page=" + page;
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                HideDialog();
                // A request error on page 1 switches to the no-network panel; on a later page the
                // list stays and the page goes back.
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onResponse(String o, int i) {
                HideDialog();
                parseData(o);
            }
        });
    }

    private void parseData(String o) {
        try {
            PointGoodsBean pointGoodsBean = new Gson().fromJson(o, PointGoodsBean.class);
            int flag = pointGoodsBean.getFlag();
            if (flag == 200) {
                List<PointGoodsBean.ResponseBean> response = pointGoodsBean.getResponse();
                // && binds tighter than ||, so the merge runs for a non-empty page 1 or for any
                // later page; an empty page 1 leaves baseList as it was.
                if (response != null && response.size() > 0 || page > 1) {

                    // Page 1 replaces the list so that a refresh does not duplicate entries; later
                    // pages append. For example, 10 items followed by a page 2 of 10 gives 20.
                    if (1 == page) {
                        baseList.clear();
                    }
                    baseList.addAll(response);
                    integralExchangeAdapter.setNewData(baseList);
                }
                // Any 200 response shows the list panel, even an empty page 1.
                handler.sendEmptyMessage(1);
            } else if (flag == 204) {
                // With no data, page 1 shows the empty panel, while a later page only marks load
                // more as finished and keeps the list.
                if (page == 1) {
                    handler.sendEmptyMessage(3);
                } else {
                    basefresh.finishLoadmoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.ll_no_order_data, R.id.ll_no_network})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_no_network:
                // Retrying reloads whatever page number is current, not necessarily page 1.
                loadData();
                break;
            case R.id.ll_no_order_data:
                loadData();
                break;
        }
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // page is raised before the request, and the indicator is closed immediately instead of
        // when the response arrives.
        page++;
        loadData();
        basefresh.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        // parseData clears baseList only when the page 1 response arrives;
        // setLoadmoreFinished(false) turns load more back on after a no-more-data finish.
        page = 1;
        loadData();
        basefresh.finishRefresh();
        basefresh.setLoadmoreFinished(false);
    }
}
