/*
 * Binds a list of AboutUsClassBean.ResponseBean entries to rows of item_about_class_layout and
 * shows only each entry's title; BaseQuickAdapter keeps the list and calls convert for each
 * visible row.
 */
package com.shop.kongqibaba.personal.adaper;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.AboutUsClassBean;

import java.util.List;

public class AboutUsClassAdaper extends BaseQuickAdapter<AboutUsClassBean.ResponseBean,BaseViewHolder>{

    private Context context;

    public AboutUsClassAdaper(Context context, List<AboutUsClassBean.ResponseBean> data) {
        super(R.layout.item_about_class_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutUsClassBean.ResponseBean item) {
        helper.setText(R.id.item_about_class_title,item.getTitle());
    }
}
