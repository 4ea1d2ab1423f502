/*
 * Keeps the banner free of any image library: a subclass decides how each stored entry is loaded
 * and shown.
 */
package com.shop.kongqibaba.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image (whatever the caller put in the image list) into the page's view.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
