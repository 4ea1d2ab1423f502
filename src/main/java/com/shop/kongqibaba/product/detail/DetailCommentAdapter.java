/*
 * Binds a list of product comments to rows showing avatar, nickname, text and praise count, and
 * each row holds a three-column grid of that comment's pictures. onBindViewHolder builds a
 * CommentImgAdapter for the grid and, when pictures exist, taps open ImagePreviewUtils.largerView
 * at the tapped position. The adapter reads from the list object it was given, so changes to that
 * list only show after a notify call.
 */
package com.shop.kongqibaba.product.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.ProductDetailBean;
import com.shop.kongqibaba.utils.picture.ImagePreviewUtils;

import java.util.List;

public class DetailCommentAdapter extends RecyclerView.Adapter<DetailCommentAdapter.DetailCommentViewHolder>  {
    private List<ProductDetailBean.ResponseBean.CommentsBean.Comment> comments;
    private Context context;

    public DetailCommentAdapter(Context context, List<ProductDetailBean.ResponseBean.CommentsBean.Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    @Override
    public DetailCommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_detail_comment_item, viewGroup, false);
        DetailCommentViewHolder viewHolder = new DetailCommentViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DetailCommentViewHolder detailCommentViewHolder, int i) {
        ProductDetailBean.ResponseBean.CommentsBean.Comment entity = comments.get(i);
        // When the avatar fails to load, Glide shows img_head_portrait_nor.
        Glide.with(context).load(entity.getAvatar())
                .error(R.mipmap.img_head_portrait_nor)
                .into(detailCommentViewHolder.ivUserImg);
        detailCommentViewHolder.tvUserPhone.setText(entity.getNickname());
        detailCommentViewHolder.tvCommentContent.setText(entity.getContent());
        // The praise count is followed by 赞, so 12 becomes "12赞".
        detailCommentViewHolder.tvCommentShare.setText(entity.getPraise_num() + "赞");

        // A new grid adapter is made on every bind, so a recycled row never keeps the previous
        // comment's pictures.
        CommentImgAdapter adapter = new CommentImgAdapter(context, entity.getPicture());
        detailCommentViewHolder.rvCommentImg.setAdapter(adapter);

        // Without pictures no click listener is set. The preview receives the whole picture list
        // and the tapped index, so tapping the second of three images passes 1.
        if (entity.getPicture() != null && entity.getPicture().size() > 0) {
            adapter.setOnItemClickListener((quickAdapter, view, position) ->
                    ImagePreviewUtils.largerView(context, position, entity.getPicture()));
        }
    }

    @Override
    public int getItemCount() {
        // comments must not be null, since size() is called on it directly.
        return comments.size();
    }

    /**
     * This inner class is not static, so its constructor can use the adapter's context for the
     * grid. The layout manager is set once per holder, and each bind only swaps the grid's
     * adapter.
     */
    public class DetailCommentViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCommentContent, tvCommentShare, tvUserPhone;
        private ImageView ivUserImg;
        private RecyclerView rvCommentImg;

        public DetailCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCommentContent = itemView.findViewById(R.id.tv_product_name);
            tvCommentShare = itemView.findViewById(R.id.tv_comment_share);
            tvUserPhone = itemView.findViewById(R.id.tv_user_phone);
            ivUserImg = itemView.findViewById(R.id.iv_user_img);
            rvCommentImg = itemView.findViewById(R.id.rv_comment_img);
            rvCommentImg.setLayoutManager(new GridLayoutManager(context, 3));
        }
    }
}
