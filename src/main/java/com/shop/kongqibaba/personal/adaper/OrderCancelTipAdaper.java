/*
 * Shows a plain list of strings, one item_tip_list_layout row each, writing every string unchanged
 * into the row's text view. The stored context is not read by convert.
 */
package com.shop.kongqibaba.personal.adaper;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;

import java.util.List;

public class OrderCancelTipAdaper extends BaseQuickAdapter<String,BaseViewHolder> {

    private Context context;

    public OrderCancelTipAdaper(Context context, List<String> data) {
        super(R.layout.item_tip_list_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_tip_tv,item);
    }
}
