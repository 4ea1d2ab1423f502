/*
 * Renders each shop group of an order being submitted as one row: shop name, settlement price,
 * freight, a coupon summary, a message field and a nested vertical list of that shop's goods.
 * Tapping the coupon text opens a coupon dialog, and picking a coupon or editing the message both
 * report back through the one CouponClickListener, together with the row position. A focus flag
 * stored on each list item decides which text changes are forwarded. setCouponClickListener must
 * be called before the user picks a coupon or types a message, because both callbacks invoke the
 * listener directly.
 */
package com.shop.kongqibaba.order.submit;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.CouponBean;
import com.shop.kongqibaba.bean.OrderSubmitBean;
import com.shop.kongqibaba.dialog.CouponDialog;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderSubmitAdapter extends RecyclerView.Adapter<OrderSubmitAdapter.OrderSubmitViewHolder> {
    List<OrderSubmitBean.ResponseBean.ListBean> orderProductList = new ArrayList<>();
    List<TextWatcher> textWatchers = new ArrayList<>();
    private Activity context;
    private boolean isCanListener;
    private boolean ischange;
    /**
     * Always gives two decimals and at least one integer digit, so 5 shows as "5.00", 0.5 as
     * "0.50" and 12.3 as "12.30".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    private CouponClickListener couponClickListener;

    /**
     * The list is kept by reference, not copied, and the focus listener writes setHasFouce back
     * into its items.
     */
    public OrderSubmitAdapter(Activity context, List<OrderSubmitBean.ResponseBean.ListBean> orderProductList) {
        this.context = context;
        this.orderProductList = orderProductList;
    }

    @NonNull
    @Override
    public OrderSubmitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_order_submit_item, parent, false);
        return new OrderSubmitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderSubmitViewHolder orderSubmitViewHolder, final int position) {
        final OrderSubmitBean.ResponseBean.ListBean listBean = orderProductList.get(position);
        orderSubmitViewHolder.shopNameTv.setText(listBean.getShop_name());
        orderSubmitViewHolder.settPriceTv.setText(CommonUtils.changTVsize(df.format(listBean.getShop_settlement_price())));
        orderSubmitViewHolder.ferightTv.setText(CommonUtils.changTVsize(df.format(listBean.getShop_freight())));

        final List<CouponBean> coupon = listBean.getCoupon();

        // Coupon text from the item's data_json wins; otherwise the row shows a no-coupon message
        // or the count, so three coupons show as "3张优惠券可用".
        if (listBean.getData_json() != null && listBean.getData_json().getCoupon_str() != null) {
            orderSubmitViewHolder.couponMoneyTv.setText(listBean.getData_json().getCoupon_str());
        } else {
            if (coupon == null || coupon.size() == 0) {
                orderSubmitViewHolder.couponMoneyTv.setText("暂无优惠卷可以用");
            } else {
                orderSubmitViewHolder.couponMoneyTv.setText(coupon.size() + "张优惠券可用");
            }
        }

        // The message is restored from the item on every bind, so typed text survives scrolling as
        // long as it was stored back into the list.
        orderSubmitViewHolder.messageEt.setText(listBean.getMessage());


        List<OrderSubmitBean.ResponseBean.ListBean.GoodsBean> goods = listBean.getGoods();
        // A fresh goods adapter is built on each bind, while the layout manager for this nested
        // list is set once in the view holder.
        OrderSubmitProductAdapter orderSubmitProductAdapter = new OrderSubmitProductAdapter(context, goods);
        orderSubmitViewHolder.rvOrderProductList.setAdapter(orderSubmitProductAdapter);
        orderSubmitViewHolder.couponMoneyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon list was captured at bind time, so a null or empty list only shows a
                // toast and opens no dialog.
                if (coupon == null || coupon.size() == 0) {
                    ToastUtil.makeText(context, "暂无优惠卷可以用", 1000).show();
                    return;
                }
                final CouponDialog couponDialog = new CouponDialog(context, coupon, "orderSubmit", listBean.getShop_id() + "");
                couponDialog.show();
                //调整dialog背景大小
                Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
                WindowManager.LayoutParams p = couponDialog.getWindow().getAttributes(); // 获取对话框当前的参数值

                // Full display width and 60% of its height, cut down to an int, so a 1080x1920
                // display gives a 1080x1152 dialog.
                p.width = (int) (d.getWidth());
                p.height = (int) (d.getHeight() * 0.6);

                // The new size is applied after show(), once the dialog window exists.
                couponDialog.getWindow().setAttributes(p);
                couponDialog.setCouponClickListener(new CouponDialog.CouponClickListener() {
                    @Override
                    public void onCouponClickListener(String money, String date) {
                        // A coupon pick passes the dialog's money and date with an empty message,
                        // plus the position of this row.
                        couponClickListener.onCouponClickListener(money, date, "", position);
                    }
                });
            }
        });

        // The focus state is stored on the data item rather than the view, so afterTextChanged can
        // check the item this row is bound to.
        orderSubmitViewHolder.messageEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    orderProductList.get(position).setHasFouce(true);
                } else {
                    orderProductList.get(position).setHasFouce(false);
                }
            }
        });
        orderSubmitViewHolder.messageEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both checks are needed because the setText above also fires afterTextChanged;
                // without focus, restored text is not reported as a new edit. Here money is empty,
                // the shop id goes in the second argument and the typed text in the third.
                if (orderSubmitViewHolder.messageEt.hasFocus() && orderProductList.get(position).isHasFouce()) {
                    Log.e("onTextChanged", listBean.getShop_id() + " = posi =" + position + "==input=" + s.toString());
                    couponClickListener.onCouponClickListener("", listBean.getShop_id() + "", s.toString(), position);
                }
            }
        });


        // Returning true consumes every editor action, so IME actions such as Done or Next get no
        // default handling.
        orderSubmitViewHolder.messageEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per shop group; goods are counted by the nested adapter.
        return orderProductList.size();
    }

    public void setCouponClickListener(CouponClickListener couponClickListener) {
        this.couponClickListener = couponClickListener;
    }


    /**
     * One callback serves both coupon picks and message edits, told apart by which arguments are
     * empty.
     */
    public interface CouponClickListener {
        void onCouponClickListener(String money, String date, String message, int posi);
    }


    /**
     * Non-static so the constructor can use the adapter's context for the nested layout manager.
     */
    public class OrderSubmitViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rvOrderProductList;
        private TextView shopNameTv;
        private TextView settPriceTv;
        private TextView ferightTv;
        private TextView couponTv;
        private TextView couponMoneyTv;
        private EditText messageEt;

        public OrderSubmitViewHolder(@NonNull View itemView) {
            super(itemView);
            rvOrderProductList = itemView.findViewById(R.id.rv_order_product_list);
            shopNameTv = itemView.findViewById(R.id.order_submit_item_shop_name_tv);
            settPriceTv = itemView.findViewById(R.id.order_submit_item_sett_price_tv);
            ferightTv = itemView.findViewById(R.id.order_submit_item_feright_price_tv);
            couponTv = itemView.findViewById(R.id.order_submit_item_coupon_tv);
            couponMoneyTv = itemView.findViewById(R.id.order_submit_item_coupon_money_tv);
            messageEt = itemView.findViewById(R.id.order_submit_item_message_et);

            // Each row's goods list scrolls vertically and is given its adapter later, in
            // onBindViewHolder.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvOrderProductList.setLayoutManager(linearLayoutManager);

        }
    }
}
