// Stand-in for com.qmuiteam.qmui.widget.QMUIRadiusImageView (QMUI is served only for AndroidX): an image
// view clipped to a circle (qmui_is_circle="true") or to rounded corners (qmui_corner_radius, e.g. "8dp").
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class QMUIRadiusImageView extends AppCompatImageView {

    private boolean circle;
    private float radius;
    private final Path clip = new Path();

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i), value = attrs.getAttributeValue(i);
            if ("qmui_is_circle".equals(name)) {
                circle = Boolean.parseBoolean(value);
            } else if ("qmui_corner_radius".equals(name) && value.matches("[0-9.]+(dp|dip|px)")) {
                radius = Float.parseFloat(value.replaceAll("[a-z]", ""))
                        * (value.endsWith("px") ? 1 : getResources().getDisplayMetrics().density);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circle || radius > 0) {
            clip.reset();
            if (circle) {
                clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            } else {
                clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            }
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
