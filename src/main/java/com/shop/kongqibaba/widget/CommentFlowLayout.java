/*
 * A WarpLinearLayout subclass that keeps one listener and passes each tag callback from the base
 * class on to it, with the tag's text and position.
 */
package com.shop.kongqibaba.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * The comment tags of a product as a wrapping row; the tapped tag is marked and reported with its
 * text and position (from 0).
 */
public class CommentFlowLayout extends WarpLinearLayout {

    private OnItemClickListener listener;

    public CommentFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces both the listener and the tags.
     */
    public void setViews(List<String> texts, OnItemClickListener listener) {
        this.listener = listener;
        setTags(texts, true);
    }

    @Override
    protected void onTag(int index, String text) {
        // Without a listener the tap is simply not reported.
        if (listener != null) listener.onItemClick(text, index);
    }

    public interface OnItemClickListener {
        void onItemClick(String name, int position);
    }
}
