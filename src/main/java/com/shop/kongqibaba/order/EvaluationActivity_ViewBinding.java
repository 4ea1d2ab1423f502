/*
 * Ties EvaluationActivity to its layout. The constructor looks up evaluation_rv into the
 * activity's field and puts debouncing click listeners on the back and submit views; both call the
 * activity's single onClick, which tells them apart by view id. unbind undoes this once: it clears
 * target first, so a second call throws.
 */
package com.shop.kongqibaba.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.kongqibaba.R;

/**
 * Binds the goods list of EvaluationActivity and routes the back and submit clicks to onClick.
 */
public class EvaluationActivity_ViewBinding implements Unbinder {
    private EvaluationActivity target;

    private View ivTopBackView;
    private View evaluationSubmitTvView;

    @UiThread
    public EvaluationActivity_ViewBinding(EvaluationActivity target) {
        // With no view given, the views are looked up in the activity's decor view, which holds
        // the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when the id is missing from the layout, and their error
        // names the field or method given here.
        target.evaluationRv = Utils.findRequiredViewAsType(source, R.id.evaluation_rv, "field 'evaluationRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.evaluation_submit_tv, "method 'onClick'");
        evaluationSubmitTvView = view;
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
        EvaluationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.evaluationRv = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        evaluationSubmitTvView.setOnClickListener(null);
        evaluationSubmitTvView = null;
    }
}
