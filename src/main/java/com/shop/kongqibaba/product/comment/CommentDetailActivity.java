/*
 * Shows one product comment passed in through the intent, with its author, text, pictures and like
 * count, above a paged list of replies fetched from the server. findView reads the "responseBean"
 * extra and wires the views, and initView fills the header and starts the first reply request
 * through loadData, whose response goes to parseCommentData. The page counter is shared by
 * loadData, its error callback, onLoadMore and onRefresh. Setting backCommentAadpter to null is
 * how a refresh or a successful reply submission makes the next response replace the list instead
 * of appending to it. Likes go through commentPrise, either for the main comment or for one reply
 * row.
 */
package com.shop.kongqibaba.product.comment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalreza.UnaversalRefreshLayout;
import com.zalreza.api.Refreshable;
import com.zalreza.listener.OnRefreshLoadmoreListener;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.AddShopCartBean;
import com.shop.kongqibaba.bean.CommentListBean;
import com.shop.kongqibaba.bean.ProudctCommentListBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.product.detail.CommentImgAdapter;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.utils.picture.ImagePreviewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CommentDetailActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    private UnaversalRefreshLayout unaversalrefresh;
    private TextView tvZan;
    private TextView tvSubitComment;
    private EditText etComment;
    private RecyclerView rvCommentList;
    private RecyclerView rvCommentImgList;
    private TextView tvCommentContent;
    private TextView tvProductName;
    private TextView tvUserPhone;
    private ImageView ivUserImg;

    private Context context;
    private ProudctCommentListBean.ResponseBean responseBean;
    /**
     * 1-based reply page sent with each request; onLoadMore raises it, and the error callback
     * steps it back.
     */
    private int page = 1;
    /**
     * Null means the next successful response starts a fresh list; a non-null adapter means
     * responses are appended.
     */
    private BackCommentAadpter backCommentAadpter;
    /**
     * Backing list of reply rows; the positions passed to commentPrise index into this list.
     */
    private List<CommentListBean.ResponseBean> allDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void findView() {
        context = this;
        // May be null when the extra is absent, in which case initView fills nothing and no
        // replies are requested.
        responseBean = (ProudctCommentListBean.ResponseBean) getIntent().getSerializableExtra("responseBean");
        unaversalrefresh = findViewById(R.id.unaversalrefresh);
        tvZan = findViewById(R.id.tv_zan);
        tvSubitComment = findViewById(R.id.tv_subit_comment);
        etComment = findViewById(R.id.et_comment);
        rvCommentList = findViewById(R.id.rv_comment_list);
        rvCommentImgList = findViewById(R.id.rv_comment_img_list);
        tvCommentContent = findViewById(R.id.tv_comment_content);
        tvProductName = findViewById(R.id.tv_product_name);
        tvUserPhone = findViewById(R.id.tv_user_phone);
        ivUserImg = findViewById(R.id.iv_user_img);
        // Keeps load-more from firing while the replies do not fill the screen.
        unaversalrefresh.setEnableLoadmoreWhenContentNotFull(false);
        unaversalrefresh.setOnRefreshLoadmoreListener(this);

        // Pictures of the main comment are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvCommentImgList.setLayoutManager(gridLayoutManager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommentList.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initView() {
        if (responseBean != null) {
            // The label is the like prefix followed by the count, so a praise_num of 12 is shown
            // right after the prefix.
            tvZan.setText("赞" + responseBean.getPraise_num());
            tvCommentContent.setText(responseBean.getContent());
            tvProductName.setText(responseBean.getG_name());

            Glide.with(context)
                    .load(responseBean.getAvatar())
                    .error(R.mipmap.img_head_portrait_nor)
                    .into(ivUserImg);
            tvUserPhone.setText(responseBean.getNickname());
            // Only a has_picture value of 1 shows the grid; any other value leaves the grid as the
            // layout defines it.
            if (responseBean.getHas_picture() == 1) {
                rvCommentImgList.setVisibility(View.VISIBLE);
                List<ProudctCommentListBean.ResponseBean.PicturesBean> pictures = responseBean.getPictures();
                List<String> imgUrlList = new ArrayList<>();
                // URLs keep the server's order, so tapping cell i previews image i of the same
                // list.
                for (int i = 0; i < pictures.size(); i++) {
                    imgUrlList.add(pictures.get(i).getPicture());
                }
                CommentImgAdapter commentImgAdapter = new CommentImgAdapter(context, imgUrlList);
                rvCommentImgList.setAdapter(commentImgAdapter);
                commentImgAdapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
                        ImagePreviewUtils.largerView(context, i, imgUrlList));

            }
            // Runs only inside the null check because the request URL needs the comment id.
            loadData();
        }
    }


    private void loadData() {
        // The comment id and current page go into the query string; for id 57 on page 2 it ends in
        // id=57&page=2.
        String commentUrl = "https://app.shop.example/Goods/commentBackList?id=" + responseBean.getId() + "&page=" + page;
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder(commentUrl).build();
        HttpLoader.getAsync(httpClientRequest, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                parseCommentData(response);
            }
        });
    }

    /**
     * A flag of 200 with a non-empty list adds rows, and 204 on a later page marks the end. Any
     * other flag, an empty list or a parse exception leaves the list as it was, since the
     * exception is swallowed.
     */
    private void parseCommentData(String response) {
        try {
            CommentListBean commentListBean = new Gson().fromJson(response, CommentListBean.class);
            int flag = commentListBean.getFlag();

            if (flag == 200) {
                List<CommentListBean.ResponseBean> list = commentListBean.getResponse();
                if (list != null && list.size() > 0) {
                    if (backCommentAadpter == null) {
                        // Clearing is needed because a refresh or submission only nulls the
                        // adapter, so old rows would otherwise remain in allDatas.
                        allDatas.clear();
                        allDatas.addAll(list);
                        backCommentAadpter = new BackCommentAadpter(context, allDatas);
                        rvCommentList.setAdapter(backCommentAadpter);
                    } else {
                        allDatas.addAll(list);
                        // Passes the same allDatas instance that the adapter was built with.
                        backCommentAadpter.setNewData(allDatas);
                    }

                    // The listener is set again after every page. Only the tv_comment_share child
                    // reacts, and only while is_zan is 0, so a reply already liked is not sent
                    // again.
                    backCommentAadpter.setOnItemChildClickListener((adapter, view, position) -> {
                        CommentListBean.ResponseBean item = (CommentListBean.ResponseBean) adapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.tv_comment_share:
                                if (item.getIs_zan() == 0) {
                                    commentPrise(item.getId(), true, position);
                                }

                                break;
                        }
                    });

                }
            } else if (flag == 204) {
                // An empty first page does not mark the list as finished; only pages after the
                // first do.
                if (page != 1) {
                    unaversalrefresh.finishLoadmoreWithNoMoreData();
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Handles the back, submit-reply and like views, with the clicks delivered by the view
     * binding.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_subit_comment, R.id.tv_zan})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_subit_comment:
                String comment = etComment.getText().toString();
                // Empty text shows a toast and sends nothing to the server.
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.makeText(context, "请输入评价内容", 1000).show();
                    return;
                }
                RequestParams params = new RequestParams();
                // The reply is posted against the main comment's id.
                params.add("id", responseBean.getId());
                params.add("content", comment);
                submitComment(params);
                break;
            case R.id.tv_zan:
                // Likes the main comment; child is false, so the position argument is not used.
                commentPrise(responseBean.getId(), false, 0);
                break;
        }
    }

    /**
     * Posts the comment id as a form field. On flag 200, a reply row (child true) gets its count
     * raised by one and is_zan set to 1 in allDatas, and only that row is redrawn. For the main
     * comment, the label shows the bean's praise_num plus one, so 4 becomes 5, and the bean itself
     * is left unchanged. The server's message is shown as a toast for any flag.
     */
    private void commentPrise(int id, final boolean child, final int position) {
        String url = "https://app.shop.example/Mine/commentPraise";
        RequestParams params = new RequestParams();
        params.add("id", id);
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder(url).params(params).build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                AddShopCartBean addShopCartBean = new Gson().fromJson(response, AddShopCartBean.class);
                int flag = addShopCartBean.getFlag();
                if (flag == 200) {

                    if (child) {
                        allDatas.get(position).setPraise_num(allDatas.get(position).getPraise_num()+1);
                        allDatas.get(position).setIs_zan(1);
                        backCommentAadpter.notifyItemChanged(position);
                    } else {
                        tvZan.setText("赞" + (responseBean.getPraise_num() + 1));
                    }
                }
                ToastUtil.makeText(context, addShopCartBean.getMsg(), 1000).show();
            }
        });
    }

    private void submitComment(RequestParams params) {
        String url = "https://app.shop.example/Mine/backComment";
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder(url).params(params).build();

        HttpLoader.postForm(httpClientRequest, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseSubmitCommentData(response);
            }
        });
    }

    /**
     * On flag 200 the input is cleared, the page is reset to 1 and the adapter is nulled, so the
     * reload rebuilds the reply list, including the new reply. The message is shown for every
     * parsed response.
     */
    private void parseSubmitCommentData(String response) {
        try {
            AddShopCartBean addShopCartBean = new Gson().fromJson(response, AddShopCartBean.class);
            int flag = addShopCartBean.getFlag();
            if (flag == 200) {
                etComment.setText("");
                page = 1;
                backCommentAadpter = null;
                loadData();
            }
            ToastUtil.makeText(context, addShopCartBean.getMsg(), 1000).show();
        } catch (Exception e) {

        }
    }

    /**
     * Raises the page before loading; finishLoadmore is called as soon as the request starts, not
     * when it returns.
     */
    @Override
    public void onLoadMore(Refreshable refreshable) throws Exception {
        page++;
        loadData();
        unaversalrefresh.finishLoadmore();
    }

    /**
     * Returns to page 1 and nulls the adapter so the response replaces the list. Load-more is
     * re-enabled in case an earlier 204 had finished it.
     */
    @Override
    public void onRefresh(Refreshable refreshable) throws Exception {
        page = 1;
        backCommentAadpter = null;
        loadData();
        unaversalrefresh.finishRefresh();
        unaversalrefresh.setLoadmoreFinished(false);
    }
}
