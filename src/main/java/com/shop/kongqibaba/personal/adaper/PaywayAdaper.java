/*
 * Lists payment options as rows with a name, a description, an icon and a checkbox whose state
 * mirrors each PaywayBean's isChecked. Checking a box reports the row position to a
 * PaySelectListener, so the listener has to be set before the user can interact. convert only
 * copies isChecked into the view, so a different selection shows only after the beans change and
 * the rows are bound again.
 */
package com.shop.kongqibaba.personal.adaper;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.PaywayBean;

import java.util.List;

public class PaywayAdaper extends BaseQuickAdapter<PaywayBean,BaseViewHolder> {

    private PaySelectListener paySelectListener;

    public PaywayAdaper(Context context, List<PaywayBean> data) {
        super(R.layout.item_payway_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PaywayBean item) {
        helper.setText(R.id.payway_name_tv,item.getPayName());
        helper.setText(R.id.payway_content_tv,item.getPayContent());
        ImageView payIconIv= helper.getView(R.id.pay_dialog_paytype_iv);

        // Only id "1" gets the first icon. Every other id, null included, gets the second.
        if ("1".equals(item.getPadId())){
            payIconIv.setImageResource(R.mipmap.ic_paytreasure_nor);
        }else {
            payIconIv.setImageResource(R.mipmap.ic_wechat_nor);
        }

        CheckBox selectCb= helper.getView(R.id.payway_select_cb);
        // Both the checked flag and the button drawable are set, because the checkbox shows a
        // custom selected or unselected image instead of its default one.
        if (item.isChecked()){
            selectCb.setChecked(true);
            selectCb.setButtonDrawable(R.mipmap.ic_selected_nor);
        }else {
            selectCb.setChecked(false);
            selectCb.setButtonDrawable(R.mipmap.ic_unselected_nor);
        }

        selectCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking reports nothing. The position is read from the holder when the event
                // fires, not captured at bind time.
                if (b){
                    paySelectListener.onPaySelectListener(helper.getPosition());
                }
            }
        });
    }

    /**
     * item选择监听
     */
    public interface PaySelectListener{
        void onPaySelectListener(int position);
    }

    public void setPaySelectListener(PaySelectListener paySelectListener) {
        this.paySelectListener = paySelectListener;
    }
}
