/*
 * Shows a ranking list in a vertical RecyclerView and fetches it with a form POST whose "type"
 * field selects the period. The month icon sends 2, which is also the starting value, and the year
 * icon sends 1. initView creates the adapter over baseList, wires both icons and makes the first
 * request. Every request shows the loading dialog, and both callbacks hide it before doing
 * anything else. A flag of 200 with a non-empty list refills baseList and hands it to the adapter.
 * A flag of 204 empties the adapter only while page is 1. The back icon finishes the activity.
 */
package com.shop.kongqibaba.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.RankingBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.user.adaper.RankingAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RankingListActivity extends BaseActivity {

    @BindView(R.id.team_list_rv)
    RecyclerView teamRv;
    @BindView(R.id.month)
    ImageView month;
    @BindView(R.id.year)
    ImageView year;

    private RankingAdapter rankingAdapter;

    /**
     * One list object shared with the adapter; each successful load clears and refills it in place
     * rather than replacing it.
     */
    private List<RankingBean.ResponseBean.DataBean> baseList = new ArrayList<>();
    /**
     * Only the 204 branch reads it; at 1, that branch empties the list.
     */
    private int page = 1;
    /**
     * Period sent as "type": 2 comes from the month icon and is the default, 1 comes from the year
     * icon.
     */
    private int type = 2;

    @Override
    protected void findView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_ranking_list_2);
    }


    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        teamRv.setLayoutManager(layoutManager);
        // The adapter receives baseList itself, so changes to baseList and the adapter's rows
        // refer to the same list.
        rankingAdapter = new RankingAdapter(this, baseList);
        teamRv.setAdapter(rankingAdapter);
        rankingAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Each toggle only sets type and reloads. The old rows stay on screen until a response
        // replaces or clears them.
        month.setOnClickListener(v -> {
            type = 2;
            loadData();
        });
        year.setOnClickListener(v -> {
            type = 1;
            loadData();
        });
        // First load runs with the default type 2, the month ranking.
        loadData();

    }

    @Override
    protected void setOnClick() {

    }

    private void loadData(){
        // Paired with HideDialog, which runs first in both callbacks, so the dialog closes even
        // when parsing fails.
        showDialog(this);
        RequestParams params = new RequestParams();
        params.add("type", type);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.shop.example/Mine/rankingList").params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                HideDialog();
                try {
                    // If parsing throws or the response object is null, the exception lands in the
                    // empty catch and the current rows stay unchanged.
                    RankingBean data = new Gson().fromJson(s, RankingBean.class);
                    int flag = data.getFlag();

                    if (flag == 200) {
                        List<RankingBean.ResponseBean.DataBean> data1 = data.getResponse().getData();
                        // A 200 reply with a null or empty list changes nothing. For example,
                        // switching to year with no entries leaves the month rows showing.
                        if(data1 != null && data1.size() > 0){
                            baseList.clear();
                            baseList.addAll(data1);
                            rankingAdapter.setNewData(baseList);
                        }

                    } else if (204 == flag) {
                        if (page == 1) {
                            // Passing null to setNewData gives the adapter an empty data set, so
                            // the list shows no rows.
                            rankingAdapter.setNewData(null);
                        }
                    }

                } catch (Exception ignored) {
                }
            }
        });
    }
    @OnClick({R.id.iv_top_back})
    @Override
    public void onClick(View v) {
        // Only the back icon is routed here; the month and year icons use their own listeners set
        // in initView.
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
