package com.shop.kongqibaba.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.NewRetailBean;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.GlideUtils;

import java.util.List;

/**
 * Function:新零售适配器
 */
public class NewRetailAdapter extends BaseQuickAdapter<NewRetailBean.ResponseBean, BaseViewHolder> {
    private Context context;

    public NewRetailAdapter(Context context, List<NewRetailBean.ResponseBean> datas) {
        // Shares its layout with the mall optimization adapter.
        super(R.layout.adapter_home_product_type_list_item, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewRetailBean.ResponseBean item) {
        helper.setText(R.id.tv_product_name, item.getName())
                .setText(R.id.iv_product_member_price, CommonUtils.changTVsize(item.getFirst_price()))
                .setText(R.id.tv_buy_num, item.getVolume() + "人买过")
                .setText(R.id.tv_product_orign_price, CommonUtils.changTVsize(item.getOriginal_price()));
        TextView tv_explain_member = helper.getView(R.id.tv_explain_member);
        // Commission text shows only when the item is a distribution item (value 1); otherwise
        // hidden so recycled rows don't keep it.
        if (1 == item.getIs_distribution()) {
            tv_explain_member.setText(CommonUtils.changTVsize("分享赚￥" + item.getCommission_price()));
            tv_explain_member.setVisibility(View.VISIBLE);
        } else {
            tv_explain_member.setVisibility(View.GONE);
        }
        // The default image shows while loading or when no picture is given.
        GlideUtils.showImageView(context, R.mipmap.default_img, item.getPicture(), (ImageView) helper.getView(R.id.iv_product_img));
    }
}
