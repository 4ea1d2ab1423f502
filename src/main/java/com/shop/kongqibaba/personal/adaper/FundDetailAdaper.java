/*
 * Lists fund ledger entries (FundDetailBean.ResponseBean) in item_fund_detail_list rows and sets
 * the three label texts on each bind. Two constructor arguments fix the layout for every row:
 * types picks income or expense, and where picks the income variant. Income rows prefix income
 * with "+", and all other rows prefix spend with "-".
 */
package com.shop.kongqibaba.personal.adaper;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.FundDetailBean;

import java.util.List;

public class FundDetailAdaper extends BaseQuickAdapter<FundDetailBean.ResponseBean,BaseViewHolder> {

    /**
     * Only 1 means income. Any other value is formatted as expense.
     */
    private int types;//（1:收入 2：支出）
    private Context context;
    /**
     * Compared only against "money" and only for income rows. Null is safe here because the
     * comparison is made on the literal.
     */
    public String where;

    public FundDetailAdaper(Context context, List<FundDetailBean.ResponseBean> data, int type,String where) {
        super(R.layout.item_fund_detail_list, data);
        this.context = context;
        this.types = type;
        this.where = where;
    }

    @Override
    protected void convert(BaseViewHolder helper, FundDetailBean.ResponseBean item) {


        if (types == 1){
            // The "money" variant shows order type and status as "A(B)" for order type A and
            // status B, and puts the name in the detail cell.
            if ("money".equals(where)){
                helper
                        .setText(R.id.fund_detail_time_tv, item.getAdd_time())
                        .setText(R.id.tv_brand_name_tip,"类型:")
                        .setText(R.id.tv_goods_name_tip,"明细:")
                        .setText(R.id.goods_price_tv,"金额:")
                        .setText(R.id.fund_detail_shop_name_tv,item.getOrder_type()+"("+item.getStatus()+")")
                        .setText(R.id.fund_detail_good_name_tv,item.getName())
                        .setText(R.id.fund_detail_price_tv, "+" + item.getIncome());
            }else {
                // Other income rows use the name as the type cell and goods_name as the detail.
                helper
                        .setText(R.id.fund_detail_time_tv, item.getAdd_time())
                        .setText(R.id.tv_brand_name_tip,"类型:")
                        .setText(R.id.tv_goods_name_tip,"明细:")
                        .setText(R.id.goods_price_tv,"金额:")
                        .setText(R.id.fund_detail_shop_name_tv, item.getName())
                        .setText(R.id.fund_detail_good_name_tv, item.getGoods_name())
                        .setText(R.id.fund_detail_price_tv, "+" + item.getIncome());
            }


        }else {
            // Expense rows never read where. A spend of 5.5 shows as "-5.5".
            helper
                    .setText(R.id.fund_detail_time_tv, item.getAdd_time())
                    .setText(R.id.tv_brand_name_tip,"类型:")
                    .setText(R.id.tv_goods_name_tip,"明细:")
                    .setText(R.id.goods_price_tv,"金额:")
                    .setText(R.id.fund_detail_shop_name_tv, item.getName())
                    .setText(R.id.fund_detail_good_name_tv, item.getGoods_name())
                    .setText(R.id.fund_detail_price_tv, "-" + item.getSpend());

        }

    }
}
