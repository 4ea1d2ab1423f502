/*
 * Activity that sets the activity_hot_classify layout and leaves every BaseActivity hook and the
 * click handler empty.
 */
package com.shop.kongqibaba.classify;

import android.os.Bundle;
import android.view.View;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;

public class HotClassifyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_classify);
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
    public void onClick(View v) {

    }
}
