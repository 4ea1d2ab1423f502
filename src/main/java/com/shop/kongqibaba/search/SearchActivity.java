/*
 * Shows a signed-in user's past search terms as tappable tags, and opens the product list for a
 * tapped tag or for the text typed in the search box. loadData reads the stored token and requests
 * the history only when the token is non-empty. parseData turns the reply into a list of strings
 * for the flow layout and shows the delete icon only when that list has entries. The delete icon
 * posts to the history-delete endpoint, and parseDeleteResult hides the tags and the icon when the
 * reply's flag is 200. Every search path passes the term to ProductListActivity under the same
 * "search_content" extra.
 */
package com.shop.kongqibaba.search;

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
import com.shop.kongqibaba.product.list.ProductListActivity;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.SearchFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener{
    @BindView(R.id.search_flow_layout)
    SearchFlowLayout searchFlowLayout;
    @BindView(R.id.et_home_search)
    EditText etHomeSearch;
    @BindView(R.id.search_flow_delete_iv)
    ImageView searchFlowDeleteIv;
    /**
     * Set in findView and used by loadData's preference read and by the intents, so findView has
     * to run before initView reaches loadData.
     */
    private Context context;
    private String token;
    /**
     * Sent as the "id" parameter of the delete request; it holds "0" and nothing in this class
     * reassigns it.
     */
    private String id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void findView() {
        context = this;
    }

    @Override
    protected void initView() {
        loadData();
    }

    private void loadData() {
        // The default of "" makes a missing token look signed out, so no history request is made.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");
        if (!TextUtils.isEmpty(token)) {
            HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.mall.example/Mine/historySearch").build(), new StringCallback() {
                // A failed request changes nothing on screen.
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

    private void parseData(String response) {
        Log.e("SearchActivity" ,response);
        try {
            // A malformed body throws inside this try and lands in the catch below, which leaves
            // the view as it was.
            SearchHistoryBean loginBean = new Gson().fromJson(response, SearchHistoryBean.class);
            // Only flag 200 is treated as success; any other flag leaves the tags and the icon
            // untouched.
            if (loginBean.getFlag() == 200) {
                final List<SearchHistoryBean.ResponseBean> historyBeanResponse = loginBean.getResponse();
                if(historyBeanResponse != null && historyBeanResponse.size() > 0){
                    // Only each entry's content text is kept, in order; for example, entries with
                    // contents "a", "b" and "c" become the tags "a", "b" and "c".
                    final List<String> mHistoryDatas = new ArrayList<>();
                    for (int i=0; i<historyBeanResponse.size(); i++){
                        mHistoryDatas.add(historyBeanResponse.get(i).getContent());
                    }
                    // A tapped tag opens the product list with that tag's text, in the same way as
                    // pressing the keyboard action key.
                    this.searchFlowLayout.setViews(mHistoryDatas, new SearchFlowLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(String str) {
                            Intent intent = new Intent(context , ProductListActivity.class) ;
                            intent.putExtra("search_content" , str) ;
                            startActivity(intent) ;
                        }
                    });
                    // The delete icon is visible only while at least one history entry exists.
                    this.searchFlowDeleteIv.setVisibility(View.VISIBLE);
                }else {
                    this.searchFlowDeleteIv.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void setOnClick() {
        // Makes onEditorAction receive the keyboard's action key from the search box.
        etHomeSearch.setOnEditorActionListener(this);
    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.tv_cancel , R.id.search_flow_delete_iv})
    public void onClick(View view) {
        // Back and cancel both just close the screen; only the delete icon makes a request.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish() ;
                break ;
            case R.id.tv_cancel:
                finish() ;
                break ;
            case R.id.search_flow_delete_iv:
                // The request carries only this id, so the server decides which entries are
                // removed.
                RequestParams params = new RequestParams();
                params.add("id", id);
                HttpLoader.postForm(new HttpClientRequest.Builder("https://app.mall.example/Mine/searchHistoryDelete").params(params).build(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        HideDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseDeleteResult(response);
                    }
                });
                break ;
        }
    }

    private void parseDeleteResult(String result) {
        try {
            // The reply is read only for its flag and message. The server's message is shown as a
            // toast for 1000 in both branches, and only flag 200 hides the tags and the icon.
            ConfrimOrderBean bd = new Gson().fromJson(result, ConfrimOrderBean.class);
            if ( bd.getFlag()== 200) {
                this.searchFlowLayout.setVisibility(View.GONE);
                this.searchFlowDeleteIv.setVisibility(View.GONE);
                ToastUtil.makeText(SearchActivity.this,bd.getMsg(), 1000).show();
            } else {
                ToastUtil.makeText(SearchActivity.this,bd.getMsg(), 1000).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Runs for any editor action, and the text may be empty; it is still sent to the product
        // list.
        String content = this.etHomeSearch.getText().toString() ;
        Intent intent = new Intent(context , ProductListActivity.class) ;
        intent.putExtra("search_content" , content) ;
        startActivity(intent) ;
        // Returning false reports the action as not consumed.
        return false;
    }
}
