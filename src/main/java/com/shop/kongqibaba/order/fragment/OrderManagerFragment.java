/*
 * Shows a paged, pull-to-refresh list of orders filtered by a status that each subclass supplies
 * through getData, and turns the adapter's per-order actions into server calls, dialogs and screen
 * launches. lazyLoad reads the status and fetches the current page; pull, load-more and retry
 * change the shared page counter before calling loadData, and parseData either builds a new
 * adapter for page 1 or appends to it. Two handlers switch between the list, no-network and empty
 * views, and report the Alipay result on the thread that created the fragment. Actions that open
 * another screen set the refresh flag so onResume reloads page 1 on return, while cancel,
 * confirm-receipt and onWallertPayClickListener reload through parseConfimData.
 */
package com.shop.kongqibaba.order.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.ConfrimOrderBean;
import com.shop.kongqibaba.bean.OrderMangerListBean;
import com.shop.kongqibaba.bean.PayResult;
import com.shop.kongqibaba.bean.ReloadPayBean;
import com.shop.kongqibaba.bean.WechatPayUtil;
import com.shop.kongqibaba.dialog.CancelOrderDialog;
import com.shop.kongqibaba.dialog.PaySelectDialog;
import com.shop.kongqibaba.dialog.QRCodeDialog;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.order.AfterSaleActivity;
import com.shop.kongqibaba.order.EvaluationActivity;
import com.shop.kongqibaba.order.OrderDetailActivity;
import com.shop.kongqibaba.order.adaper.OrderManagerNAdapter;
import com.shop.kongqibaba.personal.WebViewActivity;
import com.shop.kongqibaba.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Abstract so each tab subclass supplies only its order_status value; the listener interfaces let
 * OrderManagerNAdapter and CancelOrderDialog call back into this fragment.
 */
public abstract class OrderManagerFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadmoreListener,
        OrderManagerNAdapter.OrderOperatingListener, CancelOrderDialog.CommitClickListener {

    private String TAG = getClass().getSimpleName();
    private Intent intent;
    private RecyclerView reFlashRecyclerView;
    private UnaversalRefreshLayout unaversalRefreshLayout;
    private OrderManagerNAdapter orderManagerAdapter;
    /**
     * One-based page number sent with each list request: load-more increments it, and refresh,
     * retry, onResume and hiding the tab reset it to 1.
     */
    private int page = 1;
    /**
     * Starts as "0" and is replaced by getData() in lazyLoad before the first request.
     */
    private String oderState = "0";//待付款1  待发货2  待收货3
    /**
     * Keyword and price bounds appended to every list request, starting as an empty keyword and 0
     * for both bounds.
     */
    private int minPrice = 0;
    private int maxPrice = 0;
    private String productName = "";
    private LinearLayout llNoOrderData,llNoNetwork;//没有订单数据页面
    private TextView tvGoShopping;
    private TextView tvRefresh;
    /**
     * Host context kept from onAttach; it starts activities, builds PaySelectDialog and is cast to
     * Activity for Alipay's PayTask.
     */
    private Context context;
    /**
     * Message code for the Alipay result; mHandler ignores messages with any other what.
     */
    private int SDK_PAY_FLAG = 0;
    /**
     * Set when an order action opens another screen; onResume clears it and reloads page 1 so
     * changes made there show up.
     */
    private boolean refresh = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    ToastUtils.showShort("支付成功");
                    // A successful payment reloads page 1 so the order's new status is shown.
                    refresh();
                } else {
                    // Any other status shows the memo text from the pay result.
                    ToastUtils.showShort(payResult.getMemo());
                }
            }
        }
    };
    /**
     * Codes for handler below; each one shows exactly one of the list, no-network and empty views
     * and hides the other two.
     */
    private static final int REQUEST_DATA_SUCCESS = 1;
    private static final int REQUEST_NET_WORK_ERROR = 2;
    private static final int REQUEST_NO_DATA = 3;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_DATA_SUCCESS:
                    unaversalRefreshLayout.setVisibility(View.VISIBLE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case REQUEST_NET_WORK_ERROR:
                    unaversalRefreshLayout.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case REQUEST_NO_DATA:
                    unaversalRefreshLayout.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * 初始化view
     */
    @Override
    protected void initView(View rootView) {
        reFlashRecyclerView = rootView.findViewById(R.id.order_manager_pull);
        unaversalRefreshLayout = rootView.findViewById(R.id.order_unaversalfresh);
        llNoOrderData = rootView.findViewById(R.id.ll_no_order_data);
        llNoNetwork = rootView.findViewById(R.id.ll_no_network);
        tvGoShopping = rootView.findViewById(R.id.tv_go_shopping);
        tvRefresh = rootView.findViewById(R.id.tv_refresh);
        reFlashRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more only triggers once the rows fill the screen, so a short first page does not
        // immediately request page 2.
        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        // Pull-down calls onRefresh and pull-up calls onLoadMore on this fragment.
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);
        tvGoShopping.setOnClickListener(this);
        tvRefresh.setOnClickListener(this);
    }

    /**
     * 初始化fragment layout
     */
    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void isInvisible() {

    }

    @Override
    public void lazyLoad() {
        // The status is read from the subclass on every lazy load, then the current page is
        // fetched.
        oderState = getData();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mHasLoadedOnce = false;
        // Reloads only after an order action opened another screen; the flag is cleared first so
        // one return triggers one reload.
        if (refresh) {
            refresh = false;
            page = 1;
            loadData();
        }
    }

    /**
     * Returns the order_status value for this tab; the subclasses return "1", "2" or "3".
     */
    public abstract String getData();

    /**
     * 加载数据
     */
    private void loadData() {
        // Example: page 2 of the tab returning "1" sends
        // page=2&order_status=1&keyword=&price_min=0&price_max=0.
        String urlString = "https://app.shop.example/Order/orderMore?page=" + page + "&order_status=" + oderState + "&keyword=" + productName + "&price_min=" + minPrice + "&price_max=" + maxPrice;
        // The progress dialog is hidden in onError and in parseData.
        showDialog();
        HttpLoader.getAsync(
                new HttpClientRequest.Builder(urlString).build(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed later page steps page back, so the next load-more asks for the
                        // same page again; only a failed first page switches to the no-network
                        // view.
                        if (page > 1) {
                            page--;
                        } else {
                            handler.sendEmptyMessage(REQUEST_NET_WORK_ERROR);
                        }
                        HideDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseData(response);
                    }
                });
    }

    /**
     * 解析返回的数据
     */
    private void parseData(String data) {
        // Load-more is enabled again on every response, including after an earlier no-more-data
        // state.
        unaversalRefreshLayout.setEnableLoadmore(true);
        try {
            // Hidden before parsing so the dialog closes even when the JSON cannot be parsed.
            HideDialog();
            OrderMangerListBean orderMangerListBean = new Gson().fromJson(data, OrderMangerListBean.class);
            int flag = orderMangerListBean.getFlag();
            if (flag == 200) {
                List<OrderMangerListBean.ResponseBean> dataList = orderMangerListBean.getResponse();
                if (dataList != null && dataList.size() > 0) {
                    // Page 1 replaces the adapter and drops earlier rows; later pages are appended
                    // through setLoadMoreData.
                    if (page == 1) {
                        //填充订单适配器
                        orderManagerAdapter = new OrderManagerNAdapter(getContext(), dataList, "");
                        reFlashRecyclerView.setAdapter(orderManagerAdapter);
                        orderManagerAdapter.setOrderOperatingListener(this);
                    } else {
                        orderManagerAdapter.setLoadMoreData(dataList);
                    }
                    orderManagerAdapter.notifyDataSetChanged();
                }
                // A 200 with an empty or null list keeps the current adapter and still shows the
                // list view.
                handler.sendEmptyMessage(REQUEST_DATA_SUCCESS);
            } else if (flag == 204) {//没有更多数据
                // A 204 on page 1 shows the empty view; on later pages only the footer is marked
                // as having no more data.
                if (page == 1) {
                    handler.sendEmptyMessage(REQUEST_NO_DATA);
                } else {
                    unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                }

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 多个控件点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty view's button opens MainActivity.
            case R.id.tv_go_shopping:
                intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_refresh:
                // The no-network view's retry button starts again from page 1.
                page = 1;
                loadData();
                break;
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // The page is advanced before the request; parseData appends the rows and onError steps it
        // back.
        page++;
        loadData();
        // The footer is closed as soon as the request starts, not when the response arrives.
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        refresh();
    }

    /**
     * Resets to page 1, reloads, closes the pull header and clears the load-more finished state so
     * paging works again after a 204.
     */
    private void refresh() {
        page = 1;
        loadData();
        unaversalRefreshLayout.finishRefresh();
        unaversalRefreshLayout.setLoadmoreFinished(false);
    }

    /**
     * Shared result handler for cancel, confirm-receipt and wallet pay: flag 200 reloads page 1,
     * and both branches show the server msg for 1000.
     */
    private void parseConfimData(String data) {
        try {
            ConfrimOrderBean comfrimOrderBean = new Gson().fromJson(data, ConfrimOrderBean.class);
            if (comfrimOrderBean.getFlag() == 200) {
                refresh();
                ToastUtil.makeText(getContext(), comfrimOrderBean.getMsg(), 1000).show();
            } else {
                ToastUtil.makeText(getContext(), comfrimOrderBean.getMsg(), 1000).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCommitClickListener(String reason, String orderId) {
        RequestParams params = new RequestParams();
        params.add("order_sn", orderId);
        params.add("reason", reason);
        HttpLoader.postForm(
                new HttpClientRequest.Builder("https://app.shop.example/Order/cancelOrder").params(params)
                        .build(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        HideDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseConfimData(response);
                    }
                });
    }

    /**
     * 确认收货
     */
    @Override
    public void onConfirmReceiptListener(final String orderId) {
        // Asks first; only the positive button posts order_sn to finishOrder, and the result goes
        // through parseConfimData.
        MaterialDialog materialDialog;
        materialDialog = new MaterialDialog.Builder(getActivity())
                .content("是否确认收货？")
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        RequestParams params = new RequestParams();
                        params.add("order_sn", orderId);
                        HttpLoader.postForm(
                                new HttpClientRequest.Builder("https://app.shop.example/Order/finishOrder").params(params)
                                        .build(),
                                new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        HideDialog();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        parseConfimData(response);
                                    }
                                });
                    }
                }).show();
    }

    /**
     * 取消订单
     */
    @Override
    public void onCancelOrderListener(String orderId) {
        CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(getContext(), orderId);
        cancelOrderDialog.show();
        // Window attributes are set after show() so the dialog's window exists; the dialog gets
        // full screen width and 90% of the height, e.g. 1920 px gives 1728.
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = cancelOrderDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的0.9

        p.width = d.getWidth(); // 宽度设置为屏幕的1.0
        cancelOrderDialog.getWindow().setAttributes(p);
        // Commits from the dialog come back to onCommitClickListener on this fragment.
        cancelOrderDialog.setCommitClickListener(this);
    }

    /**
     * 二维码支付查看二维码
     */
    @Override
    public void onQrCodeListener(String orderSn) {
        // Shows the order number's QR code in a dialog on the host activity.
        QRCodeDialog qrCodeDialog = new QRCodeDialog(requireActivity(), orderSn);
        qrCodeDialog.show();
    }

    /**
     * 选择支付方式
     */
    @Override
    public void onGoPayListener(OrderMangerListBean.ResponseBean orderBean) {
        PaySelectDialog paySelectDialog = new PaySelectDialog(context);
        paySelectDialog.show();
        // Sized after show() like the cancel dialog, at full width and half the screen height,
        // e.g. 1920 px gives 960.
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = paySelectDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕的1.0

        p.height = (int) (d.getHeight() * 0.5); // 高度设置为屏幕的0.5
        paySelectDialog.getWindow().setAttributes(p);
        // Alipay and WeChat go through reloadPay with pay type "1" or "2" and the order number;
        // onWallertPayClickListener instead posts order_id to payOrder and reuses parseConfimData.
        paySelectDialog.setPaySelectClickListener(new PaySelectDialog.PaySelectClickListener() {
            @Override
            public void onAiliPayClickListener() {
                reloadPay("1", orderBean.getOrder_sn());
            }

            @Override
            public void onWechatPayClickListener() {
                reloadPay("2", orderBean.getOrder_sn());
            }

            @Override
            public void onWallertPayClickListener() {
                RequestParams params = new RequestParams();
                params.add("order_id", orderBean.getOrder_id());
                HttpLoader.postForm(
                        new HttpClientRequest.Builder("https://app.shop.example/Cart/payOrder")
                                .params(params)
                                .build(),
                        new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                HideDialog();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                parseConfimData(response);
                            }
                        });
            }
        });
    }

    /**
     * 订单重新支付
     *
     * @param payType 1：支付宝，2：微信
     */
    private void reloadPay(final String payType, final String orderSn) {
        // Asks the server for payment parameters for the chosen channel; payType is passed on so
        // parseReloadPay knows which part of the response to read.
        RequestParams params = new RequestParams();
        params.add("pay_type", payType);
        params.add("order_sn", orderSn);
        HttpLoader.postForm(
                new HttpClientRequest.Builder("https://app.shop.example/Cart/reloadPay")
                        .params(params)
                        .build(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseReloadPay(response, payType);
                    }
                });
    }

    /**
     * 解析支付数据
     */
    private void parseReloadPay(String data, String payType) {
        try {
            ReloadPayBean reloadPayBean = new Gson().fromJson(data, ReloadPayBean.class);
            int flag = reloadPayBean.getFlag();
            if (flag == 200) {
                // For "1" the Alipay order string is paid on a new thread, because payV2 blocks
                // until the payment UI returns; the result map reaches mHandler as SDK_PAY_FLAG.
                if ("1".equals(payType)) {
                    // 支付宝支付
                    final String orderInfo = reloadPayBean.getResponse().getAlipay_msg();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // PayTask needs an Activity, so the host context from onAttach is cast
                            // to one.
                            PayTask alipay = new PayTask((Activity) context);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    // 微信支付
                    ReloadPayBean.ResponseBean.WechatBean wechatBean = reloadPayBean.getResponse().getPay_msg();
                    // Any payType other than "1" reads the WeChat fields; when pay_msg is absent
                    // no request is sent.
                    if (wechatBean != null) {
                        IWXAPI msgApi = WechatPayUtil.getInstance(mContext).getApi();
                        PayReq request = new PayReq();
                        request.appId = wechatBean.getAppid();
                        request.partnerId = wechatBean.getPartnerid();
                        request.prepayId = wechatBean.getPrepayid();
                        request.packageValue = wechatBean.getPackageX();
                        request.nonceStr = wechatBean.getNoncestr();
                        // PayReq holds the timestamp as a String, so the numeric value is
                        // converted by string concatenation.
                        request.timeStamp = wechatBean.getTimestamp() + "";
                        request.sign = wechatBean.getSign();
                        // Opens WeChat with the signed request; its result is not handled in this
                        // fragment.
                        msgApi.sendReq(request);
                    }
                }
            } else if (flag != 401) {
                ToastUtil.makeText(context, reloadPayBean.getMsg(), 1000).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 申请售后
     */
    @Override
    public void onAfterSaleListener(OrderMangerListBean.ResponseBean orderBean) {
        // Marks the list for a page-1 reload when the user returns from the after-sale screen.
        refresh = true;
        intent = new Intent(getContext(), AfterSaleActivity.class);
        intent.putExtra("orderBean", orderBean);
        context.startActivity(intent);
    }

    @Override
    public void onLogisticsListener(OrderMangerListBean.ResponseBean orderBean) {
        // Same reload flag; the web page is opened with the order's logistics code added to the
        // query and a fixed title.
        refresh = true;
        intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url","https://m.kuaidi100.com/result.jsp?nu="+orderBean.getLogistics_code());
        intent.putExtra("title","物流查询");
        context.startActivity(intent);
    }

    @Override
    public void onToEvaluateListener(OrderMangerListBean.ResponseBean orderBean) {
        // Same reload flag, so a finished evaluation is reflected when the user comes back.
        refresh = true;
        intent = new Intent(getContext(), EvaluationActivity.class);
        intent.putExtra("orderBean", orderBean);
        context.startActivity(intent);
    }

    /**
     * 查看订单
     */
    @Override
    public void onViewOrderListener(String orderId, OrderMangerListBean.ResponseBean orderBean) {
        refresh = true;
        // Started through mContext with FLAG_ACTIVITY_NEW_TASK, which Android requires when the
        // context is not an Activity.
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("order_sn", orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab resets page to 1 so its next load starts at the first page; showing it
        // clears mHasLoadedOnce after the superclass has handled the hint.
        if (!isVisibleToUser) {
            page = 1;
        } else {
            mHasLoadedOnce = false;
        }
    }

}
