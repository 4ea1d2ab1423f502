/*
 * Shows one category of user messages in a list, picked by the type string given at construction:
 * "2" orders, "4" repairs, "3" wallet, points, withdrawal and coupon notices, and "6" recharges.
 * Each bind sets the title, a relative time and an unread dot, then fills that category's views
 * and installs a row click handler that opens the matching screen. On a click an unread item is
 * marked read locally, the list is redrawn and a read request is sent. The delete button sends a
 * delete request, and a reply with flag 200 asks the registered UpdateDataListener to reload the
 * list.
 */
package com.shop.kongqibaba.message.adaper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.MessageListBean;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.order.OrderDetailActivity;
import com.shop.kongqibaba.personal.CouponActivity;
import com.shop.kongqibaba.personal.WalletActivity;
import com.shop.kongqibaba.repair.RepairGuyDetailsActivity;
import com.shop.kongqibaba.repair.RepairUserDetailsActivity;
import com.shop.kongqibaba.utils.CommonUtils;

import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class OrderMessageAdaper extends BaseQuickAdapter<MessageListBean.ResponseBean, BaseViewHolder> {
    private Context context;
    /**
     * Category code compared with "2", "3", "4" and "6" in convert; any other value fills only the
     * title, time and unread dot, and wires the delete button.
     */
    private String type;
    /**
     * Called after a successful delete; it must be set through setUpdateDataListener before then,
     * because parseDeleteData calls it without a check.
     */
    private UpdateDataListener updateDataListener;

    /**
     * The row layout is fixed, and the type stays the same for the adapter's whole life, so every
     * row in one adapter uses the same category branch.
     */
    public OrderMessageAdaper(Context context, List<MessageListBean.ResponseBean> dataList,String type) {
        super(R.layout.adapter_order_message_item, dataList);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageListBean.ResponseBean item) {
        helper.setText(R.id.order_message_title_tv, item.getTitle());
        // add_time is in seconds; 1000L makes the product a long, so 1,700,000,000 seconds becomes
        // 1,700,000,000,000 ms rather than wrapping as int arithmetic would.
        helper.setText(R.id.tv_message_time, CommonUtils.getTime(new Date(item.getAdd_time()*1000L), new Date(System.currentTimeMillis())));
        RelativeLayout rlMessage = helper.getView(R.id.rl_message);
        View viewIsRead = helper.getView(R.id.view_is_read);
        // Only is_read == 1 counts as read. Both branches set the visibility because rows are
        // recycled and could keep another item's dot state.
        if (item.getIs_read()==1){
             viewIsRead.setVisibility(View.GONE);
        }else {
            viewIsRead.setVisibility(View.VISIBLE);
        }
        LinearLayout llMoneyMessage = helper.getView(R.id.ll_money_message);
        LinearLayout llMessage = helper.getView(R.id.ll_message);
        Button btnDeleteMessage = helper.getView(R.id.btn_delete_message);
        // The handler captures this row's item, so its id is sent. The row disappears only once
        // the server confirms and the listener reloads the data.
        btnDeleteMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除消息
                deleteData(item.getId());
            }
        });
        //订单消息
        if ("2".equals(type)){
            // Opens the order detail screen keyed by the order serial number from the message's
            // view object.
            rlMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到订单详情
                    Intent intent = new Intent(context,OrderDetailActivity.class);
                    intent.putExtra("order_sn",item.getView().getOrder_sn());
                    context.startActivity(intent);
                    // The check keeps repeat clicks from sending the request again. The local flag
                    // and the redraw hide the dot at once, without waiting for the server.
                    if (item.getIs_read()!=1){
                        item.setIs_read(1);
                        notifyDataSetChanged();
                        updateReadStatus(item.getId());
                    }
                }
            });
            llMessage.setVisibility(View.VISIBLE);
            llMoneyMessage.setVisibility(View.GONE);
            // The goods name and picture are read from the nested view and goods objects, so both
            // must be present for order messages.
            helper.setText(R.id.tv_message_content,item.getView().getGoods().getName());
            Glide.with(context).load(item.getView().getGoods().getPicture())
                    .error(R.mipmap.default_img)
                    .into((ImageView)helper.getView(R.id.message_item_iv));
            TextView tvLogisticsCode =  helper.getView(R.id.tv_logistics_code);
            // TextUtils.isEmpty treats null and "" alike, so the waybill line is hidden in either
            // case and shown with its label otherwise.
            if (TextUtils.isEmpty(item.getView().getLogistics_code())){
                tvLogisticsCode.setVisibility(View.GONE);
            }else {
                tvLogisticsCode.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_logistics_code,"运单单号："+item.getView().getLogistics_code());
            }
        }//维修消息
        else if ("4".equals(type)){
            // The intent field belongs to this one listener and is replaced on every click before
            // it is used.
            rlMessage.setOnClickListener(new View.OnClickListener() {
                private Intent intent;
                @Override
                public void onClick(View v) {
                    // The identity is read at click time, not bind time. An identity of 1 opens
                    // the repairer view; any other (user, service station) opens the user view.
                    int identity = UserSession.getInstance().getIdentity(mContext);
                    if (identity != 1){
                        intent = new Intent(context,RepairUserDetailsActivity.class);
                    }else {
                        intent = new Intent(context,RepairGuyDetailsActivity.class);
                    }
                    // The repair id travels under the key "id" together with the repair status;
                    // both detail screens receive the same extras.
                    intent.putExtra("id", item.getView().getRepair_id());
                    intent.putExtra("status", item.getView().getRepair_status());
                    context.startActivity(intent);
                    if (item.getIs_read()!=1){
                        item.setIs_read(1);
                        notifyDataSetChanged();
                        updateReadStatus(item.getId());
                    }
                }
            });
            llMessage.setVisibility(View.VISIBLE);
            llMoneyMessage.setVisibility(View.GONE);
            helper.setText(R.id.tv_message_content,item.getView().getElectrical_equipment());
            Glide.with(context).load(item.getView().getPicture())
                    .error(R.mipmap.default_img)
                    .into((ImageView)helper.getView(R.id.message_item_iv));
            TextView tvLogisticsCode = helper.getView(R.id.tv_logistics_code);
            // For repair messages the same text view shows the order number instead of a waybill
            // number, and is hidden when that number is empty.
            if (TextUtils.isEmpty(item.getView().getOrder_sn())){
                 tvLogisticsCode.setVisibility(View.GONE);
            }else {
                tvLogisticsCode.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_logistics_code,"订单单号："+item.getView().getOrder_sn());
            }
        }else if ("3".equals(type)){
           // Wallet rows never use the goods block; the view's own type then picks either the
           // money block or the centred title.
           llMessage.setVisibility(View.GONE);
           TextView tvCenterTitle = helper.getView(R.id.ll_center_title);
           //钱包返利0和积分1
           if (item.getView().getType()==0){
               rlMessage.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       //跳转钱包界面
                       Intent intent = new Intent(context,WalletActivity.class);
                       intent.putExtra("where","money");
                       context.startActivity(intent);
                       if (item.getIs_read()!=1){
                           item.setIs_read(1);
                           notifyDataSetChanged();
                           updateReadStatus(item.getId());
                       }
                   }
               });
               llMoneyMessage.setVisibility(View.VISIBLE);
               tvCenterTitle.setVisibility(View.GONE);
               // Glide loads a bundled drawable here, so there is no remote fetch and no error
               // image.
               Glide.with(context).load(R.mipmap.ic_wallet_noe).into((ImageView)helper.getView(R.id.message_item_iv));
               helper.setText(R.id.tv_money_message_content,item.getView().getContent());
               helper.setText(R.id.tv_get_money,"购物返利："+item.getView().getIncome());
               helper.setText(R.id.tv_product_name,"商品名称："+item.getView().getNew_goods());
           }else if (item.getView().getType()==1){
               rlMessage.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       //跳转钱包界面
                       Intent intent = new Intent(context,WalletActivity.class);
                       context.startActivity(intent);
                       if (item.getIs_read()!=1){
                           item.setIs_read(1);
                           notifyDataSetChanged();
                           updateReadStatus(item.getId());
                       }
                   }
               });
               llMoneyMessage.setVisibility(View.VISIBLE);
               tvCenterTitle.setVisibility(View.GONE);
               Glide.with(context).load(R.mipmap.ic_message_integral_nor).into((ImageView)helper.getView(R.id.message_item_iv));
               helper.setText(R.id.tv_money_message_content,item.getView().getContent());
               // Points rows reuse the rebate labels and fields; only the icon and the missing
               // wallet extra differ from type 0.
               helper.setText(R.id.tv_get_money,"购物返利："+item.getView().getIncome());
               helper.setText(R.id.tv_product_name,"商品名称："+item.getView().getNew_goods());
           }//提现申请被拒绝
           else if (item.getView().getType()==3){
               rlMessage.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       //跳转钱包界面
                       Intent intent = new Intent(context,WalletActivity.class);
                       intent.putExtra("where","money");
                       context.startActivity(intent);
                       if (item.getIs_read()!=1){
                           item.setIs_read(1);
                           notifyDataSetChanged();
                           updateReadStatus(item.getId());
                       }
                   }
               });
               // Refused withdrawals hide the money block and show only the centred title, which
               // holds the apply message.
               llMoneyMessage.setVisibility(View.GONE);
               tvCenterTitle.setVisibility(View.VISIBLE);
               Glide.with(context).load(R.mipmap.ic_wallet_noe).into((ImageView)helper.getView(R.id.message_item_iv));
               tvCenterTitle.setText(item.getView().getApply_msg());
           }//优惠券
           else{
               rlMessage.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       //跳转优惠券界面
                       Intent intent = new Intent(context,CouponActivity.class);
                       context.startActivity(intent);
                       if (item.getIs_read()!=1){
                           item.setIs_read(1);
                           notifyDataSetChanged();
                           updateReadStatus(item.getId());
                       }
                   }
               });
               llMoneyMessage.setVisibility(View.GONE);
               tvCenterTitle.setVisibility(View.VISIBLE);
               // The coupon row shows the coupon icon and puts the coupon name in the centred
               // title.
               Glide.with(context).load(R.mipmap.ic_coupons_nor).into((ImageView)helper.getView(R.id.message_item_iv));
               tvCenterTitle.setText(item.getView().getCoupon_name());
           }

        }else if ("6".equals(type)){
            //充值
            llMoneyMessage.setVisibility(View.VISIBLE);
            // Recharge rows do not touch llMessage, tvCenterTitle or the row click handler in this
            // branch.
            Glide.with(context).load(R.mipmap.ic_wallet_noe).into((ImageView)helper.getView(R.id.message_item_iv));
            // The fixed title text replaces the one set at the start of convert, and the message's
            // own title moves to the content line.
            helper.setText(R.id.order_message_title_tv,"会员充值")
                  .setText(R.id.tv_money_message_content,item.getTitle())
                  .setText(R.id.tv_get_money,"消费金额：￥"+item.getView().getPrice()+"元")
                  .setText(R.id.tv_product_name,"赠品："+item.getView().getGoods_name());
        }

    }

    /**
     * 接口:更新已读状态
     */
    private void updateReadStatus(int id) {
        // Fire and forget: both callbacks are empty, so the reply and any error are ignored, and
        // the local read flag stays set even if the server call fails.
        String url = "https://app.mall.example/Mine/readMsg?id=" + id;
        HttpClientRequest request = new HttpClientRequest.Builder(url)
                .build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 接口:删除消息
     */
    private void deleteData(int id) {
        // The id is sent as the ids parameter, one message per request.
        String url = "https://app.mall.example/mine/delMessage?ids=" + id;
        HttpClientRequest request = new HttpClientRequest.Builder(url)
                .build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Only a delivered response is parsed; on a network error nothing happens and the
                // row stays in the list.
                parseDeleteData(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
    /**
     * 解析:删除消息结果
     */
    private void parseDeleteData(String response) {
        Gson gson = new Gson();
        BaseResponseBean responseBean = gson.fromJson(response, BaseResponseBean.class);
        // Any flag other than 200 leaves the list unchanged, with no message to the user.
        if (responseBean.getFlag() == 200){
             updateDataListener.updateData();
        }
    }

    /**
     * Lets the host screen refetch the list after a delete, because the adapter never removes the
     * item from its own data.
     */
    public interface UpdateDataListener{
        void updateData();
    }

    public void setUpdateDataListener(UpdateDataListener updateDataListener){
         this.updateDataListener = updateDataListener;
    }


}
