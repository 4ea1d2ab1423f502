/*
 * Shows a paged product list fetched over HTTP and narrowed by several inputs: a search keyword
 * and category ids from the launching Intent, a sort order chosen with the radio buttons, and
 * filters that arrive as a GoodsScreenEvent from the right-hand drawer. A sort change, an applied
 * filter or the retry button resets page to 1 and calls loadData, which builds a GET query from
 * the current fields. parseData then replaces or extends the adapter's rows and posts a what code
 * to the handler, which shows one of three views: the list, the no-data view or the no-network
 * view. Load-more from the refresh layout raises page and reuses the same path. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.shop.kongqibaba.product.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.GoodsScreenEvent;
import com.shop.kongqibaba.bean.ProductListBean;
import com.shop.kongqibaba.bean.UpLevelAdBean;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.dialog.FullReductionDialog;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.search.SearchActivity;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductListActivity extends BaseActivity implements OnLoadmoreListener {
    private Context context;
    @BindView(R.id.unaversalrefresh)
    UnaversalRefreshLayout unaversalRefreshLayout;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    /**
     * False means a vertical LinearLayoutManager, which findView installs; true means a two-column
     * grid. Only the iv_list_view_refresh click flips it, and it is pushed into the adapter each
     * time.
     */
    private boolean isGridView;
    private ProductListAdapter productListAdapter;
    //右侧侧拉菜单
    private ProductListSlideFragment fg_rightMenu;
    private FragmentManager fManager;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    /**
     * One-based page index sent as page=. It is reset to 1 for every new query, raised by
     * onLoadMore, and lowered again in onError when a later page fails.
     */
    private int page = 1;
    /**
     * Holds one of "default", "volume", "price_asc" or "price_desc", set by the sort buttons and
     * sent on every request.
     */
    private String sort = "default";
    /**
     * An empty string means loadData leaves the min_price, max_price or attr parameter out of the
     * URL; onGoodsScreenEvent overwrites all three together.
     */
    private String min_price = "";
    private String max_price = "";
    private String attr = "";
    private String searchContent;
    /**
     * For goodsCate, third_cate and is_self, 0 means the parameter is omitted; a missing Intent
     * extra also yields 0.
     */
    private int goodsCate;
    private int third_cate;
    private int is_self;
    @BindView(R.id.et_home_search)
    TextView etHomeSearch;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_sell)
    RadioButton rbSell;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.rb_filter)
    RadioButton rbFilter;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_search_no_data)
    LinearLayout llSearchNoData;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    @Override
    protected boolean isCanImmerse() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        // Makes the status bar translucent and switches it to light mode, so the layout draws
        // under it with dark status icons.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Registration lets onGoodsScreenEvent receive filter choices; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void findView() {
        context = this;
        // A null or empty search_content extra leaves the keyword out of the query and the header
        // field blank.
        searchContent = getIntent().getStringExtra("search_content");
        goodsCate = getIntent().getIntExtra("goods_cate", 0);
        third_cate = getIntent().getIntExtra("third_cate", 0);//选中三级菜单的分类id
        fManager = getSupportFragmentManager();
        // The drawer fragment comes from the layout by id; PriceFailter calls it directly, so the
        // layout must contain fg_right_menu.
        fg_rightMenu = (ProductListSlideFragment) fManager.findFragmentById(R.id.fg_right_menu);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProductList.setLayoutManager(linearLayoutManager);
        //设置内容未满时禁止上拉加载
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnLoadmoreListener(this);
        unaversalRefreshLayout.setEnableRefresh(false);//取消下拉刷新
        PriceFailter();
    }

    //slideMenu配置
    private void PriceFailter() {
        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the right drawer open; it still
        // opens programmatically through openDrawer in the rb_filter branch.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        fg_rightMenu.setDrawerLayout(drawer_layout, context);
    }

    @Override
    protected void initView() {
        // The first request uses page 1 and the "default" sort set in the field initializers.
        etHomeSearch.setText(searchContent);
        loadData();
    }

    private void upLevelAd() {
        // Posts an empty form; on flag 200 it shows a FullReductionDialog with the returned title
        // and content. Other flags and request errors show nothing.
        RequestParams params = new RequestParams();
        HttpClientRequest request = new HttpClientRequest.Builder("https://api.store.example/Mine/upLevelAd")
                .params(params)
                .build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                UpLevelAdBean bean = new Gson().fromJson(response, UpLevelAdBean.class);
                if (bean.getFlag() == 200) {

                    FullReductionDialog dialog = new FullReductionDialog(bean.getResponse().getTitle(), bean.getResponse().getContent(), mContext);
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected void setOnClick() {
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://展示商品信息
                    unaversalRefreshLayout.setVisibility(View.VISIBLE);
                    llSearchNoData.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    break;
                case 2://无网络
                    unaversalRefreshLayout.setVisibility(View.GONE);
                    llSearchNoData.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                    break;
                case 3://无商品
                    unaversalRefreshLayout.setVisibility(View.GONE);
                    llSearchNoData.setVisibility(View.VISIBLE);
                    llNoNetwork.setVisibility(View.GONE);
                    break;
            }
        }
    };

    //请求页面数据
    private void loadData() {
        // Every path that ends a request calls HideDialog: onError calls it, and parseData calls
        // it after its try block.
        showDialog(context);
        if (page == 1) {
            // Clears any earlier no-more-data state, so load-more works again after a new sort or
            // filter.
            unaversalRefreshLayout.setLoadmoreFinished(false);
        }
        StringBuilder url = new StringBuilder();
        // For example, page 2 with a price sort and the keyword "a b" gives
        // ...goodsList?page=2&sort=price_asc&keyword=a%20b. Only the keyword is passed through
        // Uri.encode; the other values are appended as they are.
        url.append("https://api.store.example/Goods/goodsList").append("?page=").append(page).append("&sort=").append(sort);
        if (!TextUtils.isEmpty(searchContent)) {
            url.append("&keyword=").append(Uri.encode(searchContent));
        }//搜索为根据关键字搜索
        if (goodsCate != 0) {//判断二级分类商品传值
            url.append("&goods_cate=").append(goodsCate);
        }
        if (third_cate != 0) {//判断三级分类商品传值
            url.append("&third_cate=").append(third_cate);
        }
        if (is_self != 0) {//自营商品筛选
            url.append("&is_self=").append(is_self);
        }
        if (!"".equals(min_price)) {//最小价格
            url.append("&min_price=").append(min_price);
        }
        if (!"".equals(max_price)) {//最大价格
            url.append("&max_price=").append(max_price);
        }
        if (!"".equals(attr)) {//条件筛选
            url.append("&attr=").append(attr);
        }
        HttpClientRequest request = new HttpClientRequest.Builder(url.toString()).build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any request failure on page 1, not only loss of connectivity, shows the no-network
                // view; on a later page the list stays and the page goes back.
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);//无网络
                }
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // The raw body goes to parseData, which decides from the flag what to show.
                parseData(response);
            }
        });
    }

    //数据加载完成，适配数据
    private void parseData(String result) {
        // Flag 200 with rows creates the adapter on the first response. After that, page 1 goes to
        // setNewResponseBeans and later pages go to setResponseBeans. Flag 200 with an empty list
        // marks no more data but still shows the list area. Flag 204 shows the no-data view on
        // page 1 and otherwise ends load-more. Any other flag changes no view, and a parse
        // exception is swallowed before the dialog is hidden.
        try {
            ProductListBean productListBean = new Gson().fromJson(result, ProductListBean.class);
            int flag = productListBean.getFlag();
            if (flag == 200) {
                //解析数据
                List<ProductListBean.ResponseBean> responseBeans = productListBean.getResponse();
                if (responseBeans != null && responseBeans.size() > 0) {
                    if (productListAdapter == null) {
                        productListAdapter = new ProductListAdapter(ProductListActivity.this, responseBeans);
                        rvProductList.setAdapter(productListAdapter);
                    } else {
                        if (1 == page) {
                            productListAdapter.setNewResponseBeans(responseBeans);
                        } else {
                            productListAdapter.setResponseBeans(responseBeans);
                        }
                    }
                } else {
                    // This branch covers both a null response list and an empty one.
                    unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                handler.sendEmptyMessage(1);//数据加载成功
            } else if (flag == 204) {//无商品
                if (page == 1) {
                    handler.sendEmptyMessage(3);
                } else {
                    unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
        }
        HideDialog();
    }

    //事件监听
    @OnClick({R.id.et_home_search, R.id.iv_list_view_refresh, R.id.iv_top_back, R.id.rb_all, R.id.rb_sell, R.id.rb_price, R.id.rb_filter, R.id.tv_refresh})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_home_search:
                startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.iv_list_view_refresh://切换布局
                // Before the first successful load there is no adapter, so the tap does nothing
                // and isGridView keeps its value.
                if (productListAdapter==null){
                    break;
                }
                if (isGridView) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvProductList.setLayoutManager(linearLayoutManager);
                    isGridView = false;
                    productListAdapter.setGridView(isGridView);
                } else {
                    // A span count of 2 lays the items out two per row.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    rvProductList.setLayoutManager(gridLayoutManager);
                    isGridView = true;
                    productListAdapter.setGridView(isGridView);
                }
                break;
            case R.id.iv_top_back:
                finish();
                break;
            // Each sort button clears the indicator drawable from the other three buttons, puts
            // ic_nav_selected under itself and reloads from page 1.
            case R.id.rb_all:
                sort = "default";
                rbSell.setCompoundDrawables(null, null, null, null);
                rbPrice.setCompoundDrawables(null, null, null, null);
                rbFilter.setCompoundDrawables(null, null, null, null);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_nav_selected);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its intrinsic minimum size; without this the indicator has zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rbAll.setCompoundDrawables(null, null, null, drawable);
                page = 1;
                loadData();
                break;
            case R.id.rb_sell:
                sort = "volume";
                rbAll.setCompoundDrawables(null, null, null, null);
                rbPrice.setCompoundDrawables(null, null, null, null);
                rbFilter.setCompoundDrawables(null, null, null, null);
                Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_nav_selected);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                rbSell.setCompoundDrawables(null, null, null, drawable2);
                page = 1;
                loadData();
                break;
            case R.id.rb_price:
                // The first tap from any other sort gives price_asc; repeated taps then alternate
                // between price_desc and price_asc.
                if ("price_asc".equals(sort)) {
                    sort = "price_desc";
                } else {
                    sort = "price_asc";
                }
                rbSell.setCompoundDrawables(null, null, null, null);
                rbAll.setCompoundDrawables(null, null, null, null);
                rbFilter.setCompoundDrawables(null, null, null, null);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.ic_nav_selected);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                rbPrice.setCompoundDrawables(null, null, null, drawable1);
                page = 1;
                loadData();
                break;
            case R.id.rb_filter:
                rbSell.setCompoundDrawables(null, null, null, null);
                rbAll.setCompoundDrawables(null, null, null, null);
                rbPrice.setCompoundDrawables(null, null, null, null);
                Drawable drawable3 = getResources().getDrawable(R.mipmap.ic_nav_selected);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                rbFilter.setCompoundDrawables(null, null, null, drawable3);
                // Posts a sticky String "true", so a subscriber that registers after this still
                // receives it. The filter button neither resets page nor reloads; that happens
                // when a GoodsScreenEvent comes back.
                EventBus.getDefault().postSticky("true");
                drawer_layout.openDrawer(Gravity.RIGHT);
                break;
            // The retry button in the no-network view restarts from page 1 with the current sort
            // and filters.
            case R.id.tv_refresh:
                page = 1;
                loadData();
                break;
        }
    }

    /**
     * 设置侧滑菜单的DrawerLayout并注册开关监听
     */
    public void setDrawerLayout(DrawerLayout dl, final Context c) {
        // Replaces the bound drawer and context. The cast on the next line requires c to be an
        // Activity.
        drawer_layout = dl;
        context = c;
        // Both overrides only call super, so the listener adds no behaviour beyond
        // ActionBarDrawerToggle's own.
        drawer_layout.setDrawerListener(new ActionBarDrawerToggle((Activity) c, drawer_layout, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        });
    }

    /**
     * Runs on the main thread. It replaces the five filter values from the event, including
     * goodsCate, but keeps the keyword, third_cate and sort, then reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsScreenEvent(GoodsScreenEvent event) {//商品筛选
        is_self = event.getIs_self();//自营筛选项
        min_price = event.getMin_price();//最小价格
        max_price = event.getMax_price();//最大价格
        attr = event.getAttr();//属性筛选项
        goodsCate = event.getGoods_cate();//分类id
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // Incremented before the request, and rolled back if it fails.
        page++;
        loadData();
        // The request is asynchronous, so this ends the load-more footer before the response
        // arrives; parseData later marks no more data if needed.
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the integralProduct flag on the shared GlobalStore instance when the screen is
        // destroyed.
        GlobalStore.getInStance().integralProduct = false;
    }
}
