/*
 * Shows the user's collected goods in a paged, pull-to-refresh list and lets the user select and
 * delete entries. loadData fetches the page named by the page counter. parseData then builds a new
 * CommodityAdaper when refresh, deletion or becoming visible has nulled the field, and otherwise
 * appends to the current one. goodsList holds the beans of every loaded row for select-all and
 * deletion. A Handler switches between the content, network-error and empty views by message code,
 * and adapter callbacks drive per-item selection and opening product detail.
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

public class CommodityFragment extends BaseFragment implements CommodityAdaper.SelectItemListener, OnRefreshLoadmoreListener {
    @BindView(R.id.my_collection_rv)
    RecyclerView myCollectionRv;
    @BindView(R.id.my_collection_select_all_iv)
    ImageView selectAllIv;
    private CommodityAdaper commodityAdaper;
    private List<MyCollectionGoodsListBean.ResponseBean> responseList;
    /**
     * Starts at 1; onLoadMore raises it before fetching, and a failed fetch lowers it again.
     */
    private int page = 1;//分页的 第几页
    private Context context;
    @BindView(R.id.all_layout_rl)
    RelativeLayout rlAllNormal;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.order_unaversalfresh)
    UnaversalRefreshLayout unaversalRefreshLayout;
    @BindView(R.id.my_collection_update_rl)
    RelativeLayout updateButtonRl;
    private Intent intent;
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
        // Load-more is not triggered while the rows do not fill the screen.
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Tracks the select-all toggle; setLayoutGone and each per-item tap set it again to match the
     * rows.
     */
    private boolean isSekectAll;

    @Override
    public void lazyLoad() {
        // The edit bar starts hidden each time the list is lazily loaded.
        updateButtonRl.setVisibility(View.GONE);
        loadData();
    }

    private void loadData() {
        // The page counter becomes the query parameter, e.g. page 3 requests ...?page=3.
        String url = "https://app.mallhost.example/Mine/goodsCollectMore?page="+page;
        HttpClientRequest request =  new HttpClientRequest.Builder(url).build();
        HttpLoader.getAsync(request,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more undoes onLoadMore's increment, so the next attempt retries
                // the same page; a failed first page shows the no-network view.
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
            @Override
            public void onResponse(String body, int id) {
                parseData(body);
            }
        });
    }
    /**
     * Mirrors every row loaded since the last page-1 response; select-all, deletion and per-item
     * taps all work on these beans.
     */
    List<MyCollectionGoodsListBean.ResponseBean> goodsList = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    rlAllNormal.setVisibility(View.VISIBLE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 2://网络请求失败的提示界面
                    rlAllNormal.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 3://当没有数据提示界面
                    rlAllNormal.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };
    private void parseData(String body) {
        // Any parse failure or other exception is swallowed, leaving the screen as it was.
        try {
            MyCollectionGoodsListBean listBean = new Gson().fromJson(body, MyCollectionGoodsListBean.class);
            int flag = listBean.getFlag();
            if (flag == 200) {
                //展示数据
                responseList = listBean.getResponse();//获取数据
                // A 200 response with an empty or missing list changes nothing on screen.
                if(responseList != null && responseList .size() > 0){
                    Log.e("commdity",(commodityAdaper == null)+"");
                    // A null adapter means a fresh load was asked for, so a new adapter takes this
                    // page's list and goodsList restarts; otherwise the page is appended to the
                    // existing adapter.
                    if (commodityAdaper == null) {
                        commodityAdaper = new CommodityAdaper(context, responseList);
                        myCollectionRv.setAdapter(commodityAdaper);
                        commodityAdaper.setSelectItemListener(this);
                        goodsList=new ArrayList<>();
                    }else{
                        commodityAdaper.setLoadMoreData(responseList);
                    }
                    // Page 1 replaces goodsList and later pages add to it, e.g. 10 rows and then 5
                    // rows leave 15.
                    if(1==page){
                        goodsList.clear();
                    }
                    goodsList.addAll(responseList);
                    commodityAdaper.notifyDataSetChanged();
                    handler.sendEmptyMessage(1);
                }
            } else if (flag==204){//没有数据时，第一页显示无数据界面，否则结束加载更多
                if(page==1){
                    handler.sendEmptyMessage(3);
                }else {
                    unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        } catch (Exception e) { }
    }

    @Override
    @OnClick({R.id.my_collection_delete_tv, R.id.tv_go_shopping, R.id.tv_refresh, R.id.my_collection_select_all_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_collection_delete_tv://删除已收藏商品
                // Collects the gid of every selected row across all loaded pages; with none
                // selected the request is still sent, with an empty id.
                List<Integer> list = new ArrayList<>();
                for (MyCollectionGoodsListBean.ResponseBean responseBean : goodsList) {
                    if (responseBean.isSelect()){
                        list.add(responseBean.getGid());
                    }
                }
                toDeleteGoods(list);
                break;
            case R.id.tv_refresh:
                // Nulling the adapter and going back to page 1 makes parseData build a new adapter
                // from the first page.
                commodityAdaper = null;
                page = 1;
                loadData();
                // The refresh indicator closes at once because loadData is asynchronous and its
                // result arrives later.
                unaversalRefreshLayout.finishRefresh();
                break;
            case R.id.tv_go_shopping:
                intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.my_collection_select_all_iv:
                // Flips every loaded row and the select-all icon together, then copies goodsList
                // into the adapter so rows from all pages show the new state.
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
        }
    }

    private void toDeleteGoods(List<Integer> list) {
        // Joins the ids with commas and no trailing comma, e.g. [3, 7, 9] becomes 3,7,9.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if(i == list.size()-1){
                stringBuilder.append(list.get(i));
            }else{
                stringBuilder.append(list.get(i)+",");
            }
        }
        RequestParams params = new RequestParams();
        // The joined ids travel as one form field named id.
        params.add("id",stringBuilder.toString());
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.mallhost.example/Mine/goodsCollectCancel")
                .params(params).build();
        HttpLoader.postForm(request,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the dialog is hidden; the rows and the selection stay as they
                // were.
                HideDialog();
            }

            @Override
            public void onResponse(String body, int id) {
                parseDeleteResult(body);
            }
        });
    }


    private void parseDeleteResult(String body) {
        try {
            ConfrimOrderBean confrimOrderBean =   new Gson().fromJson(body, ConfrimOrderBean.class);
            // Success reloads from page 1 with a new adapter so deleted rows disappear; in both
            // branches the server's msg is shown in a toast.
            if(confrimOrderBean.getFlag() == 200){
                ToastUtil.makeText(getContext(),confrimOrderBean.getMsg(),1000).show();
                commodityAdaper = null;
                page = 1;
                loadData();
            }else{
                ToastUtil.makeText(getContext(),confrimOrderBean.getMsg(),1000).show();
            }

        } catch (Exception e) {

        }

    }

    public void setLayoutVisible() {
        // Does nothing until a first page has created the adapter.
        if (commodityAdaper != null) {
            commodityAdaper.showSelectIv();
            updateButtonRl.setVisibility(View.VISIBLE);
        }
    }

    public void setLayoutGone() {
        // Clears the selection on every loaded row and the select-all state, so the next edit
        // session starts with nothing selected.
        if (commodityAdaper == null) return;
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
    public void onSelectItemListener(int position, List<MyCollectionGoodsListBean.ResponseBean> list) {
        int unSelectCount = 0;//未选中的个数
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                if (list.get(i).isSelect()) {
                    list.get(i).setSelect(false);
                    unSelectCount++;
                } else {
                    list.get(i).setSelect(true);
                }
            }else{
                if (list.get(i).isSelect() == false) {
                    unSelectCount++;
                }
            }
        }
        // Copies goodsList into the adapter's list so it holds every loaded row before redrawing.
        commodityAdaper.setAllData(goodsList);
        commodityAdaper.notifyDataSetChanged();
        if (unSelectCount == 0) {
            selectAllIv.setImageResource(R.mipmap.ic_selected_nor);
            isSekectAll = true;
        } else {
            selectAllIv.setImageResource(R.mipmap.ic_unselected_nor);
            isSekectAll = false;
        }
    }

    @Override
    public void onItemListener(int gid, int integral) {
        // A positive integral value opens the points-product detail screen and any other value
        // opens the regular one; both receive gid under the key id.
        if(integral>0){
            //跳转到积分商品详情
            Intent cartIntent = new Intent(context, ProductDetailByIntegralActivity.class);
            cartIntent.putExtra("id", gid);
            context.startActivity(cartIntent);
        }else{
            //跳转到普通商品
            Intent cartIntent = new Intent(context, ProductDetailActivity.class);
            cartIntent.putExtra("id", gid);
            context.startActivity(cartIntent);
        }

    }

    @Override
    public void onLoadMore(Refreshable refreshlayout) throws Exception {
        // Incremented before loading so loadData requests the next page; finishLoadmore runs right
        // away, before the response arrives.
        page++;
        loadData();
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshlayout) throws Exception {
        //刷新操作
        commodityAdaper = null;
        page =1;
        // Re-enables load-more, which a 204 on a later page turns off.
        unaversalRefreshLayout.setLoadmoreFinished(false);
        loadData();
        unaversalRefreshLayout.finishRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible resets to page 1 with a fresh adapter before the base's lazy load;
        // hiding clears mHasLoadedOnce so lazy loading runs again.
        if(isVisibleToUser) {
            commodityAdaper = null;
            page =1;
        } else {
            mHasLoadedOnce = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void isInvisible() {
    }
}
