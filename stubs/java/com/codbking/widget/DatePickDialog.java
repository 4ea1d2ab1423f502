// Stand-in for com.codbking.widget.DatePickDialog (not served by a registry): hands on to the system
// android.app.DatePickerDialog, shows the picked date in the given format as its message, and reports the
// confirmed day (at 00:00) to the OnSureLisener.
package com.codbking.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickDialog {

    private final Context context;
    private int yearLimit = 10;
    private String title;
    private String messageFormat = "yyyy-MM-dd";
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;

    public DatePickDialog(Context context) {
        this.context = context;
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Year, month and day are the only type there is, and what the system picker shows. */
    public void setType(DateType type) {
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, y, m, d) -> {
            if (onSureLisener != null) onSureLisener.onSure(day(y, m, d));
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)) {
            @Override
            public void onDateChanged(DatePicker view, int y, int m, int d) {
                super.onDateChanged(view, y, m, d);
                showDate(this, day(y, m, d));
            }
        };
        Calendar bound = Calendar.getInstance();
        bound.add(Calendar.YEAR, -yearLimit);
        dialog.getDatePicker().setMinDate(bound.getTimeInMillis());
        bound.add(Calendar.YEAR, 2 * yearLimit);
        dialog.getDatePicker().setMaxDate(bound.getTimeInMillis());
        if (title != null) dialog.setTitle(title);
        showDate(dialog, day(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)));
        dialog.show();
    }

    private void showDate(DatePickerDialog dialog, Date date) {
        dialog.setMessage(new SimpleDateFormat(messageFormat, Locale.getDefault()).format(date));
        if (onChangeLisener != null) onChangeLisener.onChanged(date);
    }

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }
}
