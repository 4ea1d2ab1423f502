/*
 * Shows the direct-supply shop list with paging. loadData fetches the current page, and parseData
 * merges it into baseList and picks which of three views to show. The refresh layout callbacks
 * move page before each reload. page and baseList are the shared state: page 1 replaces the list
 * and later pages append to it.
 */
package com.shop.kongqibaba.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.DirectDealBean;
import com.shop.kongqibaba.home.adapter.DirectDealAdapter;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.product.merchant.MerchantActivity;
import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 厂家直供: the direct-supply shops page by page; a tap opens the shop.
 */
public class DirectDealActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.base_fresh)
    UnaversalRefreshLayout basefresh;
    @BindView(R.id.rv_direct_deal_list)
    RecyclerView rvDirectDealList;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    private DirectDealAdapter directDealAdapter;
    /**
     * The page to request. It starts at 1, refresh resets it to 1, and it is rolled back by one
     * when a later page fails to load.
     */
    private int page = 1;
    /**
     * Backing list given to the adapter. It is cleared only when page 1 returns rows, so a failed
     * or empty refresh keeps the old rows.
     */
    private List<DirectDealBean.DirectDealData> baseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_deal);
    }

    @Override
    protected void findView() {
        rvDirectDealList.setLayoutManager(new LinearLayoutManager(this));
        directDealAdapter = new DirectDealAdapter(this, baseList);
        rvDirectDealList.setAdapter(directDealAdapter);
        // Load-more stays off until the rows fill the screen, so a short first page does not pull
        // in page 2 by itself.
        basefresh.setEnableLoadmoreWhenContentNotFull(false);
        basefresh.setOnRefreshLoadmoreListener(this);
        directDealAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is taken from the adapter, so the position maps to the row actually
            // displayed.
            DirectDealBean.DirectDealData data = (DirectDealBean.DirectDealData) adapter.getItem(position);
            startActivity(new Intent(mContext, MerchantActivity.class).putExtra("shop_id", data.getShop_id()));
        });
    }

    @Override
    protected void initView() {
        loadData();
    }

    @Override
    protected void setOnClick() {
    }

    /** 1: list, 2: no network, 3: no data. */
    private void showState(int state) {
        basefresh.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        llNoNetwork.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        llNoOrderData.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    private void loadData() {
        showDialog(mContext);
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.shop.example/Index/shopList?page=" + page).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                // On a later page, undo onLoadMore's increment so the next load-more asks for the
                // same page again. On page 1 the no-network view replaces the list.
                if (page > 1) {
                    page--;
                } else {
                    showState(2);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                parseData(response);
            }
        });
    }

    private void parseData(String response) {
        try {
            DirectDealBean directDealBean = new Gson().fromJson(response, DirectDealBean.class);
            int flag = directDealBean.getFlag();
            List<DirectDealBean.DirectDealData> dataList = directDealBean.getResponse();
            // Example: page 3 returning two shops with flag 200 appends them to the existing rows,
            // while the same reply on page 1 clears the list first.
            if (flag == 200 && dataList != null && dataList.size() > 0) {
                if (1 == page) {
                    baseList.clear();
                }
                baseList.addAll(dataList);
                directDealAdapter.setNewData(baseList);
                showState(1);
            } else if (flag == 200 || flag == 204) {
                // An empty or missing list with flag 200 or 204 marks the end: the empty view on
                // page 1, otherwise load-more is closed. Any other flag changes nothing on screen.
                if (1 == page) {
                    showState(3);
                } else {
                    basefresh.finishLoadmoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
            // Malformed JSON is caught and printed, and the current views stay as they were.
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.ll_no_order_data, R.id.ll_no_network})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // Both placeholders retry with the current page value.
            case R.id.ll_no_order_data:
            case R.id.ll_no_network:
                loadData();
                break;
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // page is advanced before the request so that loadData sends the next page number.
        page++;
        loadData();
        basefresh.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        // Go back to page 1 and re-enable load-more, which an earlier end-of-data reply may have
        // switched off.
        page = 1;
        loadData();
        basefresh.finishRefresh();
        basefresh.setLoadmoreFinished(false);
    }
}
