/*
 * Measures and lays out children with the same line-breaking walk, so onLayout must keep
 * onMeasure's rule or the lines will disagree with the measured height. Subclasses fill it through
 * setTags, which builds rounded text tags whose colours come from state lists keyed on the
 * selected state, and they receive taps through the onTag hook. The gaps between tags and between
 * lines are both space (8dp).
 */
package com.shop.kongqibaba.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays its children out left to right and wraps to a new line when a child no longer fits.
 * The tag flow layouts build on it: one tappable text tag per entry.
 */
public class WarpLinearLayout extends ViewGroup {

    private static final int TAG_RED = Color.parseColor("#F70C39");
    private static final int TAG_GREY = Color.parseColor("#666666");
    private final int space;

    public WarpLinearLayout(Context context) {
        this(context, null);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(8);
    }

    protected int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 1.5, dp(0.5) gives
        // 0.75 + 0.5 = 1.25, which becomes 1 where plain truncation would give 0.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit every child stays on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int lineWidth = getPaddingLeft(), used = 0, top = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // measureChild subtracts this view's padding from the parent's specs before measuring
            // the child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A line breaks only if it already holds a child, so a child wider than the row still
            // gets a line of its own. Example: maxWidth 300, no padding, space 8, widths 120, 120,
            // 80: after two children lineWidth is 256, and 256 + 80 > 300 wraps the third.
            if (lineWidth > getPaddingLeft() && lineWidth + w + getPaddingRight() > maxWidth) {
                top += lineHeight + space;
                lineWidth = getPaddingLeft();
                lineHeight = 0;
            }
            // lineWidth counts a trailing space after each child; used subtracts it back so the
            // last gap does not widen the view.
            lineWidth += w + space;
            used = Math.max(used, lineWidth - space + getPaddingRight());
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the last line's top plus its height; with no visible children it is just the
        // vertical padding.
        setMeasuredDimension(resolveSize(used, widthMeasureSpec),
                resolveSize(top + lineHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the width actually assigned, so the lines match onMeasure when that width
        // equals the one measured.
        int maxWidth = r - l, x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w + getPaddingRight() > maxWidth) {
                y += lineHeight + space;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Replaces the children with one text tag per entry. A tap calls {@link #onTag}; with
     * markTapped the tapped tag is shown selected and the others not.
     */
    protected void setTags(List<String> texts, final boolean markTapped) {
        // Old tags are dropped first, so calling this again replaces the tags rather than
        // appending to them.
        removeAllViews();
        if (texts == null) return;
        for (int i = 0; i < texts.size(); i++) {
            final int index = i;
            final String text = texts.get(i);
            TextView tag = new TextView(getContext());
            tag.setText(text);
            tag.setTextSize(12);
            // Text is red while selected and grey otherwise. The empty state set matches every
            // state, so it must come last.
            tag.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{TAG_RED, TAG_GREY}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, tagShape(TAG_RED));
            // new int[0] matches every state, so it must be added after the selected state or it
            // would always win.
            background.addState(new int[0], tagShape(Color.parseColor("#DDDDDD")));
            tag.setBackground(background);
            tag.setPadding(dp(10), dp(4), dp(10), dp(4));
            tag.setOnClickListener(v -> {
                if (markTapped) {
                    // Selecting only the tapped child and clearing the rest gives single
                    // selection; without markTapped, taps leave selection untouched.
                    for (int j = 0; j < getChildCount(); j++) getChildAt(j).setSelected(getChildAt(j) == v);
                }
                onTag(index, text);
            });
            addView(tag);
        }
    }

    /** Called when the tag at index, showing text, is tapped. */
    protected void onTag(int index, String text) {
    }

    private GradientDrawable tagShape(int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(dp(12));
        // The stroke is half a dp but at least 1px, so it stays visible on low-density screens.
        shape.setStroke(Math.max(1, dp(0.5f)), strokeColor);
        return shape;
    }
}
