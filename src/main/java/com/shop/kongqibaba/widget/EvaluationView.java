/*
 * Draws five stars from one precomputed Path, shifted along a row and colored by the selected
 * index. A finger lift picks the star under it and reports it.
 */
package com.shop.kongqibaba.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five rating stars. Tapping star i (from 0) lights stars 0..i and reports i; all five
 * are lit at first.
 */
public class EvaluationView extends View {

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Star box and spacing in pixels: 22 dp and 8 dp times the screen density.
     */
    private final float size, gap;
    /**
     * Index of the last lit star, 0 to 4; 4 lights all five.
     */
    private int selected = COUNT - 1;
    private SelectNumItemListener listener;

    public EvaluationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        size = 22 * density;
        gap = 8 * density;
        // Ten points 36 degrees apart, starting straight up at -90 degrees, alternate between
        // radius size/2 and size/5, which traces a five-pointed star in a size-by-size box.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float r = i % 2 == 0 ? size / 2 : size / 5;
            float x = (float) (size / 2 + r * Math.cos(angle)), y = (float) (size / 2 + r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }

    public void setSelectNumItemListener(SelectNumItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five stars and four gaps plus padding; at density 2 that is 5*44 + 4*16 = 284
        // px before padding.
        setMeasuredDimension(resolveSize((int) (COUNT * size + (COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            // Moves the canvas to each star's slot; save and restore undo the move before the next
            // star.
            canvas.translate(getPaddingLeft() + i * (size + gap), getPaddingTop());
            paint.setColor(i <= selected ? Color.parseColor("#F70C39") : Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Each slot is a star plus the gap after it. At density 2 a slot is 60 px, so x = 130
            // with no padding gives index 2; a tap in the gap after a star counts as that star.
            int index = (int) ((event.getX() - getPaddingLeft()) / (size + gap));
            // Taps left of the first star or past the last are clamped to 0 and 4.
            selected = Math.max(0, Math.min(COUNT - 1, index));
            invalidate();
            if (listener != null) listener.onSelectNumItemListener(selected);
            // performClick lets click listeners and accessibility services see the tap; the
            // override below pairs with it, as lint expects of views that handle touches.
            performClick();
        }
        // Returning true for every action, ACTION_DOWN included, is what keeps the gesture coming
        // so ACTION_UP arrives.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface SelectNumItemListener {
        void onSelectNumItemListener(int index);
    }
}
