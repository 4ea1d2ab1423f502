/*
 * Shows a paged, pull-to-refresh list of coupons, optionally limited to one shop, and lets the
 * user expand a coupon or claim it. loadData builds the request from page and shopId, and
 * parseData fills baseList and switches views through handler. A successful claim in getPre
 * reloads from page 1 so the claimed state appears. Refresh, load-more, retry and claim each set
 * or step page before calling loadData. The layout's go-shopping text is hidden on this screen.
 */
package com.shop.kongqibaba.home;

import android.annotation.SuppressLint;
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.CouponListBean;
import com.shop.kongqibaba.home.adapter.PreferentialAdapter;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PreferentialActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    private int page = 1;
    private List<CouponListBean.ResponseBean> baseList = new ArrayList<>();
    /**
     * The adapter is built on baseList, so the two share rows until a 204 on page 1 hands the
     * adapter null.
     */
    private PreferentialAdapter preferentialAdapter = new PreferentialAdapter(mContext, baseList);
    /**
     * 0 means no shop filter; otherwise the value comes from the "shop_id" extra.
     */
    private int shopId = 0;

    @BindView(R.id.base_fresh)
    UnaversalRefreshLayout basefresh;
    @BindView(R.id.rv_preferential_exchange_list)
    RecyclerView rvPreferentialActivityList;

    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.tv_go_shopping)
    TextView goShopping;

    /**
     * Message 1 shows the list, 2 the no-network panel and 3 the empty-data panel; each case hides
     * the other two.
     */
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
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential);
    }

    @Override
    protected void findView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPreferentialActivityList.setLayoutManager(layoutManager);
        rvPreferentialActivityList.setAdapter(preferentialAdapter);

        // Load-more is not offered while the rows don't fill the screen.
        basefresh.setEnableLoadmoreWhenContentNotFull(false);
        basefresh.setOnRefreshLoadmoreListener(this);

        preferentialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                CouponListBean.ResponseBean responseBean = (CouponListBean.ResponseBean) adapter.getItem(position);
                // Tapping unfold flips whether the coupon is expanded and redraws only that row.
                if (R.id.unfold == view.getId()) {

                    if (!responseBean.isSpread())
                        responseBean.setSpread(true);
                    else
                        responseBean.setSpread(false);
                    preferentialAdapter.notifyItemChanged(position);

                } else if (R.id.get == view.getId()) {

                    // State 0 can still be claimed and starts getPre with the coupon's id. State 1
                    // only shows a short toast. Any other state does nothing.
                    if (0 == responseBean.getStates())
                        getPre(responseBean.getId());
                    else if (1 == responseBean.getStates())
                        ToastUtils.showShort("已领取");
                }

            }
        });

        goShopping.setVisibility(View.GONE);

    }

    @Override
    protected void setOnClick() {
    }

    @Override
    protected void initView() {
        // The extra is read before the first load, so that request already carries the shop
        // filter.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            shopId = bundle.getInt("shop_id", 0);
        }
        loadData();
    }

    private void loadData() {

        showDialog(mContext);
        String url = "https://app.mall.example/Goods/couponList" + "?page=" + page;
        // For example, page 2 with shop 7 sends page=2&shop_id=7; with shopId 0 only page is sent.
        if (shopId != 0)
            url = url + "&shop_id=" + shopId;

        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                // A failed later page steps page back, so the next load-more requests it again: a
                // failure on page 3 leaves page at 2. Only a failed first page shows the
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

    /**
     * Flag 200 adds the rows and shows the list. Flag 204 means no rows: the empty panel on page
     * 1, the end of the list on later pages. Parse exceptions are swallowed.
     */
    private void parseData(String response) {
        try {
            CouponListBean couponListBean = new Gson().fromJson(response, CouponListBean.class);
            int flag = couponListBean.getFlag();
            if (flag == 200) {
                List<CouponListBean.ResponseBean> couponResponse = couponListBean.getResponse();
                // Page 1 rows are used only if there is at least one; page 1 with 4 coupons clears
                // baseList and adds 4, and page 2 with 4 more gives 8.
                if ((couponResponse != null && couponResponse.size() > 0) || page > 1) {

                    if (1 == page) {
                        baseList.clear();
                    }
                    baseList.addAll(couponResponse);
                    preferentialAdapter.setNewData(baseList);

                }
                handler.sendEmptyMessage(1);
            } else if (204 == flag) {
                if (page == 1) {
                    // Passing null makes the adapter drop rows from an earlier load before the
                    // empty panel appears.
                    preferentialAdapter.setNewData(null);
                    handler.sendEmptyMessage(3);
                } else
                    basefresh.finishLoadmoreWithNoMoreData();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Claims the coupon with id cid and shows the reply's message as a toast. Then it reloads from
     * page 1 so the coupon's new state is listed. A failed request only closes the dialog.
     */
    private void getPre(int cid) {
        showDialog(mContext);
        String url = "https://app.mall.example/Goods/getCoupon" + "?cid=" + cid;
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                    ToastUtils.showShort(baseResponseBean.getMsg());
                    page = 1;
                    loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.iv_top_back, R.id.ll_no_order_data, R.id.ll_no_network})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_no_network:
                // The panels are retried from the first page, whatever page was last reached.
                page = 1;
                loadData();
                break;
            case R.id.ll_no_order_data:
                page = 1;
                loadData();
                break;
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        page++;
        loadData();
        // The indicator closes as soon as the request is sent; rows arrive later through
        // parseData.
        basefresh.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page = 1;
        loadData();
        basefresh.finishRefresh();
        // This clears a no-more-data state from an earlier 204, so load-more works again after a
        // refresh.
        basefresh.setLoadmoreFinished(false);
    }
}
