/*
 * Feeds banner images through GlideUtils with R.mipmap.default_img; path must be a String, or the
 * cast throws.
 */
package com.shop.kongqibaba.utils;

import android.content.Context;
import android.widget.ImageView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.widget.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.showImageView(context, R.mipmap.default_img, (String) path, imageView);
    }
}
