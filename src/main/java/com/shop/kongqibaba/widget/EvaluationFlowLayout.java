/*
 * Uses the same WarpLinearLayout tag callback as the comment tags, but reports only the index, so
 * callers look the phrase up themselves.
 */
package com.shop.kongqibaba.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * The ready-made evaluation phrases of a goods row; the tapped one is marked and its index (from
 * 0) reported.
 */
public class EvaluationFlowLayout extends WarpLinearLayout {

    private OnItemClickListener listener;

    public EvaluationFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces both the listener and the phrases.
     */
    public void setViews(List<String> texts, OnItemClickListener listener) {
        this.listener = listener;
        setTags(texts, true);
    }

    @Override
    protected void onTag(int index, String text) {
        // The tag text is dropped; only the index goes on.
        if (listener != null) listener.onItemClick(index);
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
