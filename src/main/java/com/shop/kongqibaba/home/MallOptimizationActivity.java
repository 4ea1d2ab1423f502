/*
 * Shows a paged product list with pull-to-refresh and load-more sharing one page counter, like
 * KongQiShopActivity but with no empty or error panels. loadData fetches the current page, and
 * parseData decodes it with Gson into baseList, which the adapter shares. A response for page 1
 * replaces the list and later pages append to it. A 204 on a later page ends load-more until the
 * next refresh. Tapping an item starts the product detail screen with the item id under the key
 * "id".
 */
package com.shop.kongqibaba.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.shop.kongqibaba.home.adapter.MallOptimizationAdapter;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MallOptimizationActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.base_fresh)
    UnaversalRefreshLayout basefresh;
    @BindView(R.id.rv_new_retail_list)
    RecyclerView rvNewRetailList;
    /**
     * Page to request next; 1 means replace, higher values mean append.
     */
    private int page = 1;
    private List<NewRetailBean.ResponseBean> baseList = new ArrayList<>();
    /**
     * Assigned in findView; loadData and the item click handler both read it.
     */
    private Context context;
    private MallOptimizationAdapter baseAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mall_optimization);

    }

    @Override
    protected void findView() {
        context = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNewRetailList.setLayoutManager(layoutManager);
        baseAdapter = new MallOptimizationAdapter(context, baseList);
        rvNewRetailList.setAdapter(baseAdapter);

        // Load-more stays off while the list does not fill the screen, so a short first page does
        // not start a second request.
        basefresh.setEnableLoadmoreWhenContentNotFull(false);
        basefresh.setOnRefreshLoadmoreListener(this);

        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewRetailBean.ResponseBean responseBean = (NewRetailBean.ResponseBean) adapter.getItem(position);
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // The clicked item's id goes to the detail screen under the key "id".
                intent.putExtra("id", responseBean.getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    protected void initView() {

        loadData();
    }


    private void loadData() {
        // The dialog is hidden in both callbacks, whatever the outcome.
        showDialog(context);
        String logisticsUrl = "https://app.shop.example/goods/selectGoodsList?page=" + page;
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder(logisticsUrl).build();
        HttpLoader.getAsync(httpClientRequest, new StringCallback() {
            // This screen has no error view, so a failed request only steps a later page back and
            // hides the dialog.
            @Override
            public void onError(Call call, Exception e, int id) {
                // Example: loading page 4 fails, page returns to 3, and the next load-more
                // requests 4 again; on page 1 nothing changes.
                if (page > 1) {
                    page--;
                }
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // Hidden before parsing, so parseData never has to touch the dialog.
                HideDialog();
                parseData(response);
            }
        });
    }

    private void parseData(String response) {
        // Exceptions from decoding or reading the response are caught here, and the shown list
        // stays as it was.
        try {
            Gson gson = new Gson();
            NewRetailBean newRetailBean = gson.fromJson(response, NewRetailBean.class);

            int flag = newRetailBean.getFlag();

            if (flag == 200) {
                List<NewRetailBean.ResponseBean> dataList = newRetailBean.getResponse();
                // On page 1 an empty or missing list skips the update and the previous items stay
                // visible.
                if ((dataList != null && dataList.size() > 0) || page > 1) {
                    // Page 1 clears the list before adding, later pages append.
                    if (1 == page) {
                        baseList.clear();
                    }
                    baseList.addAll(dataList);
                    baseAdapter.setNewData(baseList);
                }
            } else if (flag == 204) {
                // A 204 on page 1 returns with the list unchanged; on a later page it ends
                // load-more until a refresh.
                if (page == 1) {
                    return;
                } else {
                    basefresh.finishLoadmoreWithNoMoreData();
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick(R.id.iv_top_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;

        }
    }


    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // The load-more indicator closes as soon as the request starts, before any response.
        page++;
        loadData();
        basefresh.finishLoadmore();

    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page = 1;
        loadData();
        basefresh.finishRefresh();
        // Re-enables load-more after an earlier 204 marked the end.
        basefresh.setLoadmoreFinished(false);
    }
}
