/*
 * Shows a paged list of team members under three totals, and lets the list be filtered by phone
 * number and a time range. initView sets up the list and the side drawer, then makes the first
 * request. loadData builds a GET query from the shared page, mobile, minTime and maxTime fields,
 * and parseData fills in the totals and the rows. A filter event, a search result, pull-to-refresh
 * or the tv_refresh button each set page back to 1 and reload, while load-more raises it by one.
 * The handler switches between the list, the no-network view and the no-data view.
 */
package com.shop.kongqibaba.personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.shop.kongqibaba.bean.MyTeamListBean;
import com.shop.kongqibaba.bean.TeamScreenEvent;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.personal.adaper.TeamAdaper;
import com.shop.kongqibaba.personal.fragment.TeamSlideFragment;
import com.shop.kongqibaba.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamActivity extends BaseActivity  implements OnRefreshLoadmoreListener{
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.team_list_rv)
    RecyclerView teamRv;
    @BindView(R.id.order_unaversalfresh)
    UnaversalRefreshLayout unaversalRefreshLayout;
    /**
     * Holds the same teamlist object that parseData changes and passes back through setNewData.
     */
    private TeamAdaper teamAdaper;
    /**
     * Page of the latest request, counted from 1. onLoadMore raises it, onError on a later page
     * lowers it, and every reload path sets it to 1 before calling loadData.
     */
    private int page =1;
    /**
     * Filter values put into every query. They start empty; onTeamScreenEvent replaces all three,
     * and onActivityResult replaces mobile only.
     */
    private String mobile="",minTime = "",maxTime = "";
    private Context context;
    private FragmentManager fManager;
    private TeamSlideFragment fg_rightMenu;
    @BindView(R.id.all_person_tv)
    TextView allPersonTv;
    @BindView(R.id.all_down_tv)
    TextView allDownTv;
    @BindView(R.id.all_price_tv)
    TextView allPriceTv;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    private Intent intent;
    /**
     * Rows of every page loaded since the last reset to page 1, shared with the adapter.
     */
    private List<MyTeamListBean.ResponseBean.ListBean> teamlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        context = this;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        teamRv.setLayoutManager(manager);
        teamRv.setLayoutManager(new LinearLayoutManager(mContext));
        //数据绑定
        teamAdaper = new TeamAdaper(this, teamlist);
        teamRv.setAdapter(teamAdaper);
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
        // 初始化右滑屏内容
        fManager = getSupportFragmentManager();
        // Looked up from the layout by id; PriceFailter uses it, so it must run after this lookup.
        fg_rightMenu = (TeamSlideFragment) fManager.findFragmentById(R.id.fg_right_menu);
        // Locks the right drawer closed so it cannot be swiped open; onClick still opens it from
        // the search icon, because openDrawer is not blocked by the lock.
        PriceFailter();
        loadData();
    }

    /**
     * 加载侧滑布局内容
     */
    private void PriceFailter() {
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                Gravity.RIGHT);
        fg_rightMenu.setDrawerLayout(drawer_layout, context);
    }

    private void loadData() {
        // Both callbacks call HideDialog, so each request opens and closes exactly one dialog.
        showDialog(this);
        // Every request carries all filters again, so pages after the first keep the filter that
        // page 1 used.
        String url = "https://api.mall.example/Mine/myTeam"+"?page="+page+"&mobile="
                +mobile+"&start="+minTime+"&end="+maxTime+"&test=1";
        HttpLoader.getAsync(new HttpClientRequest.Builder(url)
                .build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure on page 1 swaps the list for the no-network view; on a later page the
                // list stays and the page goes back.
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
                HideDialog();
            }
            @Override
            public void onResponse(String response, int id) {
                parseData(response);
                HideDialog();
            }
        });
    }

    //删选回调--eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamScreenEvent(TeamScreenEvent teamScreenEvent) {
        page=1;
        mobile=teamScreenEvent.getPhone();
        minTime=teamScreenEvent.getMin_time();
        maxTime=teamScreenEvent.getMax_time();
        loadData();
    }

    @SuppressLint("SetTextI18n")
    private void parseData(String result){
        try {
            MyTeamListBean myTeamListBean= new Gson().fromJson(result,MyTeamListBean.class);
            int flag=myTeamListBean.getFlag();
            if(flag==200) {
                MyTeamListBean.ResponseBean team = myTeamListBean.getResponse();
                // The totals are taken from the latest reply on every page, not only on page 1.
                allPersonTv.setText(team.getPeople()+"");
                allDownTv.setText(team.getCount()+"");
                allPriceTv.setText(CommonUtils.formatNum(team.getAll()));

                List<MyTeamListBean.ResponseBean.ListBean> list = team.getList();
                // Example: page 1 with 10 rows clears the list and adds 10; page 2 with 5 rows
                // appends them for 15; page 1 with no rows takes the else branch and empties the
                // list, and message 1 still shows the list view.
                if (list != null && list.size() > 0 || page > 1) {
                    if (1 == page) {
                        teamlist.clear();
                    }
                    teamlist.addAll(list);

                } else {
                    teamlist.clear();
                }
                teamAdaper.setNewData(teamlist);
                handler.sendEmptyMessage(1);

            }else if (flag==204){
                if(page==1){
                    handler.sendEmptyMessage(3);
                }else{
                    unaversalRefreshLayout.finishLoadmore();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                    break;
            }
        }
    };

    @Override
    protected void setOnClick() {

    }

    /**
     * tv_refresh reloads from page 1 the same way onRefresh does. tv_go_shopping starts
     * MainActivity and leaves this activity open.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_go_shopping, R.id.tv_refresh,R.id.iv_team_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_team_search:
                drawer_layout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_go_shopping:
                intent=new Intent(TeamActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_refresh:
                page=1;
                loadData();
                unaversalRefreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== RESULT_OK && data !=null){
            mobile=data.getStringExtra("phone");
            page=1;
            loadData();
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // The page goes up before the request; it is rolled back if the request fails, not if it
        // returns nothing.
        page++;
        loadData();
        // finishLoadmore runs right after the asynchronous request starts, so the load-more state
        // ends before the reply arrives.
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page=1;
        loadData();
        unaversalRefreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so filter events no longer reach this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
