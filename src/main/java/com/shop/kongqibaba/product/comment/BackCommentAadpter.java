/*
 * Fills each reply row of a comment detail list through BaseQuickAdapter, which calls convert once
 * per CommentListBean.ResponseBean. A row shows the avatar, nickname and content, a like label
 * with the praise count, and a thumbs icon chosen from is_zan. Taps on the like label go to the
 * item-child click listener the owner registers on this adapter.
 */
package com.shop.kongqibaba.product.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.CommentListBean;

import java.util.List;

public class BackCommentAadpter extends BaseQuickAdapter<CommentListBean.ResponseBean, BaseViewHolder> {

    private Context context;

    public BackCommentAadpter(Context context, List<CommentListBean.ResponseBean> data) {
        super(R.layout.adapter_comment_detail, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.ResponseBean item) {
        ImageView imageView = helper.getView(R.id.iv_user_img);
        Glide.with(context)
                .load(item.getAvatar())
                .error(R.mipmap.img_head_portrait_nor)
                .into(imageView);
        helper.setText(R.id.tv_user_phone, item.getNickname())
                .setText(R.id.tv_comment_content, item.getContent())
                .addOnClickListener(R.id.tv_comment_share);
        TextView tvZan = helper.getView(R.id.tv_comment_share);
        tvZan.setText("赞" + item.getPraise_num());

        Drawable drawableNor = context.getResources().getDrawable(R.mipmap.ic_givealike_nor);
        Drawable drawableLiked = context.getResources().getDrawable(R.mipmap.ic_like_selected);
        // setCompoundDrawables draws with each drawable's current bounds, so both are sized to
        // their minimum size first; without bounds they would not show.
        drawableNor.setBounds(0, 0, drawableNor.getMinimumWidth(), drawableNor.getMinimumHeight());
        drawableLiked.setBounds(0, 0, drawableLiked.getMinimumWidth(), drawableLiked.getMinimumHeight());

        // A value of 0 gives the plain icon and 1 the selected one; any other value sets no icon.
        if (item.getIs_zan() == 0) {
            tvZan.setCompoundDrawables(drawableNor, null, null, null);
        } else if (1 == item.getIs_zan()) {
            tvZan.setCompoundDrawables(drawableLiked, null, null, null);
        }
    }
}
