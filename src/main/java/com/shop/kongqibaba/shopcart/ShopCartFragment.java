/*
 * Shows the shopping cart: lazyLoad fetches it, parseData fills shopCartDatas, the totals and the
 * all-select box, and the Handler switches between the list, no-network and empty views. Selection
 * changes reported by the adapter are posted by toUploadGoodsCheckState, and delete or
 * move-to-collection by toEditProducts; on flag 200, each calls lazyLoad again so the screen shows
 * the server's state and totals. The edit button only swaps the two bottom menus, settle opens
 * order submission, and a sticky MessageNumEvent drives the unread badge. The cart is reloaded on
 * every onResume.
 */
package com.shop.kongqibaba.shopcart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.ShopCartBean;
import com.shop.kongqibaba.event.MessageNumEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：购物车界面，主要用作购物车列表的展示
 */

public class ShopCartFragment extends BaseFragment {

    @BindView(R.id.rv_shop_cart_list)
    RecyclerView rvShopCartList;
    @BindView(R.id.shopcart_normal_menu_rl)
    RelativeLayout normalMenuRl;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.shopcart_edit_btn)
    TextView editBtn;
    @BindView(R.id.shopcart_edit_menu_rl)
    RelativeLayout editMenuRl;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.ll_no_shop_cart_data)
    LinearLayout llNoShopCartData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    /**
     * This is the same list instance that is handed to ShopCartAdapter; parseData clears and
     * refills it in place, so notifyDataSetChanged is enough to show new data.
     */
    private List<ShopCartBean.ResponseBean.ListBean> shopCartDatas = new ArrayList<>();
    private Context context;
    private ShopCartAdapter shopCartAdapter;
    /**
     * Always shows two decimals and at least one integer digit; for example, 1234.5 becomes
     * "1234.50" and 5 becomes "5.00".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShopCartList.setLayoutManager(linearLayoutManager);
        // The settle button is wired here by hand because its id is not in the @OnClick list, but
        // it still reaches the same onClick switch.
        tvSettle.setOnClickListener(this);
    }

    @Override
    public void lazyLoad() {
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://api.shopcart.example/Cart/cart").build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request shows only the no-network view; the list and the totals keep
                // whatever they last showed.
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
            // Any flag other than 200, or a null response, leaves the screen as it was, and a
            // parse exception is only printed.
            if (shopCartBean.getFlag() == 200) {
                ShopCartBean.ResponseBean responseBean = shopCartBean.getResponse();
                if (responseBean != null) {
                    // Discount and total come from the server's figures, not from a local sum; the
                    // adapter's onButtonChange later overwrites the total with its own value.
                    tvDiscountPrice.setText(CommonUtils.changTVsize("优惠：￥" + df.format(responseBean.getTotal_discount_selected())));
                    tvTotalPrice.setText(CommonUtils.changTVsize(df.format(responseBean.getTotal_settlement_price()) + ""));
                    List<ShopCartBean.ResponseBean.ListBean> datas = responseBean.getList();
                    if (datas != null && datas.size() > 0) {
                        shopCartDatas.clear();
                        shopCartDatas.addAll(datas);
                        // The adapter and its listener are created only on the first non-empty
                        // load; later loads reuse them and just refresh.
                        if (shopCartAdapter == null) {
                            shopCartAdapter = new ShopCartAdapter(context, shopCartDatas);
                            rvShopCartList.setAdapter(shopCartAdapter);
                            shopCartAdapter.setSelectAndButtonChickListener(new ShopCartAdapter.OnSelectAndButtonChickListener() {
                                @Override
                                public void onButtonChange(double totalPrice) {
                                    tvTotalPrice.setText(CommonUtils.changTVsize(df.format(totalPrice)));
                                }

                                @Override
                                public void onSelectChange(boolean isAllSelect) {
                                    cbAllSelect.setChecked(isAllSelect);
                                }

                                @Override
                                public void onProductSelectOrUnSelectListener(boolean isSelect, String sid) {
                                    Log.e("onProductSelect", isSelect + "===" + sid);
                                    toUploadGoodsCheckState(isSelect, sid);
                                }
                            });
                        } else {
                            shopCartAdapter.notifyDataSetChanged();
                        }
                        // Set after every load so the box follows the server's selection and not
                        // the last tap.
                        cbAllSelect.setChecked(shopCartAdapter.isAllSelectProduct());
                        handler.sendEmptyMessage(1);
                    } else {
                        // An empty cart clears the old rows, unchecks all-select and leaves edit
                        // mode by resetting the button to "编辑" and showing the normal menu, so the
                        // empty view never appears with the edit menu open.
                        shopCartDatas.clear();
                        if (shopCartAdapter != null) {
                            shopCartAdapter.notifyDataSetChanged();
                        }
                        cbAllSelect.setChecked(false);
                        editBtn.setText("编辑");
                        normalMenuRl.setVisibility(View.VISIBLE);
                        editMenuRl.setVisibility(View.GONE);
                        handler.sendEmptyMessage(3);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toUploadGoodsCheckState(boolean isSelect, final String sid) {
        RequestParams requestParams = new RequestParams();
        // Uses the same codes the adapter reads: 1 for selected and 2 for not selected.
        requestParams.add("is_selected", isSelect ? 1 : 2);
        requestParams.add("sid", sid);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.shopcart.example/Cart/choseCart").params(requestParams).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog is hidden on both failure and success; on failure the local checkbox
                // keeps the user's state, with no reload.
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                    if (200 == baseResponseBean.getFlag()) {
                        lazyLoad();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.cb_all_select, R.id.shopcart_edit_btn, R.id.tv_shop_collection, R.id.tv_shop_delete, R.id.iv_message, R.id.tv_go_shopping, R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopcart_edit_btn:
                // The mode is read from the button's own text, so that text must stay exactly "编辑"
                // or "完成" for the toggle to work.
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
            case R.id.tv_settle:
                if (shopCartAdapter != null) {
                    // Settling is blocked with a toast when the adapter's
                    // dealAllNotParentIsChecked returns true; nothing happens if the adapter has
                    // not been created yet.
                    if (shopCartAdapter.dealAllNotParentIsChecked()) {
                        ToastUtil.makeText(context, "请选择要结算的商品", 1000).show();
                        return;
                    }
                    Intent intent = new Intent(context, OrderSubmitActivity.class);
                    intent.putExtra("flag", "shop");
                    startActivity(intent);
                }
                break;
            case R.id.tv_shop_collection:
                // Move to collection and delete use the same endpoint, told apart only by handle:
                // 2 for collection and 1 for delete.
                toEditProducts(2);
                break;
            case R.id.tv_shop_delete:
                toEditProducts(1);
                break;
            case R.id.cb_all_select:
                if (shopCartAdapter != null) {
                    // isChecked already holds the state after the click, and the adapter is asked
                    // to apply that state to every row.
                    shopCartAdapter.setupAllChecked(cbAllSelect.isChecked());
                }
                break;
            case R.id.iv_message:
                startActivity(new Intent(context, MessageActivity.class));
                break;
            case R.id.tv_refresh:
                lazyLoad();
                break;
            case R.id.tv_go_shopping:
                Intent intent = new Intent(context, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity
                // becomes the only activity in it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }

    private void toEditProducts(int handle) {
        String productSids = getSelectOrder();
        // With nothing selected, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(productSids)) {
            ToastUtils.showShort("请先选择商品");
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.add("sid", productSids);
        requestParams.add("handle", handle);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.shopcart.example/Cart/deleteCart").params(requestParams).build(), new StringCallback() {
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
                        lazyLoad();
                    }
                    // The server's msg is shown whatever the flag, but the list is reloaded only
                    // on 200.
                    ToastUtils.showShort(baseResponseBean.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取选中商品的sid
     *
     * @return 以逗号分隔的sid，未选中时为空字符串
     */
    private String getSelectOrder() {
        // For example, selected sids 3 and 7 build ",3,7", and substring(1) drops the leading
        // comma to give "3,7".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < shopCartDatas.size(); i++) {
            List<ShopCartBean.ResponseBean.ListBean.GoodsBean> goodsBeans = shopCartDatas.get(i).getGoods();
            // Assumes every group has a non-null goods list; a null list would throw here.
            for (int j = 0; j < goodsBeans.size(); j++) {
                if (goodsBeans.get(j).getIs_selected() == 1) {
                    stringBuilder.append("," + goodsBeans.get(j).getSid());
                }
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            return stringBuilder.toString().substring(1);
        } else {
            return "";
        }
    }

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
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times during the fragment's life, and registering twice would make
        // EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the inherited mHasLoadedOnce flag before loading, so returning to this screen
        // always fetches the cart again.
        mHasLoadedOnce = false;
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * As a sticky subscriber, it receives the last posted MessageNumEvent as soon as it registers,
     * so the badge is correct even if the count was posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageNumEvent event) {
        // A count of zero or less hides the badge; a positive count is shown in the form
        // CommonUtils.messageNum gives it.
        if (event.message > 0) {
            tvMessageNum.setVisibility(View.VISIBLE);
            tvMessageNum.setText(CommonUtils.messageNum(event.message));
        } else {
            tvMessageNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void isInvisible() {

    }
}
