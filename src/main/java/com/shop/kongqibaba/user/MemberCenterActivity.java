/*
 * Shows membership levels as swipeable tabs. It reads an optional level_id extra, fetches the
 * user's profile into a static field, and fetches the level list, turning each entry into one
 * MemberCenterFragment page. The static item and isResume fields are shared with those fragments:
 * they read item to decide whether buying is allowed, and they set isResume before sending the
 * user to verification so that onResume fetches the profile again. onDestroy resets both fields so
 * a later screen does not see a stale profile.
 */
package com.shop.kongqibaba.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BackHandledFragment;
import com.shop.kongqibaba.base.BackHandledInterface;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.base.ViewPagerAdapter;
import com.shop.kongqibaba.bean.LevelPicBean;
import com.shop.kongqibaba.bean.PersonalBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.widget.NoScrollViewPager;
import com.shop.kongqibaba.widget.tablayout.SlidingTabLayout;

import java.util.List;

import okhttp3.Call;

/**
 * 会员购买页面
 */
public class MemberCenterActivity extends BaseActivity implements BackHandledInterface {
    /**
     * Read from the launch extras; stays 0 when there are no extras or the key is absent.
     */
    private int levelId = 0;
    /**
     * Null until a profile response with flag 200 arrives; fragments treat null as not ready and
     * ignore the buy tap.
     */
    public static PersonalBean.ResponseBean item;

    private SlidingTabLayout tabHomeClass;
    private NoScrollViewPager vpClass;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Set by a fragment before it leaves for verification; consumed and reset by onResume.
     */
    public static boolean isResume;//判断是不是要刷新用户信息

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center_2);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected void findView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            levelId = bundle.getInt("level_id", 0);
        }
        tabHomeClass = findViewById(R.id.tab_home_class);
        vpClass = findViewById(R.id.vp_class);
        loadPersonInfo();
        loadData();
    }

    /**
     * 获取数据
     */
    private void loadData() {
        RequestParams params = new RequestParams();
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.mall.example/Mine/getLevelPic")
                .params(params).build();
        // Only a flag of 200 with a non-null list builds the pager. Errors and other flags leave
        // it without an adapter, and a body that Gson parses to null throws inside the try and is
        // only logged.
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    LevelPicBean levelPicBean = new Gson().fromJson(response, LevelPicBean.class);
                    if (levelPicBean.getFlag() == 200) {
                        if (levelPicBean.getResponse().getList() != null) {
                            setAdapter(levelPicBean.getResponse().getPic(), levelPicBean.getResponse().getList());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setAdapter(List<String> bannerList, List<LevelPicBean.ResponseBean.ListBean> fragments) {
        // 设置Adapter

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Every page shares the same banner list, and each entry's title becomes its tab label, so
        // an empty list gives a pager with no pages.
        for (int i = 0; i < fragments.size(); i++) {
            // 为每一个Fragment设置Data
            viewPagerAdapter.addFragment(MemberCenterFragment.newInstance(fragments.get(i), bannerList), fragments.get(i).getTitle());
        }
        vpClass.setAdapter(viewPagerAdapter);
        // 让TabLayout和Vp联动
        tabHomeClass.setViewPager(vpClass);

    }

    @Override
    protected void setOnClick() {

    }


    private void loadPersonInfo() {
        // Sent without parameters; failures are ignored, so item keeps its previous value.
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.mall.example/Mine/info").params(null).build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                try {
                    PersonalBean User = new Gson().fromJson(response, PersonalBean.class);
                    if (200 == User.getFlag()) {
                        item = User.getResponse();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_top_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                // Only the back view is handled, and it closes this screen.
                finish();

                break;
        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile only once per trip to verification, clearing the flag first.
        if (isResume) {
            isResume = false;
            loadPersonInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isResume = false;
        item = null;
    }
}
