package com.shop.kongqibaba.widget.pay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A 6-digit payment password pad: six boxes that fill with dots, over a number keypad with a
 * delete key. The sixth digit hands the whole password to the InputCallBack.
 */
public class PayPwdView extends LinearLayout {

    private static final int LENGTH = 6;
    private static final String KEYS = "123456789 0<";
    private final StringBuilder digits = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final View boxes;
    private InputCallBack inputCallBack;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        final float density = getResources().getDisplayMetrics().density;
        boxes = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                float width = getWidth() / (float) LENGTH, height = getHeight();
                for (int i = 0; i < LENGTH; i++) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.parseColor("#CCCCCC"));
                    canvas.drawRect(i * width, 0, (i + 1) * width, height - 1, paint);
                    if (i < digits.length()) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(Color.BLACK);
                        canvas.drawCircle((i + 0.5f) * width, height / 2, 5 * density, paint);
                    }
                }
            }
        };
        LayoutParams boxParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density));
        int margin = (int) (16 * density);
        boxParams.setMargins(margin, margin, margin, margin);
        addView(boxes, boxParams);
        for (int row = 0; row < 4; row++) {
            LinearLayout keys = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                final char key = KEYS.charAt(row * 3 + col);
                TextView button = new TextView(context);
                button.setText(key == '<' ? "删除" : String.valueOf(key).trim());
                button.setTextSize(key == '<' ? 16 : 22);
                button.setTextColor(Color.parseColor("#333333"));
                button.setGravity(Gravity.CENTER);
                button.setBackgroundColor(key == ' ' || key == '<' ? Color.parseColor("#E5E5E5") : Color.WHITE);
                if (key != ' ') button.setOnClickListener(v -> press(key));
                LayoutParams keyParams = new LayoutParams(0, (int) (52 * density), 1);
                keyParams.setMargins(1, 1, 1, 0);
                keys.addView(button, keyParams);
            }
            keys.setBackgroundColor(Color.parseColor("#DDDDDD"));
            addView(keys, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    private void press(char key) {
        if (key == '<') {
            if (digits.length() > 0) digits.deleteCharAt(digits.length() - 1);
        } else if (digits.length() < LENGTH) {
            digits.append(key);
            if (digits.length() == LENGTH && inputCallBack != null) inputCallBack.onInputFinish(digits.toString());
        }
        boxes.invalidate();
    }

    public interface InputCallBack {
        void onInputFinish(String psd);
    }
}
