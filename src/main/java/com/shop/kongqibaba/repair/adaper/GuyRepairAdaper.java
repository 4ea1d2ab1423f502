/*
 * Binds repair orders into list rows for the repairer's screens. convert fills the labelled text
 * fields and loads each picture with default_img as placeholder, then picks which parts of the
 * card show from the state given to the constructor. One state serves every row, so each adapter
 * instance matches one tab. Taps on the action text are reported as child clicks, which the
 * hosting fragment handles.
 */
package com.shop.kongqibaba.repair.adaper;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.GuyRepairBean;
import com.shop.kongqibaba.utils.GlideUtils;

import java.util.List;

public class GuyRepairAdaper extends BaseQuickAdapter<GuyRepairBean.ResponseBean, BaseViewHolder> {
    private Context context;
    /**
     * Fixed at construction; 0, 1 and 2 pick a visibility layout in convert, and any other value
     * leaves the views as inflated or as a recycled row left them.
     */
    private int state = 0;
    public GuyRepairAdaper(Context context, @Nullable List<GuyRepairBean.ResponseBean> data,int state) {
        super(R.layout.adapter_repair_guy_item, data);
        this.context = context;
        this.state = state;
    }
    @Override
    protected void convert(BaseViewHolder helper, GuyRepairBean.ResponseBean item) {
        // Routes taps on the action text to the adapter's child-click listener, together with the
        // row position.
        helper.addOnClickListener(R.id.repair_item_to_getorder_tv);
        TextView tv_call_phone = helper.getView(R.id.repair_item_user_phone_tv);
        TextView tv_call_time = helper.getView(R.id.repair_item_user_time_tv);
        TextView tv_order_money = helper.getView(R.id.repair_item_user_order_money_tv);

        LinearLayout ll_getorder = helper.getView(R.id.repair_item_to_getorder_rl);
        helper.setText(R.id.electric_appliance,"电器：" + item.getElectrical_equipment())
                .setText(R.id.name,"联系人：" + item.getName())
                .setText(R.id.time,"时间：" + item.getAdd_time())
                .setText(R.id.address,"联系地址：" + item.getRegion() + item.getAddress())

                .setText(R.id.repair_item_user_phone_tv,"联系电话：" + item.getPhone())
                .setText(R.id.repair_item_user_time_tv,"完成时间：" + item.getFinish_time())
                .setText(R.id.repair_item_user_order_money_tv,"订单金额：" + item.getPrice());
        TextView tv_getOrder = helper.getView(R.id.repair_item_to_getorder_tv);
        ImageView imageView = helper.getView(R.id.repair_item_icon_iv);

        // Uses the context field passed to the constructor, with default_img passed as the
        // placeholder image.
        GlideUtils.showImageView(context, R.mipmap.default_img, item.getPicture(), imageView);

        if(state == 0){//待抢单
            ll_getorder.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the space of the hidden lines, so the card keeps its size while only
            // the grab block is active.
            tv_call_phone.setVisibility(View.INVISIBLE);
            tv_call_time.setVisibility(View.INVISIBLE);
            tv_order_money.setVisibility(View.INVISIBLE);
            tv_getOrder.setText("抢单");
        } else if(state == 1){
            // State 1 removes the whole action block (GONE) and shows only the phone line; state 2
            // below also shows finish time and amount.
            ll_getorder.setVisibility(View.GONE);
            tv_call_phone.setVisibility(View.VISIBLE);
            tv_call_time.setVisibility(View.INVISIBLE);
            tv_order_money.setVisibility(View.INVISIBLE);
        } else if(state == 2){
            ll_getorder.setVisibility(View.GONE);
            tv_call_phone.setVisibility(View.VISIBLE);
            tv_call_time.setVisibility(View.VISIBLE);
            tv_order_money.setVisibility(View.VISIBLE);
        }
    }
}
