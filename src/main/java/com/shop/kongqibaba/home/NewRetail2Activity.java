/*
 * Hosts a single content fragment under a title taken from the launching intent's "title" extra.
 * findView sets the title and makes the back arrow finish the activity. It also adds
 * HomeTypeContentFragment.newInstance(1) to the container when the container is empty. The
 * remaining overrides have empty bodies.
 */
package com.shop.kongqibaba.home;

import android.os.Bundle;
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

public class NewRetail2Activity extends BaseActivity implements BackHandledInterface {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_retail2);
        // Binds the annotated fields against the layout set just above, so it has to come after
        // setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {
        String title = null;
        // With no extras the title text is left as the layout sets it; a missing "title" key gives
        // null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
            tvTitle.setText(title);
        }

        // The back arrow is wired here rather than through onClick, which does nothing.
        ivTopBack.setOnClickListener(v -> finish());

        // The fragment is added to fragment_container only when the container holds no fragment yet.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, HomeTypeContentFragment.newInstance(1)).commit();
        }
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

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }
}
