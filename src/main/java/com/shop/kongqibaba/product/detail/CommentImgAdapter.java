/*
 * Fills each cell of a comment's picture grid from one image URL string, loading it with Glide
 * into the cell's iv_comment_img view.
 */
package com.shop.kongqibaba.product.detail;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;

import java.util.List;

public class CommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public CommentImgAdapter(Context context, List<String> list) {
        super(R.layout.adapter_comment_img, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A failed load shows default_img instead; Glide is tied to the context passed in at
        // construction.
        Glide.with(context).load(item)
                .error(R.mipmap.default_img)
                .into((ImageView) helper.getView(R.id.iv_comment_img));
    }
}
