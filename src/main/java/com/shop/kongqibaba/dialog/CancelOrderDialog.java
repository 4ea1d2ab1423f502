/*
 * Bottom dialog for cancelling an order. When created, it fetches a list of cancellation reasons
 * and a list of warnings, and shows them in two RecyclerViews. The reasons are wrapped as
 * ReasonListBean items with a selected flag. The flow is onCreate, then initView for the layout
 * managers, then loadData, and finally parseData in the async callback, which attaches both
 * adapters. Reason taps come back through onSlectIvClickListener, which records the index and
 * keeps one flag set. On commit, onClick passes that reason's name and the order number to the
 * CommitClickListener, then dismisses.
 */
package com.shop.kongqibaba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.CancelOrderWarnBean;
import com.shop.kongqibaba.bean.ReasonListBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.personal.adaper.OrderCancelTipAdaper;
import com.shop.kongqibaba.personal.adaper.ReasonAdaper;
import com.shop.kongqibaba.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CancelOrderDialog extends Dialog implements View.OnClickListener, ReasonAdaper.SlectIvClickListener {

    private Context mContext;

    /**
     * Order number handed back unchanged in the commit callback; loadData sends nothing from this
     * dialog with its request.
     */
    private String order_sn;

    private List<String> reasonList;

    private List<String> warnList;

    /**
     * Built by toPairReasonList and null until a successful response arrives, which is what the
     * guard in onClick tests.
     */
    private List<ReasonListBean> showReasonListBeans;

    private ReasonAdaper fundDetailAdaper;

    @BindView(R.id.cancel_order_reason_rv)
    RecyclerView reasonRv;
    @BindView(R.id.cancel_order_tip_rv)
    RecyclerView tipRv;
    @BindView(R.id.cancel_order_top_back)
    TextView backTv;

    /**
     * Index of the last tapped reason; it starts at 0, so committing without tapping sends the
     * first reason's name.
     */
    private int selectPosi;

    private String name;

    private CommitClickListener commitClickListener;

    public CancelOrderDialog(@NonNull Context context, String order_sn) {
        super(context, R.style.dialog);
        mContext = context;
        this.order_sn = order_sn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_order_dialog_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Anchors the dialog to the screen bottom and swaps the theme's window background for
        // transparent, so only the layout draws.
        layoutParams.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initData();
    }

    private void initData() {
        loadData();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reasonRv.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        tipRv.setLayoutManager(layoutManager1);
        backTv.setOnClickListener(this);
    }

    /**
     * The commit row reaches here through ButterKnife's debouncing listener, while the back text
     * gets this listener directly in initView.
     */
    @OnClick(R.id.wallert_to_withdraw_ll)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_order_top_back:
                dismiss();
                break;
            case R.id.wallert_to_withdraw_ll:
                // Until the reasons load, a commit tap does nothing and the dialog stays open.
                if (showReasonListBeans == null || showReasonListBeans.isEmpty()) {
                    break;
                }
                try {
                    // Reasons are loaded at this point; the catch keeps whatever name was held
                    // before.
                    name = showReasonListBeans.get(selectPosi).getName();
                } catch (Exception e) {
                    for (int i = 0; i < showReasonListBeans.size(); i++) {
                        if (showReasonListBeans.get(i).isState()) {
                            name = showReasonListBeans.get(selectPosi).getName();
                        }
                    }
                }
                // setCommitClickListener must have been called before this tap.
                commitClickListener.onCommitClickListener(name, order_sn);
                dismiss();
                break;
            default:
                break;
        }
    }

    private void loadData() {
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.shop.example/Order/cancelOrderWarn").build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    private void parseData(String response) {
        try {
            Gson gson = new Gson();
            CancelOrderWarnBean cancelOrderWarnBean = gson.fromJson(response, CancelOrderWarnBean.class);

            // Only flag 200 with a non-null response fills the lists; otherwise the server's msg
            // is toasted with a 1000 duration and no adapters are attached.
            if (cancelOrderWarnBean.getFlag() == 200) {
                CancelOrderWarnBean.ResponseBean mWalletBean = cancelOrderWarnBean.getResponse();
                if (mWalletBean != null) {
                    reasonList = mWalletBean.getReason();
                    warnList = mWalletBean.getWarn();
                    toPairReasonList();
                    fundDetailAdaper = new ReasonAdaper(getContext(), showReasonListBeans);
                    reasonRv.setAdapter(fundDetailAdaper);

                    OrderCancelTipAdaper orderCancelTipAdaper = new OrderCancelTipAdaper(getContext(), warnList);
                    tipRv.setAdapter(orderCancelTipAdaper);
                    // Set after the adapter is attached, so row taps reach onSlectIvClickListener
                    // once rows exist.
                    fundDetailAdaper.setSlectIvClickListener(this);
                } else {
                    ToastUtil.makeText(getContext(), cancelOrderWarnBean.getMsg(), 1000).show();
                }
            } else {
                ToastUtil.makeText(getContext(), cancelOrderWarnBean.getMsg(), 1000).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 封装原因 是否选中
     */

    private void toPairReasonList() {
        // Rebuilt from scratch on each call with every reason unselected; reasons [A, B] give two
        // beans with state false.
        showReasonListBeans = new ArrayList<>();
        for (int i = 0; i < reasonList.size(); i++) {
            ReasonListBean reasonListBean = new ReasonListBean();
            reasonListBean.setName(reasonList.get(i));
            reasonListBean.setState(false);
            showReasonListBeans.add(reasonListBean);
        }
    }

    @Override
    public void onSlectIvClickListener(int posi) {
        selectPosi = posi;
        for (int i = 0; i < showReasonListBeans.size(); i++) {
            if (i == posi) {
                showReasonListBeans.get(i).setState(true);
            } else {
                showReasonListBeans.get(i).setState(false);
            }
        }
        fundDetailAdaper.notifyDataSetChanged();
    }


    public void setCommitClickListener(CommitClickListener commitClickListener) {
        this.commitClickListener = commitClickListener;
    }

    public interface CommitClickListener {
        /**
         * Receives the chosen reason name and the order number given to the constructor.
         */
        void onCommitClickListener(String name, String order_sn);
    }
}
