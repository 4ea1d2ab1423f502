/*
 * Shows a paged list of wallet or points entries of type 1 and their total, fetched from the
 * server and narrowed by screening events. Each fetch goes through getFundData, which builds the
 * URL from where, page, types and the last accepted event in eventInfo, then parseData, which
 * merges the rows into baseList and sends a code to handler to pick the list, no-network or
 * no-data view. Pull-to-refresh, load-more, the refresh button and matching EventBus events each
 * set or move page before calling getFundData. The fragment registers with EventBus in initView
 * and unregisters in onDestroy.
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
import com.shop.kongqibaba.bean.FundScreenDetailsEvent;
import com.shop.kongqibaba.bean.WalletDetailBean;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.personal.adaper.FrozenDetailAdaper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：收入明细
 **/
public class WalletGetDtailFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.fund_detail_fragment_rv)
    RecyclerView fundDetailRv;
    @BindView(R.id.money_total_tv)
    TextView moneyTotalTv;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.tv_go_shopping)
    TextView tv_go_shopping;
    private FrozenDetailAdaper fundDetailAdaper;
    /**
     * One-based page number sent with each request: reset to 1 by refresh and by filter events,
     * raised by load-more, and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Entry type sent as the types query parameter and passed to the adapter; 1 here, while
     * WalletOutDtailFragment uses 2.
     */
    private int types = 1;
    private UnaversalRefreshLayout unaversalRefreshLayout;
    private String url;
    /**
     * Last screening event accepted by onFundScreenDetailsEvent, or null until one arrives; once
     * set, its code and time range are appended to every later request, including load-more pages.
     */
    private FundScreenDetailsEvent eventInfo;
    /**
     * Rows of all loaded pages; the adapter is built with this same list, and parseData clears it
     * only when page 1 arrives.
     */
    private List<WalletDetailBean.Data> baseList = new ArrayList<>();
    /**
     * Chooses the endpoint: "money" requests the wallet list, and any other value, including null,
     * the points list.
     */
    public String where;

    public static WalletGetDtailFragment newInstance(String where) {

        Bundle args = new Bundle();
        args.putString("where", where);

        WalletGetDtailFragment fragment = new WalletGetDtailFragment();
        fragment.setArguments(args);
        // where is also kept in the Bundle, so a fragment the system recreates from its arguments
        // restores it in onAttach.
        fragment.where = where;
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy; every FundScreenDetailsEvent is delivered
        // in between, but only index 0 is acted on.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fundDetailRv.setLayoutManager(linearLayoutManager);
        // The adapter gets baseList itself, so later changes to that list are what it displays;
        // types and where are handed over as they are at this point.
        fundDetailAdaper = new FrozenDetailAdaper(getContext(), baseList, types, where);
        fundDetailRv.setAdapter(fundDetailAdaper);
        unaversalRefreshLayout = view.findViewById(R.id.order_unaversalfresh);
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundScreenDetailsEvent(FundScreenDetailsEvent eventInfo) {
        // Index 0 targets this income list and other indexes are ignored. The event replaces any
        // earlier filter and the list restarts at page 1, which makes parseData clear baseList.
        if (0 == eventInfo.getIndex()) {
            this.eventInfo = eventInfo;
            page = 1;
            getFundData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Restores where from the arguments only when the field is still unset, as for a fragment
        // recreated without newInstance.
        if (where == null && getArguments() != null) {
            where = getArguments().getString("where");
        }
    }

    @Override
    public void lazyLoad() {
        getFundData();
    }

    @Override
    public void isInvisible() {

    }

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

    private void getFundData() {
        // Both endpoints take the same page and types parameters. Example: page 2 on the wallet
        // list gives myWalletMore?page=2&types=1.
        if ("money".equals(where)) {
            url = "https://app.shop.example/Mine/myWalletMore?page=" + page + "&types=" + types;
        } else {
            url = "https://app.shop.example/Mine/myPointMore?page=" + page + "&types=" + types;
        }
        if (null != eventInfo) {
            String shou_type = "";
            // A code of -1 means no type filter, so order_type is left out; any other code is sent
            // and the total line is shown.
            if (-1 != eventInfo.getCode()) {
                moneyTotalTv.setVisibility(View.VISIBLE);
                shou_type = "&order_type=" + eventInfo.getCode();
            }
            // A non-empty start time also shows the total line; getMin_time must not return null
            // here.
            if (!eventInfo.getMin_time().equals("")) {
                moneyTotalTv.setVisibility(View.VISIBLE);
            }
            // Start and end times are appended whenever a filter event exists, even when empty.
            // Example: code 3 with times a and b adds &order_type=3&start_time=a&end_time=b.
            String time = "&start_time=" + eventInfo.getMin_time() + "&end_time=" +
                    eventInfo.getMax_time();
            url += shou_type + time;
        }
        // The request completes through this callback; HideDialog closes the progress dialog on
        // both the error and the response path.
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
                // A transport failure on page 1 switches to the no-network view; on a later page the
                // list stays and the page goes back.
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
            Gson gson = new Gson();
            WalletDetailBean walletDetailBean = gson.fromJson(response, WalletDetailBean.class);
            int flag = walletDetailBean.getFlag();
            // Flag 200 carries data and 204 means nothing to return; any other flag leaves the
            // views unchanged. A parse failure or a missing response body is caught below and only
            // printed.
            if (flag == 200) {
                WalletDetailBean.Responses incomeData = walletDetailBean.getResponse();
                List<WalletDetailBean.Data> incomeList = incomeData.getList();
                //收入总额
                moneyTotalTv.setText("收入总计:" + walletDetailBean.getResponse().getTotal());
                //第一页且列表为空时显示没有数据界面

                if ((incomeList != null && incomeList.size() > 0) || page > 1) {
                    // Entered when this page has rows or is a later page, so an empty later page
                    // keeps the shown list. Page 1 replaces the old rows so a refresh or new
                    // filter does not mix results.
                    if (1 == page) {
                        baseList.clear();
                    }
                    baseList.addAll(incomeList);
                    // setNewData is handed the same list the adapter already holds, after it was
                    // changed in place.
                    fundDetailAdaper.setNewData(baseList);
                    handler.sendEmptyMessage(1);
                } else {
                    // Empty first page: the no-data view replaces the list.
                    handler.sendEmptyMessage(3);
                }
            } else if (flag == 204) {
                // 204 on page 1 shows the no-data view; on a later page it marks load-more as
                // exhausted until refresh clears that mark.
                if (page == 1) {
                    handler.sendEmptyMessage(3);
                } else {
                    unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_go_shopping, R.id.tv_refresh})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
        // page is raised before the request so getFundData asks for the next page, and onError
        // lowers it if the call fails. The load-more indicator is closed right away, not when the
        // response arrives.
        page++;
        getFundData();
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        refresh();
    }

    private void refresh() {
        page = 1;
        // Clears the no-more-data state set by a 204 reply, so load-more works again after a
        // refresh.
        unaversalRefreshLayout.setLoadmoreFinished(false);
        getFundData();
        // finishRefresh runs right after the request is sent, not when it completes.
        unaversalRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_fund_detail_layout;
    }
}
