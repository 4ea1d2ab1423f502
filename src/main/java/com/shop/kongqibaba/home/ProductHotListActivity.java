/*
 * Shows a paged list of hot-selling goods, optionally filtered by a category passed in the
 * launching intent, and opens a product detail screen when an item is tapped. initView reads cate
 * and title and calls loadData, which requests the current page and hands the reply to parseData.
 * Pull-to-refresh resets page to 1, and load-more increments it before loading. parseData replaces
 * the list on page 1 and appends on later pages. The handler then switches among the list, a
 * no-network panel and an empty panel, and tapping either panel retries.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.GoodsHotBean;
import com.shop.kongqibaba.home.adapter.ProductHotListAdapter;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.product.detail.ProductDetailByIntegralActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProductHotListActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    /**
     * Current page, starting at 1; load-more raises it before requesting, refresh resets it to 1,
     * and a failed later page steps it back.
     */
    private int page = 1;
    @BindView(R.id.rv_preferential_exchange_list)
    RecyclerView rvPreferentialActivityList;
    private ProductHotListAdapter productHotListAdapter;
    /**
     * Backing list handed to the adapter; parseData clears it on page 1 and appends each later
     * page to it.
     */
    private List<GoodsHotBean.ResponseBean> baseList = new ArrayList<>();
    @BindView(R.id.base_fresh)
    UnaversalRefreshLayout basefresh;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    /**
     * Category filter from the intent; 0 means no filter, so no cate parameter is added to the
     * request.
     */
    private int cate=0;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_hot_list);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void findView() {
        // 设置一个布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPreferentialActivityList.setLayoutManager(linearLayoutManager);
        // 设置适配器
        productHotListAdapter = new ProductHotListAdapter(mContext, baseList);
        rvPreferentialActivityList.setAdapter(productHotListAdapter);
        // Load-more stays off while the rows do not fill the screen, so a short first page does
        // not trigger a second request.
        basefresh.setEnableLoadmoreWhenContentNotFull(false);
        basefresh.setOnRefreshLoadmoreListener(this);
        productHotListAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            GoodsHotBean.ResponseBean goodsBean = (GoodsHotBean.ResponseBean) adapter1.getItem(position);
            Bundle b = new Bundle();
            b.putInt("id", goodsBean.getId());
            // A positive is_points_goods opens the points-goods detail screen and anything else
            // opens the normal one; both receive the goods id under "id".
            if (goodsBean.getIs_points_goods() > 0) {
                startActivity(new Intent(mContext, ProductDetailByIntegralActivity.class).putExtras(b));
            } else {
                startActivity(new Intent(mContext, ProductDetailActivity.class).putExtras(b));
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Without extras, cate stays 0 and the whole catalogue's hot list loads under the layout's
        // own title.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            cate=bundle.getInt("cate", 0);
            String t=bundle.getString("title");
            title.setText(t+"-热销商品");

        }
        loadData();
    }

    private void loadData() {
        showDialog(mContext);
        // For example, page 2 with cate 5 gives the query page=2&cate=5, while cate 0 gives page=2
        // alone.
        String url = "https://api.store.example/Goods/goodsHotList?page=" + page;
        if (cate != 0) {
            url += "&cate=" + cate;
        }
        HttpClientRequest orderListRequest = new HttpClientRequest.Builder(url).build();
        HttpLoader.getAsync(orderListRequest, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                // A failure on page 1 goes through the handler to show the no-network panel, which
                // is tappable to retry; on a later page the list stays and the page goes back.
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

    private void parseData(String response) {
        try {
            GoodsHotBean orderMainBean = new Gson().fromJson(response, GoodsHotBean.class);
            int flag = orderMainBean.getFlag();
            // Flag 200 carries rows, 204 means there are none, and any other flag leaves the
            // screen as it is.
            if (flag == 200) {
                List<GoodsHotBean.ResponseBean> orderMainBeanList = orderMainBean.getResponse();
                // Later pages pass even when empty, while an empty first page leaves the current
                // rows untouched but still shows the list panel.
                if ((orderMainBeanList != null && orderMainBeanList.size() > 0) || page > 1) {
                    if (1 == page) {
                        baseList.clear();
                    }
                    baseList.addAll(orderMainBeanList);
                    // The same accumulated list is handed back, so the adapter shows every page
                    // loaded so far.
                    productHotListAdapter.setNewData(baseList);
                }
                handler.sendEmptyMessage(1);
            } else if (204 == flag) {
                // On page 1 the adapter is emptied and the empty panel shown; on later pages
                // load-more is marked finished so the footer stops asking for more.
                if (page == 1) {
                    productHotListAdapter.setNewData(null);
                    handler.sendEmptyMessage(3);
                } else {
                    basefresh.finishLoadmoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
        }
    }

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
                default:
                    break;
            }
        }
    };

    @Override
    @OnClick({R.id.iv_top_back, R.id.ll_no_order_data, R.id.ll_no_network})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                this.finish();
                break;
            case R.id.ll_no_order_data:
                // Both panels appear only after a first-page result and hide the list, so the
                // retry asks for page 1 again.
                loadData();
                break;
            case R.id.ll_no_network:
                loadData();
                break;
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // The page is advanced before the request and is rolled back if it fails.
        page = page + 1;
        loadData();
        // The footer closes as soon as the request is sent; the new rows appear later, when
        // parseData runs.
        basefresh.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page = 1;
        loadData();
        basefresh.finishRefresh();
        // Re-enables load-more in case a 204 on a later page had marked it finished.
        basefresh.setLoadmoreFinished(false);
    }
}
