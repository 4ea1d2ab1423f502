/*
 * Lists wallet ledger entries (WalletDetailBean.Data) in item_fund_detail_list rows and writes the
 * three label texts on every bind. The income/expense mode and the where tag are fixed at
 * construction and apply to every row. Income rows show income with a plus sign, and all other
 * rows show spend with a minus sign. The name cells depend on both settings.
 */
package com.shop.kongqibaba.personal.adaper;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.WalletDetailBean;

import java.util.List;

public class FrozenDetailAdaper extends BaseQuickAdapter<WalletDetailBean.Data,BaseViewHolder> {

    /**
     * A value of 1 selects income formatting. Any other value falls into the expense branch.
     */
    private int types;//（1:收入 2：支出）
    private Context context;
    /**
     * Only the value "money" changes the output, and only for income rows. A null or any other tag
     * uses the name and goods-name layout.
     */
    public String where;

    public FrozenDetailAdaper(Context context, List<WalletDetailBean.Data> data, int type,String where) {
        super(R.layout.item_fund_detail_list, data);
        this.context = context;
        this.types = type;
        this.where = where;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailBean.Data item) {


        if (types == 1){
            // For "money" income, the type cell joins order type and status, so order type A with
            // status B shows "A(B)". The detail cell shows the name.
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
                // Income rows outside "money" put the name in the type cell and goods_name in the
                // detail cell.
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
            // Expense rows ignore where and prefix spend with a minus, so spend 20 shows as "-20".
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
