/*
 * Maps a duration in milliseconds onto the two fixed toast lengths; the caller must still call
 * show.
 */
package com.shop.kongqibaba.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    /**
     * A toast of text; duration in ms, up to 2000 gives the short toast, more the long one.
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        // Example: 1000 gives LENGTH_SHORT, 2500 gives LENGTH_LONG.
        return Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}
