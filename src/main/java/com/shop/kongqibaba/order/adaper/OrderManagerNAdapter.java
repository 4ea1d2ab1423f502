/*
 * Binds a list of order summaries to RecyclerView rows. Each row shows the shop name, item count,
 * total and a nested list of goods built by a fresh OrderItemAdapter. onBindViewHolder fills the
 * common fields and wires both the nested goods list and the whole row to open OrderDetailActivity
 * by order number. It then hands off to stateShowView, which picks the status text and the visible
 * buttons from the numeric order status and the express type. Button taps are not handled here but
 * forwarded to one OrderOperatingListener, set through setOrderOperatingListener, and further
 * pages are appended to the same backing list through setLoadMoreData.
 */
package com.shop.kongqibaba.order.adaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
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
import com.shop.kongqibaba.order.OrderDetailActivity;
import com.shop.kongqibaba.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 订单管理适配器
 */

public class OrderManagerNAdapter extends RecyclerView.Adapter<OrderManagerNAdapter.OrderManagerViewHolder> {

    private Context mContext;
    /**
     * Backing list, kept as the very reference the caller passed in, so appends through
     * setLoadMoreData also change the caller's list and the other way round.
     */
    private List<OrderMangerListBean.ResponseBean> list;
    private RelativeLayout.LayoutParams layoutParams;
    private DecimalFormat df = new DecimalFormat("######0.00");
    private String distributionType;
    /**
     * Single receiver for every row-button tap; the click handlers call it directly when tapped,
     * so it needs to be set before any button is tapped.
     */
    private OrderOperatingListener orderOperatingListener;

    /**
     * Stores the context and the list reference; the context is used for inflating rows, building
     * layout managers, loading drawables and starting the detail screen.
     */
    public OrderManagerNAdapter(Context context, List<OrderMangerListBean.ResponseBean> list,
                                String distributionType) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Appends a further page to the end of the backing list. No change notification is sent from
     * here, so the new rows appear once the adapter is notified, for example with
     * notifyItemRangeInserted starting at the old size.
     */
    public void setLoadMoreData(List<OrderMangerListBean.ResponseBean> list) {
        this.list.addAll(list);
    }

    @Override
    public OrderManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent given but attachToRoot false, so the row gets the parent's
        // layout params while RecyclerView itself does the attaching.
        return new OrderManagerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.order_manager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderManagerViewHolder holder, int position) {
        // responseBean is final so the anonymous click handlers below can capture it; each handler
        // acts on the order bound at this moment, and rebinding a recycled row replaces the
        // handlers.
        final OrderMangerListBean.ResponseBean responseBean = list.get(position);
        List<OrderMangerListBean.ResponseBean.GoodsBean> list_goods = responseBean.getGoods();
        holder.mShopName.setText(responseBean.getShop_name());
        holder.mBigNumb.setText("共" + responseBean.getTotal_count() + "件商品");
        // Order type 2 totals in points from getUse_point, so 300 gives 合计：300积分; every other type
        // shows the shop settlement price with a ￥ sign, passed through CommonUtils.changTVsize
        // before display.
        if (responseBean.getOrder_types() == 2) {
            holder.mallprice.setText("合计：" + responseBean.getUse_point() + "积分");
        } else {
            holder.mallprice.setText(CommonUtils.changTVsize("合计：￥" + responseBean.getShop_settlement_price()));
        }
        /*创建适配器*/
        OrderItemAdapter adapter = new OrderItemAdapter(mContext, list_goods);
        // A new OrderItemAdapter is built on every bind, so a recycled row never shows the
        // previous order's goods; the nested list keeps the layout manager its holder set once.
        holder.mRecyclerView.setAdapter(adapter);
        // Taps on a goods line inside the nested list lead to the same detail screen as tapping
        // the row itself.
        adapter.setItemClickListener(new OrderItemAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener() {
                toDetail(responseBean);
            }
        });
        //跳转订单详情
        holder.allLayoutLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDetail(responseBean);
            }
        });
        //订单状态显示
        stateShowView(responseBean.getOrder_status(), holder, responseBean, position);
    }
    /**
     * 界面跳转
     *
     */
    private void toDetail(OrderMangerListBean.ResponseBean responseBean) {
        // Only the order number travels to the detail screen, in the Intent extra named order_sn.
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("order_sn", responseBean.getOrder_sn());
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is an application
        // or other non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
    @Override
    public int getItemCount() {
        // Row count follows the backing list directly, so appended pages count as soon as they are
        // added.
        return list.size();
    }

    /**
     * 订单状态
     *
     * @param orderStatus
     * @param holder
     */
    private void stateShowView(int orderStatus, OrderManagerViewHolder holder, OrderMangerListBean.ResponseBean responseBean, int position) {
        // Express type "1" marks the orders that show the tv_ziti_logo badge and, in status 3, the
        // pickup flow; the value must be non-null, since hashCode is called on it before any
        // check.
        String s = responseBean.getExpress_type();
        int i = s.hashCode();
        // Testing the hash first and then equals gives the same result as equals alone:
        // "1".hashCode() is 49, so "1" passes both tests, while "2", with hash 50, fails at the
        // first.
        if (i == 49 && s.equals("1")) {
            holder.tv_ziti_logo.setVisibility(View.VISIBLE);
        } else {
            holder.tv_ziti_logo.setVisibility(View.GONE);
        }
        // Reset to visible on every bind because status 4 may hide this button; without the reset
        // a recycled row would keep it hidden for a later order of another status.
        holder.mPayBt.setVisibility(View.VISIBLE);
        // Statuses 1 to 10 each set the status text and color and choose between the single
        // mButton and the two-button mRelativeLayoutPayCanCel group; any other value leaves the
        // text, buttons and handlers from whatever order the row last showed.
        switch (orderStatus) {
            case 1:
                /*待付款*/
                holder.mState.setText("待付款");
                holder.mContentBottom.setVisibility(View.VISIBLE);
                holder.mState.setTextColor(Color.parseColor("#F72039"));
                holder.mButton.setVisibility(View.GONE);
                holder.mRelativeLayoutPayCanCel.setVisibility(View.VISIBLE);
                holder.mPayBt.setText("去付款");
                holder.mPayBt.setTextColor(Color.parseColor("#018BFF"));
                holder.mCancelBt.setText("取消订单");
                holder.mCancelBt.setTextColor(Color.parseColor("#222222"));
                // Pay hands the whole order to the listener, while cancel passes only the order
                // number.
                holder.mPayBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderOperatingListener.onGoPayListener(responseBean);
                    }
                });
                holder.mCancelBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderOperatingListener.onCancelOrderListener(responseBean.getOrder_sn());
                    }
                });
                break;
            case 2:
                /*待发货*/
                holder.mState.setText("待发货");
                holder.mContentBottom.setVisibility(View.VISIBLE);
                holder.mState.setTextColor(Color.parseColor("#F72039"));
                // Status 2 shows only the single button, which hands both the order number and the
                // bean to onViewOrderListener.
                holder.mRelativeLayoutPayCanCel.setVisibility(View.GONE);
                holder.mButton.setVisibility(View.VISIBLE);
                holder.mButton.setText("查看订单");
                holder.mButton.setTextColor(Color.parseColor("#222222"));
                holder.mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderOperatingListener.onViewOrderListener(responseBean.getOrder_sn(), responseBean);
                    }
                });
                break;
            case 3:
                /*待收货*/
                if (responseBean.getExpress_type().equals("1")) {

                    holder.mState.setText("待取货");
                    holder.mPayBt.setVisibility(View.VISIBLE);
                    holder.mPayBt.setText("取消订单");
                    holder.mCancelBt.setText("取货码");
                    holder.mPayBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            orderOperatingListener.onCancelOrderListener(responseBean.getOrder_sn());
                        }
                    });
                    holder.mCancelBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            orderOperatingListener.onQrCodeListener(responseBean.getVerification_qrcode());
                        }
                    });
                } else {
                    holder.mState.setText("待收货");
                    holder.mPayBt.setText("查看物流");
                    holder.mCancelBt.setText("确认收货");
                    holder.mPayBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            orderOperatingListener.onLogisticsListener(responseBean);
                        }
                    });
                    holder.mCancelBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            orderOperatingListener.onConfirmReceiptListener(responseBean.getOrder_sn());
                        }
                    });
                }

                // Visibility and colors common to both branches of status 3 are applied after the
                // branch, so only the texts and handlers differ between them.
                holder.mContentBottom.setVisibility(View.VISIBLE);
                holder.mState.setTextColor(Color.parseColor("#F72039"));
                holder.mButton.setVisibility(View.GONE);
                holder.mRelativeLayoutPayCanCel.setVisibility(View.VISIBLE);
                holder.mPayBt.setTextColor(Color.parseColor("#018BFF"));
                holder.mCancelBt.setTextColor(Color.parseColor("#222222"));
                break;
            case 4:
                /*待评价*/
                holder.mState.setText("待评价");
                holder.mContentBottom.setVisibility(View.VISIBLE);
                holder.mState.setTextColor(Color.parseColor("#F72039"));
                holder.mButton.setVisibility(View.GONE);
                holder.mRelativeLayoutPayCanCel.setVisibility(View.VISIBLE);
                holder.mPayBt.setText("售后");
                // Express type "1" hides the after-sale button for status 4, leaving only the
                // evaluate button; the reset near the top of this method brings it back on the
                // next bind.
                if (responseBean.getExpress_type().equals("1")) {
                    holder.mPayBt.setVisibility(View.GONE);
                }
                holder.mPayBt.setTextColor(Color.parseColor("#018BFF"));
                holder.mCancelBt.setText("去评价");
                holder.mCancelBt.setTextColor(Color.parseColor("#222222"));
                holder.mPayBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderOperatingListener.onAfterSaleListener(responseBean);
                    }
                });
                holder.mCancelBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderOperatingListener.onToEvaluateListener(responseBean);
                    }
                });
                break;
            case 5:
                /*已完成*/
                holder.mState.setText("已完成");
                holder.mContentBottom.setVisibility(View.VISIBLE);
                holder.mState.setTextColor(Color.parseColor("#F72039"));
                holder.mRelativeLayoutPayCanCel.setVisibility(View.GONE);
                holder.mButton.setVisibility(View.VISIBLE);
                holder.mButton.setText("查看物流");
                holder.mButton.setTextColor(Color.parseColor("#018BFF"));
                // Status 5 also swaps the single button's background to the blue rounded drawable,
                // loaded through ContextCompat so the lookup works across API levels.
                holder.mButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blue_round_blue_withe_bac));
                holder.mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderOperatingListener.onLogisticsListener(responseBean);
                    }
                });
                break;
            case 6:
                /*退款中*/
                holder.mState.setText("退款中");
                // Statuses 6 to 9 show only the status text; both button areas are hidden and no
                // handlers are set, so handlers left from an earlier bind sit on buttons that
                // cannot be tapped.
                holder.mContentBottom.setVisibility(View.VISIBLE);
                holder.mState.setTextColor(Color.parseColor("#F72039"));
                holder.mButton.setVisibility(View.GONE);
                holder.mRelativeLayoutPayCanCel.setVisibility(View.GONE);
                break;
            case 7:
                /*退款成功*/
                holder.mState.setText("退款成功");
                holder.mContentBottom.setVisibility(View.VISIBLE);
                holder.mState.setTextColor(Color.parseColor("#F72039"));
                holder.mButton.setVisibility(View.GONE);
                holder.mRelativeLayoutPayCanCel.setVisibility(View.GONE);
                break;
            case 8:
                /*退款失败*/
                holder.mState.setText("退款失败");
                holder.mContentBottom.setVisibility(View.VISIBLE);
                holder.mState.setTextColor(Color.parseColor("#F72039"));
                holder.mButton.setVisibility(View.GONE);
                holder.mRelativeLayoutPayCanCel.setVisibility(View.GONE);
                break;
            case 9:
                /*已取消*/
                holder.mState.setText("已取消");
                holder.mContentBottom.setVisibility(View.VISIBLE);
                holder.mState.setTextColor(Color.parseColor("#F72039"));
                holder.mButton.setVisibility(View.GONE);
                holder.mRelativeLayoutPayCanCel.setVisibility(View.GONE);
                break;
            case 10:
                /*门店缺货*/
                holder.mState.setText("门店缺货");
                // Status 10 follows the same layout as status 2: only the single button, routed to
                // onViewOrderListener with the order number and bean.
                holder.mContentBottom.setVisibility(View.VISIBLE);
                holder.mState.setTextColor(Color.parseColor("#F72039"));
                holder.mRelativeLayoutPayCanCel.setVisibility(View.GONE);
                holder.mButton.setVisibility(View.VISIBLE);
                holder.mButton.setText("查看订单");
                holder.mButton.setTextColor(Color.parseColor("#222222"));
                holder.mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderOperatingListener.onViewOrderListener(responseBean.getOrder_sn(), responseBean);
                    }
                });
                break;
        }

    }

    /**
     * Replaces the receiver for all row buttons; handlers read the field at tap time, so a
     * listener set after rows are bound still takes effect.
     */
    public void setOrderOperatingListener(OrderOperatingListener orderOperatingListener) {
        this.orderOperatingListener = orderOperatingListener;
    }

    /**
     * Callbacks for every row action; methods taking only a string get the order number, except
     * onQrCodeListener, which gets the order's verification QR code value.
     */
    public interface OrderOperatingListener {

        void onGoPayListener(OrderMangerListBean.ResponseBean orderBean);

        void onCancelOrderListener(String order_sn);

        void onLogisticsListener(OrderMangerListBean.ResponseBean orderBean);

        void onAfterSaleListener(OrderMangerListBean.ResponseBean orderBean);

        void onToEvaluateListener(OrderMangerListBean.ResponseBean orderBean);

        void onQrCodeListener(String verification_qrcode);

        void onViewOrderListener(String order_sn, OrderMangerListBean.ResponseBean orderBean);

        void onConfirmReceiptListener(String order_sn);

    }

    /**
     * Inner, non-static holder so it can reach mContext for its layout manager; each holder looks
     * up its views once at creation, and later binds only change their contents and handlers.
     */
    class OrderManagerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Row container whose click opens the detail screen.
         */
        private final LinearLayout allLayoutLl;
        public TextView mShopName;
        public TextView mBigNumb;
        public TextView mallprice;
        public TextView mState;
        public RecyclerView mRecyclerView;
        public TextView tv_ziti_logo;
        public RelativeLayout mContentBottom;
        /**
         * mButton is the single-button area; mCancelBt and mPayBt sit inside
         * mRelativeLayoutPayCanCel and change meaning by status.
         */
        public Button mButton,  mCancelBt, mPayBt;
        public RelativeLayout mRelativeLayoutPayCanCel;

        public OrderManagerViewHolder(View itemView) {
            super(itemView);
            // Each nested RecyclerView gets its own vertical LinearLayoutManager, since one layout
            // manager cannot serve more than one RecyclerView.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            //设置垂直显示
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            allLayoutLl = itemView.findViewById(R.id.order_item_all_ll);
            mRecyclerView = itemView.findViewById(R.id.order_detail_fg_recyclerview);
            mRecyclerView.setLayoutManager(manager);
            mBigNumb = itemView.findViewById(R.id.order_manager_ac_list_item_total__count_tv);
            mallprice = itemView.findViewById(R.id.order_manager_ac_list_item_total_price_tv);
            mShopName = itemView.findViewById(R.id.order_manager_otem_shop_name_tv);
            tv_ziti_logo = itemView.findViewById(R.id.tv_ziti_logo);
            mState = itemView.findViewById(R.id.order_manager_ac_list_item_order_state_tv);
            mButton = itemView.findViewById(R.id.order_manager_ac_list_item_confilm_take_goods_btn);
            mRelativeLayoutPayCanCel = itemView.findViewById(R.id.order_manager_ac_list_item_rl);
            mCancelBt = itemView.findViewById(R.id.order_manager_ac_list_item_cancel_btn);
            mPayBt = itemView.findViewById(R.id.order_manager_ac_list_item_pay_btn);
            mContentBottom = itemView.findViewById(R.id.order_detail_content_bottom_rl);
        }

    }

}
