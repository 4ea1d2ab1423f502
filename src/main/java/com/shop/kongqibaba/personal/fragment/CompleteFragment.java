/*
 * Shows a paged list of the user's collected goods fetched from the server, with pull-to-refresh,
 * load-more, an edit mode for selecting and deleting items, and tap-through to product detail
 * screens. loadData requests the current page and hands the JSON to parseData, which builds the
 * adapter when none exists or appends to it, while goodsList keeps its own copy of the items for
 * select-all and delete. The handler switches between the list, no-network and no-data panels by
 * message code. Refresh, the retry button, becoming visible and a successful delete all null the
 * adapter and reset page to 1, so the next response rebuilds the list.
 */
package com.shop.kongqibaba.personal.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.ConfrimOrderBean;
import com.shop.kongqibaba.bean.MyCollectionGoodsListBean;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.personal.adaper.CommodityAdaper;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.product.detail.ProductDetailByIntegralActivity;
import com.shop.kongqibaba.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts both as the adapter's selection and tap listener and as the refresh layout's refresh and
 * load-more listener.
 */
public class CompleteFragment extends BaseFragment implements CommodityAdaper.SelectItemListener,
        OnRefreshLoadmoreListener {
    @BindView(R.id.my_collection_rv)
    RecyclerView myCollectionRv;
    @BindView(R.id.order_unaversalfresh)
    UnaversalRefreshLayout unaversalRefreshLayout;
    @BindView(R.id.my_collection_update_rl)
    RelativeLayout updateButtonRl;
    @BindView(R.id.my_collection_select_all_iv)
    ImageView selectAllIv;
    @BindView(R.id.all_layout_rl)
    RelativeLayout rlAllNormal;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;//没有订单
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;//没有网络
    /**
     * Null means the next successful page-1 response creates a new adapter instead of appending to
     * the old one.
     */
    private CommodityAdaper commodityAdaper;
    /**
     * Tracks whether the select-all icon is in the selected state; both the select-all click and
     * single-item toggles keep it in step.
     */
    private boolean isSekectAll;
    private Intent intent;
    /**
     * Set in onAttach and used to build the adapter and to launch the detail and main activities.
     */
    private Context context;
    private List<MyCollectionGoodsListBean.ResponseBean> responseList;
    /**
     * One-based page number sent with each list request; load-more increments it and a failed
     * later-page request decrements it back.
     */
    private int page = 1;

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_commodity_layout;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        myCollectionRv.setLayoutManager(manager);
        myCollectionRv.setLayoutManager(new LinearLayoutManager(mContext));

        // Load-more stays off while the list does not fill the screen, and this fragment receives
        // both the refresh and the load-more events.
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void lazyLoad() {
        updateButtonRl.setVisibility(View.GONE);
        loadData();
    }

    /**
     * The page number is read when the URL is built, so callers must set page before calling this.
     */
    private void loadData() {
        String commodityUrl = "https://app.mall.example/Mine/goodsCollectMore?page="+ page;
        HttpClientRequest clientRequest = new HttpClientRequest.Builder(commodityUrl).build();
        HttpLoader.getAsync(clientRequest, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more only rolls page back so the next attempt asks for the same
                // page again; a failed first page shows the no-network panel.
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }

    /**
     * Mirrors every item loaded so far; select-all, delete and clearing selections walk this list,
     * not the adapter's.
     */
    List<MyCollectionGoodsListBean.ResponseBean> goodsList = new ArrayList<>();

    private void parseData(String response) {
        try {
            Gson gson = new Gson();
            MyCollectionGoodsListBean myCollectionXBenClass = gson.fromJson(response, MyCollectionGoodsListBean.class);
            int flag = myCollectionXBenClass.getFlag();
            // Flag 200 with items shows the list; 200 with an empty or null list changes nothing;
            // any other flag except 204, and any parse exception, is ignored.
            if (flag == 200) {
                responseList = myCollectionXBenClass.getResponse();
                if (responseList != null && responseList.size() > 0) {
                    Log.e("commdity", (commodityAdaper == null) + "");
                    // With no adapter the page becomes the adapter's initial data and goodsList
                    // restarts empty; otherwise the page is appended through setLoadMoreData.
                    if (commodityAdaper == null) {
                        commodityAdaper = new CommodityAdaper(context, responseList);
                        myCollectionRv.setAdapter(commodityAdaper);
                        commodityAdaper.setSelectItemListener(this);
                        goodsList = new ArrayList<>();

                    } else {
                        commodityAdaper.setLoadMoreData(responseList);
                    }
                    // On page 1 goodsList is emptied first so it holds only the fresh list; later
                    // pages are appended, so after pages 1 and 2 of 10 items each it holds 20.
                    if (1 == page) {
                        goodsList.clear();
                    }
                    goodsList.addAll(responseList);
                    commodityAdaper.notifyDataSetChanged();

                    handler.sendEmptyMessage(1);//有数据

                }
                return;

            } else if (flag == 204) {
                // 204 on the first page means the collection is empty; on a later page it marks
                // the end of the list so load-more stops.
                if (page == 1){
                    handler.sendEmptyMessage(3);//无数据
                    return;
                }
                unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; codes 1, 2 and 3 show the
     * list, the no-network panel and the no-data panel, each hiding the other two.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    rlAllNormal.setVisibility(View.VISIBLE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 2:
                    rlAllNormal.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 3:
                    rlAllNormal.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }



    };



    @Override
    @OnClick({R.id.my_collection_select_all_iv, R.id.my_collection_delete_tv, R.id.tv_go_shopping,
            R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_collection_select_all_iv://全选
                // Sets every item in goodsList to the opposite of the current select-all state,
                // then passes the whole list back to the adapter to redraw.
                if (!isSekectAll) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setSelect(true);
                    }
                    selectAllIv.setImageResource(R.mipmap.ic_selected_nor);
                    isSekectAll = true;

                } else {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setSelect(false);
                    }
                    selectAllIv.setImageResource(R.mipmap.ic_unselected_nor);
                    isSekectAll = false;

                }
                if (commodityAdaper != null) {
                    commodityAdaper.setAllData(goodsList);
                    commodityAdaper.notifyDataSetChanged();
                }
                break;
            case R.id.my_collection_delete_tv:
                // Collects the gid of every selected item; the ids are sent in one request.
                List<Integer> commodityInfoBeanList = new ArrayList<>();
                for (MyCollectionGoodsListBean.ResponseBean infoBean : goodsList) {
                    if (infoBean.isSelect()) {
                        commodityInfoBeanList.add(infoBean.getGid());
                    }
                }
                toDeleteGoods(commodityInfoBeanList);
                break;
            case R.id.tv_go_shopping:
                intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_refresh:
                // The retry button restarts from page 1 with a fresh adapter, and ends the refresh
                // animation straight away.
                commodityAdaper=null;
                page=1;
                loadData();
                unaversalRefreshLayout.finishRefresh();
                break;
        }
    }


    /**
     * Joins the ids with commas and no trailing separator, so [3, 7, 9] becomes "3,7,9", and posts
     * it as the form field "id".
     */
    private void toDeleteGoods(List<Integer> commodityInfoBeanList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < commodityInfoBeanList.size(); i++) {
            if (i == commodityInfoBeanList.size()-1) {
                stringBuilder.append(commodityInfoBeanList.get(i));
            } else {
                stringBuilder.append(commodityInfoBeanList.get(i)+",");
            }

        }
        RequestParams requestParams = new RequestParams();
        requestParams.add("id", stringBuilder.toString());

        String url = "https://app.mall.example/Mine/goodsCollectCancel";
        HttpClientRequest request = new HttpClientRequest.Builder(url).params(requestParams).build();

        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                HideDialog();


            }

            @Override
            public void onResponse(String response, int id) {

                parseDeleteResult(response);
            }
        });

    }
    private void parseDeleteResult(String response) {
        try {
            Gson gson = new Gson();
            ConfrimOrderBean confrimOrderXBenClass = gson.fromJson(response, ConfrimOrderBean.class);
            int flag = confrimOrderXBenClass.getFlag();
            // A successful delete reloads from page 1 with a new adapter so removed items
            // disappear; either way the server's message is shown as a toast.
            if (flag == 200) {
                ToastUtil.makeText(getContext(), confrimOrderXBenClass.getMsg(), 1000).show();
                commodityAdaper=null;
                page = 1;
                loadData();

            } else {
                ToastUtil.makeText(getContext(), confrimOrderXBenClass.getMsg(), 1000).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Enters edit mode by showing the selection icons and the select/delete bar, but only once the
     * adapter exists.
     */
    public void setLayoutVisible() {
        if (commodityAdaper != null) {
            commodityAdaper.showSelectIv();
            updateButtonRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaving edit mode also clears every selection and the select-all state, so the next edit
     * session starts with nothing selected.
     */
    public void setLayoutGone() {
        if (commodityAdaper == null) {
            return;
        }
        commodityAdaper.goneSelectIv();
        updateButtonRl.setVisibility(View.GONE);
        selectAllIv.setImageResource(R.mipmap.ic_unselected_nor);
        isSekectAll = false;
        for (int i = 0; i < goodsList.size(); i++) {
            goodsList.get(i).setSelect(false);
        }
        commodityAdaper.notifyDataSetChanged();
    }

    @Override
    public void onSelectItemListener(int position, List<MyCollectionGoodsListBean.ResponseBean> responseList) {

        // Toggles the tapped item, then counts items left unselected; with three items where 0 and
        // 2 are selected, tapping 1 leaves a count of 0 and turns select-all on, while tapping 0
        // instead makes it 1 and turns it off.
        int count = 0;
        for (int i = 0; i < responseList.size(); i++) {
            if (i == position) {
                if (responseList.get(i).isSelect()) {
                    responseList.get(i).setSelect(false);
                    count++;
                } else {
                    responseList.get(i).setSelect(true);
                }
            } else if (!responseList.get(i).isSelect()) {
                count++;
            }
        }
        if (commodityAdaper != null) {
            commodityAdaper.setAllData(goodsList);
            commodityAdaper.notifyDataSetChanged();
        }
        if (count == 0) {
            selectAllIv.setImageResource(R.mipmap.ic_selected_nor);
            isSekectAll = true;
        } else {
            selectAllIv.setImageResource(R.mipmap.ic_unselected_nor);
            isSekectAll = false;
        }
    }

    @Override
    public void isInvisible() {

    }
    /**
     * Items with an integral above zero open the integral detail screen, all others the normal
     * detail screen; both receive the gid as "id".
     */
    @Override
    public void onItemListener(int gid, int integral) {

        if (integral > 0) {
            Intent intent = new Intent(context, ProductDetailByIntegralActivity.class);
            intent.putExtra("id",gid);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("id",gid);
            context.startActivity(intent);
        }

    }
    /**
     * The load-more animation ends as soon as the request is issued rather than when its response
     * arrives.
     */
    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        page++;
        loadData();
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        commodityAdaper = null;
        page = 1;
        // Re-enables load-more, which a 204 on a later page had switched off.
        unaversalRefreshLayout.setLoadmoreFinished(false);
        loadData();
        unaversalRefreshLayout.finishRefresh();
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible resets the list so the next load starts from page 1; becoming hidden
        // clears the inherited mHasLoadedOnce flag.
        if (isVisibleToUser) {
            commodityAdaper=null;
            page=1;
        } else {
            mHasLoadedOnce = false;
        }
    }



}
