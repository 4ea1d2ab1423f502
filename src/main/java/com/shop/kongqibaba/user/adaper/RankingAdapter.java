/*
 * Binds promotion ranking rows with nickname, "NO." plus the rank, registration count and avatar,
 * and styles the first three ranks apart from the rest. The styling is keyed only on getSort, not
 * on the row's position in the list.
 */
package com.shop.kongqibaba.user.adaper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.RankingBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 *Describe:       推广数量排行
 */
public class RankingAdapter extends BaseQuickAdapter<RankingBean.ResponseBean.DataBean, BaseViewHolder> {

    private Context context;

    public RankingAdapter(Context context, List<RankingBean.ResponseBean.DataBean> orderListBeanList) {
        super(R.layout.adapter_ranking, orderListBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingBean.ResponseBean.DataBean bean) {
        helper.setText(R.id.tv_business_name, bean.getNickname())
                .setText(R.id.pos_tv, "NO." + bean.getSort())
                .setText(R.id.des, "推广注册量：" + bean.getNums())
        ;

        // The avatar falls back to default_img on load failure, and the cast requires
        // persion_avatar_iv to be a CircleImageView.
        Glide.with(context).load(bean.getAvatar()).error(R.mipmap.default_img).into((CircleImageView) helper.getView(R.id.persion_avatar_iv));
        ImageView vipIv = helper.getView(R.id.right_iv);
        TextView nameTv = helper.getView(R.id.tv_business_name);
        RelativeLayout posLay = helper.getView(R.id.pos_lay);

        // Each branch sets the name colour, crown visibility and background, so a recycled row
        // never keeps a top-three look. Ranks 1, 2 and 3 get their own colour and crown image but
        // share the no1 background. For example, sort 5 gets black text, no crown and the no4
        // background, and its label reads NO.5.
        if (1 == bean.getSort()) {
            nameTv.setTextColor(Color.parseColor("#EC5151"));
            vipIv.setVisibility(View.VISIBLE);
            vipIv.setImageResource(R.mipmap.huangguan);
            posLay.setBackground(context.getResources().getDrawable(R.mipmap.no1));
        } else if (2 == bean.getSort()) {
            nameTv.setTextColor(Color.parseColor("#FF9000"));
            vipIv.setVisibility(View.VISIBLE);
            vipIv.setImageResource(R.mipmap.huangguan2);
            posLay.setBackground(context.getResources().getDrawable(R.mipmap.no1));
        } else if (3 == bean.getSort()) {
            nameTv.setTextColor(Color.parseColor("#678AF3"));
            vipIv.setVisibility(View.VISIBLE);
            vipIv.setImageResource(R.mipmap.huangguan3);
            posLay.setBackground(context.getResources().getDrawable(R.mipmap.no1));
        } else {
            nameTv.setTextColor(Color.parseColor("#000000"));
            vipIv.setVisibility(View.GONE);
            posLay.setBackground(context.getResources().getDrawable(R.mipmap.no4));
        }


    }
}
