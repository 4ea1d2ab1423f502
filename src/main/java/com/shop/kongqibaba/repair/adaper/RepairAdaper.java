/*
 * Binds repair orders into list rows for the customer side, using the same fields and picture
 * loading as the repairer adapter but a different layout. The constructor's state picks the card
 * layout for every row. In state 0 the button reads 撤回报修. In state 1 the action block stays
 * visible, and each item's can_repair picks what its button shows, so rows in one tab can differ.
 * Taps on the button are reported as child clicks to the hosting screen.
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
import com.shop.kongqibaba.bean.RepairBean;
import com.shop.kongqibaba.utils.GlideUtils;

import java.util.List;

public class RepairAdaper extends BaseQuickAdapter<RepairBean.ResponseBean, BaseViewHolder> {
    private Context context;
    /**
     * Fixed at construction; 0, 1 and 2 pick a layout in convert, and other values leave the views
     * untouched.
     */
    private int state = 0;
    public RepairAdaper(Context context,@Nullable List<RepairBean.ResponseBean> data,int state) {
        super(R.layout.adapter_repair_item, data);
        this.context = context;
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairBean.ResponseBean item) {
        // Makes the action button report taps through the adapter's child-click listener.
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

        // Loads through the base adapter's mContext, not the context field stored by the
        // constructor.
        GlideUtils.showImageView(mContext, R.mipmap.default_img, item.getPicture(), imageView);

        // State 0 shows the action block with the withdraw label and hides phone, finish time and
        // amount while keeping their space.
        if(state == 0){//待报单
            ll_getorder.setVisibility(View.VISIBLE);
            tv_call_phone.setVisibility(View.INVISIBLE);
            tv_call_time.setVisibility(View.INVISIBLE);
            tv_order_money.setVisibility(View.INVISIBLE);
            tv_getOrder.setText("撤回报修");
        } else if(state == 1){//维修中
            // Unlike the repairer adapter, state 1 keeps the action block visible so the per-item
            // button below can show.
            ll_getorder.setVisibility(View.VISIBLE);
            tv_call_phone.setVisibility(View.VISIBLE);
            tv_call_time.setVisibility(View.INVISIBLE);
            tv_order_money.setVisibility(View.INVISIBLE);
            // can_repair picks the button: 0 waits for a quote, 1 asks for payment, 2 hides it.
            // The button is shown first, so a recycled row hidden by 2 is shown again
            // when it later binds a 0 or 1 item.
            tv_getOrder.setVisibility(View.VISIBLE);
            if(0 == item.getCan_repair()){
                tv_getOrder.setText("等待报价");
            } else if(1 == item.getCan_repair()){

                tv_getOrder.setText("支付");
            } else if(2 == item.getCan_repair()) {

                tv_getOrder.setVisibility(View.GONE);
            }
        } else if(state == 2){//已完成
            // State 2 removes the action block and shows all three detail lines.
            ll_getorder.setVisibility(View.GONE);
            tv_call_phone.setVisibility(View.VISIBLE);
            tv_call_time.setVisibility(View.VISIBLE);
            tv_order_money.setVisibility(View.VISIBLE);
        }
    }
}
