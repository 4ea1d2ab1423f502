/*
 * Shows the user's collected shops as a paged list and lets them select entries and cancel those
 * collections. loadData requests the current page, parseData turns the reply into list data, and
 * each page is added both to the adapter and to goodsList, which the select-all, delete and
 * setLayoutGone paths read. Refresh, retry, a successful delete and becoming visible all reset the
 * same way: shopAdaper is set to null and page to 1 before loading, so the next good reply builds
 * a new adapter. parseData and loadData never switch the state views directly; they send a code to
 * handler, which shows either the list, the no-network view or the no-data view.
 */
package com.shop.kongqibaba.personal.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.shop.kongqibaba.bean.MyCollectionShopListBean;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.personal.adaper.ShopAdaper;
import com.shop.kongqibaba.product.merchant.MerchantActivity;
import com.shop.kongqibaba.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 店铺收藏界面
 * */
public class ShopFragment extends BaseFragment implements OnRefreshLoadmoreListener,ShopAdaper.SelectItemListener {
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
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    /**
     * Set in onAttach and never cleared; used to build the adapter and to start activities.
     */
    private Context context;
    private Intent intent;
    /**
     * Page asked for by the next loadData. It starts at 1, onLoadMore raises it, a failed later
     * page lowers it by one, and every reset sets it back to 1.
     */
    private int page = 1;
    /**
     * When null, the next non-empty reply becomes a new adapter's data; otherwise replies are
     * appended through setLoadMoreData.
     */
    private ShopAdaper shopAdaper;
    /**
     * Started over whenever a new adapter is made and cleared on page 1, so after a reset it holds
     * only the pages loaded since.
     */
    List<MyCollectionShopListBean.ResponseBean> goodsList = new ArrayList<>();  //已加载的收藏列表

    /**
     * Kept in step with the selectAllIv icon by the select-all click, onSelectItemListener and
     * setLayoutGone.
     */
    private boolean isSekectAll;//是否是全选状态

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_commodity_layout;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myCollectionRv.setLayoutManager(layoutManager);
        myCollectionRv.setLayoutManager(new LinearLayoutManager(mContext));
        //实现RecylerView 加载数据
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        // The fragment handles both pull-to-refresh and load-more itself, through onRefresh and
        // onLoadMore.
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void lazyLoad() {
        // The edit bar starts hidden; setLayoutVisible shows it once an adapter exists.
        updateButtonRl.setVisibility(View.GONE);
        loadData();
    }

    @Override
    public void isInvisible() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Queues the request for the current page; a reply body goes to parseData, while a failure is
     * handled below.
     */
    private void loadData(){
         String url = "https://app.mall.example/Mine/shopCollectMore?page="+page;
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed later page lowers page, so the next load-more asks for the same page
                // again; for example, if page 3 fails, page drops to 2 and onLoadMore raises it
                // back to 3. A failure on page 1 shows the no-network view.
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
     * Any exception while parsing, including a null result from Gson, is caught and ignored, so
     * the views stay as they were.
     */
    private void parseData(String data) {
        try {
            Gson gson = new Gson();
            MyCollectionShopListBean shopListBean = gson.fromJson(data, MyCollectionShopListBean.class);
            int flag = shopListBean.getFlag();
            // Flag 200 with a non-empty list shows the list; flag 200 with a null or empty list
            // changes nothing.
            if (flag == 200) {
                List<MyCollectionShopListBean.ResponseBean> response = shopListBean.getResponse();
                if (response != null && response.size() > 0) {
                    // A null adapter means a reset happened, so this reply becomes the whole
                    // adapter data and goodsList is replaced by an empty list.
                    if (shopAdaper == null) {
                        shopAdaper = new ShopAdaper(context,response);
                        myCollectionRv.setAdapter(shopAdaper);
                        shopAdaper.setSelectItemListener(this);
                        goodsList = new ArrayList<>();
                    } else {
                        shopAdaper.setLoadMoreData(response);
                    }
                    // On page 1 any earlier entries are dropped before this reply is added; later
                    // pages are appended after it.
                    if (1 == page) {
                        goodsList.clear();
                    }
                    goodsList.addAll(response);
                    shopAdaper.notifyDataSetChanged();
                    handler.sendEmptyMessage(1);
                }
            } else if (flag == 204) {
                if (page == 1) {
                    handler.sendEmptyMessage(3);
                } else {
                    unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    @OnClick({R.id.my_collection_select_all_iv,
            R.id.my_collection_delete_tv,R.id.tv_go_shopping,R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            // Collects the shop ids of the selected loaded entries; toDeleteGoods is called even
            // if the list is empty.
            case R.id.my_collection_delete_tv:
                List<Integer> list = new ArrayList<>();
                for (MyCollectionShopListBean.ResponseBean goodsData : goodsList) {
                    if (goodsData.isSelect()) {
                        list.add(goodsData.getShop_id());
                    }
                }
                toDeleteGoods(list);
                break;
            // Toggles every loaded entry and the select-all icon together, so isSekectAll always
            // matches the icon. The adapter is only updated when one is set, so nothing is pushed
            // while a reload is in flight.
            case R.id.my_collection_select_all_iv:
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
                if (shopAdaper != null) {
                    shopAdaper.setAllData(goodsList);
                    shopAdaper.notifyDataSetChanged();
                }
                break;
            case R.id.tv_go_shopping:
                intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                break;
            // Retry from the no-network view. It resets page and adapter like onRefresh but leaves
            // the load-more finished mark as it is; finishRefresh runs at once because loadData
            // only queues the request.
            case R.id.tv_refresh:
               shopAdaper = null;
                page = 1;
                loadData();
                unaversalRefreshLayout.finishRefresh();
                break;
        }
    }

    /**
     * 收藏删除
     */
    private void toDeleteGoods(List<Integer> list) {
        // Joins the ids with commas and no trailing comma; for example, ids 12, 7 and 30 give
        // "12,7,30", and a single id gives just that id.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                builder.append(list.get(i));
            } else {
                builder.append(list.get(i) + ",");
            }
        }

        RequestParams params = new RequestParams();
        params.add("shop_id", builder.toString());
        // The server reply decides the outcome in parseDeleteResult; a network error only hides
        // the dialog.
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Mine/shopCollectCancel").params(params).build(), new StringCallback() {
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

    /**
     * On flag 200 the server message is shown and the list reloads from page 1 with a new adapter,
     * so the cancelled shops disappear; any other flag only shows the message, and a parse error
     * does nothing.
     */
    private void parseDeleteResult(String data) {
        try {
            Gson gson = new Gson();
            ConfrimOrderBean confrimOrderBean = gson.fromJson(data, ConfrimOrderBean.class);
            if (confrimOrderBean.getFlag() == 200) {
                ToastUtil.makeText(getContext(), confrimOrderBean.getMsg(), 1000).show();
                shopAdaper = null;
                page = 1;
                loadData();
            } else {
                ToastUtil.makeText(getContext(), confrimOrderBean.getMsg(), 1000).show();
            }
        } catch (Exception e) {

        }
    }
    /**
     * Enters edit mode by showing the adapter's select icons and the delete bar, but only once an
     * adapter exists.
     */
    public void setLayoutVisible(){
        if (shopAdaper != null) {
            shopAdaper.showSelectIv();
            updateButtonRl.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Leaves edit mode, clears every selection and the select-all flag, and resets the icon; it
     * does nothing before an adapter exists.
     */
    public void setLayoutGone(){
        if (shopAdaper == null) {
            return;
        }
        shopAdaper.goneSelectIv();
        updateButtonRl.setVisibility(View.GONE);
        selectAllIv.setImageResource(R.mipmap.ic_unselected_nor);
        isSekectAll = false;
        for (int i=0;i<goodsList.size();i++){
            goodsList.get(i).setSelect(false);
        }
        shopAdaper.notifyDataSetChanged();
    }

    /**
     * Switches the three state views by message code: 1 shows the list, 2 the no-network view and
     * 3 the no-data view, each hiding the other two.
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
            }
        }
    };

    /**
     * Toggles the entry at poision in the list the adapter passes in, then counts the entries left
     * unselected. A count of zero turns select-all on. For example, with three entries where the
     * first two are selected and entry 2 is not, tapping entry 2 selects it, the count stays 0 and
     * select-all turns on. An empty list also counts zero.
     */
    @Override
    public void onSelectItemListener(int poision,
                                     List<MyCollectionShopListBean.ResponseBean> list) {
        int totalPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i == poision) {
                if (list.get(i).isSelect()) {
                    list.get(i).setSelect(false);
                    totalPosition = totalPosition + 1;
                } else {
                    list.get(i).setSelect(true);
                }
            } else {
                if (!list.get(i).isSelect()) {
                    totalPosition = totalPosition + 1;
                }
            }
        }
        // The toggle was made on the adapter's list; goodsList is then given back to the adapter
        // and the whole list is redrawn.
        if (shopAdaper != null) {
            shopAdaper.setAllData(goodsList);
            shopAdaper.notifyDataSetChanged();
        }

        if (totalPosition == 0) {
            //全选
            selectAllIv.setImageResource(R.mipmap.ic_selected_nor);
            isSekectAll = true;
        } else {
            selectAllIv.setImageResource(R.mipmap.ic_unselected_nor);
            isSekectAll = false;
        }
    }



    /**
     * Opens the shop page and passes this entry's shop_id as an int extra.
     */
    @Override
    public void onItemClickListener(MyCollectionShopListBean.ResponseBean shopListBean) {
        Bundle bundle = new Bundle();
                bundle.putInt("shop_id",shopListBean.getShop_id());
                context.startActivity(new Intent(context, MerchantActivity.class).putExtras(bundle));
    }


    /**
     * Asks for the next page. finishLoadmore runs before the reply arrives because loadData only
     * queues the request.
     */
    @Override
    public void onLoadMore(Refreshable refreshlayout) throws Exception {
        page = page + 1;
        loadData();
        unaversalRefreshLayout.finishLoadmore();
    }

    /**
     * Full reset: the next reply builds a new adapter from page 1, and load-more is turned back on
     * after a 204 ended it.
     */
    @Override
    public void onRefresh(Refreshable refreshlayout) throws Exception {
        shopAdaper = null;
        page = 1;
        unaversalRefreshLayout.setLoadmoreFinished(false);
        loadData();
        unaversalRefreshLayout.finishRefresh();
    }


    /**
     * Becoming visible resets to page 1 with a new adapter before the base's lazy load.
     * Becoming hidden clears mHasLoadedOnce so the data is fetched again next time.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser){
            shopAdaper = null;
            page = 1;
        }else {
            mHasLoadedOnce = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


}
