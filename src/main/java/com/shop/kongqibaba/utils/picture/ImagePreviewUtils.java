/*
 * Builds a full-screen dialog around a ViewPager whose inline adapter creates one ImageView per
 * URL on demand and loads it with Glide. All pages share the dialog, so any page can close it.
 */
package com.shop.kongqibaba.utils.picture;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePreviewUtils {
    /**
     * Shows the pictures full screen, swipeable, starting at position; a tap closes the preview.
     */
    public static void largerView(Context context, int position, List<String> urls) {
        // The fullscreen no-title theme makes the dialog cover the whole screen on black.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key is its own ImageView, so identity comparison matches view to
                // page.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView image = new ImageView(context);
                image.setOnClickListener(v -> dialog.dismiss());
                Glide.with(context).load(urls.get(index)).into(image);
                // The view must be in the container before it is returned, or the pager shows an
                // empty page.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // Pages outside the pager's kept range are removed and built again later, so their
                // images load again when swiped back.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the position can be checked against getCount; a position past
        // the end is clamped to the last page.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
