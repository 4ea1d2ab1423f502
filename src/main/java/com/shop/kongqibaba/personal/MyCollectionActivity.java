/*
 * Shows saved goods and saved shops as two pages and toggles an edit mode on the shown page. Tab
 * rows go through selectTab, which leaves edit mode before switching; the edit button flips the
 * flag through setEditing, which tells the page fragments to show or hide their edit layout. The
 * fragments are kept in fields so setEditing can call the same instances the pager shows.
 */
package com.shop.kongqibaba.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BackHandledFragment;
import com.shop.kongqibaba.base.BackHandledInterface;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.personal.fragment.CommodityFragment;
import com.shop.kongqibaba.personal.fragment.ShopFragment;
import com.shop.kongqibaba.widget.NoScrollViewPager;
import com.shop.kongqibaba.widget.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: goods (tab 0) and shops (tab 1); 编辑 shows the shown tab's select marks and delete bar,
 * 完成 (or a tab change) hides them again.
 */
public class MyCollectionActivity extends BaseActivity implements BackHandledInterface {

    @BindView(R.id.my_collection_viewpager)
    NoScrollViewPager myCollectionViewPager;
    @BindView(R.id.my_collection_commodity_tv)
    TextView commodityTv;
    @BindView(R.id.my_collection_commodity_line)
    View commodityLine;
    @BindView(R.id.my_collection_shop_tv)
    TextView shopTv;
    @BindView(R.id.my_collection_shop_line)
    View shopLine;
    @BindView(R.id.my_collection_edit_tv)
    TextView editTv;

    private final CommodityFragment commodityFragment = new CommodityFragment();
    private final ShopFragment shopFragment = new ShopFragment();
    /**
     * Matches editTv's label: true while it reads 完成. Only setEditing writes it.
     */
    private boolean editing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(commodityFragment);
        fragments.add(shopFragment);
        myCollectionViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // selectTab is the only code here that moves the pager, which keeps tab colors and edit
        // mode in step with the page.
        myCollectionViewPager.setNoScroll(true);
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.my_collection_commodity_rl, R.id.my_collection_shop_rl, R.id.my_collection_edit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.my_collection_commodity_rl:
                selectTab(0);
                break;
            case R.id.my_collection_shop_rl:
                selectTab(1);
                break;
            case R.id.my_collection_edit_tv:
                // 编辑 turns editing on for the shown page; 完成 turns it off on both.
                setEditing(!editing);
                break;
        }
    }

    private void selectTab(int position) {
        // Runs before the page change: editing on tab 0, tapping shops first hides both edit
        // layouts and resets the label, then shows page 1 with no select marks left over.
        setEditing(false);
        myCollectionViewPager.setCurrentItem(position);
        commodityTv.setTextColor(Color.parseColor(position == 0 ? "#018BFF" : "#222222"));
        shopTv.setTextColor(Color.parseColor(position == 1 ? "#018BFF" : "#222222"));
        commodityLine.setBackgroundColor(Color.parseColor(position == 0 ? "#018BFF" : "#f5f5f5"));
        shopLine.setBackgroundColor(Color.parseColor(position == 1 ? "#018BFF" : "#f5f5f5"));
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        editTv.setText(editing ? "完成" : "编辑");
        if (editing) {
            // Only the shown page enters edit mode; leaving it hides both, so no page stays in
            // edit mode after a switch.
            if (myCollectionViewPager.getCurrentItem() == 0) commodityFragment.setLayoutVisible();
            else shopFragment.setLayoutVisible();
        } else {
            commodityFragment.setLayoutGone();
            shopFragment.setLayoutGone();
        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }
}
