/*
 * Builds the home screen as one mixed list. lazyLoad fires six independent requests, and each
 * successful reply stores its part in shared fields and calls setAdapter, which rebuilds items
 * from scratch. Since replies can arrive in any order, every rebuild uses whichever parts have
 * arrived so far. The refresh layout pages only the goods feed through page and loadProduct, while
 * refresh repeats the whole load. A sticky unread-count event shows or hides the badge.
 */
package com.shop.kongqibaba.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.AdListBean;
import com.shop.kongqibaba.bean.HomeBannerBean;
import com.shop.kongqibaba.bean.HomeMenuBean;
import com.shop.kongqibaba.bean.HomeProductData;
import com.shop.kongqibaba.bean.SelectGoodsBean;
import com.shop.kongqibaba.classify.ClassIfyActivity;
import com.shop.kongqibaba.event.MessageNumEvent;
import com.shop.kongqibaba.home.adapter.HomeBannerAdapter;
import com.shop.kongqibaba.home.adapter.HomeProductListAdapter;
import com.shop.kongqibaba.home.adapter.MallSelectionAdapter;
import com.shop.kongqibaba.message.MessageActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.search.SearchActivity;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.wenld.multitypeadapter.MultiTypeAdapter;
import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页: one list holding the header (banner ads, menu, second image), the mall selection (with its
 * ad image) and the goods feed, paged by the refresh layout.
 */
public class HomeFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    @BindView(R.id.unaversalrefresh)
    UnaversalRefreshLayout unaversalRefreshLayout;
    @BindView(R.id.rv_home_list)
    RecyclerView rvHomeList;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;

    /**
     * One adapter picks the row type from each item's class, so items can mix the header, the
     * selection and goods rows.
     */
    private MultiTypeAdapter adapter;
    /**
     * Single header object shared by the menu and ad replies. Each reply updates one part, and
     * setAdapter always puts this object first.
     */
    private final HomeBannerBean homeBannerBean = new HomeBannerBean();
    /**
     * Null until a selection reply with goods arrives; while it is null the selection row is left
     * out.
     */
    private SelectGoodsBean selectGoodsBean;
    /**
     * Kept apart from selectGoodsBean because the ad and selection replies can arrive in either
     * order; setAdapter joins them on each rebuild.
     */
    private AdListBean.ResponseBean thirdImg;
    private final List<HomeProductData> products = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();
    /**
     * Read by loadProduct. lazyLoad resets it to 1, onLoadMore advances it, and a failed later
     * page steps it back.
     */
    private int page = 1;

    /** Goods/goodsList read as home goods rows. */
    private static class HomeProductBean {
        int flag;
        String msg;
        List<HomeProductData> response;
    }

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // The header starts with empty banner and menu lists, so it holds lists rather than nulls
        // before any reply arrives.
        homeBannerBean.setBanners(new ArrayList<>());
        homeBannerBean.setHomeClassBeans(new ArrayList<>());
        adapter = new MultiTypeAdapter();
        adapter.register(HomeBannerBean.class, new HomeBannerAdapter(mContext));
        adapter.register(SelectGoodsBean.class, new MallSelectionAdapter(mContext));
        adapter.register(HomeProductData.class, new HomeProductListAdapter(mContext));
        adapter.setItems(items);
        rvHomeList.setLayoutManager(new LinearLayoutManager(mContext));
        rvHomeList.setAdapter(adapter);
        // Load-more stays off until the rows fill the screen.
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void lazyLoad() {
        // Return to the first goods page, then request every section. The calls run in parallel,
        // so their order here does not fix the order of the replies.
        page = 1;
        loadMenu();
        loadAd(1);
        loadAd(2);
        loadAd(4);
        loadSelectGoods();
        loadProduct();
    }

    @Override
    public void isInvisible() {
    }

    @Override
    @OnClick({R.id.tv_home_search, R.id.tv_classify, R.id.iv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.tv_classify:
                startActivity(new Intent(mContext, ClassIfyActivity.class));
                break;
            case R.id.iv_message:
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
        }
    }

    /** Header first, then the mall selection if any, then the goods rows. */
    private void setAdapter() {
        // Rebuilding from scratch keeps the row order fixed whichever reply triggered it. For
        // example, with a selection and 10 goods the list is the header, the selection, then 10
        // goods rows.
        items.clear();
        items.add(homeBannerBean);
        if (selectGoodsBean != null) {
            // Attaching the latest ad image here covers an ad reply that came either before or
            // after the selection reply.
            selectGoodsBean.setHomeThirdImg(thirdImg);
            items.add(selectGoodsBean);
        }
        items.addAll(products);
        adapter.notifyDataSetChanged();
    }

    private void loadMenu() {
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.shop.example/Index/naviList").build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    HomeMenuBean homeMenuBean = new Gson().fromJson(response, HomeMenuBean.class);
                    // A failed or empty menu reply keeps the previous menu.
                    if (200 == homeMenuBean.getFlag() && homeMenuBean.getResponse() != null) {
                        homeBannerBean.setHomeClassBeans(homeMenuBean.getResponse());
                        setAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** types 1: banner, 2: second image, 4: the image above the mall selection (3 are category ads). */
    private void loadAd(final int types) {
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.shop.example/Index/adList?types=" + types).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    AdListBean adListBean = new Gson().fromJson(response, AdListBean.class);
                    List<AdListBean.ResponseBean> ads = adListBean.getResponse();
                    // A non-200 flag or a missing list leaves the stored ads untouched and skips
                    // the rebuild; an empty list still goes on and clears its slot.
                    if (200 != adListBean.getFlag() || ads == null) {
                        return;
                    }
                    if (1 == types) {
                        homeBannerBean.setBanners(ads);
                    } else if (2 == types) {
                        // Only the first ad's picture is kept; an empty list sets it to null.
                        homeBannerBean.setHomeSecondImg(ads.isEmpty() ? null : ads.get(0).getPicture());
                    } else {
                        // Every other type, here only 4, stores the first ad whole as thirdImg.
                        thirdImg = ads.isEmpty() ? null : ads.get(0);
                    }
                    setAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadSelectGoods() {
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.shop.example/goods/selectGoodsList?page=1").build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    SelectGoodsBean bean = new Gson().fromJson(response, SelectGoodsBean.class);
                    if (200 == bean.getFlag() || 204 == bean.getFlag()) {
                        // The whole reply is kept only when it has goods. An empty 200 or 204 sets
                        // it to null, which drops the selection row on rebuild; for example, a 204
                        // after refresh removes a row shown earlier.
                        selectGoodsBean = bean.getResponse() != null && bean.getResponse().size() > 0 ? bean : null;
                        setAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadProduct() {
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.shop.example/Goods/goodsList?page=" + page).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Step page back so the next load-more retries the page that failed. On page 1
                // page stays as it is and the feed keeps its rows.
                if (page > 1) {
                    page--;
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    HomeProductBean bean = new Gson().fromJson(response, HomeProductBean.class);
                    // When rows exist, page 1 replaces products and later pages append.
                    if (200 == bean.flag && bean.response != null && bean.response.size() > 0) {
                        if (1 == page) {
                            products.clear();
                        }
                        products.addAll(bean.response);
                        setAdapter();
                    } else if (200 == bean.flag || 204 == bean.flag) {
                        // No rows with flag 200 or 204: on page 1 the feed is emptied, and in both
                        // cases load-more is closed. For example, page 4 returning an empty list
                        // stops load-more until the next refresh.
                        if (1 == page) {
                            products.clear();
                            setAdapter();
                        }
                        unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        // Any other flag shows the server's msg in a toast and changes no data.
                        ToastUtil.makeText(mContext, bean.msg, 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        page++;
        loadProduct();
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        // Refresh reloads every section, not only the goods, and reopens load-more that an earlier
        // end-of-list reply may have closed.
        lazyLoad();
        unaversalRefreshLayout.finishRefresh();
        unaversalRefreshLayout.setLoadmoreFinished(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids a second registration when onStart runs again after onStop, since
        // registering the same subscriber twice throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the event is sticky, a count posted before this fragment registered is still
     * delivered on registration. It runs on the main thread because it touches the badge view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageNumEvent event) {
        // A count of zero or less hides the badge; otherwise CommonUtils.messageNum formats the
        // number shown.
        if (event.message > 0) {
            tvMessageNum.setVisibility(View.VISIBLE);
            tvMessageNum.setText(CommonUtils.messageNum(event.message));
        } else {
            tvMessageNum.setVisibility(View.GONE);
        }
    }
}
