/*
 * Lists a service station's orders for one order status and can narrow them to a phone number. The
 * fragment is made through getInstance, and lazyLoad calls loadData. loadData posts the filter,
 * and parseData fills a new adapter and has the handler show the list panel or the no-data panel.
 * A SearchValueEvent arrives through EventBus, which initView registers and onDestroy unregisters,
 * and it replaces the phone filter and reloads. Confirming a row's self-pickup dialog posts its
 * order number to the cancel endpoint, then shows the reply's message and restarts
 * ServiceStationOrderActivity.
 */
package com.shop.kongqibaba.personal.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.ConfrimOrderBean;
import com.shop.kongqibaba.bean.MyCollectionGoodsListBean;
import com.shop.kongqibaba.bean.OrderMangerListBean;
import com.shop.kongqibaba.bean.PosterBean;
import com.shop.kongqibaba.event.SearchValueEvent;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.order.adaper.ServiceStationOrderAdapter;
import com.shop.kongqibaba.user.ServiceStationOrderActivity;
import com.shop.kongqibaba.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RaisedFragment extends BaseFragment implements OnRefreshLoadmoreListener, ServiceStationOrderAdapter.OrderOperatingListener {
    /**
     * parseData reads page to choose between the empty panel and ending load-more, and each
     * refresh path sets it back to 1.
     */
    private int page = 1;
    /**
     * Order status sent as order_status on every list request.
     */
    private int mType;
    private ServiceStationOrderAdapter commodityAdaper;
    @BindView(R.id.my_collection_rv)
    RecyclerView myCollectionRv;
    private boolean isSekectAll;
    @BindView(R.id.my_collection_select_all_iv)
    ImageView selectAllIv;
    /**
     * Holds the last reply to the cancel request made in toDeleteGoods.
     */
    private PosterBean baseResponseBean;
    /**
     * Stored in onAttach and used as the Intent context for the go-shopping button.
     */
    private Context context;
    @BindView(R.id.order_unaversalfresh)
    UnaversalRefreshLayout unaversalRefreshLayout;
    @BindView(R.id.my_collection_update_rl)
    RelativeLayout updateButtonRl;
    @BindView(R.id.all_layout_rl)
    RelativeLayout rlAllNormal;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    private List<MyCollectionGoodsListBean.ResponseBean> responseList;
    private Intent intent;
    /**
     * An empty string means no phone filter, and the value must not be null, since loadData calls
     * equals on it.
     */
    private String mSearchValue="";

    /**
     * mType is also kept in the arguments, so a fragment the system recreates reads it back in
     * initView; mSearchValue lives only in its field.
     */
    public static Fragment getInstance(int type, String searchValue) {
        RaisedFragment searchValueFragment = new RaisedFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        searchValueFragment.setArguments(args);
        searchValueFragment.mType = type;
        searchValueFragment.mSearchValue = searchValue;
        return searchValueFragment;
    }

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_commodity_layout;
    }
    @Override
    protected void initView(View layout) {
        // getInt falls back to the current field, so a missing key keeps the type set by
        // getInstance.
        if (getArguments() != null) {
            mType = getArguments().getInt("type", mType);
        }
        //eventbus注册
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        myCollectionRv.setLayoutManager(linearLayoutManager);
        // This call replaces the manager set up just above, and the new one uses the inherited
        // mContext.
        myCollectionRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more stays off while the list does not fill the screen, and this fragment receives
        // both the refresh and the load-more callbacks.
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the MainActivity intent in onClick.
        this.context = context;
    }

    @Override
    public void isInvisible() {

    }

    @Override
    public void lazyLoad() {
        // Hides the edit bar, which this order list never shows, before fetching.
        updateButtonRl.setVisibility(View.GONE);
        loadData();
    }

    /*服务站订单*/
    private void loadData() {
        RequestParams requestParams = new RequestParams();
        // order_status is always sent, and phone is added only when a search value is set, e.g. ""
        // sends the status alone.
        requestParams.add("order_status",mType);
        if(!mSearchValue.equals("")){
            requestParams.add("phone", mSearchValue);
        }
        // Both callbacks hide the inherited loading dialog. An error changes no panel, and a reply
        // goes to parseData.
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.store.example/Order/stationOrder").params(requestParams).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                parseData(response);
            }
        });
    }

    /*搜索订单*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchValueEvent(SearchValueEvent searchValueEvent){
        // Runs on the main thread, replaces the phone filter and reloads. page is not reset here.
        mSearchValue =searchValueEvent.mSearchValue;
        loadData();

    }

    //flag == 200     获取到有数据
    //flag == 204     无数据
    private void parseData(String response) {
        // Any exception, such as malformed JSON or a null body, is swallowed and the screen stays
        // as it was. A flag other than 200 or 204 is ignored as well.
        try {
            OrderMangerListBean orderMangerListBean = new Gson().fromJson(response, OrderMangerListBean.class);
            int flag = orderMangerListBean.getFlag();
            if (flag == 200) {
                List<OrderMangerListBean.ResponseBean> responseBeanList = orderMangerListBean.getResponse();
                // A 200 reply with an empty list changes nothing, so earlier rows stay visible.
                if (null != responseBeanList && responseBeanList.size() > 0) {
                    // Each load builds a new adapter rather than appending, so a reload replaces
                    // all rows.
                    handler.sendEmptyMessage(IS_HAVE_DATA);
                    commodityAdaper = new ServiceStationOrderAdapter(getContext(), responseBeanList);
                    myCollectionRv.setAdapter(commodityAdaper);
                    commodityAdaper.setOrderOperatingListener(this);
                    commodityAdaper.notifyDataSetChanged();
                }
            } else if (flag == 204) {
                // On the first page, 204 shows the no-data panel. On any later page it only tells
                // the refresh layout there is nothing more.
                if (page == 1) {
                    handler.sendEmptyMessage(IS_HAVE_NOT_DATA);
                } else {
                    unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Message codes for handler, each mapping to the one panel it makes visible.
     */
    private static final int IS_HAVE_DATA = 1;
    private static final int IS_HAVE_NETWORK = 2;
    private static final int IS_HAVE_NOT_DATA = 3;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IS_HAVE_DATA:
                    rlAllNormal.setVisibility(View.VISIBLE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case IS_HAVE_NETWORK:
                    rlAllNormal.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case IS_HAVE_NOT_DATA:
                    rlAllNormal.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    List<MyCollectionGoodsListBean.ResponseBean> goodsList = new ArrayList<>();

    @Override
    @OnClick({R.id.my_collection_delete_tv, R.id.my_collection_select_all_iv,
            R.id.tv_go_shopping, R.id.tv_refresh})
    public void onClick(View v) {
        // The select-all id has no action here. tv_go_shopping opens MainActivity.
        switch (v.getId()) {
            case R.id.my_collection_select_all_iv:
                break;
            case R.id.my_collection_delete_tv:
                List<Integer> itemList = new ArrayList<>();
                for (MyCollectionGoodsListBean.ResponseBean responseBean : goodsList) {
                    if (responseBean.isSelect()) {
                        itemList.add(responseBean.getGid());
                    }
                }
                break;
            case R.id.tv_refresh:
                // The retry button resets exactly as onRefresh does. finishRefresh runs as soon as
                // the request starts, not when it returns.
                commodityAdaper = null;
                page = 1;
                loadData();
                unaversalRefreshLayout.finishRefresh();
                break;
            case R.id.tv_go_shopping:
                intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts order_sn to the cancel endpoint and is reached from the confirm action of the
     * self-pickup dialog.
     */
    private void toDeleteGoods(String order_sn) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("order_sn", order_sn);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.store.example/Order/cancel").params(requestParams).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only hides the loading dialog, with no message to the user.
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is parsed inside a try block, so malformed JSON ends the callback
                // here.
                try {
                    baseResponseBean = new Gson().fromJson(response, PosterBean.class);
                } catch (Exception e) {
                    return;
                }
                // getActivity() returns null once the fragment is detached, so a reply that
                // arrives after that is dropped.
                if (baseResponseBean == null || getActivity() == null) {
                    return;
                }
                // The message is shown for 1000 ms. The host activity then finishes and a new
                // ServiceStationOrderActivity is started in its place.
                String msg = baseResponseBean.getMsg();
                ToastUtil.makeText(getContext(), msg, 1000).show();
                getActivity().finish();
                startActivity(new Intent(getContext(),ServiceStationOrderActivity.class));
            }
        });
    }

    /**
     * A flag of 200 shows the message and reloads from page 1, any other flag only shows the
     * message, and a parse error is swallowed.
     */
    private void parseDeleteResult(String response) {
        try {
            ConfrimOrderBean confrimOrderBean = new Gson().fromJson(response, ConfrimOrderBean.class);
            int flag = confrimOrderBean.getFlag();
            if (flag == 200) {
                ToastUtil.makeText(getContext(), confrimOrderBean.getMsg(), 1000).show();
                commodityAdaper = null;
                page = 1;
                loadData();
            } else {
                ToastUtil.makeText(getContext(), confrimOrderBean.getMsg(), 1000).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * These adapter callbacks and the ones below with empty bodies do nothing in this list.
     */
    @Override
    public void onViewOrderListener(String orderFrom, OrderMangerListBean.ResponseBean responseBean) {
    }

    @Override
    public void onGoPayListener(OrderMangerListBean.ResponseBean responseBean) {
    }

    @Override
    public void onCancelOrderListener(String orderNo) {
    }

    @Override
    public void onLogisticsListener(OrderMangerListBean.ResponseBean responseBean) {
    }

    @Override
    public void onConfirmReceiptListener(final String order_sn) {
        //弹出qmui弹框
        final QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(mContext);
        // The first action only dismisses. The second dismisses and then sends the cancel request
        // for the captured order_sn.
        messageDialogBuilder.setTitle("自提取货");
        messageDialogBuilder.setMessage("确认该商品自提缺货吗？");
        messageDialogBuilder.addAction("取消", (dialog, index) -> {
            dialog.dismiss();
        });
        messageDialogBuilder.addAction("确认缺货", (dialog, index) -> {
            dialog.dismiss();
            toDeleteGoods(order_sn);

        });
        messageDialogBuilder.create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void onToEvaluateListener(OrderMangerListBean.ResponseBean responseBean) {
    }

    @Override
    public void onAfterSaleListener(OrderMangerListBean.ResponseBean responseBean) {
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // Ends the load-more gesture without requesting another page, so the list is always one
        // page.
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        // Drops the adapter and restarts from page 1. The spinner is stopped right after the
        // asynchronous request is sent.
        commodityAdaper = null;
        page = 1;
        loadData();
        unaversalRefreshLayout.finishRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible resets the paging state, and being hidden clears the inherited
        // mHasLoadedOnce flag.
        if (isVisibleToUser) {
            commodityAdaper = null;
            page = 1;
        } else {
            mHasLoadedOnce = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, after which search events no longer reach this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
