/*
 * Binds the list screen's views into fields of a VideoListActivity, sends clicks on the back and
 * search icons to its onClick, and undoes both in unbind. The constructor looks up each required
 * view under the given root and assigns it straight into the activity's fields, so the layout must
 * contain every id or the lookup throws. The two clickable views are kept in fields of this binder
 * so that unbind can detach their listeners after the activity's references are cleared; unbind
 * may run only once.
 */
package com.shop.kongqibaba.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalreza.UnaversalRefreshLayout;
import com.shop.kongqibaba.R;

public class VideoListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private VideoListActivity target;

    /**
     * Back icon, kept so unbind can remove its click listener.
     */
    private View view2131231291;
    /**
     * Search icon, kept for the same reason.
     */
    private View view2131231290;

    @UiThread
    public VideoListActivity_ViewBinding(VideoListActivity target) {
        // Uses the window's decor view as the root, so the activity's whole layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
        this.target = target;

        // Reused for both clickable views; each is copied into its own field right after lookup.
        View view;
        target.teamRv = Utils.findRequiredViewAsType(source, R.id.team_list_rv, "field 'teamRv'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.unaversalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_unaversalfresh, "field 'unaversalRefreshLayout'", UnaversalRefreshLayout.class);
        target.llNoOrderData = Utils.findRequiredViewAsType(source, R.id.ll_no_order_data, "field 'llNoOrderData'", LinearLayout.class);
        target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
        target.tv_go_shopping = Utils.findRequiredViewAsType(source, R.id.tv_go_shopping, "field 'tv_go_shopping'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        view2131231291 = view;
        // The debouncing listener drops a rapid repeat tap, so a quick double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both icons share the activity's single onClick, which must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_team_search, "method 'onClick'");
        view2131231290 = view;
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
        VideoListActivity target = this.target;
        // A second unbind fails here instead of touching references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamRv = null;
        target.tv_title = null;
        target.unaversalRefreshLayout = null;
        target.llNoOrderData = null;
        target.llNoNetwork = null;
        target.tv_go_shopping = null;

        // Removing the listeners stops the views from holding the anonymous classes that capture
        // the activity.
        view2131231291.setOnClickListener(null);
        view2131231291 = null;
        view2131231290.setOnClickListener(null);
        view2131231290 = null;
    }
}
