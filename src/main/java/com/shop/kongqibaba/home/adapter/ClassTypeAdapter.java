/*
 * Shows category entries in the same cell layout as the home menu grid, with each entry's name and
 * picture, and makes each cell open the product list for that category. The picture goes through
 * GlideUtils together with a default image resource.
 */
package com.shop.kongqibaba.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.CategoryInfoBean;
import com.shop.kongqibaba.product.list.ProductListActivity;
import com.shop.kongqibaba.utils.GlideUtils;

import java.util.List;

public class ClassTypeAdapter extends BaseQuickAdapter<CategoryInfoBean.ResponseBean.CatesBean, BaseViewHolder> {
    private Context context;

    public ClassTypeAdapter(Context context, @Nullable List<CategoryInfoBean.ResponseBean.CatesBean> data) {
        super(R.layout.adapter_home_class_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryInfoBean.ResponseBean.CatesBean item) {
        helper.setText(R.id.tv_class_name, item.getName());
        GlideUtils.showImageView(context, R.mipmap.default_img, item.getPicture_url(), (ImageView) helper.getView(R.id.iv_class_img));

        ConstraintLayout secondLay=helper.getView(R.id.second_type_lay);

        // The listener is replaced on every bind, so a recycled cell opens the category of the
        // entry it currently shows. The category id travels as the goods_cate extra to
        // ProductListActivity.
        secondLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductListActivity.class);
                intent.putExtra("goods_cate", item.getId());
                ActivityUtils.startActivity(intent);
            }
        });

    }


}
