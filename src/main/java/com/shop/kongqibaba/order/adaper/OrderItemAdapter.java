/*
 * Shows each goods item of an order as a row with picture, name and quantity, and reports a tap on
 * any row to one ItemClickListener without saying which row. The adapter keeps the list passed to
 * the constructor and reads it on each call, so the caller changes that list and then notifies the
 * adapter.
 */
package com.shop.kongqibaba.order.adaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.OrderMangerListBean;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.ViewHolder> {
    private Context mContext;
    private final LayoutInflater inflater;
    private List<OrderMangerListBean.ResponseBean.GoodsBean> orderData;
    private ItemClickListener itemClickListener;


    public OrderItemAdapter(Context context, List<OrderMangerListBean.ResponseBean.GoodsBean> orderData) {
        this.mContext = context;
        this.orderData = orderData;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // Row count follows the kept list, so an empty list shows no rows.
        return orderData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_detail_listview_item_gridview, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderMangerListBean.ResponseBean.GoodsBean item = orderData.get(position);

        Glide.with(mContext).load(item.getPicture()).error(R.mipmap.default_img).into(holder.mimageView);
        holder.mName.setText(item.getName());
        // Quantity is shown as "x " and the number, e.g. 2 becomes "x 2".
        holder.mNumb.setText("x " + item.getNum());
        // The listener is replaced on each bind and carries no position, so every row triggers the
        // same callback; setItemClickListener must be called before the first tap.
        holder.allLayoutLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClickListener();
            }
        });
    }

    /**
     * Looks up the row's views once when the holder is made, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mimageView;
        public TextView mName;
        private TextView tv_skuvalueStr;
        public TextView mNumb;
        private RelativeLayout allLayoutLl;

        public ViewHolder(View view) {
            super(view);

            mimageView = view.findViewById(R.id.order_manager_fg_rl_image_iv);
            mName = view.findViewById(R.id.order_detail_fg_rl_name_tv);
            tv_skuvalueStr = view.findViewById(R.id.tv_skuvalue_str);
            mNumb = view.findViewById(R.id.order_detail_fg_rl_count_tv);
            allLayoutLl = view.findViewById(R.id.order_detail_fg_rl);

        }
    }

    /**
     * Can be replaced at any time; rows read the field when tapped, so the newest listener
     * receives taps.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClickListener();
    }

    public interface OnStopDataListener {
        void triggerStopLodingData();
    }
}
