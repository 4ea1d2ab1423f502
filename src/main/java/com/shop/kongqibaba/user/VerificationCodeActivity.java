/*
 * Shows the user's check code screen. On setup it posts an empty form to the createCheckCode
 * endpoint, parses the JSON reply with Gson and fills the layout from it. Flag 200 loads the code
 * image and then uses is_check to show either the store and check time or only btn. Flag 201 swaps
 * the scrolling content for an error image, and any other flag shows the server's message. The
 * back arrow closes the screen.
 */
package com.shop.kongqibaba.user;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.CheckCodeBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.ToastUtil;

import okhttp3.Call;

public class VerificationCodeActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_home_personal_top_name)
    TextView tvHomePersonalTopName;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.code_iv)
    ImageView codeIv;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.btn2)
    QMUIRoundButton btn2;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.bom_lay)
    LinearLayout bomLay;
    @BindView(R.id.err_img)
    ImageView err_img;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        // Binds the @BindView fields to the layout that was just set, so it must follow
        // setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        RequestParams params = new RequestParams();
        // No parameters are added, so the form body is empty.
        HttpClientRequest req = new HttpClientRequest.Builder("https://app.shop-api.example/Mine/createCheckCode")
                .params(params)
                .build();
        HttpLoader.postForm(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog is hidden on both the error and the response path.
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    // A parse failure, or a reply with no response object, ends in the catch below
                    // and leaves the screen unchanged.
                    CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                    int flag = checkCodeBean.getFlag();
                    if (flag == 200){
                        //扫码内容
                        Glide.with(getBaseContext()).load(checkCodeBean.getResponse().getCheck_url()).error(R.mipmap.default_img).into(codeIv);
                        // When is_check is 1, btn is hidden, and btn2 and the bottom layout with
                        // the store and check time are shown. Any other value only makes btn
                        // visible.
                        if (1 == checkCodeBean.getResponse().getIs_check()){
                            btn.setVisibility(View.GONE);
                            btn2.setVisibility(View.VISIBLE);
                            bomLay.setVisibility(View.VISIBLE);
                            // 名称
                            name.setText(checkCodeBean.getResponse().getStore());
                            // 时间
                            time.setText(checkCodeBean.getResponse().getCheck_time());
                        }else {
                            btn.setVisibility(View.VISIBLE);
                        }
                    }else if (flag ==201){
                        // Flag 201 hides the whole scrollable content and shows err_img in its
                        // place.
                        scroll_view.setVisibility(View.GONE);
                        err_img.setVisibility(View.VISIBLE);
                    }else {
                        // Shows the server's msg, passing 1000 as the duration.
                        ToastUtil.makeText(getBaseContext(), checkCodeBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick({R.id.iv_top_back,R.id.btn,R.id.btn2})
    public void onClick(View v) {
        // Only the back arrow case has an action, which finishes the activity.
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn:

                break;
            case R.id.btn2:

                break;
        }
    }
}
