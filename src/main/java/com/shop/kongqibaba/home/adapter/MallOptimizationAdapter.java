/*
 * Binds preferred-mall goods into product cells. Each cell gets the name, the first and original
 * prices passed through CommonUtils.changTVsize and a sales count such as '25人买过'. It also gets an
 * optional share-commission label and the picture loaded through GlideUtils.
 */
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
 * Function:商城优选适配器
 */
public class MallOptimizationAdapter extends BaseQuickAdapter<NewRetailBean.ResponseBean, BaseViewHolder> {
    private Context context;

    public MallOptimizationAdapter(Context context, List<NewRetailBean.ResponseBean> datas) {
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
        // Only an is_distribution value of 1 shows the commission label; for example, a commission
        // of 5.5 gives '分享赚￥5.5'. Every other value hides the label with GONE, so it takes no
        // space. Both branches set visibility, so a reused cell never keeps the previous item's
        // state.
        if (1 == item.getIs_distribution()) {
            tv_explain_member.setText(CommonUtils.changTVsize("分享赚￥" + item.getCommission_price()));
            tv_explain_member.setVisibility(View.VISIBLE);
        } else {
            tv_explain_member.setVisibility(View.GONE);
        }
        GlideUtils.showImageView(context, R.mipmap.default_img, item.getPicture(), (ImageView) helper.getView(R.id.iv_product_img));
    }
}
