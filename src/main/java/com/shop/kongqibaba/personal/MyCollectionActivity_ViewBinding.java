/*
 * Looks up the six views MyCollectionActivity uses by id, writes them into its fields, and sends
 * taps on back, both tab rows and the edit label to the activity's onClick. unbind nulls the
 * fields and removes the listeners, so the views stop referring to the activity; a second unbind
 * throws.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.NoScrollViewPager;

/**
 * Binds the tabs, pager and edit toggle of MyCollectionActivity and routes their clicks to onClick.
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; listeners call the captured parameter,
     * not this field.
     */
    private MyCollectionActivity target;

    /**
     * Held only so unbind can detach listeners; three of these views have no field in the
     * activity.
     */
    private View ivTopBackView;
    private View myCollectionCommodityRlView;
    private View myCollectionShopRlView;
    private View myCollectionEditTvView;

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        // Searches from the window's decor view, so it must run after setContentView, when the
        // whole layout is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw IllegalStateException when the id is missing or the type differs;
        // the quoted text names the field. The pager must be a NoScrollViewPager in the layout.
        target.myCollectionViewPager = Utils.findRequiredViewAsType(source, R.id.my_collection_viewpager, "field 'myCollectionViewPager'", NoScrollViewPager.class);
        target.commodityTv = Utils.findRequiredViewAsType(source, R.id.my_collection_commodity_tv, "field 'commodityTv'", TextView.class);
        target.commodityLine = Utils.findRequiredView(source, R.id.my_collection_commodity_line, "field 'commodityLine'");
        target.shopTv = Utils.findRequiredViewAsType(source, R.id.my_collection_shop_tv, "field 'shopTv'", TextView.class);
        target.shopLine = Utils.findRequiredView(source, R.id.my_collection_shop_line, "field 'shopLine'");
        // editTv is both a field and a click target, so the view is found once, cast into the
        // field, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.my_collection_edit_tv, "field 'editTv' and method 'onClick'");
        target.editTv = Utils.castView(view, R.id.my_collection_edit_tv, "field 'editTv'", TextView.class);
        myCollectionEditTvView = view;
        // Debounced: two quick taps on the edit label reach onClick once, so editing is not
        // switched on and straight off again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_collection_commodity_rl, "method 'onClick'");
        myCollectionCommodityRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_collection_shop_rl, "method 'onClick'");
        myCollectionShopRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionActivity target = this.target;
        // Checked before anything changes, so a repeated call throws and leaves the views as they
        // are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myCollectionViewPager = null;
        target.commodityTv = null;
        target.commodityLine = null;
        target.shopTv = null;
        target.shopLine = null;
        target.editTv = null;

        // Detaches through the kept views because the activity fields were just nulled; each
        // listener holds the activity, so leaving one would keep it reachable.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        myCollectionCommodityRlView.setOnClickListener(null);
        myCollectionCommodityRlView = null;
        myCollectionShopRlView.setOnClickListener(null);
        myCollectionShopRlView = null;
        myCollectionEditTvView.setOnClickListener(null);
        myCollectionEditTvView = null;
    }
}
