/*
 * Shows one status tab of the repairer's order list, loaded page by page from the server.
 * newInstance stores the status, and initView builds a GuyRepairAdaper that uses it. lazyLoad,
 * pull-to-refresh, load-more and the return from the details screen all call loadData, which
 * fetches one page asynchronously and passes the JSON to parseData. parseData merges that page
 * into baseList. page is the shared cursor: it is set to 1 for a fresh load, raised for load-more
 * and lowered again when that later page fails.
 */
package com.shop.kongqibaba.repair.fragment;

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
import com.shop.kongqibaba.bean.GuyRepairBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.repair.RepairGuyDetailsActivity;
import com.shop.kongqibaba.repair.adaper.GuyRepairAdaper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyRepairGuyFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    @BindView(R.id.repair_fragment_rv)
    RecyclerView repairRv;
    @BindView(R.id.order_unaversalfresh)
    UnaversalRefreshLayout orderUnaversalfresh;

    /**
     * 1-based page index sent with each request; parseData also reads it to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Sent as the status query parameter and given to the adapter to choose the row layout.
     */
    private int status = 0;
    private GuyRepairAdaper repairAdaper;
    /**
     * The same list object stays with the adapter; it is cleared and refilled in place, never
     * replaced.
     */
    private List<GuyRepairBean.ResponseBean> baseList = new ArrayList<>();
    /**
     * Set when a row opens the details screen, so onResume reloads page 1 on return.
     */
    private boolean refresh = false;

    /**
     * The status is also kept in the arguments bundle, so a fragment rebuilt by the
     * system after process death keeps its status.
     */
    public static MyRepairGuyFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        MyRepairGuyFragment fragment = new MyRepairGuyFragment();
        fragment.setArguments(args);
        fragment.status = status;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps what newInstance set.
            status = getArguments().getInt("status", status);
        }
    }

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_repair_layout;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        repairRv.setLayoutManager(linearLayoutManager);
        // The adapter captures status once here; a later change to the field does not reach it.
        repairAdaper = new GuyRepairAdaper(getContext(), baseList,status);
        repairRv.setAdapter(repairAdaper);
        // Load-more only triggers once the list fills the screen.
        orderUnaversalfresh.setEnableLoadmoreWhenContentNotFull(false);
        orderUnaversalfresh.setOnRefreshLoadmoreListener(this);
        repairAdaper.setOnItemClickListener((adapter, view1, position) -> {
            // Marks that the list should reload when this fragment resumes after the details
            // screen.
            refresh = true;
            GuyRepairBean.ResponseBean item = (GuyRepairBean.ResponseBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            // The details screen receives the order id and this tab's status.
            bundle.putInt("id", item.getId());
            bundle.putInt("status", status);
            startActivity(new Intent(mContext, RepairGuyDetailsActivity.class).putExtras(bundle));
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
        //Repairer/repairList
        String url = "https://app.service.example/Repairer/repairList" + "?page=" + page + "&status=" + status;

        HttpClientRequest request = new HttpClientRequest.Builder(url).build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again, e.g. a failed page 3 sets page back to 2; page 1 is never lowered.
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

    private void parseData(String json) {
        try {
            GuyRepairBean guyRepairBean = new Gson().fromJson(json, GuyRepairBean.class);
            int state = guyRepairBean.getFlag();
            if (state == 200) {
                List<GuyRepairBean.ResponseBean> response = guyRepairBean.getResponse();
                // && binds before ||, so this reads (non-empty response) or (page > 1): an empty
                // page 1 goes to the else branch and returns, and any later page appends.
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
                        // An empty first page leaves the previous rows on screen.
                        return;
                    }
                    orderUnaversalfresh.finishLoadmore();
                }

            } else if (204 == state && 1 == page) {
                baseList.clear();
                repairAdaper.setNewData(baseList);
            } else {
                // Any other flag shows the server's message.
                ToastUtils.showShort(guyRepairBean.getMsg());
            }
        } catch (Exception e) {
            // Parse errors are only logged, and the list stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // The page is raised before the request; onError lowers it again if the request fails.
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
        // Likewise ends the refresh animation before the asynchronous response.
        orderUnaversalfresh.finishRefresh();
    }

    @Override
    public void isInvisible() {

    }

    @Override
    public void onClick(View v) {

    }
}
