/*
 * Keeps one boolean and draws straight from it: the track colour and the knob side both come from
 * it on every onDraw. Taps arrive through performClick, which flips the state before any click
 * listeners run.
 */
package com.shop.kongqibaba.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round knob. A tap flips it and tells the
 * listener; setOn only shows a state and tells nobody.
 */
public class SwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean on;
    private OnSwitchStateChangeListener listener;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Flipping before super.performClick means an attached OnClickListener already sees the
        // new state.
        on = !on;
        invalidate();
        if (listener != null) listener.onSwitchStateChange(on);
        return super.performClick();
    }

    public void setOn(boolean on) {
        this.on = on;
        invalidate();
    }

    public boolean isOn() {
        return on;
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48×28dp; resolveSize takes an exact parent size as given and caps at an AT_MOST
        // limit.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: at a height of 28px the inset is 2px, so the knob radius is 12px and its centre
        // sits 14px from the active end, leaving a 2px ring of track around it.
        float h = getHeight(), w = getWidth(), inset = h / 14;
        track.set(0, 0, w, h);
        paint.setColor(on ? Color.parseColor("#F70C39") : Color.parseColor("#DDDDDD"));
        // A corner radius of half the height makes both track ends full semicircles.
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(on ? w - h / 2 : h / 2, h / 2, h / 2 - inset, paint);
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }
}
