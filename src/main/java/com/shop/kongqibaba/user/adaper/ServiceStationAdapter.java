/*
 * Shows the service stations a user belongs to, one row per entry, with no click handling of its
 * own.
 */
package com.shop.kongqibaba.user.adaper;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.ServiceStationListBean;

import java.util.List;

/**
 *Describe:          所属服务站
 */
public class ServiceStationAdapter extends BaseQuickAdapter<ServiceStationListBean.ResponseBean, BaseViewHolder> {

    private Context context;

    public ServiceStationAdapter(Context context, List<ServiceStationListBean.ResponseBean> addressListBean) {
        super(R.layout.adapter_service_station_item, addressListBean);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceStationListBean.ResponseBean item) {
        // The view ids named for address rows receive the store name, username and belong values,
        // in that order.
        helper.setText(R.id.item_address_manger_title_tv, item.getStore_name())
                .setText(R.id.phone, item.getUsername())
                .setText(R.id.address, item.getBelong());
    }
}
