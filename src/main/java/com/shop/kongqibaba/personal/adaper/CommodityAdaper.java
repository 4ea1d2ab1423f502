/*
 * Shows collected goods in a RecyclerView, one adapter_commodity_item row per entry of a list the
 * adapter keeps and changes in place. Each bind fills in the picture, shop, name and a price in
 * either points or yuan. It then shows or hides a select icon according to one adapter-wide flag,
 * which showSelectIv and goneSelectIv toggle. Taps are forwarded to a SelectItemListener, and both
 * click handlers call it directly, so it has to be set before the user can tap a row.
 */
package com.shop.kongqibaba.personal.adaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.MyCollectionGoodsListBean;

import java.util.List;

public class CommodityAdaper extends RecyclerView.Adapter {

    private Context context;
    /**
     * This is the same list object the caller passed in. setAllData and setLoadMoreData change its
     * contents rather than replacing it, so the caller's reference sees every change.
     */
    private List<MyCollectionGoodsListBean.ResponseBean> list;
    /**
     * When true, every row shows its select icon. It changes only through showSelectIv and
     * goneSelectIv, which rebind all rows.
     */
    private boolean isShowSelectIv;
    private SelectItemListener selectItemListener;

    public CommodityAdaper(Context context,List<MyCollectionGoodsListBean.ResponseBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends a page of entries. No notify call is made here, so the new rows appear only after
     * some notify method runs.
     */
    public void setLoadMoreData(List<MyCollectionGoodsListBean.ResponseBean> data){
        list.addAll(data);
    }

    /**
     * Replaces the contents but keeps the same list instance. An empty data list leaves the
     * adapter reporting zero items.
     */
    public void setAllData(List<MyCollectionGoodsListBean.ResponseBean> data){
        list.clear();
        list.addAll(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CommidityViewHoder(LayoutInflater.from(context).inflate(R.layout.adapter_commodity_item,viewGroup,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {

        CommidityViewHoder hoder= (CommidityViewHoder) holder;
        MyCollectionGoodsListBean.ResponseBean responseBean=list.get(i);

        ((RequestBuilder) Glide.with(context).load(responseBean.getPicture()).error(R.mipmap.default_img)).into(hoder.commodityIconIv);
        hoder.commodityShopName.setText(responseBean.getShop_name());
        hoder.commodityProductName.setText(responseBean.getName());
        // A positive is_points_goods marks a points item, so buy_points 200 shows as "200积分".
        // Otherwise first_price 9.9 shows as "￥ 9.9".
        if (responseBean.getIs_points_goods()>0){
            hoder.commodityProductMoney.setText(responseBean.getBuy_points()+"积分");
        }else {
            hoder.commodityProductMoney.setText("￥ "+responseBean.getFirst_price());
        }

        if (isShowSelectIv){
            hoder.selectBtn.setVisibility(View.VISIBLE);
        }else {
            hoder.selectBtn.setVisibility(View.GONE);
        }

        // The icon follows the bean's own isSelect flag, so a toggled selection shows only after
        // the row is bound again.
        if (responseBean.isSelect()){
            hoder.selectBtn.setImageResource(R.mipmap.ic_selected_nor);
        }else {
            hoder.selectBtn.setImageResource(R.mipmap.ic_unselected_nor);
        }

        // Passes the bind-time position and the whole list, so the listener can flip isSelect on
        // the right entry.
        hoder.selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItemListener.onSelectItemListener(i,list);
            }
        });

        // A row tap reports the goods id and is_points_goods. Both are read from the list at the
        // position captured when the row was bound, at the moment of the tap.
        hoder.commodityProductRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItemListener.onItemListener(list.get(i).getGid(),list.get(i).getIs_points_goods());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void showSelectIv() {
        isShowSelectIv=true;
        notifyDataSetChanged();
    }

    public void goneSelectIv() {
        isShowSelectIv=false;
        notifyDataSetChanged();
    }

    /**
     * item监听
     */
    public interface SelectItemListener{
        /**
         * Receives the tapped position together with the adapter's live list, not a copy.
         */
        void onSelectItemListener(int position, List<MyCollectionGoodsListBean.ResponseBean> mList);
        /**
         * gid is the tapped entry's getGid value, and type is its is_points_goods value.
         */
        void onItemListener(int gid,int type);
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * Looks up the six row views once per inflated row, so every later bind reuses them.
     */
    class CommidityViewHoder extends RecyclerView.ViewHolder{

        private final ImageView selectBtn;
        private final ImageView commodityIconIv;
        private final TextView commodityShopName;
        private final TextView commodityProductName;
        private final TextView commodityProductMoney;
        private final RelativeLayout commodityProductRl;

        public CommidityViewHoder(View view) {
            super(view);

            selectBtn = view.findViewById(R.id.commodity_shop_select_iv);
            commodityIconIv = view.findViewById(R.id.commodity_shop_icon_iv);
            commodityShopName = view.findViewById(R.id.commodity_shop_title_tv);
            commodityProductName = view.findViewById(R.id.commodity_product_name_tv);
            commodityProductMoney = view.findViewById(R.id.commodity_product_money_tv);
            commodityProductRl = view.findViewById(R.id.all_product_rl);
        }
    }

}
