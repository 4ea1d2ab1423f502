/*
 * Shows one category's page as a single scrolling list: a banner block built from the category's
 * ads and sub-categories, followed by that category's products loaded page by page. initView wires
 * the adapter and refresh layout, then categoryInfo fetches the header. Only after that request
 * succeeds does loadProduct ask for products, so the banner goes into the list before the first
 * product rows. The shared items list gathers the header and every product page loaded so far,
 * while page holds the next page to request. Refresh resets both and runs the same chain again.
 */
package com.shop.kongqibaba.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.CategoryInfoBean;
import com.shop.kongqibaba.bean.HomeClassBean;
import com.shop.kongqibaba.bean.HomeTypeBannerBean;
import com.shop.kongqibaba.bean.ProductListBean;
import com.shop.kongqibaba.home.adapter.HomeProductListTypeAdapter;
import com.shop.kongqibaba.home.adapter.HomeTypeBannerAdapter;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.utils.ToastUtil;
import com.wenld.multitypeadapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeTypeContentFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.unaversalrefresh)
    UnaversalRefreshLayout unaversalRefreshLayout;

    @BindView(R.id.rv_home_content_list)
    RecyclerView rvHomeContentList;
    private  Context context;

    /**
     * Stores pid both in the argument bundle and directly on the field; initView later rereads it
     * from the bundle, which survives the fragment being recreated, and falls back to the field
     * value.
     */
    public static HomeTypeContentFragment newInstance(int pid)

    {
        HomeTypeContentFragment fragment = new HomeTypeContentFragment();
        Bundle args = new Bundle();
        args.putInt("pid", pid);
        fragment.setArguments(args);
        fragment.pid=pid;
        return fragment;
    }

    private int pid;
    private List<CategoryInfoBean.ResponseBean.AdBean> banners = new ArrayList<>();
    private List<CategoryInfoBean.ResponseBean.CatesBean> cates = new ArrayList<>();

    private List<HomeClassBean> homeClassBeans;
    private HomeTypeBannerBean homeBannerBean;
    private MultiTypeAdapter adapter;
    /**
     * Holds only the most recent page of products: loadProduct clears it before each fill, and
     * setAdapter copies it into items.
     */
    private List<ProductListBean.ResponseBean> products = new ArrayList<>();
    /**
     * Next product page to request, starting at 1. onLoadMore raises it, a failed request on page
     * 2 or later lowers it back, and onRefresh resets it.
     */
    private int page = 1;

    /**
     * Everything the adapter shows, in order: the banner header from categoryInfo followed by
     * every product page appended so far.
     */
    private List<Object> items;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_home_content;
    }

    @Override
    public void isInvisible() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initView(View view) {
        // The adapter picks a row layout by each item's class, so the banner bean and product
        // beans can share one list.
        adapter = new MultiTypeAdapter();
        adapter.register(HomeTypeBannerBean.class, new HomeTypeBannerAdapter(context));
        adapter.register(ProductListBean.ResponseBean.class, new HomeProductListTypeAdapter(context));
        // A grid with a span count of 1 lays the items out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        rvHomeContentList.setLayoutManager(gridLayoutManager);

        rvHomeContentList.setAdapter(adapter);
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);

        homeClassBeans = new ArrayList<>();
        items = new ArrayList<>();
        // Prefers the bundled pid, which is still there after recreation, over the field set in
        // newInstance.
        if (getArguments() != null) pid = getArguments().getInt("pid", pid);
        categoryInfo();
    }

    private void categoryInfo() {
        String url = "https://api.shopserver.example/Goods/categoryInfo?pid=" + pid;
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                HideDialog();
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String o, int i) {
                HideDialog();
                try {
                    Gson gson = new Gson();
                    Log.e("my", "手机这里吗?数据=" + o);
                    // A malformed body throws here and is caught below, leaving the list as it
                    // was.
                    CategoryInfoBean categoryInfoBean = gson.fromJson(o, CategoryInfoBean.class);
                    int flag = categoryInfoBean.getFlag();
                    // Flag 200 carries data, 204 is passed over silently, and any other flag shows
                    // the server's message.
                    if (200 == flag) {
                        CategoryInfoBean.ResponseBean response = categoryInfoBean.getResponse();
                        if (response != null) {
                            banners = response.getAd();
                            cates = response.getCates();


                            homeBannerBean = new HomeTypeBannerBean();
                            homeBannerBean.setBanners(banners);
                            homeBannerBean.setHomeClassBeans(cates);
                            // The header is appended rather than set; onRefresh clears items
                            // first, so after a refresh the header lands at position 0.
                            items.add(homeBannerBean);
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();

                            // Products are requested only once the header is in place, so their
                            // rows follow it.
                            loadProduct();
                        } else {
                            ToastUtil.makeText(mContext, "数据异常", 1000).show();
                        }
                    } else if (204 != flag) {
                        ToastUtil.makeText(mContext, categoryInfoBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadProduct() {
        String s = "https://api.shopserver.example/Goods/goodsList?page=" + page + "&goods_cate=" + pid;
        HttpLoader.getAsync(new HttpClientRequest.Builder(s).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed load-more request steps page back, so the next attempt asks for the
                // same page again. For example, if page 3 fails, page returns to 2, and the next
                // onLoadMore asks for 3 again.
                if (page > 1) {
                    page--;
                }
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String o, int i) {
                HideDialog();
                try {
                    Gson gson = new Gson();
                    ProductListBean productListBean = gson.fromJson(o, ProductListBean.class);
                    int flag = productListBean.getFlag();
                    if (flag == 200) {
                        List<ProductListBean.ResponseBean> response = productListBean.getResponse();
                        // This passes only for a non-empty response. An empty or missing list on
                        // any page reaches finishLoadmoreWithNoMoreData.
                        if (response != null && response.size() > 0) {
                            // products is replaced by this page only; setAdapter appends it, so
                            // items keeps the earlier pages.
                            products.clear();
                            products.addAll(response);
                            setAdapter();
                        } else {
                            unaversalRefreshLayout.finishLoadmoreWithNoMoreData();

                        }
                    } else if (204 != flag) {
                        ToastUtil.makeText(mContext, productListBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void setAdapter() {
        // Appends the latest page to the existing items instead of replacing them. For example,
        // with ten products per page, the header plus page 1 gives 11 items, and page 2 raises
        // that to 21.
        items.addAll(products);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // page is raised before the request so that loadProduct builds the URL for the next page.
        // The load-more indicator is closed right away, without waiting for the asynchronous
        // response.
        page++;
        loadProduct();
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        // Clears the shown items and starts again from the header and page 1.
        // setLoadmoreFinished(false) turns load more back on after an earlier
        // finishLoadmoreWithNoMoreData.
        page = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        categoryInfo();
        unaversalRefreshLayout.finishRefresh();
        unaversalRefreshLayout.setLoadmoreFinished(false);
    }
}
