/*
 * Shows a MyJzvdStd player for the intent's "url", set up with an empty title and started as soon
 * as the view is initialised. A back press goes to Jzvd first, and the screen closes only when no
 * player takes it; the top back button always closes the screen.
 */
package com.shop.kongqibaba.home;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.widget.MyJzvdStd;

import cn.jzvd.Jzvd;

/**
 * Plays the video of the "url" extra; the player is released when the screen pauses.
 */
public class VideoPlayerActivity extends BaseActivity {
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initView() {
        jzVideo.setUp(getIntent().getStringExtra("url"), "");
        jzVideo.startVideo();
    }

    @Override
    protected void setOnClick() {
    }

    @Override
    @OnClick(R.id.iv_top_back)
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd reports that a player handled the press itself, the activity stays open;
        // otherwise the normal back behaviour closes it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The release runs after super.onPause(), and this class has no onResume to restart the
        // player, so leaving the screen stops playback for good.
        Jzvd.releaseAllVideos();
    }
}
