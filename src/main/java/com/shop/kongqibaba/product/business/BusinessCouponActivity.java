/*
 * Screen that shows a vertical coupon list and closes when the top back arrow is tapped. The list
 * view is bound by the companion binding class. findView gives the list a vertical
 * LinearLayoutManager, and onClick, wired to iv_top_back, finishes the activity.
 */
package com.shop.kongqibaba.product.business;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;

public class BusinessCouponActivity extends BaseActivity {
    private Context context;
    @BindView(R.id.rv_business_coupon_list)
    RecyclerView rvBusinessCouponList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_coupon);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void findView() {
        // Requires rvBusinessCouponList to be bound already. The layout manager set below makes
        // the RecyclerView lay its rows out from top to bottom.
        context = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBusinessCouponList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick(R.id.iv_top_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }
}
