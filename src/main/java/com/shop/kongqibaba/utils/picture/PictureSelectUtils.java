/*
 * Opens the Matisse picker limited to images and a maximum count; the chosen paths return through
 * the activity result mechanism.
 */
package com.shop.kongqibaba.utils.picture;

import android.app.Activity;
import android.content.Context;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class PictureSelectUtils {
    /**
     * Lets the user pick up to maxSelectable pictures; they come back to the activity's onActivityResult
     * under requestCode (read them with Matisse.obtainPathResult).
     */
    public static void SelectSystemPhoto(Context activity, int requestCode, int maxSelectable) {
        // The context is cast, so passing one that is not an Activity throws ClassCastException.
        Matisse.from((Activity) activity)
                .choose(MimeType.ofImage())
                .maxSelectable(maxSelectable)
                .forResult(requestCode);
    }
}
