/*
 * Shows a screen whose content comes entirely from its layout, with every setup hook left empty.
 * Its only behaviour is finishing on the back button, and the selected-fragment callback is
 * ignored.
 */
package com.shop.kongqibaba.repair;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BackHandledFragment;
import com.shop.kongqibaba.base.BackHandledInterface;
import com.shop.kongqibaba.base.BaseActivity;

/**
 * 维修管理 for a repairer: the repairer tab (RepairGuyMangerFragment, declared in the layout) on its own screen.
 */
public class RepairGuyMangerActivity extends BaseActivity implements BackHandledInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_guy_manger);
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
    public void onClick(View view) {
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }

    /**
     * Left empty, so a fragment that reports itself here is not tracked.
     */
    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }
}
