/*
 * Lists product comments and lets the user like one. The adapter owns a list that
 * setResponseBeanList replaces and addResponseBeanList extends. onBindViewHolder fills each row
 * from its bean, builds a three-column picture grid when the comment has pictures, and opens
 * CommentDetailActivity from the comment label or the row. Tapping the like label on an unliked
 * comment posts a form through commentPrise, and parsePriseData updates the shared bean and the
 * label when the server answers with flag 200.
 */
package com.shop.kongqibaba.product.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.AddShopCartBean;
import com.shop.kongqibaba.bean.ProudctCommentListBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.product.detail.CommentImgAdapter;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.utils.picture.ImagePreviewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    private Context context;
    /**
     * Starts empty and is never replaced, so getItemCount is 0 until data is set, and the setters
     * copy entries into it rather than keeping the caller's list.
     */
    private List<ProudctCommentListBean.ResponseBean> responseBeanList = new ArrayList<>();

    public CommentAdapter(Context context) {
        this.context = context;
    }


    public void setResponseBeanList(List<ProudctCommentListBean.ResponseBean> responseBeanLists) {
        // Clears before adding so the new entries replace the old rows; notifyDataSetChanged then
        // rebinds every visible row.
        responseBeanList.clear();
        this.responseBeanList.addAll(responseBeanLists);
        notifyDataSetChanged();
    }

    public void addResponseBeanList(List<ProudctCommentListBean.ResponseBean> responseBeanLists) {
        // Appends to the rows already shown: 10 existing rows plus 10 new ones gives 20 items.
        this.responseBeanList.addAll(responseBeanLists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentViewHolder holder, int position) {
        // The bean is final because the click listeners below capture it. parsePriseData later
        // changes this same object, so a like survives rebinding.
        final ProudctCommentListBean.ResponseBean bean = responseBeanList.get(position);

        holder.tvZan.setText("赞" + bean.getPraise_num());
        holder.tvComment.setText("评论" + bean.getBack_num());

        Drawable drawableNor = context.getResources().getDrawable(R.mipmap.ic_givealike_nor);
        Drawable drawableLiked = context.getResources().getDrawable(R.mipmap.ic_like_selected);
        // Bounds are needed because setCompoundDrawables uses them as they are; without them the
        // icon would not be drawn.
        drawableNor.setBounds(0, 0, drawableNor.getMinimumWidth(), drawableNor.getMinimumHeight());
        drawableLiked.setBounds(0, 0, drawableLiked.getMinimumWidth(), drawableLiked.getMinimumHeight());

        // is_zan 0 shows the plain icon and 1 the selected icon; any other value leaves the icon
        // untouched.
        if (bean.getIs_zan() == 0) {
            holder.tvZan.setCompoundDrawables(drawableNor, null, null, null);
        } else if (1 == bean.getIs_zan()) {
            holder.tvZan.setCompoundDrawables(drawableLiked, null, null, null);
        }


        holder.tvCommentContent.setText(bean.getContent());
        holder.tvProductName.setText(bean.getG_name());

        Glide.with(context)
                .load(bean.getAvatar())
                .error(R.mipmap.img_head_portrait_nor)
                .into(holder.ivUserImg);

        holder.tvUserPhone.setText(bean.getNickname());

        // Only has_picture equal to 1 shows the grid. Any other value hides it with GONE, so a
        // recycled row does not keep the previous comment's pictures.
        if (bean.getHas_picture() == 1) {
            holder.rvCommentImgList.setVisibility(View.VISIBLE);

            List<ProudctCommentListBean.ResponseBean.PicturesBean> picList = bean.getPictures();
            // Collects just the picture URLs so the grid adapter and the preview share one list
            // with the same indexes.
            final List<String> listImg = new ArrayList<String>();
            for (int i = 0; i < picList.size(); i++) {
                listImg.add(picList.get(i).getPicture());
            }

            CommentImgAdapter commentImgAdapter = new CommentImgAdapter(context, listImg);
            holder.rvCommentImgList.setAdapter(commentImgAdapter);
            commentImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position is the tapped cell's index in listImg, so the preview opens at that
                    // picture; tapping the third thumbnail opens image index 2.
                    ImagePreviewUtils.largerView(context, position, listImg);

                }
            });
        } else {
            holder.rvCommentImgList.setVisibility(View.GONE);
        }

        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommentDetailActivity.class);
                // Passes the whole bean under the key responseBean for the detail screen to read.
                intent.putExtra("responseBean", bean);
                context.startActivity(intent);
            }
        });


        holder.clCommentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommentDetailActivity.class);
                intent.putExtra("responseBean", bean);
                context.startActivity(intent);
            }
        });

        holder.tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an unliked comment sends a request. After a successful like, the bean's
                // is_zan becomes 1, so later taps do nothing.
                if (bean.getIs_zan() == 0) {
                    RequestParams requestParams = new RequestParams();
                    requestParams.add("id", bean.getId());
                    commentPrise(requestParams, holder.tvZan, bean);
                }

            }
        });

    }

    /**
     * 评论点赞
     */
    private void commentPrise(RequestParams requestParams, final TextView textView, final ProudctCommentListBean.ResponseBean bean) {
        // Posts the comment id as a form. On error nothing happens and the label stays as it was.
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.shop.example/Mine/commentPraise").params(requestParams).build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                parsePriseData(response, textView, bean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 解析点赞结果
     */
    @SuppressLint("SetTextI18n")
    private void parsePriseData(String response, TextView textView, ProudctCommentListBean.ResponseBean bean) {
        // Parses the reply into AddShopCartBean only to read its flag and msg.
        Gson gson = new Gson();
        AddShopCartBean addShopCartBean = gson.fromJson(response, AddShopCartBean.class);
        // Flag 200 means success. A count of 4 then shows 5, the icon switches to selected, and
        // the bean stores praise_num 5 and is_zan 1, so a later rebind shows the same state.
        if (addShopCartBean.getFlag() == 200) {
            textView.setText("赞" + (bean.getPraise_num() + 1));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_like_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            bean.setPraise_num(bean.getPraise_num() + 1);
            bean.setIs_zan(1);
        }
        // The server message is shown for success and failure alike.
        ToastUtil.makeText(context, addShopCartBean.getMsg(), 1000).show();
    }

    @Override
    public int getItemCount() {
        return responseBeanList.size();
    }


    /**
     * An inner, non-static class, so the constructor can use the adapter's context for the grid's
     * layout manager.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        private TextView tvComment;
        private TextView tvZan;
        private RecyclerView rvCommentImgList;
        private TextView tvCommentContent;
        private TextView tvProductName;
        private TextView tvUserPhone;
        private ImageView ivUserImg;
        private ConstraintLayout clCommentItem;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvComment = itemView.findViewById(R.id.tv_comment);
            tvZan = itemView.findViewById(R.id.tv_zan);
            rvCommentImgList = itemView.findViewById(R.id.rv_comment_img_list);
            tvCommentContent = itemView.findViewById(R.id.tv_comment_content);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvUserPhone = itemView.findViewById(R.id.tv_user_phone);
            ivUserImg = itemView.findViewById(R.id.iv_user_img);
            clCommentItem = itemView.findViewById(R.id.cl_comment_item);


            // Set once per holder, so recycled rows keep their three-column grid and binding only
            // swaps the adapter.
            rvCommentImgList.setLayoutManager(new GridLayoutManager(context, 3));
        }
    }
}
