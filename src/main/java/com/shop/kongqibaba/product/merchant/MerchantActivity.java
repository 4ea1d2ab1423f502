/*
 * Shows one shop's page: a header with logo, name, goods count and collect state, above a paged
 * two-column grid of the shop's products that can be sorted and filtered. initView reads the shop
 * id from the intent, wires the grid and the drawer, then calls shopInfo. The first successful
 * shopInfo response starts loadData for page 1, and parseData fills the shared baseList. The
 * fields page, sort and the filter fields are shared state that every loadData call turns into the
 * query, and any action that should restart the list sets page to 1 first. Filters arrive as a
 * MerchantScreenEvent on the EventBus, and the switch between list, no-network and empty views
 * goes through the handler.
 */
package com.shop.kongqibaba.product.merchant;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.auth.LoginActivity;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.CollectionBean;
import com.shop.kongqibaba.bean.MerchantScreenEvent;
import com.shop.kongqibaba.bean.ProductListBean;
import com.shop.kongqibaba.bean.ShareInfoBean;
import com.shop.kongqibaba.bean.ShopInfoBean;
import com.shop.kongqibaba.dialog.MemberDialog;
import com.shop.kongqibaba.home.PreferentialActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.product.detail.ProductDetailByIntegralActivity;
import com.shop.kongqibaba.user.MemberCenterActivity;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own refresh and load-more listener, so onRefresh and onLoadMore drive the
 * page field.
 */
public class MerchantActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.merchant_shop_product_rv)
    RecyclerView merchantShopRv;
    @BindView(R.id.base_fresh)
    UnaversalRefreshLayout basefresh;
    private MerchantAdapter productListAdapter;
    /**
     * Sort key sent as the sort parameter: "default", "volume", or "price_asc" and "price_desc",
     * which the price button switches between.
     */
    private String sort = "default";
    /**
     * Read from the shop_id extra in initView; it stays 0 when the intent has no extras.
     */
    private int shopId = 0;
    /**
     * 1-based page of the product list; reset to 1 for any new query and incremented by
     * onLoadMore.
     */
    private int page = 1;
    /**
     * An empty string means no bound, and loadData then leaves the parameter out; both bounds are
     * set from the screen event.
     */
    private String min_price = "";
    private String max_price = "";
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.rb_merchant_money)
    RadioButton merchantMoneyBtn;
    @BindView(R.id.rb_merchant_new)
    RadioButton merchantNewBtn;
    @BindView(R.id.rb_merchant_sale_num)
    RadioButton merchantNumBtn;
    @BindView(R.id.rb_merchant_shai)
    RadioButton merchantShaiBtn;
    @BindView(R.id.merchant_shop_icon_iv)
    ImageView merchant_shop_icon_iv;
    @BindView(R.id.merchant_shop_name_tv)
    TextView merchant_shop_name_tv;
    @BindView(R.id.tv_collection_brand)
    TextView tvCollectionBrand;
    @BindView(R.id.shop_num)
    TextView shop_num;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    /**
     * Right-hand drawer fragment, looked up by id in the layout in initView rather than added in
     * code.
     */
    MerchantListSlideFragment fg_rightMenu;
    private FragmentManager fManager;
    private ShopInfoBean shopInfoBean;
    /**
     * Backing list handed to the adapter; parseData clears it on page 1 and appends to it on later
     * pages.
     */
    private List<ProductListBean.ResponseBean> baseList = new ArrayList<>();
    /**
     * Read in shopInfo: while false, a successful shop-info response also reloads page 1 of the
     * product list.
     */
    private boolean collectionOperation = false;
    private String token;
    /**
     * Set when the user leaves for the member center from showMessagePositiveDialog; onResume
     * clears it and fetches shop info again so the header shows any change.
     */
    private boolean isResume = false;
    /**
     * When non-empty, it is sent as the keyword parameter.
     */
    private String searchContent;
    private String attr = "";
    /**
     * goodsCate and is_self are sent only when non-zero; both come from the screen event.
     */
    private int goodsCate;
    private int is_self;
    /**
     * Filled by getShareInfo and read by shareBoardlistener when a platform is picked.
     */
    private ShareInfoBean shareInfoBean;
    /**
     * Called by the share board. A null media means a custom button was tapped; otherwise a web
     * link is built from shareInfoBean's url, title, image and description and shared to the
     * chosen platform.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom"))
                {
                    Toast.makeText(mContext, "add button success", Toast.LENGTH_SHORT).show();
                }
            } else {
                // getShareInfo sets shareInfoBean before sendWX opens the board, so it is filled
                // by the time a platform is picked.
                UMImage image = new UMImage(mContext, shareInfoBean.getResponse().getImg());
                UMWeb umWeb=new UMWeb(shareInfoBean.getResponse().getUrl());
                umWeb.setTitle(shareInfoBean.getResponse().getTitle());//标题
                umWeb.setThumb(image);  //缩略图
                umWeb.setDescription(shareInfoBean.getResponse().getDes());//描述
                new ShareAction(mContext).setPlatform(share_media).withMedia(umWeb).share();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        
        // Registered here so onGoodsScreenEvent receives filter events; the matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void findView() {
        // An empty string when no token has been saved.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "");
    }

    /**
     * Switches which of three views is visible: 1 shows the refresh layout with the list, 2 the
     * no-network view, 3 the empty-data view. After each of these codes exactly one of the three
     * is visible; other codes change nothing.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    basefresh.setVisibility(View.VISIBLE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 2:
                    basefresh.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 3:
                    basefresh.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void initView() {
        // Without extras shopId stays 0, and the requests are sent with shop_id=0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopId = bundle.getInt("shop_id", 0);
        }
        fManager = getSupportFragmentManager();
        fg_rightMenu = (MerchantListSlideFragment) fManager.findFragmentById(R.id.fg_right_menu);
        // Two products per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        merchantShopRv.setLayoutManager(layoutManager);
        productListAdapter = new MerchantAdapter(mContext, baseList);
        merchantShopRv.setAdapter(productListAdapter);
        // Load-more stays off while the list does not fill the screen, so a short first page does
        // not trigger page 2.
        basefresh.setEnableLoadmoreWhenContentNotFull(false);
        basefresh.setOnRefreshLoadmoreListener(this);
        productListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductListBean.ResponseBean bean = (ProductListBean.ResponseBean) adapter.getItem(position);
            Intent intent;
            // Goods with a positive is_points_goods open the points-goods detail screen and all
            // others the normal detail screen; both get the goods id as the id extra.
            if (bean.getIs_points_goods() > 0) {
                intent =
                        new Intent(mContext, ProductDetailByIntegralActivity.class);
            } else {
                intent = new Intent(mContext, ProductDetailActivity.class);
            }
            intent.putExtra("id", bean.getId());
            startActivity(intent);
        });
        // PriceFailter uses fg_rightMenu, so it has to run after the fragment lookup above.
        PriceFailter();
        // Products are not fetched here; shopInfo starts the first loadData once its response
        // succeeds.
        shopInfo();
    }

    /**
     * Fetches the shop header by GET, with shop_id in the query. A flag of 200 fills logo, name,
     * goods count and the collect button; any other flag shows the server message. A network
     * failure shows the no-network view, and parse errors are only printed.
     */
    private void shopInfo() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://app.shopmall.example/Goods/shopInfo").append("?shop_id=").append(shopId);
        String url = stringBuffer.toString();
        HttpClientRequest request = new HttpClientRequest.Builder(url).build();
        HttpLoader.getAsync(request, new StringCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                try {
                    Gson gson = new Gson();
                    shopInfoBean = gson.fromJson(response, ShopInfoBean.class);
                    if (shopInfoBean.getFlag() == 200) {
                        GlideUtils.showImageView(mContext, R.mipmap.default_img, shopInfoBean.getResponse().getPicture(),
                                merchant_shop_icon_iv);
                        merchant_shop_name_tv.setText(shopInfoBean.getResponse().getShop_name());
                        // For example, a goods_num of 12 puts the count 12 inside the on-sale
                        // text.
                        shop_num.setText("在售商品" + shopInfoBean.getResponse().getGoods_num() + "件");
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_merchant_shoucang);
                        // setCompoundDrawables draws nothing without bounds, so they are set to
                        // the drawable's minimum size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        // is_collect 0 shows the collect label with the icon, 1 shows the
                        // collected label with no icon; any other value leaves the button as it
                        // was.
                        if (0 == shopInfoBean.getResponse().getIs_collect()) {
                            tvCollectionBrand.setText("收藏");
                            tvCollectionBrand.setCompoundDrawables(drawable, null, null, null);
                        } else if (1 == shopInfoBean.getResponse().getIs_collect()) {
                            tvCollectionBrand.setText("已收藏");
                            tvCollectionBrand.setCompoundDrawables(null, null, null, null);
                        }
                        // Because a collect or uncollect calls shopInfo again, it also reloads
                        // page 1 through this branch.
                        if (!collectionOperation) {
                            page = 1;
                            loadData();
                        }
                    } else {
                        ToastUtils.showShort(shopInfoBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                handler.sendEmptyMessage(2);
            }
        });

    }

    /**
     * Shows the progress dialog and GETs one page of products. page, shop_id and sort are always
     * sent; each filter is appended only when set, so with the defaults the query is page=1,
     * shop_id and sort=default. The response goes to parseData.
     */
    private void loadData() {
        showDialog(this);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://app.shopmall.example/Goods/goodsList")
                .append("?page=")
                .append(page)
                .append("&shop_id=")
                .append(shopId)
                .append("&sort=")
                .append(sort);
        if (!TextUtils.isEmpty(searchContent)) {
            stringBuilder.append("&keyword=").append(searchContent);
        }
        if (goodsCate != 0) {
            stringBuilder.append("&goods_cate=").append(goodsCate);
        }
        if (is_self != 0) {
            stringBuilder.append("&is_self=").append(is_self);
        }
        if (!"".equals(min_price)) {
            stringBuilder.append("&min_price=").append(min_price);
        }
        if (!"".equals(max_price)) {
            stringBuilder.append("&max_price=").append(max_price);
        }
        if (!"".equals(attr)) {
            stringBuilder.append("&attr=").append(attr);
        }

        String url = stringBuilder.toString();
        HttpClientRequest request = new HttpClientRequest.Builder(url).build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the dialog is closed; on page 1 the no-network view is shown
                // (tapping it retries from page 1), on a later page the page goes back.
                HideDialog();
                if (page > 1) {
                    // Undoes the increment made by onLoadMore, so the next load-more asks for the
                    // same page again.
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }

    /**
     * Handles a page of products. Flag 200 updates the list when it has items or when this is a
     * later page, and always switches to the list view. Flag 204 shows the empty view on page 1
     * and marks the end of the data on later pages. The dialog is hidden for any flag; parse
     * errors are only printed.
     */
    private void parseData(String string) {
        try {
            Gson gson = new Gson();
            ProductListBean productListBean = gson.fromJson(string, ProductListBean.class);
            int flag = productListBean.getFlag();
            if (flag == 200) {
                List<ProductListBean.ResponseBean> response = productListBean.getResponse();
                if ((response != null && response.size() > 0) || page > 1) {
                    // Page 1 replaces the list and later pages append; for example, page 2 with 10
                    // items grows a 10-item list to 20.
                    if (1 == page) {
                        baseList.clear();
                    }
                    baseList.addAll(response);
                    productListAdapter.setNewData(baseList);
                    productListAdapter.notifyDataSetChanged();
                }
                handler.sendEmptyMessage(1);

            } else if (flag == 204) {
                if (page == 1) {
                    handler.sendEmptyMessage(3);
                } else {
                    basefresh.finishLoadmoreWithNoMoreData();
                }
            }
            HideDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Locks the right drawer closed so a swipe cannot open it, leaving the filter button's
     * openDrawer call as the way in, and gives the fragment the drawer and the context.
     */
    private void PriceFailter() {
        //关闭手势滑动
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        fg_rightMenu.setDrawerLayout(drawer_layout, mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after the member-center trip flagged by isResume, not on every resume.
        if (isResume) {
            isResume = false;
            shopInfo();
        }
    }

    /**
     * Handles all bound views: coupon, share, back, the two retry views, the three sort buttons,
     * the filter button and the collect button.
     */
    @OnClick({R.id.rb_merchant_shai, R.id.rb_merchant_new, R.id.rb_merchant_sale_num, R.id.rb_merchant_money,
            R.id.iv_top_back, R.id.ll_no_network, R.id.ll_no_order_data, R.id.tv_collection_brand,
            R.id.get_coupon, R.id.tv_share_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_coupon:
                // Coupons need a logged-in user. Without a token the user is sent to login
                // instead. The token is re-read on each tap so a login made since is seen.
                token = (String) SharedPreferencesUtils.getParam(this, "token", "");
                if (!TextUtils.isEmpty(token)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shop_id", shopId);
                    startActivity(new Intent(mContext, PreferentialActivity.class).putExtras(bundle));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_share_brand:
                // Sharing needs the shop info; an is_vip value of 0 shows the MemberDialog instead
                // of fetching share data.
                if (shopInfoBean == null) {
                    ToastUtils.showShort("数据异常");
                } else if(shopInfoBean.getResponse().getIs_vip()!=0){
                    getShareInfo();
                }else {
                    new MemberDialog(this).show();
                }
                break;
            case R.id.iv_top_back:
                finish();
                break;
            // Both placeholder views retry from page 1, keeping the current sort and filters.
            case R.id.ll_no_network:
                page = 1;
                loadData();
                break;
            case R.id.ll_no_order_data:
                page = 1;
                loadData();
                break;
            case R.id.rb_merchant_money:
                merchantMoneyBtn.setChecked(true);
                // Repeated taps on price alternate between ascending and descending; the first tap
                // after any other sort gives ascending.
                if ("price_asc".equals(sort)) {
                    sort = "price_desc";
                } else {
                    sort = "price_asc";
                }
                page = 1;
                loadData();
                break;
            case R.id.rb_merchant_new:
                merchantNewBtn.setChecked(true);
                sort = "default";
                page = 1;
                loadData();
                break;
            case R.id.rb_merchant_sale_num:
                merchantNumBtn.setChecked(true);
                sort = "volume";
                page = 1;
                loadData();
                break;
            case R.id.rb_merchant_shai:
                // The event is posted as sticky before the drawer opens, so a subscriber that
                // registers later still receives it.
                EventBus.getDefault().postSticky("true");
                drawer_layout.openDrawer(Gravity.RIGHT);
                break;
            // is_collect picks the endpoint: 1 cancels the collection and 0 adds it. On success
            // parseCancelCollectionData fetches shop info again, which redraws the button.
            case R.id.tv_collection_brand:
                if (shopInfoBean != null) {
                    if (shopInfoBean.getResponse().getIs_collect() == 1) {
                        collectionOperation("https://app.shopmall.example/Mine/shopCollectCancel");
                    } else if (shopInfoBean.getResponse().getIs_collect() == 0) {
                        collectionOperation("https://app.shopmall.example/Mine/shopCollect");
                    }
                } else {
                    ToastUtils.showShort("数据异常");
                }
                break;
        }
    }
    /**
     * POSTs type 3 and the shop id to get share data. On flag 200 it opens the share board through
     * sendWX; otherwise it shows the server message. The progress dialog is hidden on both success
     * and failure.
     */
    private void getShareInfo() {
        RequestParams params = new RequestParams();
        params.add("type", 3);
        params.add("id", shopId);
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.shopmall.example/Mine/shareInfo").params(params).build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                HideDialog();
                Gson gson = new Gson();
                try {
                    shareInfoBean = gson.fromJson(s, ShareInfoBean.class);
                    if (shareInfoBean.getFlag() == 200) {
                        sendWX();
                    } else {
                        ToastUtil.makeText(getBaseContext(), shareInfoBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Asks for external storage write permission and opens the share board only if it is granted;
     * the board lists five platforms and passes the pick to shareBoardlistener.
     */
    @SuppressLint("CheckResult")
    private void sendWX() {
        //实例化RxPermissions对象
        RxPermissions rxPermissions = new RxPermissions(Objects.requireNonNull(this));
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                new ShareAction(mContext)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE

                        )
                        .setShareboardclickCallback(shareBoardlistener)
                        .open();
            } else {
                ToastUtil.makeText(mContext, "拒绝权限", 1000).show();
            }
        });
    }
    /**
     * Offers a trip to the member center. Choosing go sets isResume before starting it, so
     * onResume fetches shop info again on return.
     */
    private void showMessagePositiveDialog() {

        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("开通钻石会员，开始赚钱")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("前往", (dialog, index) -> {
                    dialog.dismiss();
                    isResume = true;
                    startActivity(new Intent(mContext, MemberCenterActivity.class));
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    /**
     * Runs on the main thread. It copies every filter from the event, replacing the earlier ones,
     * and reloads from page 1 with the current sort.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsScreenEvent(MerchantScreenEvent bean) {
        is_self = bean.getIs_self();
        min_price = bean.getMin_price();
        max_price = bean.getMax_price();
        attr = bean.getAttr();
        goodsCate = bean.getGoods_cate();
        page = 1;
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTs shop_id to the given collect or cancel endpoint. onError is empty, so on failure the
     * button keeps its state and no message is shown.
     */
    private void collectionOperation(String url) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("shop_id", shopId);
        HttpClientRequest request = new HttpClientRequest.Builder(url).params(requestParams).build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseCancelCollectionData(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Shows the server message for any flag. Only flag 200 fetches shop info again, whose response
     * redraws the collect button and reloads page 1. Parse errors are swallowed without output.
     */
    private void parseCancelCollectionData(String string) {
        try {
            Gson gson = new Gson();
            CollectionBean collectionBean = gson.fromJson(string, CollectionBean.class);
            int flag = collectionBean.getFlag();
            ToastUtils.showShort(collectionBean.getMsg());
            if (flag == 200) {
                shopInfo();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Increments page before the request and ends the load-more animation right after starting it,
     * not when the response arrives. If the request fails, onError in loadData steps page back.
     */
    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        page++;
        loadData();
        basefresh.finishLoadmore();

    }

    /**
     * Restarts at page 1 and turns load-more back on, since a 204 on a later page may have marked
     * the list as finished.
     */
    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page = 1;
        loadData();
        basefresh.finishRefresh();
        basefresh.setLoadmoreFinished(false);
    }
    /**
     * Passes activity results on to the share SDK so it can complete the shares it started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
