/*
 * Wraps one Glide load so a single drawable serves as both the placeholder and the error image.
 */
package com.shop.kongqibaba.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    /**
     * Loads url into imageView, showing placeholder while it loads and when it fails.
     */
    public static void showImageView(Context context, int placeholder, String url, ImageView imageView) {
        // The request follows the context's lifecycle, and into replaces any earlier request on
        // the same imageView, which matters for recycled views.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
