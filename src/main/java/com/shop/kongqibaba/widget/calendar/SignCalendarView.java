/*
 * Keeps a Calendar pinned to day 1 of the month shown and derives all layout from it. offset() is
 * the weekday column of day 1, the row count comes from offset plus the day count, and onDraw puts
 * each day in cell offset + day - 1. Signed days are kept as day numbers in a set that
 * setSignRecords fills and a month change empties.
 */
package com.shop.kongqibaba.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.shop.kongqibaba.bean.SignRecordBean;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One month as a grid of days under a weekday row (Sunday first), starting at the current month.
 * The days signed in are drawn as filled red circles. Changing the month clears the marks and
 * tells the DateListener the new year and month (1-12), so the caller can load that month.
 */
public class SignCalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SIGNED = Color.parseColor("#F70C39");
    /**
     * Kept on day 1 of the shown month, so DAY_OF_WEEK gives the column of the month's first day.
     */
    private final Calendar month = Calendar.getInstance();
    private final Set<Integer> signedDays = new HashSet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private DateListener dateListener;

    public SignCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        month.set(Calendar.DAY_OF_MONTH, 1);
    }

    public void setDateListener(DateListener dateListener) {
        this.dateListener = dateListener;
    }

    /** Marks the days whose record (date "yyyy-MM-dd") is signed (is_sign 1) and lies in the month shown. */
    public void setSignRecords(List<SignRecordBean.ResponseBean> records) {
        signedDays.clear();
        // records must not be null.
        for (SignRecordBean.ResponseBean record : records) {
            // A missing date gives an empty array, which the length check then skips.
            String[] date = record.getDate() == null ? new String[0] : record.getDate().trim().split("-");
            if (record.getIs_sign() != 1 || date.length < 3) continue;
            try {
                if (Integer.parseInt(date[0]) == month.get(Calendar.YEAR)
                        && Integer.parseInt(date[1]) == month.get(Calendar.MONTH) + 1) {
                    // Only the first two characters of the day part are read, so trailing text
                    // such as " 08:00" after the day is ignored.
                    signedDays.add(Integer.parseInt(date[2].substring(0, Math.min(2, date[2].length()))));
                }
            } catch (NumberFormatException ignored) {
            }
        }
        invalidate();
    }

    public void showPreviousMonth() {
        changeMonth(-1);
    }

    public void showNextMonth() {
        changeMonth(1);
    }

    private void changeMonth(int by) {
        month.add(Calendar.MONTH, by);
        signedDays.clear();
        // Months span four to six week rows, so the height may change and needs a new measure.
        requestLayout();
        invalidate();
        // Calendar's MONTH counts from 0, so adding 1 reports months as 1-12.
        if (dateListener != null) dateListener.change(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
    }

    private int offset() {
        // Calendar.SUNDAY is 1, so Sunday gives column 0 and Saturday column 6.
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounds cells up to whole weeks. Example: a 31-day month starting on Friday (offset 5)
        // needs (5 + 31 + 6) / 7 = 6 week rows, plus one for the weekday header.
        int weeks = (offset() + month.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) ((weeks + 1) * rowHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // textShift moves the baseline so the text is vertically centred on y; ascent is negative,
        // hence the minus.
        float cellWidth = getWidth() / 7f, textShift = -(paint.ascent() + paint.descent()) / 2;
        // The circle fits the smaller cell side, less a tenth of the row height as margin.
        float radius = Math.min(cellWidth, rowHeight) / 2 - rowHeight / 10;
        paint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), rowHeight / 2 + textShift, paint);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH), offset = offset();
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            // The + 1.5 skips the header row and centres the day in its week row. Example: offset
            // 5, day 3 gives cell 7, which is column 0 of the second week row.
            float x = cellWidth * (cell % 7 + 0.5f), y = rowHeight * (cell / 7 + 1.5f);
            boolean signed = signedDays.contains(day);
            if (signed) {
                paint.setColor(SIGNED);
                canvas.drawCircle(x, y, radius, paint);
            }
            paint.setColor(signed ? Color.WHITE : Color.parseColor("#333333"));
            canvas.drawText(String.valueOf(day), x, y + textShift, paint);
        }
    }

    public interface DateListener {
        void change(int year, int month);
    }
}
