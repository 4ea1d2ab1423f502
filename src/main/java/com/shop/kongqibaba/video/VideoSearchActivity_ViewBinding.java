/*
 * Injects the search screen's tag layout, text field and delete icon into VideoSearchActivity, and
 * sends clicks on the delete icon, back icon and cancel text to its onClick. unbind reverses this
 * once. Every view is required, so a layout missing any of the ids fails in the constructor. The
 * three clicked views are held in fields here only so unbind can strip their listeners after the
 * activity's fields are cleared.
 */
package com.shop.kongqibaba.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.SearchFlowLayout;

public class VideoSearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; a second unbind throws.
     */
    private VideoSearchActivity target;

    private View view2131231765;
    private View view2131231291;
    private View view2131231960;

    @UiThread
    public VideoSearchActivity_ViewBinding(VideoSearchActivity target) {
        // Searches the whole window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoSearchActivity_ViewBinding(final VideoSearchActivity target, View source) {
        this.target = target;

        View view;
        target.searchFlowLayout = Utils.findRequiredViewAsType(source, R.id.search_flow_layout, "field 'searchFlowLayout'", SearchFlowLayout.class);
        target.etHomeSearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'etHomeSearch'", EditText.class);
        // The delete icon is both a field and a click target, so it is looked up once and then
        // cast to ImageView, which fails if the view has another type.
        view = Utils.findRequiredView(source, R.id.search_flow_delete_iv, "field 'searchFlowDeleteIv' and method 'onClick'");
        target.searchFlowDeleteIv = Utils.castView(view, R.id.search_flow_delete_iv, "field 'searchFlowDeleteIv'", ImageView.class);
        view2131231765 = view;
        // Debouncing means a quick double tap does not post two delete requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        view2131231291 = view;
        // Back and cancel share onClick with delete, and onClick tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view2131231960 = view;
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
        VideoSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchFlowLayout = null;
        target.etHomeSearch = null;
        target.searchFlowDeleteIv = null;

        // Listeners are detached after the activity's fields are nulled, using the views held in
        // this binder.
        view2131231765.setOnClickListener(null);
        view2131231765 = null;
        view2131231291.setOnClickListener(null);
        view2131231291 = null;
        view2131231960.setOnClickListener(null);
        view2131231960 = null;
    }
}
