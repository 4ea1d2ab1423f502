/*
 * Binds each video entry to a card through BaseQuickAdapter: convert sets title, cover and like
 * icon, and registers the like button as a child click. The host handles that click through the
 * adapter's child click listener.
 */
package com.shop.kongqibaba.video;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.VideoListBean;
import com.shop.kongqibaba.utils.GlideUtils;

import java.util.List;

/**
 * Video card: cover, title and the like button (child click R.id.zan), filled when is_like is 1.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoListBean.ResponseBean.DataBean, BaseViewHolder> {
    private Context context;

    public VideoAdapter(Context context, List<VideoListBean.ResponseBean.DataBean> data) {
        super(R.layout.adapter_video_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.ResponseBean.DataBean item) {
        // addOnClickListener only routes taps on R.id.zan to the child click listener; the like
        // request belongs to whoever set that listener.
        helper.setText(R.id.tv_video_title, item.getTitle()).addOnClickListener(R.id.zan);
        // The cover falls back to default_img while loading or on failure. The like icon is set on
        // every bind because a recycled holder would otherwise keep the previous row's icon.
        GlideUtils.showImageView(context, R.mipmap.default_img, item.getPicture(), (ImageView) helper.getView(R.id.iv_video_img));
        ((ImageView) helper.getView(R.id.zan)).setImageResource(1 == item.getIs_like() ? R.mipmap.ic_like_selected : R.mipmap.ic_givealike_nor);
    }
}
