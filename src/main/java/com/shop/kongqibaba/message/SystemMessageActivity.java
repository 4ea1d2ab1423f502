/*
 * Shows a list of messages of one kind, chosen from the launching intent, and lets the user mark
 * them all read or open one. The type code picked in initView goes into every list request and
 * every mark-all request. onResume reloads the list, and parseMessageData fills responseBeans,
 * hands it to the adapter, and posts a code to handler. The handler then switches between the
 * list, a no-network panel and an empty panel. Tapping an item first reports it as read, and only
 * a response to that request leads to goSysMsgDetail, which picks a target screen from the item's
 * view type.
 */
package com.shop.kongqibaba.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalreza.UnaversalRefreshLayout;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.MessageListBean;
import com.shop.kongqibaba.main.MainActivity;
import com.shop.kongqibaba.message.adaper.SystemMessageAdapter;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.personal.WebViewActivity;
import com.shop.kongqibaba.product.detail.ProductDetailActivity;
import com.shop.kongqibaba.product.list.ProductListActivity;
import com.shop.kongqibaba.product.merchant.MerchantActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.unaversalrefresh)
    UnaversalRefreshLayout unaversalRefreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_no_order_data)
    LinearLayout llNoOrderData;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.rv_system_list)
    RecyclerView rvSystemList;

    /**
     * Sent with each list request; when it is 1 the list is cleared before results are added, and
     * when it is larger, results are appended.
     */
    private int page = 1;
    /**
     * Category code sent to the server; initView always replaces this default, so requests use "1"
     * or "5" depending on the intent.
     */
    private String type = "5";
    /**
     * setNewData is passed this same list after each update, so this field is what the adapter is
     * refreshed with.
     */
    private List<MessageListBean.ResponseBean> responseBeans = new ArrayList<>();
    private SystemMessageAdapter systemMessageAdapter = new SystemMessageAdapter(this, responseBeans);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
    }

    @Override
    protected void findView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSystemList.setLayoutManager(linearLayoutManager);
        rvSystemList.setAdapter(systemMessageAdapter);
        // The item is read back from the adapter at the clicked position and cast; the read-status
        // request runs before any navigation.
        systemMessageAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageListBean.ResponseBean responseBean = (MessageListBean.ResponseBean) adapter.getItem(position);
            updateReadStatus(responseBean);
        });
    }

    @Override
    protected void initView() {
        // Only a "state" extra equal to "system" selects type "1". Because the constant is the
        // receiver of equals, a missing extra does not throw and simply falls to type "5".
        if ("system".equals(getIntent().getStringExtra("state"))){
            tvName.setText("系统公告");
            type = "1";
        } else {
            tvName.setText("精选活动");
            type = "5";
        }
    }

    @Override
    protected void setOnClick() {

    }

    /**
     * Bound through the annotation to three views; the empty-data panel is clickable too and
     * restarts MainActivity.
     */
    @OnClick({R.id.iv_top_back, R.id.my_collection_update_tv, R.id.ll_no_order_data})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.my_collection_update_tv:
                readMessage();
                break;
            case R.id.ll_no_order_data:
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK finishes every activity in the current task,
                // including this one, before MainActivity starts, so Back does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }


    private void loadMessageData() {
        // The query carries the current page and the type code chosen in initView.
        String url = "https://api.shop.example/mine/messagelist?page=" + page + "&type=" + type;
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder(url).build();
        // An error posts code 2 to show the no-network panel; any response string, whatever its
        // content, goes to parseMessageData.
        HttpLoader.getAsync(httpClientRequest, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(String response, int id) {
                parseMessageData(response);
            }
        });
    }

    private void parseMessageData(String response) {
        // Gson maps the JSON body onto MessageListBean; the flag field in the body, not the HTTP
        // status, decides which branch runs.
        MessageListBean messageListBean = new Gson().fromJson(response, MessageListBean.class);
        int flag = messageListBean.getFlag();
        switch (flag) {
            case 200:
                List<MessageListBean.ResponseBean> response1 = messageListBean.getResponse();
                // && binds tighter than ||, so the list is updated when the reply has items or
                // when the page is beyond 1. Example: page 1 with an empty or null list skips the
                // block and keeps the previous items on screen.
                if (response1 != null && response1.size() > 0 || page > 1) {
                    // Only the first page replaces existing items; later pages add to them.
                    if (1 == page) {
                        responseBeans.clear();
                    }
                    responseBeans.addAll(response1);
                    systemMessageAdapter.setNewData(responseBeans);
                }
                // Code 1 is posted for every 200 flag, even when nothing was added, so the list
                // layout is shown rather than the empty panel.
                handler.sendEmptyMessage(1);
               
                break;
            // Flag 401 leaves the screen unchanged.
            case 401:
                break;
            default:
                // Any other flag shows the empty panel on page 1; on later pages it instead ends
                // load-more on the refresh layout.
                if (page == 1) {
                    handler.sendEmptyMessage(3);
                } else {
                    unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                break;
        }
    }

    /**
     * Receives the codes posted by the network callbacks and makes exactly one of three views
     * visible: 1 the refresh layout holding the list, 2 the no-network panel, 3 the empty-data
     * panel; other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    unaversalRefreshLayout.setVisibility(View.VISIBLE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 2:
                    unaversalRefreshLayout.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                    llNoOrderData.setVisibility(View.GONE);
                    break;
                case 3:
                    unaversalRefreshLayout.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoOrderData.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * 设置全部已读
     */
    private void readMessage() {
        // Marks every message of the current type as read; a failed request is ignored, and a
        // reload happens only when the reply carries flag 200.
        String url = "https://api.shop.example//mine/oneReaded?type=" + type;
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder(url).build();
        HttpLoader.getAsync(httpClientRequest, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseReadMessage(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void parseReadMessage(String response) {
        // Any flag other than 200 leaves the list as it is.
        BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
        int flag = baseResponseBean.getFlag();
        switch (flag) {
            case 200:
                loadMessageData();
                break;
        }
    }

    /**
     * 再次进入刷新消息条数
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and also on first display, since onResume follows
        // onCreate in the activity lifecycle.
        loadMessageData();
    }

    /**
     * request to update status
     */
    private void updateReadStatus(final MessageListBean.ResponseBean responseBean) {
        // The read report sends the message id. On error the item is not opened, while any
        // response, whatever its content, opens it.
        String url = "https://api.shop.example/Mine/readMsg?id=" + responseBean.getId();
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                goSysMsgDetail(responseBean);

            }
        });
    }

    /**
     * click to go to page
     */
    private void goSysMsgDetail(MessageListBean.ResponseBean messageList) {
        // Routes by the view type attached to the message: 0 and 1 both open WebViewActivity with
        // the url in a bundle, 2 opens the product list, 3 opens the product detail by goods id,
        // and 4 opens the merchant page by shop id; any other type does nothing.
        switch (messageList.getView().getType()) {
            case 0:
                Bundle bundle_url0 = new Bundle();
                bundle_url0.putString("url", messageList.getView().getUrl());
                startActivity(new Intent(mContext, WebViewActivity.class).putExtras(bundle_url0));
                break;
            case 1:// 内嵌的html页面
                Bundle bundle_url1 = new Bundle();
                bundle_url1.putString("url", messageList.getView().getUrl());
                startActivity(new Intent(mContext, WebViewActivity.class).putExtras(bundle_url1));
                //启动内置的一个Activity
                break;
            case 2:// 商品列表
                // Levels 1 and 2 pass the category id as "goods_cate" and level 3 passes it as
                // "third_cate", so ProductListActivity gets a different extra key for the deepest
                // level; any other level opens nothing.
                switch (messageList.getView().getCate_level()) {
                    case 1: //category
                        Intent intent = new Intent(mContext, ProductListActivity.class);
                        intent.putExtra("goods_cate", messageList.getView().getCate_id());
                        startActivity(intent);
                        break;
                    case 2://second category
                        Intent intent1 = new Intent(mContext, ProductListActivity.class);
                        intent1.putExtra("goods_cate", messageList.getView().getCate_id());
                        startActivity(intent1);
                        break;
                    case 3://third category
                        Intent intent2 = new Intent(mContext, ProductListActivity.class);
                        intent2.putExtra("third_cate", messageList.getView().getCate_id());
                        startActivity(intent2);

                        break;
                }
                break;
            case 3:// 商品详情
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("id", messageList.getView().getGoods_id());
                startActivity(intent);
                break;
            case 4:// 店铺
                Intent intentMerchant = new Intent(mContext, MerchantActivity.class);
                intentMerchant.putExtra("shop_id", messageList.getView().getShop_id());
                startActivity(intentMerchant);
                break;
        }
    }

}
