/*
 * Shows video categories as tabs over a pager of VideoFragment pages: one fixed first tab, then
 * one tab per category returned by the server. findView wires the back, search and classify
 * buttons, and initView starts the category request. The reply is parsed with Gson. When the flag
 * is 200 and the list is present, setAdapter builds the pager and attaches the tab strip.
 * Otherwise the server message or a generic error text is toasted.
 */
package com.shop.kongqibaba.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BackHandledFragment;
import com.shop.kongqibaba.base.BackHandledInterface;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.base.ViewPagerAdapter;
import com.shop.kongqibaba.bean.CategoryBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.NoScrollViewPager;
import com.shop.kongqibaba.widget.tablayout.SlidingTabLayout;

import java.util.List;

import okhttp3.Call;

/**
 * Description:视频列表
 */
public class VideoMainActivity extends BaseActivity implements BackHandledInterface {
    /**
     * Set in onCreate and read by the click handlers in findView to build intents.
     */
    private Context conetxt;
    private SlidingTabLayout tabHomeClass;
    private NoScrollViewPager vpClass;
    /**
     * A new adapter is created on each successful load.
     */
    private ViewPagerAdapter viewPagerAdapter;
    private ImageView ivBack;
    private TextView tvSearch;
    private TextView videoTypeIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);
        conetxt = this;
    }

    @Override
    protected void findView() {
        tabHomeClass= findViewById(R.id.tab_home_class);
        vpClass= findViewById(R.id.vp_class);
        ivBack= findViewById(R.id.back_iv);
        tvSearch= findViewById(R.id.tv_search);
        videoTypeIv= findViewById(R.id.video_type_iv);

        // The lambdas read conetxt at click time, so it only has to be set before the first tap.
        ivBack.setOnClickListener(v -> finish());
        tvSearch.setOnClickListener(v -> startActivity(new Intent(conetxt, VideoSearchActivity.class)));
        videoTypeIv.setOnClickListener(v -> startActivity(new Intent(conetxt, VideoClassIfyActivity.class)));

    }

    @Override
    protected void initView() {
        // Pages appear only after the request returns; until then the pager has no adapter.
        loadData();
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Posts an empty form to the category list endpoint. Both callbacks call HideDialog, so any
     * loading dialog is closed on success and on failure.
     */
    private void loadData(){
        HttpClientRequest request = new HttpClientRequest.Builder("https://api.store.example/Video/categoryList")
                .params(new RequestParams()).build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    // An unparsable reply throws from fromJson, and an empty one yields null so
                    // getFlag throws. Both land in the catch below and leave the screen without
                    // tabs.
                    CategoryBean categoryBean = new Gson().fromJson(response, CategoryBean.class);

                    if (200 == categoryBean.getFlag()) {
                        if (categoryBean.getResponse() != null) {
                            setAdapter(categoryBean.getResponse());
                        } else {
                            // A 200 reply with no list is treated as bad data.
                            ToastUtil.makeText(mContext, "数据异常", 1000).show();
                        }
                    } else {
                        ToastUtil.makeText(mContext, categoryBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setAdapter(List<CategoryBean.ResponseBean> list) {
        // Uses the activity's fragment manager. The first page is a VideoFragment built without a
        // category id.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new VideoFragment(), "全部");
        // Example: a list of two categories yields three tabs, the fixed first one followed by the
        // two categories in server order, each page created with that category's id.
        for (int i = 0; i < list.size(); i++) {
            viewPagerAdapter.addFragment(VideoFragment.newInstance(list.get(i).getId()), list.get(i).getName());
        }
        vpClass.setAdapter(viewPagerAdapter);
        // The tab strip is attached after the adapter is set, so it reads the final page titles.
        tabHomeClass.setViewPager(vpClass);
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }
}
