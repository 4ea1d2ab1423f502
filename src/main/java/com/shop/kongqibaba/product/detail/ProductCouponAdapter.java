/*
 * Renders a product's coupons as rows showing the spending threshold, validity, name, explanation
 * and value, and lets the user claim a coupon. The claim button updates the bean and the row at
 * once and then calls getPre, which sends the request asynchronously; on a network error the bean
 * is reset and the whole list is redrawn. Whether the explanation panel is open comes from the
 * bean's isSpread flag, while clicks on tv_illustrate go to the adapter's child-click listener.
 */
package com.shop.kongqibaba.product.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.ProductDetailBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;

import java.util.List;

import okhttp3.Call;

public class ProductCouponAdapter extends BaseQuickAdapter<ProductDetailBean.ResponseBean.CouponsBean, BaseViewHolder> {
    private Context context;

    public ProductCouponAdapter(Context context, List list) {
        super(R.layout.adapter_coupon_item, list);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final ProductDetailBean.ResponseBean.CouponsBean item) {
        // A null entry returns before any view is set, so a recycled row keeps whatever it showed
        // before.
        if (item == null) {
            return;
        }

        // For example, a cost of 100 gives "满100可使用", and the validity line joins the start and
        // end times with a hyphen.
        helper.setText(R.id.tv_cost_money, "满" + item.getCost() + "可使用")
                .setText(R.id.tv_time_limit, "有效期" + item.getStart_time() + "-" + item.getEnd_time())
                .setText(R.id.tv_coupon_hint, item.getCoupon_name())
                .setText(R.id.tv_illustrate_info, item.getIllustrate())
                .addOnClickListener(R.id.get)
                .addOnClickListener(R.id.tv_illustrate);

        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tvIllustrate = helper.getView(R.id.tv_illustrate);
        TextView tvIllustrateInfo = helper.getView(R.id.tv_illustrate_info);
        TextView get = helper.getView(R.id.get);
        // Only is_pick 0 counts as unclaimed; any other value shows the grey background and the
        // claimed label.
        if (item.getIs_pick() == 0) {
            relativeLayout.setBackground(ContextCompat.getDrawable(this.mContext, R.mipmap.figure));
            get.setText("立即领取");
        } else {
            relativeLayout.setBackground(ContextCompat.getDrawable(this.mContext, R.mipmap.figure_grey));
            get.setText("已领取");
        }
        get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is changed before the request returns; a request that fails puts the
                // row back to unclaimed.
                item.setIs_pick(1);
                get.setText("已领取");
                relativeLayout.setBackground(ContextCompat.getDrawable(ProductCouponAdapter.this.mContext, R.mipmap.figure_grey));
                getPre(item);
            }
        });
        // coupon_type 1 shows the worth as it is, and 2 adds the discount suffix 折, so a worth of
        // 8 gives "8折". Any other type leaves tv_money as it was.
        if (1 == item.getCoupon_type()) {
            tv_money.setText(item.getWorth() + "");
        } else if (2 == item.getCoupon_type()) {
            tv_money.setText(item.getWorth() + "折");
        }

        // setCompoundDrawables draws nothing without bounds, so both arrow drawables get bounds
        // from drawableTop1's minimum size.
        Drawable drawableTop1 = mContext.getResources().getDrawable(R.mipmap.btn_pull_down_nor);
        Drawable drawableTop2 = mContext.getResources().getDrawable(R.mipmap.btn_pull_down_nor_);
        drawableTop1.setBounds(0, 0, drawableTop1.getMinimumWidth(), drawableTop1.getMinimumHeight());
        drawableTop2.setBounds(0, 0, drawableTop1.getMinimumWidth(), drawableTop1.getMinimumHeight());

        // The expanded state is kept on the bean, so it survives view recycling.
        if (item.isSpread()) {
            tvIllustrateInfo.setVisibility(View.VISIBLE);
            tvIllustrate.setCompoundDrawables(drawableTop2, null, null, null);
        } else {
            tvIllustrateInfo.setVisibility(View.GONE);
            tvIllustrate.setCompoundDrawables(drawableTop1, null, null, null);
        }
    }

    /**
     * Sends the claim for the coupon; the server message is toasted, and a network error shows
     * the row as unclaimed again.
     */
    private void getPre(final ProductDetailBean.ResponseBean.CouponsBean item) {
        // The coupon id is sent as the cid query parameter.
        String conponurl = "https://app.coupon-shop.example/Goods/getCoupon?cid=" + item.getId();
        HttpClientRequest request = new HttpClientRequest.Builder(conponurl).build();
        HttpLoader.getAsync(request, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // notifyDataSetChanged redraws every row, because by the time the request fails
                // the row's views may be showing another item.
                item.setIs_pick(0);
                notifyDataSetChanged();
                ToastUtils.showShort("请求异常");
            }

            @Override
            public void onResponse(String response, int id) {
                // Any response keeps the row claimed. Only the server's msg is toasted, and a body
                // that cannot be parsed is just logged.
                try {
                    Gson gson = new Gson();
                    BaseResponseBean base = gson.fromJson(response, BaseResponseBean.class);
                    ToastUtils.showShort(base.getMsg());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
