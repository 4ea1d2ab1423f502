/*
 * Shows the repairer's waiting orders, which are open to be grabbed, in a paged list. It uses the
 * same load cycle as MyRepairGuyFragment: lazyLoad, refresh, load-more and the return from details
 * all call loadData, and parseData merges the page into baseList. The request has no status
 * parameter, and the adapter is fixed to state 0. Tapping a row's action button posts grabRepair
 * for that order, and its response reloads page 1.
 */
package com.shop.kongqibaba.repair.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.GuyRepairBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.repair.RepairGuyDetailsActivity;
import com.shop.kongqibaba.repair.adaper.GuyRepairAdaper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyRepairGuyWaitFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    @BindView(R.id.repair_fragment_rv)
    RecyclerView repairRv;
    @BindView(R.id.order_unaversalfresh)
    UnaversalRefreshLayout orderUnaversalfresh;

    /**
     * 1-based page cursor, set to 1 for fresh loads and raised for load-more.
     */
    private int page = 1;
    private GuyRepairAdaper repairAdaper;
    private List<GuyRepairBean.ResponseBean> baseList = new ArrayList<>();
    /**
     * Set when a row opens the details screen, so onResume reloads page 1 on return.
     */
    private boolean refresh = false;


    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_repair_layout;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        repairRv.setLayoutManager(linearLayoutManager);
        // State 0 gives every row the grab button and hides phone, finish time and amount.
        repairAdaper = new GuyRepairAdaper(getContext(), baseList,0);
        repairRv.setAdapter(repairAdaper);
        orderUnaversalfresh.setEnableLoadmoreWhenContentNotFull(false);
        orderUnaversalfresh.setOnRefreshLoadmoreListener(this);

        repairAdaper.setOnItemClickListener((adapter, view1, position) -> {
            refresh = true;
            GuyRepairBean.ResponseBean item = (GuyRepairBean.ResponseBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getId());
            // Only the order id is sent; unlike MyRepairGuyFragment, no status extra is added.
            startActivity(new Intent(mContext, RepairGuyDetailsActivity.class).putExtras(bundle));
        });
        // The id check makes only the registered action text start a grab, even if other child
        // views report clicks.
        repairAdaper.setOnItemChildClickListener((adapter, view12, position) -> {
            GuyRepairBean.ResponseBean item = (GuyRepairBean.ResponseBean) adapter.getItem(position);
            if(R.id.repair_item_to_getorder_tv == view12.getId()){
                grabRepair(item.getId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refresh) {
            refresh = false;
            page = 1;
            showDialog();
            loadData();
        }
        // Clears the inherited mHasLoadedOnce flag on every resume.
        mHasLoadedOnce = false;
    }

    @Override
    public void lazyLoad() {
        // A lazy load always starts from the first page and shows the progress dialog.
        page = 1;
        showDialog();
        loadData();
    }

    private void loadData() {
        //Repairer/waitRepairList
        String url = "https://app.service.example/Repairer/waitRepairList" + "?page=" + page;

        HttpClientRequest request = new HttpClientRequest.Builder(url).build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the load-more increment so the same page is asked for next time, e.g. a
                // failed page 2 goes back to 1.
                if (page > 1) {
                    page--;
                }
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                parseData(response);
            }
        });
    }

    /**
     *  抢单
     */
    private void grabRepair(int id) {
        // The dialog stays up until either callback hides it.
        showDialog();
        RequestParams requestParams = new RequestParams();
        // The order id is sent as the form field id.
        requestParams.add("id", id);
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.service.example/Repairer/grabRepair")
                .params(requestParams)
                .build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the dialog is hidden; no message is shown and the list is not
                // reloaded.
                HideDialog();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    // Only msg is read; the toast and the reload happen whatever flag the server
                    // returns.
                    BaseResponseBean guyRepairBean = new Gson().fromJson(response, BaseResponseBean.class);
                    ToastUtils.showShort( guyRepairBean.getMsg());
                    // Reloads from page 1 so the grabbed order's row is refreshed; if parsing
                    // throws, the reload is skipped.
                    page = 1;
                    loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void parseData(String json) {
        try {
            GuyRepairBean guyRepairBean = new Gson().fromJson(json, GuyRepairBean.class);
            int state = guyRepairBean.getFlag();
            if (state == 200) {
                List<GuyRepairBean.ResponseBean> response = guyRepairBean.getResponse();
                // && binds before ||: a non-empty response, or any page after the first, goes to
                // the merge branch; an empty page 1 returns and leaves the previous rows.
                if (response != null && response.size() > 0 || page > 1) {
                    if (1 == page) {
                        // Page 1 replaces the list; later pages append to it.
                        baseList.clear();
                    }
                    baseList.addAll(response);
                    repairAdaper.setNewData(baseList);
                } else {
                    //没有更多数据了
                    if (page == 1) {
                        return;
                    }
                    orderUnaversalfresh.finishLoadmore();
                }

            } else if (204 == state && 1 == page) {
                baseList.clear();
                repairAdaper.setNewData(baseList);
            } else if(204 != state){
                ToastUtils.showShort(guyRepairBean.getMsg());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // Raised before the request and lowered in onError if the request fails.
        page++;
        loadData();
        // Ends the load-more animation at once, since loadData returns before the response
        // arrives.
        orderUnaversalfresh.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page = 1;
        loadData();
        // Likewise ends the refresh animation before the response.
        orderUnaversalfresh.finishRefresh();
    }

    @Override
    public void isInvisible() {

    }

    @Override
    public void onClick(View v) {

    }
}
