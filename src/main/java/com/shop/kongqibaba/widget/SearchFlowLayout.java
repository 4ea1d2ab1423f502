/*
 * Ties plain tag creation to one click listener: setViews rebuilds the tags without selection
 * marking, and each tap forwards only the tag's text.
 */
package com.shop.kongqibaba.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * A wrapping row of text tags (search history, comment tags); a tap hands the tag's text on.
 */
public class SearchFlowLayout extends WarpLinearLayout {

    private OnItemClickListener listener;

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViews(List<String> texts, OnItemClickListener listener) {
        this.listener = listener;
        // With false, taps never mark a tag selected; a null list leaves the row empty.
        setTags(texts, false);
    }

    @Override
    protected void onTag(int index, String text) {
        if (listener != null) listener.onItemClick(text);
    }

    public interface OnItemClickListener {
        void onItemClick(String str);
    }
}
