/*
 * Lets the user edit their nickname. The current name arrives as the "nick_name" extra and
 * prefills the field, clear empties it, and save posts the text to the server. The screen closes
 * only when the server replies with flag 200; any other flag shows the returned msg as a toast. A
 * loading dialog is opened before the request, and both the error and response callbacks hide it.
 */
package com.shop.kongqibaba.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.ToastUtil;

import okhttp3.Call;

public class UpdateNicknameActivity extends BaseActivity {

    @BindView(R.id.nick_name)
    EditText nickName;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.user_info_title)
    TextView userInfoTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nickname);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // getExtras is null when the activity is started without a bundle. A bundle without the
        // key yields null, which setText shows as empty text.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String name = extras.getString("nick_name");
            nickName.setText(name);
        }
    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void findView() {

    }

    /**
     * One handler serves the back, save and clear views, and the view id picks the action.
     */
    @OnClick({R.id.iv_top_back, R.id.save,R.id.clear_ll})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_ll:
                nickName.getText().clear();
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.save:
                // Only an empty field is refused. Whitespace-only text passes TextUtils.isEmpty
                // and is sent as typed.
                if (TextUtils.isEmpty(nickName.getText())) {
                    ToastUtil.makeText(mContext, "请输入昵称", 1000).show();
                    return;
                }
                updateNikeName();
                break;
        }
    }

    private void updateNikeName() {
        showDialog(mContext);
        RequestParams params = new RequestParams();
        params.add("nickname", nickName.getText());
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.shopserver.example/Mine/saveNickname")
                .params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the dialog is dismissed and the user stays on the screen,
                // with no message shown.
                HideDialog();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject obj = jsonParser.parse(response).getAsJsonObject();
                    // The reply must be a JSON object with an integer flag and a string msg. A
                    // missing key or a non-JSON body throws, is caught below, and leaves the
                    // screen open.
                    int coderesult = obj.get("flag").getAsInt();
                    String msg = obj.get("msg").getAsString();
                    if (200 == coderesult) {
                        // Success only closes the screen. UserInfoActivity reloads its profile in
                        // onResume, so the new name appears on return.
                        finish();
                    } else {
                        ToastUtil.makeText(mContext, msg, 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
