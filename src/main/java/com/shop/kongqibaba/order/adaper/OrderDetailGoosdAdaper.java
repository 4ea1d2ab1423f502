/*
 * Shows the goods lines of an order detail and lets the user put a line back into the cart.
 * order_types decides whether the price is shown in points with no cart button (value 2) or as a
 * currency price with a cart button. A cart tap posts the goods sid and quantity as a form, and
 * the reply's message is shown as a toast.
 */
package com.shop.kongqibaba.order.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.AddShopCartBean;
import com.shop.kongqibaba.bean.OrderDetailBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.ToastUtil;

import java.util.List;

import okhttp3.Call;

public class OrderDetailGoosdAdaper extends BaseQuickAdapter<OrderDetailBean.ResponseBean.OrdergoodsBean, BaseViewHolder> {


    private Context context;
    /**
     * Fixed at construction; only the value 2 is treated differently, every other value takes the
     * price and cart path.
     */
    private int order_types;

    public OrderDetailGoosdAdaper(Context context, List data, int order_types) {
        super(R.layout.adapter_order_goods_item, data);
        this.context = context;
        this.order_types=order_types;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ResponseBean.OrdergoodsBean item) {
        Glide.with(context)
                .load(item.getPicture())
                .error(R.mipmap.default_img)
                .into((ImageView) helper.getView(R.id.order_datail_shop_icon_tv));
        helper.setText(R.id.order_datail_goods_num_tv, item.getNum() + "  件");
        if (order_types==2){
            helper.setText(R.id.order_datail_goods_money_tv,item.getGoods_points()+"积分");
        }else {
            helper.setText(R.id.order_datail_goods_money_tv, CommonUtils.changTVsize("￥ " + item.getPrice()));
        }

        helper.setText(R.id.order_datail_goods_title_tv, item.getName());
        TextView order_datail_shop_cart_tv=helper.getView(R.id.order_datail_shop_cart_tv);
        // Because order_types never changes, every row takes the same branch, so a recycled row
        // never needs the other state undone.
        if (order_types==2){
            order_datail_shop_cart_tv.setVisibility(View.GONE);
        }else {
            order_datail_shop_cart_tv.setVisibility(View.VISIBLE);
            order_datail_shop_cart_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same quantity as the order line is requested, e.g. a line of 3 asks the
                    // cart for buynum 3.
                    addShopCart(item.getSid(),item.getNum());
                }
            });
        }
        helper.getView(R.id.rl_product_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * 添加购物车
     */
    private void addShopCart(int sid,int buynum) {
        RequestParams params = new RequestParams();
        params.add("sid", sid);
        params.add("buynum", buynum);

        HttpClientRequest request = new HttpClientRequest.Builder("https://api.store.example/Cart/intoCart")
                .params(params)
                .build();

        // Only a successful reply leads to a toast; onError leaves the screen unchanged.
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 解析添加购物车结果
     */
    private void parseData(String response) {
        // A reply that cannot be turned into an AddShopCartBean with a message throws inside the
        // try and is dropped with no toast.
        try {
            Gson gson = new Gson();
            AddShopCartBean addShopCartBean = gson.fromJson(response, AddShopCartBean.class);
            String msgStr = addShopCartBean.getMsg();
            ToastUtil.makeText(context, msgStr, 1000).show();
        } catch (Exception e) {
        }
    }

}
