/*
 * Shows one tab of the user's coupon list as a paged, pull-to-refresh list, using the server
 * filter value that the subclass returns from getState. lazyLoad and the refresh, retry and
 * load-more callbacks set the page and call loadData, which requests one page with a callback.
 * parseData then replaces or appends the rows in baseList, the list the adapter was built on, and
 * posts a code to handler, which shows one of the list, the no-network panel or the empty panel
 * and hides the other two. Tapping a coupon's get button opens the shop, category list or product
 * that the coupon's limit points to.
 */
package com.shop.kongqibaba.personal.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.CouponBean;
import com.shop.kongqibaba.bean.MyCouponBean;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.personal.adaper.CouponAdapter;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.product.list.ProductListActivity;
import com.shop.kongqibaba.product.merchant.MerchantActivity;
import com.shop.kongqibaba.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

public abstract class CouponFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    @BindView(R.id.coupon_fragment_rv)
    RecyclerView couponRv;
    @BindView(R.id.order_unaversalfresh)
    UnaversalRefreshLayout orderUnaversalfresh;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    /**
     * 1-based page sent to the server; it is reset to 1 on lazy load, refresh and retry, and
     * raised by load-more.
     */
    private int page = 1;
    private CouponAdapter couponAdaper;
    /**
     * use_state value sent with every request, copied from getState in lazyLoad; it stays 0 until
     * then.
     */
    private int status = 0;
    /**
     * Holds every row loaded so far; the adapter is built on this same list, and page 1 replaces
     * its contents while later pages append to it.
     */
    private List<CouponBean> baseList = new ArrayList<>();
    private CouponBean mCouponBean = new CouponBean();
    /**
     * When true, the next onResume clears it and reloads with the progress dialog shown.
     */
    private boolean refresh = false;

    /**
     * Code 1 shows the list, 2 the no-network panel and 3 the empty panel; any other code changes
     * nothing.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    orderUnaversalfresh.setVisibility(View.VISIBLE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 2:
                    orderUnaversalfresh.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 3:
                    orderUnaversalfresh.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_coupon_layout;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        couponRv.setLayoutManager(layoutManager);
        couponAdaper = new CouponAdapter(getContext(), baseList);
        couponRv.setAdapter(couponAdaper);
        // Load-more is not triggered while the rows do not fill the screen, so a short first page
        // does not request page 2 by itself.
        orderUnaversalfresh.setEnableLoadmoreWhenContentNotFull(false);
        orderUnaversalfresh.setOnRefreshLoadmoreListener(this);
        couponAdaper.setOnItemClickListener((adapter, view1, position) -> {
        });
        // Child clicks are told apart by view id: the illustrate text toggles the row's expanded
        // state and the get button navigates.
        couponAdaper.setOnItemChildClickListener((adapter, view12, position) -> {
            final CouponBean item = (CouponBean) adapter.getItem(position);
            if (R.id.tv_illustrate == view12.getId()) {
                if (!item.isSpread()) {
                    item.setSpread(true);
                } else {
                    item.setSpread(false);
                }
                // Redraws only this row so its expanded or collapsed description shows.
                couponAdaper.notifyItemChanged(position);
            }
            if (R.id.get == view12.getId()) {
                // Only coupons with use_state 1 navigate; a tap on a coupon in any other state
                // does nothing.
                if (1 == item.getUse_state()) {
                    int use_limit = item.getUse_limit();
                    // use_limit picks the target: 1 a shop or the general product list, 2 a
                    // category list, 3 a single product; any other value does nothing.
                    switch (use_limit) {
                        case 1:
                            // With shop_id 0 the general product list opens; otherwise, for
                            // example with shop_id 15, the merchant page opens with 15 under
                            // shop_id.
                            if (0 == item.getShop_id()) {
                                startActivity(new Intent(mContext, ProductListActivity.class));
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("shop_id", item.getShop_id());
                                startActivity(new Intent(mContext, MerchantActivity.class).putExtras(bundle));
                            }
                            break;
                        case 2:
                            Bundle bundle = new Bundle();
                            // Category levels 1 and 2 are both sent as goods_cate and level 3 as
                            // third_cate; any other level opens the product list with an empty
                            // bundle.
                            if (1 == item.getLimit().getCid_level() || 2 == item.getLimit().getCid_level()) {
                                bundle.putInt("goods_cate", item.getLimit().getCid());
                            } else if (3 == item.getLimit().getCid_level()) {
                                bundle.putInt("third_cate", item.getLimit().getCid());
                            }
                            startActivity(new Intent(mContext, ProductListActivity.class).putExtras(bundle));
                            break;
                        case 3:
                            Bundle bundle1 = new Bundle();
                            // The limit's gid reaches the detail screen under the key id.
                            bundle1.putInt("id", item.getLimit().getGid());
                            startActivity(new Intent(mContext, ProductDetailActivity.class).putExtras(bundle1));
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each time it is set causes only one reload.
        if (refresh) {
            refresh = false;
            showDialog();
            loadData();
        }
        mHasLoadedOnce = false;
    }

    protected abstract int getState();

    @Override
    public void isInvisible() {

    }

    @Override
    public void lazyLoad() {
        // Each lazy load starts over from page 1 with this tab's state and shows the progress
        // dialog, which both response callbacks hide.
        status = getState();
        page = 1;
        showDialog();
        loadData();
    }

    private void loadData() {
        // Page and state are read while the URL is built, so the values set before this call
        // decide which page is fetched.
        String url = "https://app.shop.example/Mine/myCouponList?page=" + page + "&use_state=" + status;
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                // A transport failure on page 1 switches to the no-network panel; on a later page the
                // list stays and the page goes back.
                e.printStackTrace();
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                parseData(response);
            }
        });
    }

    private void parseData(String response) {
        // Any exception while parsing or updating, such as malformed JSON, is swallowed and leaves
        // the display as it was.
        try {
            MyCouponBean couponBean = new Gson().fromJson(response, MyCouponBean.class);
            // Any other flag shows the empty panel on page 1 without clearing the rows, and on a
            // later page marks load-more as finished so no further pages are requested.
            if (couponBean.getFlag() == 200) {
                List<CouponBean> couponBeanList = couponBean.getResponse();
                // Evaluates as (non-empty list) || page > 1, so a later page is always appended,
                // even when it is empty. Example: page 1 with 5 coupons clears the list and shows
                // 5; page 2 with 0 keeps those 5 on screen; page 1 with 0 clears the list and
                // shows the empty panel.
                if (couponBeanList != null && couponBeanList.size() > 0 || page > 1) {
                    if (1 == page) {
                        // Only page 1 replaces the old rows; later pages append to them.
                        baseList.clear();
                    }
                    baseList.addAll(couponBeanList);
                    couponAdaper.setNewData(baseList);
                    handler.sendEmptyMessage(1);
                } else {
                    baseList.clear();
                    couponAdaper.setNewData(baseList);
                    handler.sendEmptyMessage(3);
                }
            } else if (page == 1) {
                handler.sendEmptyMessage(3);
            } else {
                orderUnaversalfresh.finishLoadmoreWithNoMoreData();
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    @OnClick({R.id.tv_go_shopping, R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_shopping:
                startActivity(new Intent(mContext, MainActivity.class));
                break;
            // Retry from the no-network panel reloads page 1 without showing the progress dialog.
            case R.id.tv_refresh:
                page = 1;
                loadData();
                // Runs as soon as loadData returns, so the refresh indicator stops without waiting
                // for the response.
                orderUnaversalfresh.finishRefresh();
                break;
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // The page advances before the request, and it is rolled back if the request fails.
        page++;
        loadData();
        // Stops the load-more indicator at once, before the request answers.
        orderUnaversalfresh.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page = 1;
        // Clears an earlier no-more-data state from finishLoadmoreWithNoMoreData, so load-more
        // works again once the list restarts at page 1.
        orderUnaversalfresh.setLoadmoreFinished(false);
        loadData();
        orderUnaversalfresh.finishRefresh();
    }

    /**
     * A null media means the custom button was tapped; otherwise a web link for the coupon is
     * shared to the chosen platform.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                    Toast.makeText(mContext, "add button success", Toast.LENGTH_SHORT).show();
                }
            } else {
                UMImage image = new UMImage(mContext, R.mipmap.logo_coupon);
                // The link carries the code stored in shared preferences, or the empty default
                // when none is saved.
                String url = "https://app.shop.example/index/Index/getInvitation?code=" + SharedPreferencesUtils.getParam(requireActivity(), "code", "");
                UMWeb web = new UMWeb(url);
                web.setTitle(mCouponBean.getShop_name());//标题
                web.setThumb(image);  //缩略图
                // The description is built from the coupon's cost and worth.
                web.setDescription("满" + mCouponBean.getCost() + "减" + mCouponBean.getWorth());//描述
                new ShareAction(requireActivity()).setPlatform(share_media).withMedia(web).share();
            }
        }
    };

    /**
     * Asks for storage write permission first. When it is granted, a share board opens with the
     * four listed platforms and its taps go to shareBoardlistener; when it is refused, a toast is
     * shown.
     */
    @SuppressLint("CheckResult")
    private void sendWX() {
        RxPermissions permissions = new RxPermissions(Objects.requireNonNull(this));
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                new ShareAction(requireActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setShareboardclickCallback(shareBoardlistener)
                        .open();
            } else {
                ToastUtil.makeText(mContext, "拒绝权限", 1000).show();
            }
        });

    }
}
