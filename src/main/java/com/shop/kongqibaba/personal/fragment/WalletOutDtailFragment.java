/*
 * Shows a paged list of wallet or points entries of type 2 and their total, fetched from the
 * server and narrowed by screening events with index 1. getFundData builds the URL from where,
 * page, types and the last accepted event, and parseData merges the rows into baseList and sends a
 * code to handler to pick the list, no-network or no-data view. Refresh, load-more, the refresh
 * button and matching events set or move page before each fetch. where is restored from the
 * arguments in initView, which also registers with EventBus; onDestroy unregisters.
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
 * 功能：支出明细
 **/
public class WalletOutDtailFragment extends BaseFragment implements OnRefreshLoadmoreListener {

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
    private int page = 1;
    /**
     * Entry type sent as the types query parameter and passed to the adapter; 2 here, while
     * WalletGetDtailFragment uses 1.
     */
    private int types = 2;
    private UnaversalRefreshLayout unaversalRefreshLayout;
    private String url;
    /**
     * Last accepted screening event, or null until one arrives; once set, its code and time range
     * go into every later request, load-more pages included.
     */
    private FundScreenDetailsEvent eventInfo;
    /**
     * Rows of all loaded pages; the adapter holds this same list, and parseData clears it only
     * when page 1 arrives.
     */
    private List<WalletDetailBean.Data> baseList = new ArrayList<>();
    /**
     * "money" selects the wallet endpoint; any other value, including null, selects the points
     * endpoint.
     */
    public String where;

    public static WalletOutDtailFragment newInstance(String where) {

        Bundle args = new Bundle();

        WalletOutDtailFragment fragment = new WalletOutDtailFragment();
        args.putString("where", where);
        fragment.setArguments(args);
        // where is also kept in the Bundle, so a recreated fragment can restore it.
        fragment.where = where;
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy; only events with index 1 are acted on.
        EventBus.getDefault().register(this);
        // Fills where from the arguments when newInstance did not set the field, before the
        // adapter receives it below.
        if (where == null && getArguments() != null) {
            where = getArguments().getString("where");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fundDetailRv.setLayoutManager(linearLayoutManager);
        // The adapter gets baseList itself, so in-place changes to that list are what it displays.
        fundDetailAdaper = new FrozenDetailAdaper(getContext(), baseList, types, where);
        fundDetailRv.setAdapter(fundDetailAdaper);
        unaversalRefreshLayout = view.findViewById(R.id.order_unaversalfresh);
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundScreenDetailsEvent(FundScreenDetailsEvent eventInfo) {
        // Index 1 targets this expense list. The event replaces the earlier filter and restarts at
        // page 1, so parseData clears baseList.
        if (1 == eventInfo.getIndex()) {
            this.eventInfo = eventInfo;
            page = 1;
            getFundData();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Only calls super; where is restored in initView instead.
        super.onAttach(context);
    }

    @Override
    public void lazyLoad() {
        getFundData();
    }

    @Override
    public void isInvisible() {

    }

    private void getFundData() {
        // Example: page 1 on the points list gives myPointMore?page=1&types=2.
        if ("money".equals(where)) {
            url = "https://app.shop.example/Mine/myWalletMore?page=" + page + "&types=" + types;
        } else {
            url = "https://app.shop.example/Mine/myPointMore?page=" + page + "&types=" + types;
        }
        if (null != eventInfo) {
            String shou_type = "";
            // Code 0 means no type filter here; any other code, including -1, is sent as
            // order_type and shows the total line.
            if (0 != eventInfo.getCode()) {
                moneyTotalTv.setVisibility(View.VISIBLE);
                shou_type = "&order_type=" + eventInfo.getCode();
            }
            // A non-empty start time also shows the total line; getMin_time must not return null
            // here.
            if (!eventInfo.getMin_time().equals("")) {
                moneyTotalTv.setVisibility(View.VISIBLE);
            }
            // Both times are appended whenever a filter event exists, even when empty. Example:
            // code 3 with times a and b adds &order_type=3&start_time=a&end_time=b.
            String time = "&start_time=" + eventInfo.getMin_time() + "&end_time=" +
                    eventInfo.getMax_time();
            url += shou_type + time;
        }
        // The request completes through this callback, and HideDialog closes the progress dialog
        // on both paths.
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
                // A transport failure on page 1 shows the no-network view; on a later page the list
                // stays and the page goes back.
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
            // Only flag 200 fills the list; every other flag is treated as no data. Parse failures
            // and a missing response body are caught below and only printed.
            if (walletDetailBean.getFlag() == 200) {
                //支出总额
                moneyTotalTv.setText("支出总计:" + walletDetailBean.getResponse().getTotal());
                WalletDetailBean.Responses incomeData = walletDetailBean.getResponse();
                List<WalletDetailBean.Data> incomeList = incomeData.getList();
                //第一页且列表为空时显示没有数据界面
                if ((incomeList != null && incomeList.size() > 0) || page > 1) {
                    // Page 1 replaces old rows; a later page, even an empty one, appends to what
                    // is shown.
                    if (1 == page) {
                        baseList.clear();
                    }
                    baseList.addAll(incomeList);
                    // setNewData is handed the list the adapter already holds, after it was
                    // changed in place.
                    fundDetailAdaper.setNewData(baseList);
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(3);
                }
            } else {
                // Non-200 on page 1 shows the no-data view; on a later page it only closes the
                // load-more indicator, so load-more stays enabled and page keeps its raised value.
                if (page == 1) {
                    handler.sendEmptyMessage(3);
                } else {
                    unaversalRefreshLayout.finishLoadmore();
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
        // page is raised before the request and lowered again by onError; the load-more indicator
        // closes immediately rather than on the response.
        page++;
        getFundData();
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        refresh();
    }

    private void refresh() {
        // Back to page 1 so parseData replaces baseList; load-more state is not reset here, and
        // finishRefresh runs right after the request is sent.
        page = 1;
        getFundData();
        unaversalRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_fund_detail_layout;
    }
}
