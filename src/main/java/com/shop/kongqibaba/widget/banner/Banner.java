/*
 * Hosts a ViewPager in a FrameLayout and draws page dots over it in dispatchDraw, after the
 * children. The chained setters only store state; start() installs a new adapter that reads the
 * image list, loader and listener whenever a page is created. Auto play is a self-reposting
 * Runnable on this view's queue, removed on detach and restarted on reattach once startAutoPlay
 * has been called.
 */
package com.shop.kongqibaba.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shop.kongqibaba.widget.banner.listenter.OnBannerClickListener;
import com.shop.kongqibaba.widget.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged image carousel with a row of dots. Set the images, the loader and the click listener,
 * then start(); startAutoPlay() turns the page every few seconds, wrapping to the first.
 */
public class Banner extends FrameLayout {

    private static final long DELAY_MS = 3000;
    private final ViewPager pager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filled from the caller's list by setImages and read by the adapter, so call start() after
     * setImages; the entries' type is left to the ImageLoader.
     */
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerClickListener listener;
    private boolean autoPlay;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Example with three images: from page 2 it turns to (2 + 1) % 3 = 0, back to the
            // first. With one image or none it only re-posts.
            if (images.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            // Posts itself again on each run, so the timer keeps going until onDetachedFromWindow
            // removes it.
            postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Redraws so the dots follow the new page.
                invalidate();
            }
        });
        setWillNotDraw(false);
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the images set so far, from the first. */
    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key is its ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Without a loader the page stays blank.
                if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), image);
                image.setOnClickListener(v -> {
                    // position is the index into images and goes to the listener unchanged.
                    if (listener != null) listener.OnBannerClick(position);
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        invalidate();
        return this;
    }

    public void startAutoPlay() {
        autoPlay = true;
        // Removing first keeps a second call from queuing a second timer that would turn pages
        // twice as often.
        removeCallbacks(turn);
        postDelayed(turn, DELAY_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // autoPlay is never cleared, so after startAutoPlay every reattach restarts the timer with
        // a full delay.
        if (autoPlay) startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = images.size();
        // One image or none gets no dots.
        if (count < 2) return;
        float density = getResources().getDisplayMetrics().density, radius = 3 * density, step = 12 * density;
        // Centres the dot row. Example: width 360px, density 1, three dots: step 12, so x starts
        // at (360 - 24) / 2 = 168, and the dots sit at 168, 180 and 192, 10px above the bottom.
        float x = (getWidth() - (count - 1) * step) / 2, y = getHeight() - 10 * density;
        for (int i = 0; i < count; i++) {
            // The current page's dot is opaque white and the others half-transparent white.
            dotPaint.setColor(i == pager.getCurrentItem() ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            canvas.drawCircle(x + i * step, y, radius, dotPaint);
        }
    }
}
