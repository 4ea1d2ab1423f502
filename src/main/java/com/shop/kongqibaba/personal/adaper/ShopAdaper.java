/*
 * Backs a RecyclerView list of collected shops, where each row shows a shop image loaded with
 * Glide, the shop name and a select icon. The host fills the list through the constructor,
 * setAllData or setLoadMoreData. Those two methods only change the list, so the host then calls a
 * notify method itself. Taps on a row body and on its select icon go to a SelectItemListener that
 * the host registers. showSelectIv and goneSelectIv switch the select icon for every row and
 * redraw.
 */
package com.shop.kongqibaba.personal.adaper;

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
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.MyCollectionShopListBean;

import java.util.List;

public class ShopAdaper extends RecyclerView.Adapter{
    private Context context;
    /**
     * Held by reference, so the caller's list and the adapter share the same rows; setAllData and
     * setLoadMoreData change it in place.
     */
    private List<MyCollectionShopListBean.ResponseBean> list;
    /**
     * When false, every row hides its select icon with GONE, so the icon takes no space in the
     * row.
     */
    private boolean isShowSelectIv;
    private SelectItemListener selectItemListener;
    public ShopAdaper(Context context, List<MyCollectionShopListBean.ResponseBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends the next page to the shared list without notifying; the caller refreshes the view
     * afterwards.
     */
    public void setLoadMoreData(List<MyCollectionShopListBean.ResponseBean> list){
        this.list.addAll(list);
    }

    /**
     * Replaces the contents in place, keeping the same list object, and does not notify.
     */
    public void setAllData(List<MyCollectionShopListBean.ResponseBean> list){
        this.list.clear();
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommidityViewHoder(LayoutInflater.from(context).inflate(R.layout.adapter_shop_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommidityViewHoder hoder = (CommidityViewHoder) holder;
        // The click listeners below capture this row's bean and position as they are at bind time.
        MyCollectionShopListBean.ResponseBean responseBean = list.get(position);
        hoder.rlBrandCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItemListener.onItemClickListener(responseBean);
            }
        });
        // If the picture fails to load, the default image is shown instead.
        Glide.with(context).load(responseBean.getPicture()).error(R.mipmap.default_img).into(hoder.commodityIconIv);
        hoder.commodityShopName.setText(responseBean.getShop_name());
        if(isShowSelectIv){
            hoder.selectBtn.setVisibility(View.VISIBLE);
        }else{
            hoder.selectBtn.setVisibility(View.GONE);
        }
        // The icon reflects the bean's select flag as of this bind, so it only changes after the
        // row is bound again.
        if(responseBean.isSelect()){
            hoder.selectBtn.setImageResource(R.mipmap.ic_selected_nor);
        }else{
            hoder.selectBtn.setImageResource(R.mipmap.ic_unselected_nor);
        }
        hoder.selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole backing list so the listener can toggle this row and recount
                // the others.
                selectItemListener.onSelectItemListener(position,list);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class CommidityViewHoder extends RecyclerView.ViewHolder{
        private final RelativeLayout rlBrandCollection;
        private final ImageView commodityIconIv;
        private final ImageView selectBtn;
        private final TextView commodityShopName;

        public CommidityViewHoder(View itemView) {
            super(itemView);
            rlBrandCollection = itemView.findViewById(R.id.rl_brand_collection);
            commodityIconIv = itemView.findViewById(R.id.shop_avatar_iv);
            selectBtn = itemView.findViewById(R.id.shop_select_iv);
            commodityShopName = itemView.findViewById(R.id.shop_name_tv);
        }
    }
    public void showSelectIv() {
        isShowSelectIv = true;
        notifyDataSetChanged();
    }
    public void goneSelectIv() {
        isShowSelectIv = false;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the two tappable parts of a row: the select icon reports its position plus the
     * backing list, and the row body reports only its bean.
     */
    public interface SelectItemListener{
        void onSelectItemListener(int position,List<MyCollectionShopListBean.ResponseBean> list);
        void onItemClickListener(MyCollectionShopListBean.ResponseBean appPartnerBean);
    }
    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }
}
