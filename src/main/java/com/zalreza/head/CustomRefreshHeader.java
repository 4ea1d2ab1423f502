/*
 * Pull-to-refresh header that shows a single image and changes it as the refresh state changes: a
 * still picture while pulling down, a frame animation while refreshing, and the animation stopped
 * when loading finishes. The constructor inflates the layout into this view and keeps its image
 * view. All visual work happens in onStateChanged, and the other callbacks leave the view
 * untouched.
 */
package com.zalreza.head;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreza.R;
import com.zalreza.api.RefreshHeadable;
import com.zalreza.api.RefreshKernel;
import com.zalreza.api.Refreshable;
import com.zalreza.status.RefreshState;
import com.zalreza.status.RefreshStyle;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeadable {
    private ImageView mImage;
    /**
     * Holds the drawable started on Refreshing so that LoadFinish can stop it; it stays null until
     * the first Refreshing state.
     */
    private AnimationDrawable refreshingAnim;
    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children to the header, so view is the
        // header itself and the lookup searches its children.
        View view = inflater.inflate(R.layout.widget_custom_refresh_header,this);
        mImage = view.findViewById(R.id.iv_refresh_header);
    }

    @NonNull
    @Override
    public RefreshStyle getRefreshStyle() {
        return RefreshStyle.Translate;
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int x, int buttonX) {

    }

    @Override
    public void onReleasing(float percent, int xOffset, int MinDragHeight, int Dragged) {

    }

    @Override
    public void onRefreshReleased(Refreshable layout, int x, int buttonX) {

    }

    @Override
    public void onPullingDown(float percent, int xOffset, int MinDragHeight, int Dragged) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(Refreshable refreshables, RefreshState oldState, RefreshState newState) throws Exception {
        // States not listed here leave the current image and any running animation as they are.
        switch (newState){
            case PullDownToRefresh:
                mImage.setImageResource(R.drawable.normal);
                break;
            case Refreshing:
                mImage.setImageResource(R.drawable.refresh_animation);
                // The cast throws ClassCastException if the refresh_animation resource is not an
                // AnimationDrawable.
                refreshingAnim = (AnimationDrawable)mImage.getDrawable();
                refreshingAnim.start();
                break;
            case LoadFinish:
                // The null check covers LoadFinish arriving before any Refreshing has created the
                // animation.
                if (refreshingAnim != null && refreshingAnim.isRunning()) {
                    refreshingAnim.stop();
                }
                break;
        }
    }

    @Override
    public void onStartAnimator(@NonNull Refreshable layout, int x, int buttonX) {

    }

    @Override
    public int onFinish(@NonNull Refreshable layout, boolean success) {
        return 0;
    }

    @NonNull
    @Override
    public View getView() {
        // The header is its own view, so callers add this layout directly.
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
