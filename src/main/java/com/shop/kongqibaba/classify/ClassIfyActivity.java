/*
 * Shows a two-pane category screen: a vertical list of top-level categories on the left, and a
 * fragment for the chosen category in the frame on the right. initView starts an asynchronous
 * fetch of the category list. parseData then marks the first entry as selected, shows its
 * fragment, builds the left adapter, and wires the adapter's change callback to replaceFragment.
 * After that, each tap swaps in a new SortRightFragment that carries the tapped category id. The
 * cancel view closes the screen and the search field opens SearchActivity.
 */
package com.shop.kongqibaba.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BackHandledFragment;
import com.shop.kongqibaba.base.BackHandledInterface;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.FirstCategroyBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.search.SearchActivity;

import java.util.List;

import okhttp3.Call;

/**
 * 分类界面
 */
public class ClassIfyActivity extends BaseActivity implements BackHandledInterface {

    /**
     * Assigned by ClassIfyActivity_ViewBinding from the layout and set back to null by its unbind.
     */
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.fl_classify)
    FrameLayout flClassify;
    /**
     * Stays null until a response parses with flag 200 and at least one category.
     */
    private ClassifyLeftAdapter classifyLeftAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void findView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is attached later, in parseData, only after the category list arrives.
        rvClassify.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initView() {
        loadData();
    }

    private void loadData() {
        HttpClientRequest mCookieParems = new HttpClientRequest.Builder("https://app.shop.example/Goods/categoryList").build();
        // Failures are ignored in onError, so on a network error the left list stays empty and no
        // right-hand fragment is shown.
        HttpLoader.getAsync(mCookieParems, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }

        });

    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.et_home_search})
    public void onClick(View v) {
        // Both ids are routed here by the debounced listeners in the view binding.
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.et_home_search:
                startActivity(new Intent(this,SearchActivity.class));
                break;
        }
    }

    //解析一级标签列表
    private void parseData(String response) {
        // Any exception, such as malformed JSON or a null response bean, is swallowed and leaves
        // the screen unchanged.
        try {
            FirstCategroyBean firstCategroyBean = new Gson().fromJson(response, FirstCategroyBean.class);
            int flag = firstCategroyBean.getFlag();
            // Only flag 200 counts as success; any other value shows nothing.
            if (flag == 200) {
                List<FirstCategroyBean.ResponseBean> categroys = firstCategroyBean.getResponse();
                // A null or empty list adds no adapter and no fragment.
                if (categroys != null && categroys.size() > 0) {
                    replaceFragment(categroys.get(0).getId());
                    // Setting the flag before the adapter is built makes the first bind draw item
                    // 0 as highlighted, matching the fragment shown on the line above.
                    categroys.get(0).setSelect(true);
                    classifyLeftAdapter = new ClassifyLeftAdapter(this, categroys);
                    rvClassify.setAdapter(classifyLeftAdapter);
                    // The adapter calls this on every tap, including a tap on the item that is
                    // already selected, and each call builds a fresh fragment.
                    classifyLeftAdapter.setChangeCategroyListener(new ClassifyLeftAdapter.ChangeCategroyListener() {
                        @Override
                        public void ChangeCategroy(int cateid) {
                            replaceFragment(cateid);
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }

    /**
     * Arguments are set before the commit runs, so the new fragment can read "cateId" in its
     * onAttach; the key must match the one SortRightFragment reads. commitAllowingStateLoss lets a
     * late network response commit after the state is saved instead of throwing, at the cost that
     * such a transaction may not survive a restore.
     */
    private void replaceFragment(int categoryId) {
        SortRightFragment sortRightFragment = new SortRightFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_classify, sortRightFragment);
        Bundle bundle = new Bundle();
        bundle.putInt("cateId", categoryId);
        sortRightFragment.setArguments(bundle);
        transaction.commitAllowingStateLoss();
    }


}
