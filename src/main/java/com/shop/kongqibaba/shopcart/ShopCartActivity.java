/*
 * Shows the shopping cart loaded from the Cart/cart endpoint and switches between the list,
 * no-network and empty panels through handler messages 1, 2 and 3. parseData refills
 * shopCartDatas, creates ShopCartAdapter on the first non-empty load and only notifies it
 * afterwards. The adapter's callbacks update the total and the select-all box, and they post each
 * item's selection change to choseCart; a successful reply reloads the cart through initView. An
 * edit toggle swaps the bottom menus. Delete and collect send the comma-joined sids of the
 * selected goods to deleteCart with handle 1 or 2 and then reload. Settle opens order submission
 * unless the adapter reports that nothing is selected.
 */
package com.shop.kongqibaba.shopcart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.ShopCartBean;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.message.MessageActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.order.submit.OrderSubmitActivity;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShopCartActivity extends BaseActivity {

    @BindView(R.id.rv_shop_cart_list)
    RecyclerView rvShopCartList;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_shop_cart_data)
    LinearLayout llNoShopCartData;
    @BindView(R.id.shopcart_edit_btn)
    TextView editBtn;
    @BindView(R.id.shopcart_normal_menu_rl)
    RelativeLayout normalMenuRl;
    @BindView(R.id.shopcart_edit_menu_rl)
    RelativeLayout editMenuRl;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_settle)
    TextView tvSettle;

    private Context context;

    /**
     * Cleared and refilled in place on each load; getSelectOrder reads the selection flags from
     * these items, so they reflect the last cart that was loaded.
     */
    private List<ShopCartBean.ResponseBean.ListBean> shopCartDatas = new ArrayList<>();
    private ShopCartAdapter shopCartAdapter;
    /**
     * Always gives two decimals and at least one integer digit: 5 becomes "5.00", 0.5 becomes
     * "0.50" and 3.456 becomes "3.46".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    rvShopCartList.setVisibility(View.VISIBLE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoShopCartData.setVisibility(View.GONE);
                    break;
                case 2:
                    rvShopCartList.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                    llNoShopCartData.setVisibility(View.GONE);
                    break;
                case 3:
                    rvShopCartList.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoShopCartData.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void findView() {
        this.context = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShopCartList.setLayoutManager(linearLayoutManager);
        // Settle is not in the @OnClick list, so this listener is the only way the tv_settle case
        // in onClick is reached.
        tvSettle.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Serves both the first load and every reload: the refresh button and successful choseCart
        // or deleteCart replies call it again. A failed request switches to the no-network panel.
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.mall.example/Cart/cart").build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }

    private void parseData(String response) {
        try {
            ShopCartBean shopCartBean = new Gson().fromJson(response, ShopCartBean.class);
            // A flag other than 200, a null response object or a parse exception leaves every
            // panel and price as it was.
            if (shopCartBean.getFlag() == 200) {
                ShopCartBean.ResponseBean shopCartResponse = shopCartBean.getResponse();
                if (shopCartResponse != null) {
                    // Both prices go through df first, so a selected discount of 3 shows as 3.00
                    // after the label.
                    tvDiscountPrice.setText(CommonUtils.changTVsize("优惠：￥" + df.format(shopCartResponse.getTotal_discount_selected())));
                    tvTotalPrice.setText(CommonUtils.changTVsize(df.format(shopCartResponse.getTotal_settlement_price())));

                    final List<ShopCartBean.ResponseBean.ListBean> listDatas = shopCartResponse.getList();
                    if (listDatas != null && listDatas.size() > 0) {
                        shopCartDatas.clear();
                        shopCartDatas.addAll(listDatas);
                        // The adapter and its listener are created only once, on the first
                        // non-empty load; later loads reuse them and just notify.
                        if (shopCartAdapter == null) {
                            shopCartAdapter = new ShopCartAdapter(context, this.shopCartDatas);
                            rvShopCartList.setAdapter(shopCartAdapter);
                            shopCartAdapter.setSelectAndButtonChickListener(new ShopCartAdapter.OnSelectAndButtonChickListener() {
                                @Override
                                public void onButtonChange(double money) {
                                    // The adapter supplies the new total; for example, 12.5 is
                                    // shown as "12.50".
                                    tvTotalPrice.setText(CommonUtils.changTVsize(df.format(money)));
                                }

                                @Override
                                public void onSelectChange(boolean isChecked) {
                                    cbAllSelect.setChecked(isChecked);
                                }

                                @Override
                                public void onProductSelectOrUnSelectListener(boolean isChecked, String productId) {
                                    Log.e("onProductSelect", isChecked + "===" + productId);
                                    // Each toggle is posted at once, and a successful reply
                                    // reloads the whole cart so the prices and checks come from
                                    // the server.
                                    toUploadGoodsCheckState(isChecked, productId);
                                }
                            });
                        } else {
                            // After either branch the adapter is non-null, so the select-all box
                            // is synced from it below before the list panel is shown.
                            shopCartAdapter.notifyDataSetChanged();
                        }
                        //刷新全选状态
                        cbAllSelect.setChecked(shopCartAdapter.isAllSelectProduct());
                        handler.sendEmptyMessage(1);
                    } else {
                        // An empty cart leaves nothing for getSelectOrder to find. The select-all
                        // box and edit mode are reset so the bottom menu is back in its normal
                        // state.
                        shopCartDatas.clear();
                        if (shopCartAdapter != null) {
                            shopCartAdapter.notifyDataSetChanged();
                        }
                        //恢复非全选状态
                        cbAllSelect.setChecked(false);
                        //恢复编辑状态为非编辑态
                        editBtn.setText("编辑");
                        normalMenuRl.setVisibility(View.VISIBLE);
                        editMenuRl.setVisibility(View.GONE);
                        handler.sendEmptyMessage(3);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    private void toUploadGoodsCheckState(final boolean isChecked, final String productId) {
        RequestParams requestParams = new RequestParams();
        // 1 marks the item as selected and 2 as unselected; for example, unchecking product "5"
        // sends is_selected=2 and sid=5.
        requestParams.add("is_selected", isChecked ? 1 : 2);
        requestParams.add("sid", productId);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Cart/choseCart")
                .params(requestParams).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                    if (200 == baseResponseBean.getFlag()) {
                        initView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void setOnClick() {
    }

    @Override
    @OnClick({R.id.shopcart_edit_btn, R.id.tv_go_shopping, R.id.cb_all_select, R.id.tv_refresh, R.id.tv_shop_collection, R.id.tv_shop_delete,R.id.iv_message})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopcart_edit_btn://管理按钮
                // Edit mode is kept only in the button's label text, so comparing against that
                // label decides which bottom menu becomes visible.
                if ("编辑".equals(editBtn.getText().toString())) {
                    editBtn.setText("完成");
                    normalMenuRl.setVisibility(View.GONE);
                    editMenuRl.setVisibility(View.VISIBLE);
                } else {
                    editBtn.setText("编辑");
                    normalMenuRl.setVisibility(View.VISIBLE);
                    editMenuRl.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_all_select://全选
                if (shopCartAdapter != null) {
                    // The checkbox has already switched state by the time the click arrives, so
                    // its new value is applied to every item.
                    shopCartAdapter.setupAllChecked(cbAllSelect.isChecked());
                }
                break;
            case R.id.tv_go_shopping:
                Intent intent = new Intent(this, MainActivity.class);
                // Together these flags clear the current task, so MainActivity becomes the only
                // activity in a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.tv_settle:
                if (shopCartAdapter != null) {
                    // When this returns true, a toast asks the user to choose goods; otherwise
                    // order submission opens with flag "shop".
                    boolean isSelect = shopCartAdapter.dealAllNotParentIsChecked();
                    if (isSelect) {
                        ToastUtil.makeText(context, "请选择要结算的商品", 1000).show();
                    } else {
                        Intent intentShop = new Intent(context, OrderSubmitActivity.class);
                        intentShop.putExtra("flag","shop");
                        startActivity(intentShop);
                    }
                }
                break;
            case R.id.tv_refresh:
                initView();
                break;
            case R.id.tv_shop_collection:
                // Collect sends handle 2 and delete sends handle 1 to the same endpoint.
                toEditProducts(2);
                break;
            case R.id.tv_shop_delete:
                toEditProducts(1);
                break;
            case R.id.iv_message:
                startActivity(new Intent(context, MessageActivity.class));
                break;
            default:
                break;
        }
    }

    private void toEditProducts(final int type) {
        String productIds = getSelectOrder();
        // With no selected goods, only a toast is shown and no request is sent.
        if (TextUtils.isEmpty(productIds)) {
            ToastUtils.showShort("请先选择商品");
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.add("sid", productIds);
        requestParams.add("handle", type);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Cart/deleteCart")
                .params(requestParams).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                    // Only flag 200 triggers a reload; other replies leave the list as it was.
                    if (200 == baseResponseBean.getFlag()) {
                        initView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取所有选中商品的sid，以逗号分隔
     */
    private String getSelectOrder() {
        String mSelectOrderStr ="";
        StringBuilder mSelectOrderSB = new StringBuilder();
        for (int i = 0; i < shopCartDatas.size(); i++) {
            ShopCartBean.ResponseBean.ListBean shopCartBean = shopCartDatas.get(i);
            List<ShopCartBean.ResponseBean.ListBean.GoodsBean> goodsBeans = shopCartBean.getGoods();
            for (int j = 0; j < goodsBeans.size(); j++) {
                if (goodsBeans.get(j).getIs_selected()==1){
                    // Each selected sid is prefixed with a comma and the first comma is dropped
                    // below; for example, selected sids 7 and 9 build ",7,9" and return "7,9".
                    mSelectOrderSB.append("," + goodsBeans.get(j).getSid());
                }
            }
        }
        // If nothing is selected the builder stays empty and "" is returned, which toEditProducts
        // treats as no selection.
        if(!TextUtils.isEmpty(mSelectOrderSB.toString())){
            mSelectOrderStr = mSelectOrderSB.toString().substring(1) ;
        }
        return mSelectOrderStr;
    }
}
