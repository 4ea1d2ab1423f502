/*
 * Shows the user's avatar and nickname and leads to changing them. onResume fetches the profile
 * each time the screen becomes visible, so edits made on the nickname screen appear on return. The
 * last fetched profile is kept in item, and its nickname is handed to that screen. Tapping the
 * avatar opens a picker with request code 101. onActivityResult takes the first chosen path and
 * uploads it as a base64 data URI, and on flag 200 it fetches the profile again to show the new
 * avatar.
 */
package com.shop.kongqibaba.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.PersonalBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.File2Base64;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.Call;

/**
 * Desc 个人信息
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.user_info_avatar_civ)
    CircleImageView userInfoAvatarCiv;
    @BindView(R.id.user_info_nickname_tv)
    TextView userInfoNicknameTv;

    /**
     * Holds the profile from the last 200 reply. It is null until a load succeeds, and it also
     * stays null when the reply carries no response object.
     */
    private PersonalBean.ResponseBean item;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from the picker or from the nickname screen.
        loadData();
    }

    private void loadData() {
        showDialog(mContext);
        HttpLoader.getAsync(new HttpClientRequest
                .Builder("https://api.shopserver.example/Mine/info")
                .params(null).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    PersonalBean personalBean = new Gson().fromJson(response, PersonalBean.class);
                    // An empty body makes personalBean null, so getFlag throws. That case and any
                    // parse error land in the catch, leaving the views unchanged.
                    if (200 == personalBean.getFlag()) {
                        item = personalBean.getResponse();
                        if (item != null) {
                            GlideUtils.showImageView(mContext, R.mipmap.img_head_portrait_nor,
                                    item.getAvatar(), userInfoAvatarCiv);
                            userInfoNicknameTv.setText(item.getNickname());
                        } else {
                            ToastUtil.makeText(mContext, "数据异常", 1000).show();
                        }
                    } else {
                        ToastUtil.makeText(mContext, personalBean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.user_info_avatar_rl, R.id.user_info_nickname_rl, R.id.iv_top_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.user_info_avatar_rl:
                // Request code 101 is the one onActivityResult checks for the picked image.
                com.shop.kongqibaba.utils.picture.PictureSelectUtils.SelectSystemPhoto(this, 101, 1);
                break;
            case R.id.user_info_nickname_rl:
                Bundle bundle = new Bundle();
                // item is null before the first successful load. In that case the nickname screen
                // gets a null extra and opens with an empty field.
                bundle.putString("nick_name", item != null ? item.getNickname() : null);
                intent = new Intent(this, UpdateNicknameActivity.class).putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    private void updateHeadImg(File avatar) {
        showDialog(mContext);
        RequestParams params = new RequestParams();
        // The whole file is encoded into one base64 string and always prefixed as a JPEG data URI.
        params.add("avatar", "data:image/jpeg;base64," + File2Base64.file2Base64(avatar));
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.shopserver.example/Mine/saveAvatar")
                .params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject obj = jsonParser.parse(response).getAsJsonObject();
                    int coderesult = obj.get("flag").getAsInt();
                    String msg = obj.get("msg").getAsString();
                    if (200 == coderesult) {
                        // Success re-fetches the profile so that the displayed avatar comes from
                        // the server rather than from the local file.
                        loadData();
                    } else {
                        ToastUtil.makeText(mContext, msg, 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: picture chosen through Matisse
        if (requestCode != 69 && requestCode == 101) {
            try {
                // resultCode is not checked here. A cancelled pick is left to this null check and
                // to the catch below.
                if (Matisse.obtainPathResult(data) != null) {
                    // Only the first selected path is uploaded. An empty list throws in get(0),
                    // and the catch handles it.
                    File file = new File(Matisse.obtainPathResult(data).get(0));
                    updateHeadImg(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
