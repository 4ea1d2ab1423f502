/*
 * Connects a QQServiceActivity to its layout: the constructor finds the title bar, web view and
 * title text by id and stores them in the activity's fields. It also wires the back button to the
 * activity's onClick through a debouncing listener. unbind reverses this by clearing those fields
 * and the listener, and it may run only once per binding.
 */
package com.shop.kongqibaba.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

//在线客服
public class QQServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind runs; null afterwards marks the binding as cleared.
     */
    private QQServiceActivity target;

    /**
     * Kept only so unbind can detach the click listener installed on it.
     */
    private View view7f08023b;

    @UiThread
    public QQServiceActivity_ViewBinding(QQServiceActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QQServiceActivity_ViewBinding(final QQServiceActivity target, View source) {
        this.target = target;

        View view;
        target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'topTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        view7f08023b = view;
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
        QQServiceActivity target = this.target;
        // A second call throws instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_rl = null;
        target.webView = null;
        target.topTitle = null;

        view7f08023b.setOnClickListener(null);
        view7f08023b = null;
    }
}
