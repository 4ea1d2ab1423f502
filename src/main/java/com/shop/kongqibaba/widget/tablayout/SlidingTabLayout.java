package com.shop.kongqibaba.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.kongqibaba.widget.tablayout.listener.OnTabSelectListener;

/**
 * A scrollable row of text tabs with a line under the selected one. Tabs come from addNewTab or
 * from a ViewPager's page titles; with a ViewPager the tabs and pages follow each other.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED = Color.parseColor("#F70C39");
    private static final int NORMAL = Color.parseColor("#333333");
    private final LinearLayout strip;
    private final Paint indicator = new Paint();
    private final float density;
    private int current;
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        indicator.setColor(SELECTED);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addNewTab(String title) {
        final int position = strip.getChildCount();
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setTextSize(15);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
        tab.setTextColor(position == current ? SELECTED : NORMAL);
        tab.setOnClickListener(v -> {
            if (position == current) {
                if (listener != null) listener.onTabReselect(position);
                return;
            }
            if (viewPager != null) viewPager.setCurrentItem(position);
            setSelect(position);
            if (listener != null) listener.onTabSelect(position);
        });
        strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
    }

    /** One tab per page, titled with the adapter's page title; tabs and pages then follow each other. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            addNewTab(title == null ? "" : title.toString());
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        setSelect(viewPager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Shows the tab at position as the selected one and scrolls it into the middle. */
    public void setSelect(int position) {
        current = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(i == position ? SELECTED : NORMAL);
        }
        View tab = strip.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = strip.getChildAt(current);
        if (tab == null) return;
        float inset = tab.getWidth() / 4f;
        canvas.drawRect(tab.getLeft() + inset, getHeight() - 2 * density, tab.getRight() - inset, getHeight(), indicator);
    }
}
