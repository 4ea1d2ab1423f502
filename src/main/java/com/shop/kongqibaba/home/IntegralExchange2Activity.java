/*
 * Hosts HomeTypeContentFragment with a pid of 4 below a title bar. The title comes from the
 * launching intent's "title" extra, and the back arrow finishes the activity. The fragment is
 * added into fragment_container when findView runs; the remaining callbacks have empty bodies.
 */
package com.shop.kongqibaba.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BackHandledFragment;
import com.shop.kongqibaba.base.BackHandledInterface;
import com.shop.kongqibaba.base.BaseActivity;

public class IntegralExchange2Activity extends BaseActivity implements BackHandledInterface {


    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_retail2);
        // Binding must follow setContentView so that the bound ids exist in the view tree.
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {
        Bundle extras = getIntent().getExtras();
        // Without extras, the title keeps whatever text the layout gives it.
        if (extras != null) {
            String title = extras.getString("title");
            tvTitle.setText(title);
        }
        ivTopBack.setOnClickListener(view -> finish());

        android.support.v4.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        //开启一个事务
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The pid is fixed at 4 here, so this screen shows that one category's content.
        transaction.add(R.id.fragment_container, HomeTypeContentFragment.newInstance(4));
        //提交
        transaction.commit();
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setOnClick() {
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }
}
