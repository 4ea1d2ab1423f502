/*
 * Lists the goods of a membership level with name, picture and a choose button whose label follows
 * the item's selected flag. Taps on the button are registered as child clicks, so they reach the
 * listener set on the adapter rather than being handled here.
 */
package com.shop.kongqibaba.user.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.LevelPicBean;

import java.util.List;

public class MemberCenterAdapter extends BaseQuickAdapter<LevelPicBean.ResponseBean.ListBean.GoodsListBean, BaseViewHolder> {

    private Context context;

    public MemberCenterAdapter(Context context, List<LevelPicBean.ResponseBean.ListBean.GoodsListBean> orderListBeanList) {
        super(R.layout.adapter_member_center, orderListBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelPicBean.ResponseBean.ListBean.GoodsListBean bean) {
        helper.addOnClickListener(R.id.tv_choose)
                .setText(R.id.tv_business_name, bean.getName())
        ;

        // If the picture fails to load, default_img is shown instead.
        Glide.with(context).load(bean.getPicture())
                .error(R.mipmap.default_img)
                .into((ImageView) helper.getView(R.id.iv_business_img));

        TextView textView = helper.getView(R.id.tv_choose);
        // The label is set in both branches so a recycled row never keeps a previous item's
        // selected state.
        if (bean.isChoose()){
            textView.setText("已选择");
        }else {
            textView.setText("选择");
        }
    }
}
