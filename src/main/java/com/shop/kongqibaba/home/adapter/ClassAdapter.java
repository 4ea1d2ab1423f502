/*
 * Binds home menu entries into grid cells: each entry's title goes into the name text, and Glide
 * loads its image path into the icon view. The entries come from the list given to the
 * constructor, and the owner of the adapter attaches the click handling.
 */
package com.shop.kongqibaba.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.HomeMenuBean;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<HomeMenuBean.ResponseBean, BaseViewHolder> {
    private Context context;

    public ClassAdapter(Context context, @Nullable List<HomeMenuBean.ResponseBean> data) {
        super(R.layout.adapter_home_class_item, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuBean.ResponseBean item) {
        helper.setText(R.id.tv_class_name, item.getTitle());
        Glide.with(context).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_class_img));
    }
}
