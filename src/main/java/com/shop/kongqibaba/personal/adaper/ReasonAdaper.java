/*
 * Lists reasons, each with a title and a selected or unselected icon driven by the
 * ReasonListBean's state flag. A tap on the row's select area reports the holder position to a
 * SlectIvClickListener, which has to be set before the user can tap. The icon changes only after
 * the bean's state changes and the row is bound again.
 */
package com.shop.kongqibaba.personal.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.ReasonListBean;

import java.util.List;

public class ReasonAdaper extends BaseQuickAdapter<ReasonListBean,BaseViewHolder> {

    private Context context;
    private SlectIvClickListener slectIvClickListener;

    public ReasonAdaper(Context context, List<ReasonListBean> data) {
        super(R.layout.item_reason_list_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReasonListBean item) {

        RelativeLayout slectRl= helper.getView(R.id.item_reason_select_state_rl);
        ImageView slectIv= helper.getView(R.id.item_reason_select_state_iv);
        // The icon is set as a background, so it stretches to the image view's bounds.
        if (item.isState()){
            slectIv.setBackgroundResource(R.mipmap.ic_selected_nor);
        }else {
            slectIv.setBackgroundResource(R.mipmap.ic_unselected_nor);
        }
        helper.setText(R.id.item_reason_title_tv,item.getName());
        // The listener is replaced on every bind, so a recycled row never reports through a
        // handler left over from an earlier item.
        slectRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at tap time, so it follows where the row
                // currently sits.
                slectIvClickListener.onSlectIvClickListener(helper.getPosition());
            }
        });
    }

    /**
     * iv点击监听
     */
    public interface SlectIvClickListener{
        void onSlectIvClickListener(int position);
    }

    public void setSlectIvClickListener(SlectIvClickListener slectIvClickListener) {
        this.slectIvClickListener = slectIvClickListener;
    }
}
