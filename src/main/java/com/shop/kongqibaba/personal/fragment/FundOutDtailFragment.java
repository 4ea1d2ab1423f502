/*
 * Shows a paged list of fund detail records fetched from one of two endpoints, chosen by whether
 * where equals "money". Loading starts from lazyLoad, a pull-to-refresh, a load-more swipe, the
 * retry button or a FundScreenDetailsEvent with index 1. Each of these sets page and calls
 * getFundData, which builds the query URL and issues an async GET. parseData then replaces or
 * extends baseList, the same list the adapter holds, and sends handler message 1, 2 or 3 to show
 * the list, the no-network view or the empty view. The filter stored in eventInfo stays in effect
 * for later pages and refreshes.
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

public class FundOutDtailFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    /**
     * Page number sent in the query; reset to 1 by refresh and by filter events, raised by
     * load-more, and stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * Sent as the types query value on every request and passed to the adapter; nothing in this
     * class changes it.
     */
    private int types = 2;
    private String url;
    @BindView(R.id.fund_detail_fragment_rv)
    RecyclerView fundDetailRv;
    private FundDetailAdaper fundDetailAdaper;
    /**
     * Backing list shared with fundDetailAdaper; page 1 clears it and later pages append to it.
     */
    private List<FundDetailBean.ResponseBean> baseList = new ArrayList<>();
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.tv_go_shopping)
    TextView tv_go_shopping;
    /**
     * Last filter received with index 1; while null, no order_type or time range is added to the
     * URL.
     */
    private FundScreenDetailsEvent eventInfo;
    /**
     * Set by newInstance and also stored in the arguments Bundle, from which onAttach restores it
     * when the system recreates the fragment.
     */
    public String where;
    private UnaversalRefreshLayout unaversalRefreshLayout;

    public static FundOutDtailFragment newInstance(String where) {
        FundOutDtailFragment fragment = new FundOutDtailFragment();
        Bundle args = new Bundle();
        args.putString("where", where);
        fragment.setArguments(args);
        fragment.where = where;
        return fragment;
    }

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_fund_detail_layout;
    }

    @Override
    protected void initView(View view) {
        // Pairs with the unregister in onDestroy; without it onFundScreenDetailsEvent never runs.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fundDetailRv.setLayoutManager(layoutManager);
        // where is read here, so onAttach must already have restored it from the arguments.
        fundDetailAdaper = new FundDetailAdaper(getContext(), baseList, types, where);
        fundDetailRv.setAdapter(fundDetailAdaper);
        unaversalRefreshLayout = view.findViewById(R.id.order_unaversalfresh);
        // Load-more stays off while the rows do not fill the screen, so a short first page does
        // not pull in page 2.
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void isInvisible() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundScreenDetailsEvent(FundScreenDetailsEvent eventInfo) {
        // Events with any other index are ignored. A new filter restarts at page 1, so parseData
        // replaces the list instead of appending to it.
        if (1 == eventInfo.getIndex()) {
            this.eventInfo = eventInfo;
            page=1;
            getFundData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The current field value is the default, so a Bundle without "where" keeps what
        // newInstance set.
        if (getArguments() != null) {
            where = getArguments().getString("where", where);
        }
    }

    @Override
    public void lazyLoad() {
        getFundData();
    }

    /**
     * Builds the URL from page, types and the stored filter, then fires the request. Example: with
     * where "money", page 2 and a filter code of 3, the query ends in page=2&types=2&order_type=3
     * followed by the start and end times.
     */
    private void getFundData() {
        if ("money".equals(where)){
            url="https://api.shop.example/Mine/myWalletMore?page=" + page + "&types=" + types;
        }else {
            url="https://api.shop.example/Mine/myPointMore?page=" + page + "&types=" + types;
        }
        String order_typeInfo = "";
        String timeInfo = "";
        if (null != eventInfo) {
            // A code of 0 means no category was picked, so order_type is left out; once a filter
            // exists the time range is always appended, even when its values are empty.
            if (0 != eventInfo.getCode()) {
                order_typeInfo = "&order_type=" + eventInfo.getCode();
            }
            timeInfo = "&start_time=" + eventInfo.getMin_time() + "&end_time=" + eventInfo.getMax_time();
            url = url + order_typeInfo + timeInfo;
        }

        HttpLoader.getAsync(new HttpClientRequest.Builder(url)
                .build(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                HideDialog();
                e.printStackTrace();
                // Message 2 shows the no-network view on page 1; a failed load-more keeps the list
                // and steps the page back.
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onResponse(String responese, int id) {
                // The dialog is hidden before the views are updated, on success and on failure
                // alike.
                HideDialog();
                parseData(responese);
            }
        });
    }

    /**
     * Switches between three content states: 1 shows the list, 2 the no-network view, and 3 the
     * empty view with the go-shopping button hidden. Any other value does nothing.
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


    private void parseData(String fundDetailResp) {
        // Decodes the reply with Gson and acts only on flag 200. Any exception, a malformed reply
        // included, is printed and leaves the views as they were.
        Log.e("orderMangerResp", fundDetailResp);
        try {
            Gson gson = new Gson();
            FundDetailBean detailBena = gson.fromJson(fundDetailResp, FundDetailBean.class);
            if (detailBena.getFlag() == 200) {
                List<FundDetailBean.ResponseBean> response = detailBena.getResponse();
                // && binds before ||, so rows are shown when the list is non-empty or when this is
                // a later page. Example: page 1 with an empty list sends message 3, while page 2
                // with an empty list appends nothing and sends message 1, keeping the rows already
                // shown.
                if (response != null && response.size() > 0 || page > 1) {
                    if (1 == page) {
                        baseList.clear();
                    }
                    baseList.addAll(response);
                    // The same baseList instance is handed back to the adapter after each change.
                    fundDetailAdaper.setNewData(baseList);
                    handler.sendEmptyMessage(1);

                } else {
                    handler.sendEmptyMessage(3);
                }
            } else {
                // A non-200 flag on page 1 shows the empty view; on later pages it only ends the
                // load-more animation and leaves page as it is.
                if (page == 1) {
                    handler.sendEmptyMessage(3);
                } else {
                    unaversalRefreshLayout.finishLoadmore();
                }
            }
        } catch (Exception el) {
            el.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.tv_refresh, R.id.tv_go_shopping})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                refresh();
                break;
            case R.id.tv_go_shopping:
                // Opens MainActivity using mContext from BaseFragment.
                startActivity(new Intent(mContext, MainActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshlayout) throws Exception {
        // The page is advanced before the request; onError steps it back if that page fails.
        page++;
        getFundData();
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshlayout) throws Exception {
        refresh();

    }

    /**
     * Shared by pull-to-refresh and the retry button: restarts at page 1 and keeps the current
     * eventInfo filter.
     */
    private void refresh() {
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
}
