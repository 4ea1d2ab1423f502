/*
 * Lets the user search videos and shows the signed-in user's past searches as tappable tags.
 * History is loaded only when a token is stored in shared preferences, and its reply is turned
 * into tag titles. Tapping a tag or submitting the text field opens VideoListActivity with the
 * term as the search_content extra. The delete icon is made visible when history arrives; tapping
 * it posts a delete request, and on success both the tags and the icon are hidden. Views are
 * injected by the matching binding class, which also routes the three click targets to onClick.
 */
package com.shop.kongqibaba.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.ConfrimOrderBean;
import com.shop.kongqibaba.bean.SearchHistoryBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.SearchFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    /**
     * Filled by VideoSearchActivity_ViewBinding rather than by findViewById.
     */
    @BindView(R.id.search_flow_layout)
    SearchFlowLayout searchFlowLayout;
    @BindView(R.id.et_home_search)
    EditText etHomeSearch;
    @BindView(R.id.search_flow_delete_iv)
    ImageView searchFlowDeleteIv;
    /**
     * Read from shared preferences in loadData; an empty value skips the history request.
     */
    private String token;
    private Context context;
    /**
     * Fixed id sent with the delete request; nothing in this class changes it.
     */
    private String id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the general search layout, which must contain every id the binding class looks up.
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void findView() {
        context = this;
        // context is set here because the later callbacks and listeners build intents from it.
        etHomeSearch.setHint("搜索");
    }

    @Override
    protected void initView() {
        loadData();
    }

    private void loadData() {
        // The default makes a missing token count as empty, so no request is sent.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");
        if (!TextUtils.isEmpty(token)) {
            HttpClientRequest request = new HttpClientRequest.Builder("https://api.store.example/Mine/historySearch").build();
            // Errors are ignored, leaving the history area as the layout defines it.
            HttpLoader.getAsync(request, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    parseData(response);
                }
            });
        }
    }


    private void parseData(String json) {
        Log.e("SearchActivity",json);
        try {
            SearchHistoryBean bean = new Gson().fromJson(json, SearchHistoryBean.class);
            // Replies with any other flag change nothing on screen.
            if (bean.getFlag() == 200) {
                List<SearchHistoryBean.ResponseBean> list = bean.getResponse();
                // Example: three history entries give three tags in reply order and show the
                // delete icon; an empty or absent list hides the icon instead.
                if (list != null && list.size() > 0) {
                    List<String> titles = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        titles.add(list.get(i).getContent());
                    }
                    // Each tap opens the list screen with that tag's text as search_content,
                    // without a title extra.
                    searchFlowLayout.setViews(titles, new SearchFlowLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(String msg) {
                            Intent intent = new Intent(context,VideoListActivity.class);
                            intent.putExtra("search_content",msg);
                            startActivity(intent);
                        }
                    });
                    searchFlowDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    searchFlowDeleteIv.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void setOnClick() {
        // Keyboard actions on the search field go to onEditorAction.
        etHomeSearch.setOnEditorActionListener(this);

    }

    /**
     * The ids listed here are the ones the binding class routes to this method.
     */
    @OnClick({R.id.iv_top_back, R.id.search_flow_delete_iv, R.id.tv_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_flow_delete_iv:
                // The history is cleared through a form post carrying id. Only the reply's flag
                // decides whether the tags are hidden.
                RequestParams params = new RequestParams();
                params.add("id", id);
                HttpClientRequest request = new HttpClientRequest.Builder("https://api.store.example/Mine/searchHistoryDelete")
                        .params(params)
                        .build();
                HttpLoader.postForm(request, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the dialog is hidden, and the tags stay visible.
                        HideDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply's msg is toasted whatever the flag; on success the tags and
                        // the delete icon are hidden.
                        parseDeleteResult(response);
                    }
                });
                break;
            // Back and cancel both just close the screen.
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void parseDeleteResult(String json) {
        try {
            // The delete reply is read as a ConfrimOrderBean, and only its flag and msg are used.
            ConfrimOrderBean bean = new Gson().fromJson(json, ConfrimOrderBean.class);
            if (bean.getFlag() == 200) {
                // Hides the whole tag layout and the icon, so the cleared history disappears
                // without a reload.
                searchFlowLayout.setVisibility(View.GONE);
                searchFlowDeleteIv.setVisibility(View.GONE);
                ToastUtil.makeText(VideoSearchActivity.this, bean.getMsg(), 1000).show();
            } else {
                ToastUtil.makeText(VideoSearchActivity.this, bean.getMsg(), 1000).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Whatever the field holds is sent. It serves as both the title and the search term of the
        // list screen.
        String string=etHomeSearch.getText().toString();
        Intent intent=new Intent(context,VideoListActivity.class);
        intent.putExtra("title",string);
        intent.putExtra("search_content",string);
        startActivity(intent);

        // Returning false does not consume the action, so the field's default handling still runs.
        return false;
    }
}
