/*
 * Lets the user pick one value in each spec group and a number, then acts on the matching SKU. A
 * chip tap marks that value, redraws every group from the marks with initSpec, and asks the server
 * for the SKU through choseGoods; a matching reply sets sid and shows its price and stock. Confirm
 * is refused while sid is 0; otherwise it adds to the cart or opens an order page. The marks are
 * set on the product's own spec beans, so picks change the product object passed in.
 */
package com.shop.kongqibaba.product.detail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.AddShopCartBean;
import com.shop.kongqibaba.bean.GoodsAttrBean;
import com.shop.kongqibaba.bean.ProductDetailBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.order.submit.OrderSubmitActivity;
import com.shop.kongqibaba.order.submit.OrderSubmitByIntegralActivity;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.WarpLinearLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Bottom sheet to pick the spec values and the number: Goods/choseGoods gives the SKU (sid) of
 * the picked values; then "addshop" puts it in the cart, "buy" opens the order page and the
 * points form opens the points exchange order page.
 */
public class SpecDialog extends Dialog {
    @BindView(R.id.iv_spec_img)
    ImageView ivSpecImg;
    @BindView(R.id.tv_spec_price)
    TextView tvSpecPrice;
    @BindView(R.id.tv_spec_stock)
    TextView tvSpecStock;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private Context mContext;
    private ProductDetailBean.ResponseBean product;
    private List<ProductDetailBean.ResponseBean.SpecBean> specs;
    private String flag;
    private boolean integral;
    /**
     * 0 means no SKU is known for the current picks; reset before every lookup and set only from a
     * reply that matches them.
     */
    private int sid;
    /**
     * Upper bound for num: the product's stock first, then the chosen SKU's.
     */
    private int stock;
    /**
     * Minus never takes it below 1; plus never raises it past stock.
     */
    private int num = 1;

    /** flag "buy" or "addshop". */
    public SpecDialog(@NonNull Context context, ProductDetailBean.ResponseBean product, String flag) {
        this(context, product, flag, false);
    }

    /** integral true: points exchange. */
    public SpecDialog(@NonNull Context context, ProductDetailBean.ResponseBean product, boolean integral) {
        this(context, product, "buy", integral);
    }

    private SpecDialog(Context context, ProductDetailBean.ResponseBean product, String flag, boolean integral) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.product = product;
        this.flag = flag;
        this.integral = integral;
        // A null spec list becomes empty, so the loops need no null check; with no groups
        // chosenSpec returns "" and a lookup is still sent.
        this.specs = product.getSpecs() != null ? product.getSpecs() : new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spec);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The first picture is shown only when the list has one; otherwise the image view keeps
        // what the layout gives it.
        if (product.getPictures() != null && product.getPictures().size() > 0) {
            GlideUtils.showImageView(mContext, R.mipmap.default_img, product.getPictures().get(0).getPicture(), ivSpecImg);
        }
        // Shows the product-level price and stock until a SKU reply replaces them.
        showSku(product);
        tvNum.setText(String.valueOf(num));
        initSpec();
        // Looks up a SKU at once if every group already has a marked value, e.g. when the product
        // arrives with picks set; otherwise sid stays 0.
        choseGoods();
    }

    @SuppressLint("SetTextI18n")
    private void showSku(ProductDetailBean.ResponseBean sku) {
        // Points form shows buy_points with 积分, the other first_price after ￥, e.g. 300积分 or
        // ￥59.9.
        tvSpecPrice.setText(integral ? sku.getBuy_points() + "积分" : "￥" + sku.getFirst_price());
        stock = sku.getStock();
        tvSpecStock.setText("库存" + stock + "件");
    }

    /** Draws every group with its value chips; a tap picks that value in its group. */
    private void initSpec() {
        // Rebuilt from scratch on each tap, so chip colors always follow the isChoose marks.
        llSpec.removeAllViews();
        for (ProductDetailBean.ResponseBean.SpecBean spec : specs) {
            TextView title = new TextView(mContext);
            title.setText(spec.getName());
            title.setPadding(0, 12, 0, 12);
            llSpec.addView(title);
            WarpLinearLayout values = new WarpLinearLayout(mContext);
            for (GoodsAttrBean.ResponseBean attr : spec.getValues()) {
                TextView chip = new TextView(mContext);
                chip.setText(attr.getName());
                chip.setTextColor(mContext.getResources().getColor(attr.isChoose() ? R.color.white : R.color.black));
                chip.setBackgroundResource(attr.isChoose() ? R.drawable.common_textview_border_blue : R.drawable.common_button_border_line);
                chip.setPadding(30, 12, 30, 12);
                // Marks exactly this value in its group by identity and clears the others; other
                // groups keep their picks.
                chip.setOnClickListener(v -> {
                    for (GoodsAttrBean.ResponseBean other : spec.getValues()) {
                        other.setChoose(other == attr);
                    }
                    initSpec();
                    choseGoods();
                });
                values.addView(chip);
            }
            llSpec.addView(values);
        }
    }

    /** The picked value ids in group order, e.g. "11,21" ("" without groups); null while a group has no pick. */
    private String chosenSpec() {
        StringBuilder ids = new StringBuilder();
        for (ProductDetailBean.ResponseBean.SpecBean spec : specs) {
            String id = null;
            // If several values in one group are marked, the last one wins.
            for (GoodsAttrBean.ResponseBean attr : spec.getValues()) {
                if (attr.isChoose()) {
                    id = String.valueOf(attr.getId());
                }
            }
            if (id == null) {
                return null;
            }
            ids.append(ids.length() > 0 ? "," : "").append(id);
        }
        return ids.toString();
    }

    private void choseGoods() {
        // Cleared before the request, so a confirm tapped while the reply is pending cannot use
        // the previous SKU.
        sid = 0;
        final String spec = chosenSpec();
        // A group without a pick sends nothing and leaves sid at 0.
        if (spec == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.add("id", product.getId());
        params.add("spec", spec);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Goods/choseGoods").params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only logs; sid stays 0 and confirm shows 请选择规格.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ProductDetailBean bean = new Gson().fromJson(response, ProductDetailBean.class);
                    // Drops a stale reply: if "11,21" was sent but the picks are now "12,21", this
                    // reply is ignored and the newer request sets sid. A 200 reply without a
                    // response body also leaves sid at 0.
                    if (bean.getFlag() == 200 && bean.getResponse() != null && spec.equals(chosenSpec())) {
                        sid = bean.getResponse().getSid();
                        showSku(bean.getResponse());
                    } else if (bean.getFlag() != 200) {
                        ToastUtil.makeText(mContext, bean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void addShopCart() {
        RequestParams params = new RequestParams();
        params.add("sid", sid);
        params.add("buynum", num);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Cart/intoCart").params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    AddShopCartBean addShopCartBean = new Gson().fromJson(response, AddShopCartBean.class);
                    // The server message is shown on success and failure alike; the dialog closes
                    // only on flag 200.
                    ToastUtil.makeText(mContext, addShopCartBean.getMsg(), 1000).show();
                    if (addShopCartBean.getFlag() == 200) {
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.close, R.id.tv_minus, R.id.tv_plus, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.tv_minus:
                if (num > 1) {
                    tvNum.setText(String.valueOf(--num));
                }
                break;
            case R.id.tv_plus:
                // Stops at stock: with stock 3 the number goes 1, 2, 3 and the next tap shows
                // 库存不足; with stock 0 every tap is refused.
                if (num < stock) {
                    tvNum.setText(String.valueOf(++num));
                } else {
                    ToastUtil.makeText(mContext, "库存不足", 1000).show();
                }
                break;
            case R.id.tv_confirm:
                if (sid == 0) {
                    ToastUtil.makeText(mContext, "请选择规格", 1000).show();
                } else if ("addshop".equals(flag)) {
                    addShopCart();
                } else {
                    // Any flag other than "addshop", which includes the points form, opens an
                    // order page; integral picks which one.
                    Intent intent = new Intent(mContext, integral ? OrderSubmitByIntegralActivity.class : OrderSubmitActivity.class);
                    intent.putExtra("flag", "detail");
                    intent.putExtra("sid", sid);
                    // num goes as a String extra and sid as an int, so the order page must read
                    // each with the matching getter.
                    intent.putExtra("num", String.valueOf(num));
                    mContext.startActivity(intent);
                    dismiss();
                }
                break;
        }
    }
}
