// Stand-in for com.codbking.widget.OnSureLisener (not served by a registry): told the date picked in a
// DatePickDialog when it is confirmed.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
