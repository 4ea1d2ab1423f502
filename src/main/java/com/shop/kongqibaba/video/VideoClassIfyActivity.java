/*
 * A two-pane category screen. One request fetches the video categories; the left RecyclerView
 * lists them, and the right pane holds a SortRightFragment for the chosen one. When the list
 * arrives the first category is selected and shown; later taps in the left adapter call
 * replaceFragment with the new id. Cancel closes the screen and the search box opens
 * VideoSearchActivity.
 */
package com.shop.kongqibaba.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BackHandledFragment;
import com.shop.kongqibaba.base.BackHandledInterface;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.FirstCategroyBean;
import com.shop.kongqibaba.classify.ClassifyLeftAdapter;
import com.shop.kongqibaba.classify.SortRightFragment;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;

import java.util.List;

import okhttp3.Call;

/**
 * 视频分类: video categories on the left, the chosen one's sub-categories (SortRightFragment in video
 * mode) on the right.
 */
public class VideoClassIfyActivity extends BaseActivity implements BackHandledInterface {
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rvClassify and both click targets are looked up in this layout.
        setContentView(R.layout.activity_video_classify);
    }

    @Override
    protected void findView() {
        // Uses rvClassify, so the view binding must already have run.
        rvClassify.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initView() {
        // The request sends no parameters, and onError does nothing, so a failed request leaves
        // both panes empty.
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.store.example/Video/categoryList")
                .params(new RequestParams()).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // No category or fragment is shown before this response arrives.
                parseData(response);
            }
        });
    }

    @Override
    protected void setOnClick() {
    }

    private void parseData(String response) {
        try {
            FirstCategroyBean firstCategroyBean = new Gson().fromJson(response, FirstCategroyBean.class);
            List<FirstCategroyBean.ResponseBean> categroys = firstCategroyBean.getResponse();
            // Only flag 200 with at least one category fills the screen; any other answer, an
            // empty list or a parse error caught below leaves it blank.
            if (firstCategroyBean.getFlag() == 200 && categroys != null && categroys.size() > 0) {
                // The first category is shown and marked selected before the adapter is built, so
                // it is highlighted from the start.
                replaceFragment(categroys.get(0).getId());
                categroys.get(0).setSelect(true);
                ClassifyLeftAdapter classifyLeftAdapter = new ClassifyLeftAdapter(this, categroys);
                rvClassify.setAdapter(classifyLeftAdapter);
                // Later taps in the left list pass their category id to replaceFragment.
                classifyLeftAdapter.setChangeCategroyListener(this::replaceFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new fragment every time instead of reusing one, so the right pane reloads on every
     * selection.
     */
    private void replaceFragment(int categoryId) {
        SortRightFragment sortRightFragment = new SortRightFragment();
        Bundle bundle = new Bundle();
        // The keys cateId and video must match the ones SortRightFragment reads from its
        // arguments.
        bundle.putInt("cateId", categoryId);
        bundle.putBoolean("video", true);
        sortRightFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even if the response arrives after
        // the activity has saved its state; the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_classify, sortRightFragment).commitAllowingStateLoss();
    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.et_home_search})
    public void onClick(View v) {
        // Both ids reach this method through the @OnClick binding.
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.et_home_search:
                startActivity(new Intent(this, VideoSearchActivity.class));
                break;
        }
    }

    /**
     * Required by BackHandledInterface; this screen does not track the selected fragment.
     */
    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
    }
}
