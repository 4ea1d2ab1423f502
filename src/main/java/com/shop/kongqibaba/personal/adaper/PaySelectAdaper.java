/*
 * Shows payment options from PaywayBean entries, each with a name, a description and an icon
 * chosen by the pay id. The rows carry no selection state or click listener.
 */
package com.shop.kongqibaba.personal.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.PaywayBean;

import java.util.List;

public class PaySelectAdaper extends BaseQuickAdapter<PaywayBean,BaseViewHolder>{

    public PaySelectAdaper(Context context, List<PaywayBean> data) {
        super(R.layout.item_payselect_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaywayBean item) {
        helper.setText(R.id.payway_name_tv,item.getPayName());
        helper.setText(R.id.payway_content_tv,item.getPayContent());
        ImageView payIconIv= helper.getView(R.id.pay_dialog_paytype_iv);

        // Ids "1", "2" and "3" map to three different icons. Any other id, null included, sets no
        // icon here, because the literal is compared against the id.
        if ("1".equals(item.getPadId())){
            payIconIv.setImageResource(R.mipmap.ic_paytreasure_nor);
        }else if ("2".equals(item.getPadId())){
            payIconIv.setImageResource(R.mipmap.ic_wechat_nor);
        }else if ("3".equals(item.getPadId())){
            payIconIv.setImageResource(R.mipmap.ic_wallet_nor);
        }
    }
}
