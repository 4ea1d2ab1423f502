/*
 * Shows service-station orders as RecyclerView rows, each with a nested goods list, a total line
 * and buttons that depend on the order status. onBindViewHolder fills a row from one ResponseBean,
 * gives the goods to a fresh OrderItemAdapter, then calls stateShowView for the status label,
 * pickup phone and buttons. Taps on the row or on any goods item open StationOrderDetailActivity
 * for that order_sn. Button taps go to the OrderOperatingListener registered through
 * setOrderOperatingListener. The list passed to the constructor is kept by reference and is the
 * one that setLoadMoreData grows.
 */
package com.shop.kongqibaba.order.adaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.OrderMangerListBean;
import com.shop.kongqibaba.order.StationOrderDetailActivity;
import com.shop.kongqibaba.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ServiceStationOrderAdapter extends RecyclerView.Adapter<ServiceStationOrderAdapter.OrderManagerViewHolder> {
    private       List<OrderMangerListBean.ResponseBean>        list;
    private DecimalFormat df                      = new DecimalFormat("######0.00");
    private String                distributionType;
    private RelativeLayout.LayoutParams layoutParams;
    private Context mContext;
    /**
     * Read only inside click handlers, so it may be set before or after rows are bound, as long as
     * that happens before a button is tapped.
     */
    private OrderOperatingListener orderOperatingListener;



    /**
     * Keeps the caller's list object rather than a copy, so later changes to it through
     * setLoadMoreData or by the caller are what getItemCount and onBindViewHolder see.
     */
    public ServiceStationOrderAdapter(Context context, List<OrderMangerListBean.ResponseBean> list) {
        mContext = context;
        this.list = list;

    }

    // 加载更多数据
    public void setLoadMoreData(List<OrderMangerListBean.ResponseBean> dataList) {
        // Appends to that shared list, so the caller's own reference grows as well. The new rows
        // only appear once the caller refreshes the adapter.
        list.addAll(dataList);

    }

    @NonNull
    @Override
    public OrderManagerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView can add the row itself.
        return new OrderManagerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.order_manager_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderManagerViewHolder orderManagerViewHolder, int i) {
       final OrderMangerListBean.ResponseBean   orderData = list.get(i);
        final  List<OrderMangerListBean.ResponseBean.GoodsBean> goods = orderData.getGoods();

        orderManagerViewHolder.mShopName.setText(orderData.getShop_name());
        orderManagerViewHolder.mBigNumb.setText("共" + orderData.getTotal_count() + "件商品");

        // Order type 2 is priced in points, so a use_point of 300 shows as "合计：300积分". Any other
        // type shows the shop settlement price after a ￥ sign, passed through
        // CommonUtils.changTVsize.
        if (orderData.getOrder_types() == 2) {
            orderManagerViewHolder.mallprice.setText("合计：" + orderData.getUse_point() + "积分");
        } else {
                orderManagerViewHolder.mallprice.setText(CommonUtils.changTVsize("合计：￥" + orderData.getShop_settlement_price() ));
        }

        // A new inner adapter is built on every bind, so a recycled row never keeps the previous
        // order's goods.
        final OrderItemAdapter itemOteAdapter = new OrderItemAdapter(mContext, goods);
        orderManagerViewHolder.mRecyclerView.setAdapter(itemOteAdapter);

        // Tapping a goods line in the nested list opens the same detail screen as tapping the row
        // itself.
        itemOteAdapter.setItemClickListener(new OrderItemAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener() {
                toDetail(orderData);
            }
        });


        orderManagerViewHolder.allLayoutLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(orderData);
            }
        });

        // Must run after the fields above, because it hides mShopName again and sets the
        // status-dependent views.
        stateShowView(orderData.getOrder_status(), orderManagerViewHolder, orderData, i);
    }

    /**
     * Sends the order_sn and a fixed type of "2" to the detail screen.
     */
    private void toDetail(OrderMangerListBean.ResponseBean orderData) {
        Intent intent = new Intent(mContext, StationOrderDetailActivity.class);
        intent.putExtra("order_sn",orderData.getOrder_sn());
        intent.putExtra("type","2");
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity context,
        // such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Non-static, so it can use the adapter's mContext for its layout manager. It caches every
     * view the binders touch.
     */
    class OrderManagerViewHolder extends RecyclerView.ViewHolder {

        public  RecyclerView mRecyclerView;
        public  TextView     mShopName;
        public  TextView     mBigNumb;
        public TextView mallprice;
        public TextView mPhone;
        public TextView mState;
        public Button   mButton;
        public Button   mCancelBt;
        public Button   mPayBt;
        public TextView tv_ziti_logo;
        public RelativeLayout mContentBottom;
        public RelativeLayout mRelativeLayoutPayCanCel;
        private final LinearLayout allLayoutLl;

        public OrderManagerViewHolder(View itemView) {
            super(itemView);
            // Each holder needs its own LinearLayoutManager, because one layout manager cannot be
            // attached to two RecyclerViews.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            allLayoutLl = itemView.findViewById(R.id.order_item_all_ll);

            mRecyclerView = itemView.findViewById(R.id.order_detail_fg_recyclerview);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mBigNumb = itemView.findViewById(R.id.order_manager_ac_list_item_total__count_tv);
            mallprice = itemView.findViewById(R.id.order_manager_ac_list_item_total_price_tv);
            mShopName = itemView.findViewById(R.id.order_manager_otem_shop_name_tv);
            tv_ziti_logo = itemView.findViewById(R.id.tv_ziti_logo);
            mState = itemView.findViewById(R.id.order_manager_ac_list_item_order_state_tv);
            mPhone = itemView.findViewById(R.id.phone);
            mButton = itemView.findViewById(R.id.order_manager_ac_list_item_confilm_take_goods_btn);
            mRelativeLayoutPayCanCel = itemView.findViewById(R.id.order_manager_ac_list_item_rl);
            mCancelBt = itemView.findViewById(R.id.order_manager_ac_list_item_cancel_btn);
            mPayBt = itemView.findViewById(R.id.order_manager_ac_list_item_pay_btn);
            mContentBottom = itemView.findViewById(R.id.order_detail_content_bottom_rl);


        }
    }


    /**
     * Sets the status text, pickup phone, button visibility, labels and click targets. Handlers
     * capture this row's orderData, so a recycled row's buttons act on the order that was bound
     * last.
     */
    private void stateShowView(int state, OrderManagerViewHolder orderManagerViewHolder, final OrderMangerListBean.ResponseBean orderData, int i) {
        orderManagerViewHolder.mShopName.setVisibility(View.GONE);
        // A non-empty phone shows as "提货人手机号：" followed by the number. An empty string hides the
        // phone line.
        if (!orderData.getPhone().equals("")) {
            orderManagerViewHolder.mPhone.setVisibility(View.VISIBLE);
            orderManagerViewHolder.mPhone.setText("提货人手机号：" + orderData.getPhone() + "");
        } else {
            orderManagerViewHolder.mPhone.setVisibility(View.GONE);
        }

        // The buttons are hidden first and only cases 1 to 3 show them. Statuses 4 to 10 and
        // unknown codes leave the other values a recycled row last showed.
        orderManagerViewHolder.mButton.setVisibility(View.GONE);
        orderManagerViewHolder.mRelativeLayoutPayCanCel.setVisibility(View.GONE);
        switch (state) {
            // Pending payment uses the pay/cancel pair. Pay passes the whole bean to the listener,
            // and cancel passes only the order_sn.
            case 1:
                orderManagerViewHolder.mState.setText("待付款");
                orderManagerViewHolder.mContentBottom.setVisibility(View.VISIBLE);
                orderManagerViewHolder.mState.setTextColor(Color.parseColor("#F72039"));//显示红色
                orderManagerViewHolder.mButton.setVisibility(View.GONE);
                orderManagerViewHolder.mRelativeLayoutPayCanCel.setVisibility(View.VISIBLE);
                // Set visible explicitly, because case 3 hides this button on the same recycled
                // holder.
                orderManagerViewHolder.mPayBt.setVisibility(View.VISIBLE);
                orderManagerViewHolder.mPayBt.setText("去付款");
                orderManagerViewHolder.mPayBt.setTextColor(Color.parseColor("#018BFF"));//蓝色
                orderManagerViewHolder.mCancelBt.setText("取消订单");
                orderManagerViewHolder.mCancelBt.setTextColor(Color.parseColor("#222222"));//黑色
                orderManagerViewHolder.mPayBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderOperatingListener.onGoPayListener(orderData);
                    }
                });

                orderManagerViewHolder.mCancelBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderOperatingListener.onCancelOrderListener(orderData.getOrder_sn());
                    }
                });
                break;
            // Awaiting shipment swaps the pair for the single mButton, which reports the order_sn
            // and the bean through onViewOrderListener.
            case 2:
                orderManagerViewHolder.mState.setText("待发货");
                orderManagerViewHolder.mContentBottom.setVisibility(View.VISIBLE);
                orderManagerViewHolder.mState.setTextColor(Color.parseColor("#F72039"));//显示红色
                orderManagerViewHolder.mRelativeLayoutPayCanCel.setVisibility(View.GONE);
                orderManagerViewHolder.mButton.setVisibility(View.VISIBLE);
                    orderManagerViewHolder.mButton.setText("查看订单");
                orderManagerViewHolder.mButton.setTextColor(Color.parseColor("#222222"));//黑色
                orderManagerViewHolder.mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderOperatingListener.onViewOrderListener(orderData.getOrder_sn(), orderData);
                    }
                });
                break;
            // Awaiting pickup shows the pair with the pay button hidden. The cancel button is
            // relabelled "自提缺货" and is wired to onConfirmReceiptListener with the order_sn.
            case 3:
                orderManagerViewHolder.mState.setText("待取货");
                orderManagerViewHolder.mPayBt.setVisibility(View.GONE);
                orderManagerViewHolder.mRelativeLayoutPayCanCel.setVisibility(View.VISIBLE);
                orderManagerViewHolder.mState.setTextColor(Color.parseColor("#F72039"));//显示红色
                orderManagerViewHolder.mCancelBt.setText("自提缺货");
                orderManagerViewHolder.mCancelBt.setTextColor(Color.parseColor("#222222"));//黑色
                orderManagerViewHolder.mCancelBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderOperatingListener.onConfirmReceiptListener(orderData.getOrder_sn());
                    }
                });


                break;
            // From here on only the status text changes. Codes 4 and 5 both read "已完成".
            case 4:
                orderManagerViewHolder.mState.setText("已完成");


                break;
            case 5:
                orderManagerViewHolder.mState.setText("已完成");
                break;
            case 6:
                orderManagerViewHolder.mState.setText("退款中");
                break;
            case 7:
                orderManagerViewHolder.mState.setText("退款成功");
                break;
            case 8:
                orderManagerViewHolder.mState.setText("退款失败");
                break;
            case 9:
                orderManagerViewHolder.mState.setText("已取消");
                break;
            case 10:
            orderManagerViewHolder.mState.setText("门店缺货");
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener. Rows already bound pick up the new one on their next click,
     * since handlers read the field at tap time.
     */
    public void setOrderOperatingListener(OrderOperatingListener orderOperatingListener) {
        this.orderOperatingListener = orderOperatingListener;
    }


    /**
     * Callbacks that the hosting screen implements to act on row buttons. Each one receives the
     * order's order_sn, the full ResponseBean, or both.
     */
    public interface OrderOperatingListener {
        /**
         * 去付款
         */
        void onGoPayListener(OrderMangerListBean.ResponseBean orderData);

        /**
         * 取消订单
         */
        void onCancelOrderListener(String order_sn);

        /**
         * 确认收货
         */
        void onConfirmReceiptListener(String order_sn);


        /**
         * 查看物流
         */
        void onLogisticsListener(OrderMangerListBean.ResponseBean listData);

        /**
         * 售后
         */
        void onAfterSaleListener(OrderMangerListBean.ResponseBean listData);

        /**
         * 去评论
         */
        void onToEvaluateListener(OrderMangerListBean.ResponseBean listData);

        /**
         * 查看订单
         */

        void onViewOrderListener(String order_sn, OrderMangerListBean.ResponseBean listData);

    }
}
