/*
 * Renders SignCalendarView into a bitmap with real drawing and reads one pixel inside a day's
 * circle to see whether the sign mark was drawn. Of the records, only the signed 5th of the
 * current month may be marked; the unsigned 6th and a signed day in another year stay blank, and
 * so does the 5th after showNextMonth.
 */
package com.shop.kongqibaba.widget.calendar;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.gson.Gson;
import com.shop.kongqibaba.bean.SignRecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignCalendarViewTest {

    private static final int MARK = Color.parseColor("#F70C39");
    private static final int WIDTH = 700;

    @Test
    public void marksTheSignedDaysOfTheShownMonthOnly() {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.MONTH counts from 0, so +1 gives the usual month: July, held as 6, is written
        // "07".
        String month = String.format(Locale.US, "%04d-%02d", first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1);
        SignRecordBean records = new Gson().fromJson("{flag:200,response:[{date:'" + month + "-05',is_sign:1},"
                + "{date:'" + month + "-06',is_sign:0},{date:'1999-01-07',is_sign:1}]}", SignRecordBean.class);
        SignCalendarView view = new SignCalendarView(RuntimeEnvironment.getApplication(), null);

        view.setSignRecords(records.getResponse());
        Bitmap shown = draw(view);
        // offset is the number of cells before the 1st in a Sunday-first week; a 1st on a
        // Wednesday gives 4 - 1 = 3.
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        assertEquals(MARK, besideDay(view, shown, offset, 5));
        assertEquals(0, besideDay(view, shown, offset, 6));
        assertEquals(0, besideDay(view, shown, offset, 7));

        view.showNextMonth();
        first.add(Calendar.MONTH, 1);
        assertEquals(0, besideDay(view, draw(view), first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY, 5));
    }

    private static Bitmap draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, WIDTH, view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pixel inside the day's circle, right of its number. */
    private static int besideDay(View view, Bitmap bitmap, int offset, int day) {
        float row = 40 * view.getResources().getDisplayMetrics().density, cell = WIDTH / 7f;
        int index = offset + day - 1;
        // For index 7 at density 1, row is 40 and cell is 100, so x = 100 * 0.5 + 10 = 60 and y =
        // 40 * 2.5 = 100, which is the second week with one row above the weeks.
        return bitmap.getPixel((int) (cell * (index % 7 + 0.5f) + row / 4), (int) (row * (index / 7 + 1.5f)));
    }
}
