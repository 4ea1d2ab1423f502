/*
 * Fills each row of the adapter_verification_item layout from one verification record, showing its
 * avatar, user name and check time.
 */
package com.shop.kongqibaba.user;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.VerificationListBean;

import java.util.List;

public class VerificationAdaper extends BaseQuickAdapter<VerificationListBean.ResponseBean.DataBean, BaseViewHolder> {

    private Context context ;
    public VerificationAdaper(Context context,List<VerificationListBean.ResponseBean.DataBean> list) {
        super(R.layout.adapter_verification_item,list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VerificationListBean.ResponseBean.DataBean item) {
        ImageView img = helper.getView(R.id.img);
        // Glide loads the avatar URL asynchronously into the row's image and falls back to
        // default_img if the load fails; the request is scoped to the context passed to the
        // constructor.
        Glide.with(context).load(item.getAvatar()).error(R.mipmap.default_img).into(img);

        // 名称
        helper.setText(R.id.name,item.getUsername());
        // 时间
        helper.setText(R.id.time,item.getCheck_time());
    }

}
