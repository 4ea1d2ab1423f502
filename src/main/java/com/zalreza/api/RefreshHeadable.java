package com.zalreza.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.zalreza.status.RefreshState;
import com.zalreza.status.RefreshStyle;

/**
 * The header shown above the content while it is pulled down and while it refreshes.
 */
public interface RefreshHeadable {
    @NonNull
    RefreshStyle getRefreshStyle();

    boolean isSupportHorizontalDrag();

    /** Called once the header is measured: its height and the extra height it may be pulled past. */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight);

    /** While the header moves back after a release. */
    void onReleasing(float percent, int offset, int height, int extendHeight);

    /** The finger was lifted past the header's height. */
    void onRefreshReleased(Refreshable layout, int height, int extendHeight);

    /** While the finger pulls the content down. */
    void onPullingDown(float percent, int offset, int height, int extendHeight);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    void onStateChanged(Refreshable layout, RefreshState oldState, RefreshState newState) throws Exception;

    /** The refresh has started. */
    void onStartAnimator(@NonNull Refreshable layout, int height, int extendHeight);

    /** The refresh has ended; returns how many ms the header stays before it goes back. */
    int onFinish(@NonNull Refreshable layout, boolean success);

    @NonNull
    View getView();

    void setPrimaryColors(int... colors);
}
