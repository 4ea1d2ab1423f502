/*
 * Hosts FreeDesignFragment in fragment_container beneath a title bar whose back arrow finishes the
 * activity. The BaseActivity hooks and the back-handling callback are left empty.
 */
package com.shop.kongqibaba.home;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BackHandledFragment;
import com.shop.kongqibaba.base.BackHandledInterface;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.deisgn.FreeDesignFragment;

/**
 * 免费设计: the free-design request form under a title bar.
 */
public class FreeDesignActivity extends BaseActivity implements BackHandledInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_design);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one already added and adding again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new FreeDesignFragment()).commit();
        }
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setOnClick() {
    }

    @Override
    @OnClick(R.id.iv_top_back)
    public void onClick(View v) {
        finish();
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
    }
}
