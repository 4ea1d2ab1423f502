/*
 * Shows a paged, pull-to-refresh list of wallet or points entries, chosen by the where argument
 * and optionally filtered by type and time range. getFundData builds the request from where, page,
 * types and the latest filter event. parseData then replaces or appends the rows in baseList,
 * which the adapter shares, and posts a code to handler to show the list, the no-network panel or
 * the empty panel. Filter events arrive over EventBus between the registration in initView and the
 * unregistration in onDestroy, and each one restarts the list at page 1.
 */
package com.shop.kongqibaba.personal.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.FundDetailBean;
import com.shop.kongqibaba.bean.FundScreenDetailsEvent;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.personal.adaper.FundDetailAdaper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FundGetDtailFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    /**
     * 1-based page; load-more raises it and a failed request lowers it again.
     */
    private int page = 1;
    private FundDetailAdaper fundDetailAdaper;
    /**
     * Fixed at 1; it is sent as types in every request and also passed to the adapter.
     */
    private int types = 1;
    private List<FundDetailBean.ResponseBean> baseList = new ArrayList<>();
    @BindView(R.id.fund_detail_fragment_rv)
    RecyclerView fundDetailRv;
    /**
     * Found in initView rather than bound, so it is null until initView has run.
     */
    private UnaversalRefreshLayout unaversalRefreshLayout;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.tv_go_shopping)
    TextView tv_go_shopping;
    /**
     * Rebuilt on each getFundData call.
     */
    private String url;
    /**
     * Set by newInstance and also stored in the arguments, from which a fragment recreated by
     * the system restores it.
     */
    public String where;
    /**
     * Latest filter event with index 0; while it is null, no filter parameters are sent.
     */
    private FundScreenDetailsEvent eventInfo;

    /**
     * Code 1 shows the list, 2 the no-network panel and 3 the empty panel with its go-shopping
     * button hidden.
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
                    tv_go_shopping.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * For example, the value money selects the wallet endpoint and any other value selects the
     * points endpoint.
     */
    public static FundGetDtailFragment newInstance(String param) {
        FundGetDtailFragment detailFragment = new FundGetDtailFragment();
        Bundle args = new Bundle();
        args.putString("where", param);
        detailFragment.setArguments(args);
        detailFragment.where = param;
        return detailFragment;
    }

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_fund_detail_layout;
    }

    @Override
    protected void initView(View view) {
        // Events posted before this registration are not received.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fundDetailRv.setLayoutManager(layoutManager);
        // where must already be set here, because the adapter receives it when it is built.
        fundDetailAdaper = new FundDetailAdaper(getContext(), baseList, types, where);
        fundDetailRv.setAdapter(fundDetailAdaper);
        unaversalRefreshLayout = view.findViewById(R.id.order_unaversalfresh);
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundScreenDetailsEvent(FundScreenDetailsEvent event) {
        // Events with any other index are ignored; an accepted one replaces the filter and reloads
        // from page 1.
        if (event.getIndex() == 0) {
            eventInfo = event;
            page = 1;
            getFundData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (where == null && getArguments() != null) {
            where = getArguments().getString("where");
        }
    }

    @Override
    public void lazyLoad() {
        // Loads with the current page and filter; unlike refresh, it does not reset the page.
        getFundData();
    }

    @Override
    public void isInvisible() {

    }

    private void getFundData() {
        // The value money picks the wallet endpoint; null or any other value picks the points
        // endpoint.
        if ("money".equals(where)) {
            url = "https://app.shop.example/Mine/myWalletMore?page=" + page + "&types=" + types;
        } else {
            url = "https://app.shop.example/Mine/myPointMore?page=" + page + "&types=" + types;
        }
        if (eventInfo != null) {
            // Code 0 adds no order_type, while code 2, for example, adds &order_type=2. The time
            // range is always appended from the event's min and max times.
            String fundType = eventInfo.getCode() == 0 ? "" : "&order_type=" + eventInfo.getCode();
            String date = "&start_time=" + eventInfo.getMin_time() + "&end_time=" + eventInfo.getMax_time();
            url += fundType + date;
        }
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
                // A failed later page is undone and the list kept; a failed page 1 shows the
                // no-network panel.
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
        Log.e("orderMangerResp", response);
        try {
            FundDetailBean fundDetailBean = new Gson().fromJson(response, FundDetailBean.class);
            int flag = fundDetailBean.getFlag();
            if (flag == 200) {
                List<FundDetailBean.ResponseBean> fundDetailBeanList = fundDetailBean.getResponse();
                // Evaluates as (non-empty list) || page > 1, so later pages are appended even when
                // empty. An empty page 1 shows the empty panel without clearing the old rows.
                if (fundDetailBeanList != null && fundDetailBeanList.size() > 0 || page > 1) {
                    if (1 == page) {
                        baseList.clear();
                    }
                    baseList.addAll(fundDetailBeanList);
                    fundDetailAdaper.setNewData(baseList);
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(3);
                }
            } else if (flag == 204) {
                if (page == 1) {
                    handler.sendEmptyMessage(3);
                } else {
                    unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
            // Malformed responses are logged here and leave the display unchanged.
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.tv_go_shopping, R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_shopping:
                startActivity(new Intent(mContext, MainActivity.class));
                break;
            case R.id.tv_refresh:
                refresh();
                break;
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        page++;
        getFundData();
        // Stops the indicator right away; the page is rolled back only in onError.
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        refresh();
    }

    /**
     * Shared by pull-to-refresh and the retry view. It restarts at page 1, re-enables load-more
     * after an earlier no-more-data state, and stops the refresh indicator without waiting for the
     * response.
     */
    private void refresh() {
        page = 1;
        unaversalRefreshLayout.setLoadmoreFinished(false);
        getFundData();
        unaversalRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the bus stops calling this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
