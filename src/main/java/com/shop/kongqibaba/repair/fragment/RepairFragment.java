/*
 * Shows a paged list of repair orders filtered by a status that each subclass supplies through
 * getState, and lets the user withdraw a pending order or pay for one. lazyLoad fixes status and
 * page 1 and calls loadData, which fetches one page; parseData merges it into baseList and the
 * adapter, then posts to handler to choose which of three panels is visible. Row buttons lead to
 * repairCancel when status is 0 and to payRepairOrder when status is 1, and both paths reload page
 * 1 afterwards. Payment results return three ways (Alipay through mHandler, WeChat through an
 * EventBus WXPayEvent, wallet at once), and each ends in paySuccess. The fields page, status and
 * baseList are shared by every load path.
 */
package com.shop.kongqibaba.repair.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.PayResult;
import com.shop.kongqibaba.bean.RepairBean;
import com.shop.kongqibaba.bean.RepairPayBean;
import com.shop.kongqibaba.bean.WXPayEvent;
import com.shop.kongqibaba.bean.WechatPayUtil;
import com.shop.kongqibaba.dialog.PaySelectDialog;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.repair.RepairUserDetailsActivity;
import com.shop.kongqibaba.repair.adaper.RepairAdaper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses differ only in the value getState returns; the list, paging and payment logic are
 * shared.
 */
public abstract class RepairFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.repair_fragment_rv)
    RecyclerView repairRv;
    @BindView(R.id.order_unaversalfresh)
    UnaversalRefreshLayout orderUnaversalfresh;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    /**
     * One-based page number sent with each list request; full reloads reset it to 1, onLoadMore
     * raises it before the request, and loadData's onError lowers it again so a failed later page
     * is asked for again.
     */
    private int page = 1;
    /**
     * Copied from getState in lazyLoad, so it stays 0 until the first lazy load; it is the status
     * query parameter and decides what the row button does.
     */
    private int status = 0;
    private RepairAdaper repairAdaper;
    private Intent intent;
    /**
     * Holds every page loaded so far: parseData clears it on page 1 and appends on later pages,
     * and the adapter is always given this same list.
     */
    private List<RepairBean.ResponseBean> baseList = new ArrayList<>();
    /**
     * Set when a detail screen is opened so onResume reloads page 1 once on return.
     */
    private boolean refresh = false;
    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_repair_layout;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        repairRv.setLayoutManager(manager);
        // Starts with no rows; data arrives only through setNewData in parseData.
        repairAdaper = new RepairAdaper(getContext(), null, getState());
        repairRv.setAdapter(repairAdaper);
        orderUnaversalfresh.setEnableLoadmoreWhenContentNotFull(false);
        orderUnaversalfresh.setOnRefreshLoadmoreListener(this);

        repairAdaper.setOnItemClickListener((adapter, view1, position) -> {
            // Raised before leaving so the list is refreshed when this fragment resumes.
            refresh = true;
            RepairBean.ResponseBean responseBean = (RepairBean.ResponseBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("id", responseBean.getId());
            bundle.putInt("status", status);
            startActivity(new Intent(mContext, RepairUserDetailsActivity.class).putExtras(bundle));
        });
        repairAdaper.setOnItemChildClickListener((adapter, view12, position) -> {
            RepairBean.ResponseBean responseBean = (RepairBean.ResponseBean) adapter.getItem(position);
            switch (view12.getId()) {
                case R.id.repair_item_to_getorder_tv:
                    // With status 0 the button asks to withdraw; with status 1 it offers payment
                    // only when can_repair is 1; any other combination does nothing.
                    if (status == 0) {
                        showRepairCancelDialog(responseBean.getId());
                    } else if (1 == status && 1 == responseBean.getCan_repair()) {
                        showPayWayDialog(responseBean.getId());
                    }
                    break;
            }
        });
    }

    /**
     * Confirmation dialog: the first action only closes it, and the second, negative-styled action
     * calls repairCancel and then closes it.
     */
    private void showRepairCancelDialog(int id) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("报修")
                .setMessage("确定撤回报修吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, "撤回", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    repairCancel(id);
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so WXPayEvent is only delivered
        // while the fragment is started and is never registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }


    /**
     * Opens the payment chooser at full display width and half its height; the size is applied
     * after show(). Example: a 1080×1920 display gives a 1080×960 dialog.
     */
    private void showPayWayDialog(int id) {
        PaySelectDialog payDialog = new PaySelectDialog(mContext);
        payDialog.show();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = payDialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        layoutParams.height = (int) (display.getHeight() * 0.5);
        payDialog.getWindow().setAttributes(layoutParams);
        payDialog.setPaySelectClickListener(new PaySelectDialog.PaySelectClickListener() {
            @Override
            public void onAiliPayClickListener() {
                // Each choice maps to a pay_type code that payRepairOrder branches on: "1" Alipay,
                // "2" WeChat, "3" wallet.
                payRepairOrder(id, "1");
            }

            @Override
            public void onWechatPayClickListener() {
                payRepairOrder(id, "2");
            }

            @Override
            public void onWallertPayClickListener() {
                payRepairOrder(id, "3");
            }
        });
    }

    private String pay_type = "1";

    /**
     * 报修结算支付
     *
     * @param id
     */
    private void payRepairOrder(int id, String pay_type) {
        // Posts the order id and pay type; a successful response carries payment data whose shape
        // depends on pay_type.
        RequestParams requestParams = new RequestParams();
        requestParams.add("id", id);
        requestParams.add("pay_type", pay_type);
        showDialog();
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.repairhub.example/Repair/pay").params(requestParams).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int id) {
                HideDialog();
                try {
                    RepairPayBean repairPayBean = new Gson().fromJson(s, RepairPayBean.class);
                    // Any flag other than 200 only shows the server's msg; no payment starts.
                    if (200 == repairPayBean.getFlag()) {
                        if ("1".equals(pay_type)) {
                            String alipay_msg = repairPayBean.getResponse().getAlipay_msg();
                            // PayTask.payV2 runs on a new thread, and its result map is posted to
                            // mHandler so it is handled back on the main thread.
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(alipay_msg, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if ("2".equals(pay_type)) {
                            RepairPayBean.ResponseBean.PayMsgBean payMsgBean = repairPayBean.getResponse().getPay_msg();
                            // If pay_msg is missing, nothing happens and no message is shown.
                            if (payMsgBean != null) {
                                IWXAPI api = WechatPayUtil.getInstance(mContext).getApi();
                                PayReq request = new PayReq();
                                request.appId = payMsgBean.getAppid();
                                request.partnerId = payMsgBean.getPartnerid();
                                request.prepayId = payMsgBean.getPrepayid();
                                request.packageValue = payMsgBean.getPackageX();
                                request.nonceStr = payMsgBean.getNoncestr();
                                // The timestamp is turned into a string because PayReq stores it
                                // as one.
                                request.timeStamp = payMsgBean.getTimestamp().toString();
                                request.sign = payMsgBean.getSign();
                                // Only sends the request; success is reported later through a
                                // WXPayEvent to onMessageEvent.
                                api.sendReq(request);
                            }
                        } else if ("3".equals(pay_type)) {
                            // 余额支付
                            paySuccess();
                        }
                    } else {
                        ToastUtils.showShort(repairPayBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HideDialog();
            }
        });
    }

    /**
     * The what value for Alipay result messages; mHandler ignores any message with another what.
     */
    private int SDK_PAY_FLAG = 0;

    /**
     * Shows the progress dialog and reloads the list from page 1 so the paid order's new state
     * appears.
     */
    private void paySuccess() {
        page = 1;
        showDialog();
        loadData();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShort("支付成功");
                    paySuccess();
                } else {
                    // 该笔订单支付失败
                    ToastUtils.showShort(payResult.getMemo());
                }
            }
        }
    };

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     *
     * @param wxPayEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayEvent wxPayEvent) {
        // Only message 1 reloads the list; any other value is ignored.
        if (1 == wxPayEvent.message) {
            paySuccess();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one visit to the detail screen causes exactly
        // one reload.
        if (refresh) {
            refresh = false;
            page = 1;
            showDialog();
            loadData();
        }
        mHasLoadedOnce = false;
    }

    @Override
    public void lazyLoad() {
        // Status is read at this point, not in initView, so requests made earlier go out with
        // status 0.
        status = getState();
        page = 1;
        showDialog();
        loadData();
    }

    @Override
    public void isInvisible() {

    }

    protected abstract int getState();

    /**
     * Fetches one page for the current page and status. A failure on page 1 shows the no-network
     * panel; a failure on a later page rolls page back, e.g. page 3 fails → page 2, and the next
     * load-more asks for 3 again.
     */
    private void loadData() {
        String url = "https://api.repairhub.example/Repair/repairList" + "?page=" + page + "&status=" + status;
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
                if (page > 1) {
                    page--;
                } else {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onResponse(String s, int id) {
                HideDialog();
                // parseData handles the body whatever its flag; the dialog is hidden first.
                parseData(s);
            }
        });
    }

    /**
     * app报修取单 -- 取消 列表
     */
    private void repairCancel(int id) {
        // Posts the order id; any response that parses shows its msg and reloads page 1, whatever
        // its flag. A network error only hides the dialog.
        showDialog();
        RequestParams params = new RequestParams();
        params.add("id", id);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.repairhub.example/Repair/repairCancel").params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String s, int id) {
                HideDialog();
                try {
                    BaseResponseBean baseResponseBean = new Gson().fromJson(s, BaseResponseBean.class);
                    ToastUtils.showShort(baseResponseBean.getMsg());
                    page = 1;
                    loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    orderUnaversalfresh.setVisibility(View.VISIBLE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    orderUnaversalfresh.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    orderUnaversalfresh.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    };

    /**
     * Flag 200 merges the rows and shows the list; flag 204 on page 1 empties the list and shows
     * the empty view, and on a later page marks no more data; other flags and parse errors change
     * nothing.
     */
    private void parseData(String s) {
        try {
            RepairBean repairBean = new Gson().fromJson(s, RepairBean.class);
            int flag = repairBean.getFlag();
            if (flag == 200) {
                List<RepairBean.ResponseBean> orderBeanResponse = repairBean.getResponse();
                // A 200 with an empty list on page 1 skips the merge, so the old rows stay while
                // the list panel is shown.
                if ((orderBeanResponse != null && orderBeanResponse.size() > 0) || page > 1) {
                    if (1 == page) {
                        baseList.clear();
                    }
                    // Later pages append, e.g. 10 rows on page 1 plus 10 on page 2 give 20 rows.
                    baseList.addAll(orderBeanResponse);
                    repairAdaper.setNewData(baseList);
                }
                handler.sendEmptyMessage(1);
            } else if (204 == flag) {
                if (1 == page) {
                    baseList.clear();
                    repairAdaper.setNewData(baseList);
                    handler.sendEmptyMessage(3);
                } else {
                    orderUnaversalfresh.finishLoadmoreWithNoMoreData();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound by the generated binding to the two buttons on the empty and no-network panels.
     */
    @OnClick({R.id.tv_go_shopping, R.id.tv_refresh})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_shopping:
                intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                break;
            /**
             * 刷新
             */
            case R.id.tv_refresh:
                // Retry reloads page 1 without the progress dialog; finishRefresh runs at once,
                // before the response arrives.
                page = 1;
                loadData();
                orderUnaversalfresh.finishRefresh();
                break;
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // page is raised before the request and lowered again in loadData's onError if it fails.
        page++;
        loadData();
        orderUnaversalfresh.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page = 1;
        // Clears the no-more-data state that a 204 on a later page sets through
        // finishLoadmoreWithNoMoreData, so load-more can run again after the reload.
        orderUnaversalfresh.setLoadmoreFinished(false);
        loadData();
        orderUnaversalfresh.finishRefresh();
    }

}
