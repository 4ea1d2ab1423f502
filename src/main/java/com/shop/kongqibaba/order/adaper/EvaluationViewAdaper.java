/*
 * Draws one rating icon per EvaluationViewBean, selected or unselected by its isSelect flag;
 * nothing here handles clicks, so a rating changes by updating the beans and refreshing the
 * adapter.
 */
package com.shop.kongqibaba.order.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.EvaluationViewBean;

import java.util.List;

public class EvaluationViewAdaper extends BaseQuickAdapter<EvaluationViewBean, BaseViewHolder> {



    private Context context;

    public EvaluationViewAdaper(Context context, List<EvaluationViewBean> data) {
        super(R.layout.evaluation_view_item_layout, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationViewBean item) {
        ImageView ecaluation_view_iv = helper.getView(R.id.ecaluation_view_iv);
        // Both branches set the background so a recycled icon never keeps the previous bean's
        // state.
        if (item.isSelect()) {
            ecaluation_view_iv.setBackgroundResource(R.mipmap.ic_evaluate_selected);
        } else {
            ecaluation_view_iv.setBackgroundResource(R.mipmap.ic_evaluate_unselected);
        }
    }


}
