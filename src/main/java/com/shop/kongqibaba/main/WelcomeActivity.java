/*
 * Marks the first use as done in UserSession, starts SplashActivity and finishes at once, so
 * pressing back from the splash does not return here.
 */
package com.shop.kongqibaba.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.data.UserSession;

public class WelcomeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        UserSession.getInstance().getFirstUse(mContext);
        UserSession.getInstance().setFirstUse(mContext, false);
        startActivity(new Intent(mContext, SplashActivity.class));
        finish();
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    public void onClick(View v) {

    }
}
