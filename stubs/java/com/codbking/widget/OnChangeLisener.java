// Stand-in for com.codbking.widget.OnChangeLisener (not served by a registry): told each date shown
// while the user turns a DatePickDialog.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
