/*
 * Lists the user's verification records ten per page, with pull to refresh, load more and a filter
 * drawer on the right. initView connects the RecyclerView to an adapter over the shared products
 * list and loads page 1. Filters arrive as VerificationScreenEvent over EventBus, reset page to 1
 * and reload. loadData posts username, start, end, page and limit to checkList, then replaces or
 * extends products and tells the Handler whether to show the list, the no-network view or the
 * empty view. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.shop.kongqibaba.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.VerificationListBean;
import com.shop.kongqibaba.bean.VerificationScreenEvent;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationListActivity extends BaseActivity implements OnRefreshLoadmoreListener {


    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.tv_go_shopping)
    TextView tv_go_shopping;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.team_list_rv)
    RecyclerView teamRv;
    @BindView(R.id.order_unaversalfresh)
    UnaversalRefreshLayout unaversalRefreshLayout;
    private VerificationAdaper mVerificationAdaper;

    /**
     * The activity owns this list and hands it to the adapter; page 1 clears it and later pages
     * append to it.
     */
    private List<VerificationListBean.ResponseBean.DataBean> products = new ArrayList<>();
    /**
     * Page number starting at 1 and sent with each request; the error path steps it back after a
     * failed later page.
     */
    private int page = 1;

    private VerificationSlideFragment fg_rightMenu;

    private FragmentManager fManager;

    /**
     * Filter values sent with every request; they start empty and pull to refresh empties them
     * again.
     */
    private String username = "",start="",end="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_list);
        // Registers the @Subscribe filter handler, paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        teamRv.setLayoutManager(layoutManager);
        mVerificationAdaper = new VerificationAdaper(this, products);
        teamRv.setAdapter(mVerificationAdaper);
        // Load more stays off while the rows do not fill the screen, so a short first page does
        // not request page 2 on its own.
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);

        fManager = getSupportFragmentManager();
        // The filter panel is a fragment declared in the layout and is looked up, not created;
        // PriceFailter needs it to be non-null.
        fg_rightMenu = (VerificationSlideFragment) fManager.findFragmentById(R.id.fg_right_menu);
        PriceFailter();
        loadData();
    }

    @Override
    protected void setOnClick() {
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

    //筛选功能，可多重条件筛选
    private void PriceFailter() {
        // Locks the drawer closed so a swipe cannot open it; openDrawer from the search icon still
        // opens it.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        fg_rightMenu.setDrawerLayout(drawer_layout, this);
    }

    /**
     * 接收筛选EventBus传来的筛选条件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerificationScreenEvent(VerificationScreenEvent verificationScreenEvent) {
        username = verificationScreenEvent.getType();
        start = verificationScreenEvent.getMin_time();
        end = verificationScreenEvent.getMax_time();
        // A new filter restarts at page 1 and turns load more back on, in case an earlier last
        // page switched it off.
        page = 1;
        unaversalRefreshLayout.setLoadmoreFinished(false);
        //重新加载接口
        loadData();
    }

    private void loadData() {
        // Both callbacks below hide this dialog again.
        showDialog(this);
        RequestParams params = new RequestParams();
        params.add("username", username);
        params.add("start", start);
        params.add("end", end);
        params.add("page", page);
        params.add("limit", 10);

        HttpClientRequest req = new HttpClientRequest.Builder("https://app.shop-api.example/Mine/checkList")
                .params(params)
                .build();
        HttpLoader.postForm(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                // A failed later page steps page back so the next load more asks for the same page
                // again; only a failed first page switches to the no-network view.
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    VerificationListBean verificationListBean = new Gson().fromJson(response, VerificationListBean.class);
                    int flag = verificationListBean.getFlag();
                    if (flag == 200) {
                        List<VerificationListBean.ResponseBean.DataBean> data = verificationListBean.getResponse().getData();
                        // Updates the list when the page has rows or comes after page 1; an empty
                        // first page shows the empty view instead.
                        if ((data != null && data.size() > 0) || page > 1) {
                            // total is compared with the page number: with total 3, the reply for
                            // page 3 marks load more as finished.
                            if (page >= verificationListBean.getResponse().getTotal()) {
                                unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                            }
                            // Page 1 replaces the old rows and later pages append to them.
                            if (page == 1) {
                                products.clear();
                            }
                            products.addAll(data);
                            // Hands the adapter the same products list again so it redraws the
                            // rows.
                            mVerificationAdaper.setNewData(products);
                            handler.sendEmptyMessage(1);
                        }else {
                            handler.sendEmptyMessage(3);
                        }
                    }
                    else if (204 == flag) {
                        // Flag 204 on page 1 empties the adapter and shows the empty view; on a
                        // later page it only marks load more as finished.
                        if (page == 1) {
                            mVerificationAdaper.setNewData(null);
                            handler.sendEmptyMessage(3);
                        } else {
                            unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_top_back,R.id.iv_team_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_team_search: //筛选
                drawer_layout.openDrawer(Gravity.RIGHT);
                break;
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // Advances the page before loading; loadData's error path steps it back.
        page = page + 1;
        loadData();
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        // Pull to refresh drops every filter and reloads from page 1.
        page = 1;
        //重置查询条件
        username = "";
        start = "";
        end = "";
        loadData();
        unaversalRefreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering filter events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
