/*
 * RecyclerView adapter for the address management list. Each row shows a saved address's name,
 * phone, and region joined directly to the street, and marks the default address with a badge. Its
 * edit icon opens NewAddressActivity with that address passed in.
 */
package com.shop.kongqibaba.user.adaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.AddressListBean;
import com.shop.kongqibaba.user.NewAddressActivity;

import java.util.List;

public class AddressMangerAdaper extends BaseQuickAdapter<AddressListBean.ResponseBean, BaseViewHolder> {

    private Context context;

    public AddressMangerAdaper(Context context, List<AddressListBean.ResponseBean> addressListBean) {
        super(R.layout.adapter_address_manger_item, addressListBean);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.ResponseBean item) {
        helper.setText(R.id.item_address_manger_title_tv, item.getName())
                .setText(R.id.phone, item.getPhone())
                .setText(R.id.address, item.getRegion() + item.getAddress());

        // Both branches set visibility because rows are recycled. Only is_default equal to 1 shows
        // the badge, so a reused row that last showed the default address does not keep it.
        if (1 == item.getIs_default()) {
            helper.getView(R.id.address_manger_normal_addr_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.address_manger_normal_addr_tv).setVisibility(View.GONE);
        }

        helper.setOnClickListener(R.id.address_manger_new_addr_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole bean travels under the key addressInfo for the opened screen to read
                // back.
                bundle.putSerializable("addressInfo", item);
                context.startActivity(
                        new Intent(mContext, NewAddressActivity.class).putExtras(bundle)
                );
            }
        });
    }
}
