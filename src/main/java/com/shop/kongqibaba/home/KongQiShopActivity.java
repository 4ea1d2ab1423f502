/*
 * Shows a paged list of shop items fetched from a remote endpoint, with pull-to-refresh and
 * load-more sharing a single page counter. loadData requests the current page asynchronously, and
 * parseData decodes the JSON with Gson and either replaces or appends to baseList, which the
 * adapter shares. It then posts codes to the handler to switch between the list, the no-network
 * panel and the no-data panel. Refresh resets page to 1, load-more increments it, and a failed
 * later page steps it back so the same page is asked for again. Tapping an item opens the product
 * detail screen with that item's id.
 */
package com.shop.kongqibaba.home;

import android.annotation.SuppressLint;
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
import com.shop.kongqibaba.bean.ShopSelfBean;
import com.shop.kongqibaba.home.adapter.KongQiShopAdapter;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class KongQiShopActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.base_fresh)
    UnaversalRefreshLayout basefresh;
    @BindView(R.id.rv_kongqi_shop_list)
    RecyclerView rvKongqiShopList;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    private KongQiShopAdapter kongQiShopAdapter;
    /**
     * Page to request next; parseData treats page 1 as a replace and any higher page as an append.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter; it is cleared only when page 1 comes back with items.
     */
    private List<ShopSelfBean.ResponseBean> baseList = new ArrayList<>();

    // 1: show list, 2: show "no network", 3: show "no data"
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 1 to 3 each leave exactly one of the three panels visible; any other code
            // falls to default and changes nothing.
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
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kong_qi_shop);


    }

    @Override
    protected void findView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Items stack top to bottom in a single column.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvKongqiShopList.setLayoutManager(layoutManager);
        kongQiShopAdapter = new KongQiShopAdapter(   KongQiShopActivity.this,baseList);
       rvKongqiShopList.setAdapter(kongQiShopAdapter);

        // Load-more is not offered while the list does not fill the screen, so a short first page
        // does not start a second request.
        basefresh.setEnableLoadmoreWhenContentNotFull(false);
        basefresh.setOnRefreshLoadmoreListener(this);

        kongQiShopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item comes from the adapter at the clicked position and its id is passed to the
            // detail screen under the key "id".
            ShopSelfBean.ResponseBean responseBean=(ShopSelfBean.ResponseBean)adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("id",responseBean.getId());
            startActivity(new Intent(mContext, ProductDetailActivity.class).putExtras(bundle));


        });
    }

    @Override
    protected void initView() {

        // The first load uses the field default, page 1.
        loadData();
    }


    private void loadData() {
        // The dialog is hidden on every exit: in onError, and in parseData on each branch
        // including its catch.
        showDialog(mContext);
        String logisticsUrl = "https://app.shop.example/Goods/shopSelf?page=" + page;
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder(logisticsUrl).build();

        HttpLoader.getAsync(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                // Example: loading page 3 fails, page drops back to 2, and the next load-more asks
                // for 3 again; a failure on page 1 instead shows the no-network panel.
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onResponse(String response, int id) {

                // Hiding the dialog is left to parseData.
                parseData(response);
            }
        });
    }

    /**
     * Flag 200 carries items and flag 204 means there are none. Any exception thrown while parsing
     * hides the progress dialog and switches to the no-network view (message 2).
     */
    private void parseData(String response) {
        try {
            Gson gson = new Gson();
            ShopSelfBean shopSelfBean = gson.fromJson(response, ShopSelfBean.class);

            int flag = shopSelfBean.getFlag();

            // Only flags 200 and 204 are acted on; any other flag just hides the dialog and leaves
            // the views as they are.
            if (flag == 200) {

                List<ShopSelfBean.ResponseBean> dataList = shopSelfBean.getResponse();

                // On page 1 an empty or missing list skips the update and keeps whatever items are
                // already shown, while message 1 is still sent.
                if ((dataList != null && dataList.size() > 0) || page > 1) {
                    // Page 1 replaces the list contents and later pages append.
                    if (1 == page) {
                        baseList.clear();
                    }
                    baseList.addAll(dataList);
                    kongQiShopAdapter.setNewData(baseList);
                }
                handler.sendEmptyMessage(1);
            } else if (flag == 204) {
                // A 204 on page 1 means there is nothing to show; on a later page it marks the
                // end, and load-more stays off until a refresh.
                if (page == 1) {
                    HideDialog();
                    handler.sendEmptyMessage(3);
                    return;
                } else {
                    basefresh.finishLoadmoreWithNoMoreData();
                }
            }

            HideDialog();
        } catch (Exception e) {
            HideDialog();
            handler.sendEmptyMessage(2);
        }

    }



    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.ll_no_order_data, R.id.ll_no_network})
    public void onClick(View view) {
        // Both empty-state panels retry loadData with the current page value.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_no_order_data:
                loadData();
                break;
            case R.id.ll_no_network:
                loadData();
                break;


        }
    }


    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // The load-more indicator is closed right after the request starts, not when the response
        // arrives.
        page++;
        loadData();
        basefresh.finishLoadmore();

    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page = 1;
        loadData();
        basefresh.finishRefresh();
        // Re-enables load-more in case an earlier 204 had marked the end of the list.
        basefresh.setLoadmoreFinished(false);
    }
}
