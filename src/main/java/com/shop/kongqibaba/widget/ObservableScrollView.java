/*
 * Forwards every scroll offset change of a standard ScrollView to one optional listener, after the
 * base class has handled it.
 */
package com.shop.kongqibaba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every change of its scroll position.
 */
public class ObservableScrollView extends ScrollView {

    private OnObservableScrollViewListener listener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The arguments are the new and previous horizontal and vertical offsets in pixels. With
        // no listener set, the view behaves as a plain ScrollView.
        if (listener != null) listener.onObservableScrollViewListener(l, t, oldl, oldt);
    }

    public interface OnObservableScrollViewListener {
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }
}
