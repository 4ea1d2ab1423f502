/*
 * Shows one video. The id from the intent drives a videoInfo request whose answer sets the title,
 * the like icon and the player, which starts at once. isLike mirrors the server's like state: a
 * tap on the like icon sends the opposite status to videoLike, and only a successful reply updates
 * isLike and the icon. Back first goes to the player, and pausing releases all videos.
 */
package com.shop.kongqibaba.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.VideoInfoBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.MyJzvdStd;

import cn.jzvd.Jzvd;
import okhttp3.Call;

/**
 * 视频详情: loads the video of the "id" extra, plays it, and likes or unlikes it.
 */
public class VideoDetailsActivity extends BaseActivity {
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    /**
     * From the "id" extra; sent as id to videoInfo and as vid to videoLike, and null if the extra
     * is missing.
     */
    private String id;
    /**
     * 1 when liked, otherwise 0; only setLike writes it, so it matches the icon.
     */
    private int isLike;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
    }

    @Override
    protected void findView() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        // A progress dialog covers the screen until the request answers; both callbacks hide it.
        showDialog(mContext);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Video/videoInfo")
                .params(new RequestParams().add("id", id)).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int i) {
                HideDialog();
                try {
                    VideoInfoBean videoInfoBean = new Gson().fromJson(response, VideoInfoBean.class);
                    // A flag other than 200 or a missing body shows the server's message instead.
                    if (videoInfoBean.getFlag() == 200 && videoInfoBean.getResponse() != null) {
                        VideoInfoBean.ResponseBean info = videoInfoBean.getResponse();
                        tvTitle.setText(info.getTitle());
                        setLike(info.getIs_like());
                        // setUp hands the player its source and title; startVideo begins playback
                        // right away.
                        jzVideo.setUp(info.getUrl(), info.getTitle());
                        jzVideo.startVideo();
                    } else {
                        // 1000 ms gives the short toast in ToastUtil.
                        ToastUtil.makeText(mContext, videoInfoBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void setOnClick() {
    }

    /**
     * Called with the server's value on load and with the sent status after a like succeeds.
     */
    private void setLike(int isLike) {
        this.isLike = isLike;
        ivLike.setImageResource(1 == isLike ? R.mipmap.ic_like_selected : R.mipmap.ic_givealike_nor);
    }

    /** status 1 likes, 0 takes the like back. */
    private void videoLike(final int status) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("vid", id);
        requestParams.add("status", status);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Video/videoLike")
                .params(requestParams).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed request leaves isLike and the icon unchanged, so the user can tap
                // again.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                    if (baseResponseBean.getFlag() == 200) {
                        // The state changes only after success. Two taps made before the reply
                        // both send the same status, since isLike has not changed yet.
                        setLike(status);
                    } else {
                        ToastUtil.makeText(mContext, baseResponseBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.iv_like})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_like:
                // Example: isLike 1 sends status 0 to take the like back; isLike 0 sends 1.
                videoLike(1 == isLike ? 0 : 1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the press itself, for example to leave full
        // screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen is left or covered, and nothing here restarts it on
        // resume.
        Jzvd.releaseAllVideos();
    }
}
