/*
 * Lists the comments for a product id from the intent, a page at a time, optionally filtered by
 * one of the hot tags passed in. findView inflates a header holding the good-rating text and a tag
 * flow, and places it in front of CommentAdapter through WrapAdapter. initView starts the first
 * request. The page and tag_id fields are shared by loadData, the tag clicks, the error callback,
 * onLoadMore and onRefresh. parseCommentData replaces the rows when page is 1 and appends them
 * otherwise, and a loading dialog spans each request.
 */
package com.shop.kongqibaba.product.comment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.base.WrapAdapter;
import com.shop.kongqibaba.bean.ProudctCommentListBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.widget.CommentFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProductCommentActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    private Context context;
    /**
     * Product id from the "id" extra, 0 when absent.
     */
    private int id;
    private int page = 1;
    /**
     * Kept across refreshes and load-more until another tag is clicked; no shown path sets it back
     * to 0.
     */
    private int tag_id = 0;

    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.unaversalrefresh)
    UnaversalRefreshLayout unaversalRefreshLayout;
    private CommentAdapter commentAdapter;
    private WrapAdapter<CommentAdapter> wrapAdapter;
    private String comment_good;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_comment);
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void findView() {
        context = this;
        id = getIntent().getIntExtra("id", 0);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommentList.setLayoutManager(linearLayoutManager);

        // Inflated without a parent because WrapAdapter places it as the list header.
        View view = LayoutInflater.from(context).inflate(R.layout.comment_flow, null);

        CommentFlowLayout commentFlowLayout = view.findViewById(R.id.comment_flow);
        TextView tv_good_comment = view.findViewById(R.id.tv_good_comment);

        List<String> list = getIntent().getStringArrayListExtra("hotbots");
        comment_good = getIntent().getStringExtra("comment_good");

        // Html.fromHtml turns the font tag into a span, so only the rating value is drawn in red.
        tv_good_comment.setText(Html.fromHtml("好评率" + "<font color='#F70C39'>" + comment_good + "</font>"));

        // The tag row is filled only when the "hotbots" list has entries.
        if (list != null && list.size() > 0) {
            commentFlowLayout.setViews(list, new CommentFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String name, int position) {
                    // tag ids are 1-based; 0 means no tag filter
                    tag_id = position + 1;
                    page = 1;
                    // Clears an earlier no-more-data state so the filtered list can page again.
                    unaversalRefreshLayout.setLoadmoreFinished(false);
                    loadData();
                }
            });
        }


        unaversalRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        unaversalRefreshLayout.setOnRefreshLoadmoreListener(this);

        // Notifications go to wrapAdapter because that is the adapter attached to the
        // RecyclerView.
        commentAdapter = new CommentAdapter(context);
        wrapAdapter = new WrapAdapter<>(commentAdapter);
        wrapAdapter.addHeaderView(view);
        rvCommentList.setAdapter(wrapAdapter);

    }


    @Override
    protected void initView() {
        loadData();
    }

    private void loadData() {
        // The dialog is hidden either in the error callback or at the end of parseCommentData.
        showDialog(context);
        // Sends product id, page and tag; for id 8, page 1 and tag 2 the query is
        // id=8&page=1&tag_id=2.
        String commentListUrl = "https://app.shop.example/Goods/goodsCommentMore"
                + "?id=" + id
                + "&page=" + page
                + "&tag_id=" + tag_id;
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder(commentListUrl).build();
        HttpLoader.getAsync(httpClientRequest, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Reverts the load-more increment so the same page is requested next time; page 1
                // stays 1.
                if (page > 1) {
                    page--;
                }
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseCommentData(response);
            }
        });
    }

    private void parseCommentData(String response) {
        try {
            ProudctCommentListBean proudctCommentListBean = new Gson().fromJson(response, ProudctCommentListBean.class);
            int flag = proudctCommentListBean.getFlag();
            if (flag == 200) {
                List<ProudctCommentListBean.ResponseBean> list = proudctCommentListBean.getResponse();
                if (list != null && list.size() > 0) {
                    // Page 1 replaces the rows, so a tag switch or a refresh discards the previous
                    // list.
                    if (page == 1) {
                        commentAdapter.setResponseBeanList(list);
                        wrapAdapter.notifyDataSetChanged();
                    } else {
                        commentAdapter.addResponseBeanList(list);
                        wrapAdapter.notifyDataSetChanged();
                    }
                }
            } else if (flag == 204) {
                // An empty first page, such as a tag with no comments, clears the list. A 204 on
                // any page then stops further load-more.
                if (page == 1) {
                    List<ProudctCommentListBean.ResponseBean> list = new ArrayList<>();
                    commentAdapter.setResponseBeanList(list);
                    wrapAdapter.notifyDataSetChanged();
                }
                unaversalRefreshLayout.finishLoadmoreWithNoMoreData();
            }

        } catch (Exception e) {

        }
        // Placed outside the try block so the dialog is hidden even when parsing throws.
        HideDialog();
    }

    @OnClick(R.id.iv_top_back)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }

    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        // finishLoadmore runs right after the request starts, before its response arrives.
        page++;
        loadData();
        unaversalRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        // Keeps the current tag_id, so a refresh reloads the filtered list from page 1.
        page = 1;
        loadData();
        unaversalRefreshLayout.finishRefresh();
        unaversalRefreshLayout.setLoadmoreFinished(false);
    }
}
