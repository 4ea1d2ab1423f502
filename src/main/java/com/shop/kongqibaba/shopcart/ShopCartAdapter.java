/*
 * Shows the cart as one row per shop, and each row holds a nested list of that shop's goods driven
 * by `ShopCartChildAdapter`. Selection state lives in the data beans as integers, with 1 meaning
 * selected and 2 meaning not selected. Shop checkboxes, child callbacks and `setupAllChecked`
 * change those beans directly, then recompute cart-wide results with `isAllSelectProduct` and
 * `calculatePrice`. They report to one listener registered through
 * `setSelectAndButtonChickListener`. That listener is called without a null check, so it must be
 * set before any selection event.
 */
package com.shop.kongqibaba.shopcart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.ShopCartBean;
import com.shop.kongqibaba.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ShopCartAdapter extends RecyclerView.Adapter<ShopCartAdapter.ShopCartViewHolder> {
    private Context context;
    /**
     * Kept as the caller's own list reference; the beans inside are changed in place by the
     * selection logic.
     */
    private List<ShopCartBean.ResponseBean.ListBean> shopCartDatas;
    /**
     * Always shows two decimals and at least one integer digit, e.g. 0.5 becomes "0.50" and 12
     * becomes "12.00".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    public ShopCartAdapter(Context context, List<ShopCartBean.ResponseBean.ListBean> shopCartDatas) {
        this.context = context;
        this.shopCartDatas = shopCartDatas;
    }

    @NonNull
    @Override
    public ShopCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_cart_item, parent, false);
        return new ShopCartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ShopCartViewHolder shopCartViewHolder, int position) {
        final ShopCartBean.ResponseBean.ListBean listBean = shopCartDatas.get(position);
        shopCartViewHolder.tvBusinessName.setText(listBean.getShop_name());
        // On bind, the shop subtotal comes from the bean's `shop_settlement_price`, not from the
        // goods' selection state.
        shopCartViewHolder.tvBusinessTotalPrice.setText(CommonUtils.changTVsize(df.format(listBean.getShop_settlement_price())));

        // Only 1 checks the shop box; 2 or any other value leaves it unchecked.
        if (listBean.getShop_is_selected() == 1){//全选
            shopCartViewHolder.cbBussiness.setChecked(true);
        }else {
            shopCartViewHolder.cbBussiness.setChecked(false);
        }

        // A new child adapter is created on every bind, so a recycled holder always shows the
        // goods of the shop it is now bound to.
        final ShopCartChildAdapter shopCartChildAdapter = new ShopCartChildAdapter(context,listBean.getGoods());
        shopCartViewHolder.rvShopChildList.setAdapter(shopCartChildAdapter);
        shopCartChildAdapter.setOnSelectAndButtonChickListener(new ShopCartChildAdapter.OnSelectAndButtonChickListener() {
            @Override
            public void onSelectChange(boolean isAllSelect, double price) {
                listBean.setShop_is_selected(isAllSelect?1:2);
                shopCartViewHolder.cbBussiness.setChecked(isAllSelect);
                shopCartViewHolder.tvBusinessTotalPrice.setText(CommonUtils.changTVsize(df.format(price)));
                onSelectAndButtonChickListener.onSelectChange(isAllSelectProduct());
                onSelectAndButtonChickListener.onButtonChange(calculatePrice());
            }

            @Override
            public void onProductSelectOrUnSelectListener(boolean isSelect, int product_id) {
                // The numeric id is turned into a string so that single-item events and the
                // comma-joined batch events share one callback.
                onSelectAndButtonChickListener.onProductSelectOrUnSelectListener(isSelect,product_id+"");
            }
        });

        shopCartViewHolder.cbBussiness.setOnClickListener(new View.OnClickListener() {//店铺全选
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                listBean.setShop_is_selected(shopCartViewHolder.cbBussiness.isChecked()?1:2);
                for (int i = 0; i < listBean.getGoods().size(); i++) {
                    listBean.getGoods().get(i).setIs_selected(shopCartViewHolder.cbBussiness.isChecked()?1:2);
                    // Joins the goods' sids without a trailing comma, e.g. sids 3, 7, 9 give
                    // "3,7,9"; a shop with no goods gives "".
                    if (i == listBean.getGoods().size()-1){
                        stringBuilder.append(listBean.getGoods().get(i).getSid());
                        continue;
                    }
                    stringBuilder.append(listBean.getGoods().get(i).getSid()+",");
                }
                // Redraws the child checkboxes from the beans that were just updated.
                shopCartChildAdapter.notifyDataSetChanged();
                onSelectAndButtonChickListener.onSelectChange(isAllSelectProduct());
                onSelectAndButtonChickListener.onButtonChange(calculatePrice());
                onSelectAndButtonChickListener.onProductSelectOrUnSelectListener(shopCartViewHolder.cbBussiness.isChecked(),stringBuilder.toString());
            }
        });
    }

    public boolean isAllSelectProduct(){
        // A null or empty cart counts as not all selected.
        if (shopCartDatas == null || shopCartDatas.isEmpty()) return false;
        boolean isAllSelect = true;
        for (int i = 0; i < shopCartDatas.size(); i++) {
            ShopCartBean.ResponseBean.ListBean listBean = shopCartDatas.get(i);
            // `break` exits only this shop's loop, but the result stays false once set. Only the
            // value 2 counts as unselected.
            for (int j = 0; j < listBean.getGoods().size(); j++) {
                if (listBean.getGoods().get(j).getIs_selected() == 2){
                    isAllSelect = false;
                    break;
                }
            }
        }
        return isAllSelect;
    }

    /**
     * True when no item anywhere has `is_selected` equal to 1; an empty cart also gives true.
     */
    public boolean dealAllNotParentIsChecked(){
        int j = 0;
        for (int i = 0; i < shopCartDatas.size(); i++) {
            ShopCartBean.ResponseBean.ListBean listBean = shopCartDatas.get(i);
            for (int k = 0; k < listBean.getGoods().size(); k++) {
                if (listBean.getGoods().get(k).getIs_selected() == 1){
                    j++;
                }
            }
        }
        return j == 0;
    }

    /**
     * Sets every shop and item to the given state and collects every sid in cart order. Every sid
     * except the last item of the last shop gets a trailing comma, so shops with sids {1,2} and
     * {3} give "1,2,3".
     */
    public void setupAllChecked(boolean isAllCheck){
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < shopCartDatas.size(); i++) {
            ShopCartBean.ResponseBean.ListBean listBean = shopCartDatas.get(i);
            listBean.setShop_is_selected(isAllCheck?1:2);
            for (int k = 0; k < listBean.getGoods().size(); k++) {
                ShopCartBean.ResponseBean.ListBean.GoodsBean goodsBean = listBean.getGoods().get(k);
                goodsBean.setIs_selected(isAllCheck?1:2);
                if (i == shopCartDatas.size()-1){
                    if (k == listBean.getGoods().size()-1){
                        stringBuilder.append(goodsBean.getSid());
                    }else {
                        stringBuilder.append(goodsBean.getSid()+",");
                    }
                }else {
                    stringBuilder.append(goodsBean.getSid()+",");
                }
            }
        }
        // Rebinding every row also rebuilds each row's child adapter from the updated beans.
        notifyDataSetChanged();
        if (isAllCheck){
            onSelectAndButtonChickListener.onButtonChange(calculatePrice());
        }else {
            // When everything is deselected, no item counts toward the total, so 0 is sent without
            // summing.
            onSelectAndButtonChickListener.onButtonChange(0);
        }
        onSelectAndButtonChickListener.onProductSelectOrUnSelectListener(isAllCheck,stringBuilder.toString());
    }

    /**
     * Adds `first_price` × `num` over items with `is_selected` equal to 1; an empty price counts
     * as 0. For example, a selected item at "12.50" × 2 plus an unselected item at "3" × 1 gives
     * 25.0. A non-numeric price makes `parseDouble` throw `NumberFormatException`.
     */
    public double calculatePrice(){
        double price = 0;
        for (int i = 0; i < shopCartDatas.size(); i++) {
            ShopCartBean.ResponseBean.ListBean listBean = shopCartDatas.get(i);
            for (int j = 0; j < listBean.getGoods().size(); j++) {
                ShopCartBean.ResponseBean.ListBean.GoodsBean goodsBean = listBean.getGoods().get(j);
                int quantity = goodsBean.getNum();
                double specPrice = 0;
                if (!TextUtils.isEmpty(goodsBean.getFirst_price())){
                    specPrice = Double.parseDouble(goodsBean.getFirst_price());
                }
                if (goodsBean.getIs_selected() == 1){
                    price += specPrice*quantity;
                }
            }
        }
        return price;
    }

    @Override
    public int getItemCount() {
        return shopCartDatas.size();
    }

    /**
     * An inner (non-static) class so it can use the adapter's `context` for the nested layout
     * manager.
     */
    public class ShopCartViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView rvShopChildList;
        private TextView tvBusinessTotalPrice;
        private TextView tvBusinessName;
        private CheckBox cbBussiness;

        public ShopCartViewHolder(@NonNull View itemView) {
            super(itemView);
            rvShopChildList = itemView.findViewById(R.id.rv_shop_child_list);
            tvBusinessTotalPrice = itemView.findViewById(R.id.tv_business_total_price);
            tvBusinessName = itemView.findViewById(R.id.tv_business_name);
            cbBussiness = itemView.findViewById(R.id.cb_bussiness);
            // The vertical layout manager is set once per holder, while the nested adapter is
            // replaced on each bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvShopChildList.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * Only one listener is kept; setting a new one replaces the old one.
     */
    public void setSelectAndButtonChickListener(OnSelectAndButtonChickListener onSelectAndButtonChickListener) {
        this.onSelectAndButtonChickListener = onSelectAndButtonChickListener;
    }

    private OnSelectAndButtonChickListener onSelectAndButtonChickListener;

    /**
     * `onSelectChange` receives the cart-wide all-selected flag and `onButtonChange` the cart-wide
     * selected total. `onProductSelectOrUnSelectListener` receives either one item id or a
     * comma-joined list of sids.
     */
    public interface OnSelectAndButtonChickListener{
        void onSelectChange(boolean isAllSelect);
        void onButtonChange(double price);
        void onProductSelectOrUnSelectListener(boolean isSelect,String product_id);//子条目选中或者店铺全选
    }
}
