/*
 * Collects a phone number and a bank card number and posts them, showing the ID number, name and
 * card number passed in by the starting screen. The card number can also be filled from a photo:
 * onClick asks for permissions, opens the picker with request code 101, onActivityResult takes the
 * first path, and checkIdCard sends the image and writes the returned number into the card field.
 * Submitting checks that both fields are filled, then submitData posts them and parseData closes
 * the screen on flag 200 or shows the server message.
 */
package com.shop.kongqibaba.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.AuthBean;
import com.shop.kongqibaba.bean.CheckCardBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.File2Base64;
import com.shop.kongqibaba.utils.IdcardValidator;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.utils.picture.PictureSelectUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class UpdateBankCardActivity extends BaseActivity {

    @BindView(R.id.et_id_card)
    TextView etIdCard;
    @BindView(R.id.et_user_name)
    TextView etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    /**
     * Read from the starting intent in findView. They are null if the caller leaves them out, and
     * setText(null) then shows an empty field.
     */
    private String idCard;
    private String backCardName;
    private String backCard;
    private String realName;
    private Context context;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private IdcardValidator idcardValidator = new IdcardValidator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_bank_card);
    }

    @Override
    protected void findView() {
        context = this;
        idCard = getIntent().getStringExtra("idCard");
        backCardName = getIntent().getStringExtra("backCardName");
        backCard = getIntent().getStringExtra("backCard");
        realName = getIntent().getStringExtra("realName");
    }

    @Override
    protected void initView() {
        etIdCard.setText(idCard);
        etBankCard.setText(backCard);
        etUserName.setText(realName);
    }

    @Override
    protected void setOnClick() {

    }

    @OnClick({R.id.iv_top_back, R.id.photo_iv, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.photo_iv:

                // RxPermissions emits true only when all three permissions are granted, so one
                // denial shows a toast instead of the picker.
                new RxPermissions(this).request(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                // The 101 here must match the request code that onActivityResult
                                // checks.
                                PictureSelectUtils.SelectSystemPhoto(mContext, 101, 1);
                            } else {
                                ToastUtil.makeText(mContext, "拒绝权限", 1000).show();
                            }
                        });

                break;
            case R.id.tv_submit:
                // Only emptiness is checked, phone first, so an empty phone is reported even when
                // the card field is also empty.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.makeText(context, "请输入预留手机号", 1000).show();
                    return;
                }
                String bankNum = etBankCard.getText().toString();
                if (TextUtils.isEmpty(bankNum)) {
                    ToastUtil.makeText(context, "请输入银行卡号", 1000).show();
                    return;
                }
                RequestParams requestParams = new RequestParams();
                // The phone is read again from the field, so it is the same value that was checked
                // above.
                requestParams.add("phone", etPhone.getText().toString());
                requestParams.add("bankcard", bankNum);
                submitData(requestParams);
                break;
        }
    }

    private void submitData(RequestParams requestParams) {
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.mall.example/Mine/bankcard")
                .params(requestParams)
                .build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }

    /**
     * Flag 200 closes the screen with no toast, 401 does nothing, and any other flag shows the
     * server msg. A reply that fails to parse only prints its stack trace.
     */
    private void parseData(String result) {
        try {
            AuthBean authBean = new Gson().fromJson(result, AuthBean.class);
            int flag = authBean.getFlag();
            if (flag == 200) {
                finish();
            } else if (flag == 401) {

            } else {
                ToastUtil.makeText(context, authBean.getMsg(), 1000).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the picked file as a JPEG data URI in the pic field. On flag 200 the returned
     * card_num replaces whatever was typed. Both callbacks hide the dialog before doing anything
     * else.
     */
    private void checkIdCard(File file) {
        showDialog(mContext);
        RequestParams requestParams = new RequestParams();
        requestParams.add("pic", "data:image/jpeg;base64," + File2Base64.file2Base64(file));
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.mall.example/Mine/checkBankcard")
                .params(requestParams)
                .build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                ToastUtils.showShort("请求异常");
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    CheckCardBean checkCardBean = new Gson().fromJson(response, CheckCardBean.class);
                    int flag = checkCardBean.getFlag();
                    if (flag == 200) {
                        etBankCard.setText(checkCardBean.getResponse().getCard_num());
                    } else if (flag == 401) {
                        //登录失效
                    } else {
                        ToastUtil.makeText(context, checkCardBean.getMsg(), 1000).show();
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
        // Only the first picked path is used. Any exception here, such as an empty path list where
        // get(0) throws, is caught and printed, and no request is sent.
        if (requestCode == 101) {
            try {
                List<String> pathResult = Matisse.obtainPathResult(data);
                if (pathResult != null) {
                    File file = new File(pathResult.get(0));
                    checkIdCard(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
