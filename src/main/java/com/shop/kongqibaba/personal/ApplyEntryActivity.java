/*
 * Lets a user fill in and submit an entry application, with a form that changes with the
 * application type chosen in a dialog. A text code is requested by phone number and a 60-second
 * timer guards the resend button; the value returned with it is sent back later as "checks". For
 * type "4" the user must pick one store photo and one licence photo, each through a permission
 * check and Matisse. Each photo is uploaded as base64, and the form is posted from the upload
 * callback only once both returned file names are stored. For other types the form is validated
 * and posted at once, and a success reply closes the screen.
 */
package com.shop.kongqibaba.personal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.ConfrimOrderBean;
import com.shop.kongqibaba.bean.SendLineBean;
import com.shop.kongqibaba.bean.UploadImgBean;
import com.shop.kongqibaba.dialog.ApplyTypeDialog;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.File2Base64;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.utils.picture.PictureSelectUtils;
import com.shop.kongqibaba.widget.PickerAddressView;
import com.shop.kongqibaba.widget.WarpLinearLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.Call;

/**
 * 申请入驻
 */
public class ApplyEntryActivity extends BaseActivity implements ApplyTypeDialog.ItemSelectListener {

    @BindView(R.id.apply_entry_class_tv)
    TextView applyEntryClassTv;
    /**
     * Read as the applicant name in postApplyData, whatever its view id suggests.
     */
    @BindView(R.id.apply_entry_phone_et)
    EditText applyEntryNameEt;
    /**
     * Supplies the mobile number both for requesting the text code and for the "phone" field of
     * the application.
     */
    @BindView(R.id.apply_entry_apply_phone_et)
    EditText applyEntryApplyPhoneEt;
    /**
     * Filled by the address picker for every type except "4"; checked as the city field only when
     * the type is not "4".
     */
    @BindView(R.id.apply_entry_city_et)
    TextView applyEntryCityEt;
    @BindView(R.id.apply_entry_pwd_et)
    EditText applyEntryPwdEt;
    @BindView(R.id.apply_entry_confim_pwd_et)
    EditText applyEntryConfimPwdEt;
    @BindView(R.id.apply_entry_select_cb)
    CheckBox applyEntryselectCb;

    @BindView(R.id.apply_entry_psd_rl)
    RelativeLayout apply_entry_psd_rl;
    @BindView(R.id.apply_entry_confim_psd_rl)
    RelativeLayout apply_entry_confim_psd_rl;
    @BindView(R.id.apply_entry_city_rl)
    RelativeLayout apply_entry_city_rl;
    /**
     * Clicking it runs the submit flow in onClick, which for type "4" uploads images first and
     * otherwise posts the form directly.
     */
    @BindView(R.id.apply_entry_upload_tv)
    TextView applyEntryUploadTv;
    @BindView(R.id.apply_entry_phone_code_et)
    EditText applyEntryPhoneCodeEt;
    /**
     * Disabled and relabelled each second by mTimer while a code cooldown runs, and re-enabled
     * when it finishes.
     */
    @BindView(R.id.update_phone_send_code)
    TextView update_phone_send_code;

    /**
     * Application type from ApplyTypeDialog; "4" switches to the store form, "2" and "3" need a
     * password, and "1" is the starting value.
     */
    private String selectClass = "1";
    /**
     * Code of the deepest level picked in the address picker, chosen by the level switch in
     * getCityPicker; empty until a pick is confirmed.
     */
    private String province = "";

    @BindView(R.id.cb_pwd_show)
    CheckBox cb_pwd_show;
    @BindView(R.id.cb_pwd_show2)
    CheckBox cb_pwd_show2;
    /**
     * Set from the picker's province code on every confirm; null until the first pick, and posted
     * as "province_id" as it stands.
     */
    private String provinceId;
    /**
     * Set from the picker's city code on every confirm and posted as "city_id".
     */
    private String cityId;
    @BindView(R.id.img_flexbox)
    WarpLinearLayout imgFlexbox;
    /**
     * Records which gallery opened the picker so onActivityResult can route the paths: 1 means the
     * store list, and any other value means the licence list.
     */
    private int type = 0;
    /**
     * Local paths of the picked store photos; loadSystemImg draws them, and the upload step sends
     * each one with imgType 1.
     */
    private ArrayList<String> pathResult = new ArrayList<>();

    @BindView(R.id.apply_entry_apply_wx_et)
    EditText apply_entry_apply_wx_et;
    @BindView(R.id.apply_entry_apply_market_et)
    EditText apply_entry_apply_market_et;
    @BindView(R.id.apply_entry_apply_region_tv)
    TextView apply_entry_apply_region_tv;
    @BindView(R.id.apply_entry_apply_number_et)
    EditText apply_entry_apply_number_et;
    @BindView(R.id.apply_entry_apply_address_et)
    EditText apply_entry_apply_address_et;
    @BindView(R.id.ll_fuwuzhan)
    LinearLayout ll_fuwuzhan;
    @BindView(R.id.rl_region)
    RelativeLayout rl_region;
    @BindView(R.id.img_flexbox_yingyezhizhao)
    WarpLinearLayout img_flexbox_yingyezhizhao;
    /**
     * Local paths of the picked licence photos, handled like pathResult but drawn by
     * loadSystemImgYinYe and uploaded with imgType 2.
     */
    private ArrayList<String> pathResultYinYe = new ArrayList<>();


    /**
     * Value returned by a successful code request, posted as "checks"; it stays 0 if no request
     * has succeeded yet.
     */
    private int send_line;
    /**
     * Server file name of the uploaded store photo. An empty string means no upload has finished
     * yet, which updateBase64 uses to decide when to submit.
     */
    private String store_img = "";
    /**
     * Server file name of the uploaded licence photo, cleared and set in the same way as
     * store_img.
     */
    private String license_img = "";

    @Override
    protected void findView() {

    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_entry);
    }

    @Override
    protected void initView() {
        // Both galleries are drawn once at start so each shows its add tile before any image is
        // picked.
        loadSystemImg();
        loadSystemImgYinYe();
        // Checked shows the password as plain text; unchecked masks it again.
        cb_pwd_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    applyEntryPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    applyEntryPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // Same plain or masked toggle as above, for the confirm-password field.
        cb_pwd_show2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    applyEntryConfimPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    applyEntryConfimPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * Posts the applicant phone to the code endpoint. The loading dialog shown by the caller is
     * hidden on both success and error.
     */
    private void sendLine(){
        RequestParams params = new RequestParams();
        params.add("mobile", applyEntryApplyPhoneEt.getText().toString());
        HttpClientRequest request = new HttpClientRequest.Builder("https://api.shop.example/Login/sendLineMsg").params(params).build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                // A non-JSON or empty reply is ignored here.
                SendLineBean sendLineBean;
                try {
                    // Gson returns null for an empty reply instead of throwing, so the null check
                    // below is needed as well.
                    sendLineBean = new Gson().fromJson(response, SendLineBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (sendLineBean == null) {
                    return;
                }
                // Only flag 200 starts the cooldown and stores the returned value; any other flag
                // just shows the server message, so the button stays usable.
                if (sendLineBean.getFlag() == 200) {
                    mTimer.start();
                    send_line = sendLineBean.getResponse();
                    ToastUtils.showShort("已发送到您的手机,注意查收");
                } else{
                    ToastUtils.showShort(sendLineBean.getMsg());
                }
            }
        });
    }

    //验证码重发倒计时
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, for example 59000 ms / 1000 gives 59; the button stays
            // disabled so a second request can't start mid-cooldown.
            update_phone_send_code.setText(millisUntilFinished / 1000 + "秒重新获取");
            update_phone_send_code.setEnabled(false);
            update_phone_send_code.setBackgroundResource(R.drawable.login_send_code_grey);
        }

        @Override
        public void onFinish() {
            // After 60 seconds the button is enabled again with a resend label and its normal
            // background.
            update_phone_send_code.setEnabled(true);
            update_phone_send_code.setText("重新发送");
            update_phone_send_code.setBackgroundResource(R.drawable.login_send_code);
        }
    };

    @OnClick({R.id.apply_entry_class_rl, R.id.apply_entry_city_et, R.id.apply_entry_upload_tv,
            R.id.iv_top_back,R.id.tv_apply,R.id.update_phone_send_code,R.id.rl_region})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.apply_entry_class_rl:
                // Opens the type chooser; the pick comes back through onItemSelectListener because
                // this activity is registered as its listener.
                ApplyTypeDialog applyTypeDialog = new ApplyTypeDialog(ApplyEntryActivity.this, "维修工");
                applyTypeDialog.show();
                Display d = ApplyEntryActivity.this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                WindowManager.LayoutParams p = applyTypeDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                // The width is set after show() and applied with setAttributes, so the dialog
                // spans the whole screen width.
                p.width = d.getWidth();    //宽度设置为屏幕宽度
                applyTypeDialog.getWindow().setAttributes(p);     //设置生效
                applyTypeDialog.setItemSelectListener(this);
                break;
            case R.id.apply_entry_city_et:
            case R.id.rl_region:
                // Hides the keyboard first so it doesn't cover the full-screen address popup.
                hideInput(v);
                getCityPicker();
                break;
            case R.id.apply_entry_upload_tv:
                // For type "4", both lists must hold an image before anything is uploaded; the
                // store list is checked first, so only one prompt shows at a time.
                if (selectClass.equals("4")){
                    if (pathResult.isEmpty()){
                        ToastUtils.showShort("超市门店照片不能为空");
                    }else if (pathResultYinYe.isEmpty()){
                        ToastUtils.showShort("营业执照不能为空");
                    }else{
                        // Clears old file names so the form waits for fresh results from this
                        // round of uploads rather than firing on values from an earlier round.
                        store_img = "";
                        license_img = "";
                        // Each upload is asynchronous; the last one to return with both names set
                        // triggers postApplyData, whatever order they finish in.
                        for (int i=0;i<pathResult.size();i++){
                            File file =new File(pathResult.get(i));
                            updateBase64(file,1);
                        }
                        for (int i=0;i<pathResultYinYe.size();i++){
                            File file =new File(pathResultYinYe.get(i));
                            updateBase64(file,2);
                        }
                    }

                }else{
                    // Types other than "4" have no images to upload, so the form is validated and
                    // posted right away.
                    postApplyData();
                }
                break;
            case R.id.tv_apply:
                Bundle bundle = new Bundle();
                bundle.putString("title","合作协议");
                bundle.putString("url","https://api.shop.example/new/apply.html");
                startActivity(new Intent(this, WebViewActivity.class).putExtras(bundle));
                break;
            case R.id.update_phone_send_code:
                // The code is requested only when the number passes a simple mobile-format check;
                // otherwise a prompt is shown and no dialog appears.
                if (RegexUtils.isMobileSimple(applyEntryApplyPhoneEt.getText().toString())){
                    showDialog(mContext);
                    sendLine();
                }else{
                    ToastUtils.showShort("请输入正确的手机号码");
                }
                break;
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast. It then
     * builds the request from the current fields and posts it, and parseApplyResult handles the
     * reply.
     */
    private void postApplyData() {

        // The class label still holding its placeholder text means no type has been picked yet.
        if ("请选择".equals(applyEntryClassTv.getText().toString())) {
            ToastUtil.makeText(this, "请选择申请类型", 1000).show();
            return;
        } else if (!applyEntryselectCb.isChecked()) {
            ToastUtil.makeText(this, "请先勾选合作协议", 1000).show();
            return;
        }
        String strName = applyEntryNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(strName)) {
            ToastUtil.makeText(this, "请输入姓名", 1000).show();
            return;
        }

        String strApplyPhone = applyEntryApplyPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(strApplyPhone)) {
            ToastUtil.makeText(this, "请填写申请人电话", 1000).show();
            return;
        }

        String linecode = applyEntryPhoneCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(linecode)) {
            ToastUtil.makeText(this, "请填写验证码", 1000).show();
            return;
        }
        // The city field is hidden for type "4", so it is required only for the other types.
        if (!"4".equals(selectClass)){
            String strCity = applyEntryCityEt.getText().toString().trim();
            if (TextUtils.isEmpty(strCity)) {
                ToastUtil.makeText(this, "请选择城市", 1000).show();
                return;
            }
        }
        // Type "4" requires store name, region and detail address. The WeChat and station-number
        // fields are posted but never checked, so they may be empty.
        if ("4".equals(selectClass)){
            String apply_entry_store_name = apply_entry_apply_market_et.getText().toString().trim();
            if (TextUtils.isEmpty(apply_entry_store_name)) {
                ToastUtil.makeText(this, "请输入超市名称", 1000).show();
                return;
            }
            if (TextUtils.isEmpty(apply_entry_apply_region_tv.getText().toString().trim())) {
                ToastUtil.makeText(this, "请选择省市区", 1000).show();
                return;
            }
            if (TextUtils.isEmpty(apply_entry_apply_address_et.getText().toString().trim())) {
                ToastUtil.makeText(this, "请输入详细地址", 1000).show();
                return;
            }
        }
        // The params are built before the password checks; a failed password check returns and the
        // partly filled params are dropped.
        RequestParams params = new RequestParams();
        params.add("types", selectClass);
        params.add("name", strName);
        params.add("phone", strApplyPhone);
        params.add("linecode", linecode);
        params.add("province_id", provinceId);
        params.add("city_id", cityId);

        //仅类型2、3需要填写密码
        if ("2".equals(selectClass) || "3".equals(selectClass)) {
            String strPwd = applyEntryPwdEt.getText().toString().trim();
            if (TextUtils.isEmpty(strPwd)) {
                ToastUtil.makeText(this, "请输入登录密码", 1000).show();
                return;
            }

            String strConfimPwd = applyEntryConfimPwdEt.getText().toString().trim();
            if (TextUtils.isEmpty(strConfimPwd)) {
                ToastUtil.makeText(this, "请输入确认密码", 1000).show();
                return;
            }

            if (!strPwd.equals(strConfimPwd)) {
                ToastUtil.makeText(this, "两次输入密码不一致", 1000).show();
                return;
            }

            params.add("password", strPwd);
        }

        if ("4".equals(selectClass)) {
            String wx_code = apply_entry_apply_wx_et.getText().toString().trim();
            String apply_entry_store_name = apply_entry_apply_market_et.getText().toString().trim();
            String apply_entry_station_code = apply_entry_apply_number_et.getText().toString().trim();
            String address = apply_entry_apply_address_et.getText().toString().trim();
            params.add("wxcode", wx_code);
            params.add("store_name", apply_entry_store_name);
            params.add("station_code", apply_entry_station_code);
            params.add("address", address);
            // These hold the names set by updateBase64; on this path both are non-empty because
            // the upload callback only calls here once both are set.
            params.add("store_img", store_img);
            params.add("license_img", license_img);
        }
        // Sent for every type, as 0 if no code request has succeeded.
        params.add("checks", send_line);
        params.add("province", province);

        HttpClientRequest request = new HttpClientRequest.Builder("https://api.shop.example/Mine/settledIn").params(params).build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                parseApplyResult(response);
            }
        });
    }

    /**
     * Flag 200 closes the screen and still shows the server message; any other flag only shows the
     * message. A reply that fails to parse throws, the throw is caught, and nothing is shown.
     */
    private void parseApplyResult(String response) {
        try {
            ConfrimOrderBean data = new Gson().fromJson(response, ConfrimOrderBean.class);
            if (data.getFlag() == 200) {
                finish();
                ToastUtil.makeText(this, data.getMsg(), 1000).show();
            } else {
                ToastUtil.makeText(this, data.getMsg(), 1000).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemSelectListener(String type, String typeTitle) {
        applyEntryClassTv.setText(typeTitle);
        this.selectClass = type;
        if ("1".equals(selectClass)) {
            ll_fuwuzhan.setVisibility(View.GONE);
            apply_entry_city_rl.setVisibility(View.VISIBLE);
            apply_entry_psd_rl.setVisibility(View.GONE);
            apply_entry_confim_psd_rl.setVisibility(View.GONE);
        }else if ("4".equals(selectClass)){
            ll_fuwuzhan.setVisibility(View.VISIBLE);
            apply_entry_city_rl.setVisibility(View.GONE);
            apply_entry_psd_rl.setVisibility(View.GONE);
            apply_entry_confim_psd_rl.setVisibility(View.GONE);
        } else {
            ll_fuwuzhan.setVisibility(View.GONE);
            apply_entry_city_rl.setVisibility(View.VISIBLE);
            apply_entry_psd_rl.setVisibility(View.VISIBLE);
            apply_entry_confim_psd_rl.setVisibility(View.VISIBLE);
        }
    }

    //隐藏键盘
    protected void hideInput(View v) {
        // hideSoftInputFromWindow is called only when the input method reports itself active.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 省市区选择 popwindow
     */
    private void getCityPicker() {
        // Builds a full-screen popup around PickerAddressView each time it is called, and
        // dismisses it on confirm or cancel.
        final PopupWindow popupWindow = new PopupWindow(mContext);
        final View scrollView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_address_picker, null, false);
        PickerAddressView apvAddress = scrollView.findViewById(R.id.apvAddress);

        apvAddress.setOnAddressPickerSure(new PickerAddressView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode, String streetCode, int level) {
                // Province and city codes are taken on every confirm, whatever level was picked.
                provinceId = provinceCode;
                cityId = cityCode;
                // The picked address goes to the region field for type "4" and to the city field
                // otherwise. It is decided at confirm time, so changing type later leaves the text
                // in the old field.
                if (selectClass.equals("4")){
                    apply_entry_apply_region_tv.setText(address);
                }else{
                    applyEntryCityEt.setText(address);
                }
                // "province" is set to the code of the deepest level picked, for example level 2
                // stores the district code. A level outside 0 to 3 keeps the previous value.
                switch (level){
                    case 0:  // -- provinceCode
                        province = provinceCode;
                        break;
                    case 1:  // -- cityCode
                        province = cityCode;
                        break;
                    case 2:   // --  districtCode
                        province = districtCode;
                        break;
                    case 3:   // --  streetCode
                        province = streetCode;
                        break;
                }

                popupWindow.dismiss();
            }

            @Override
            public void onCancelClick() {
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(scrollView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer touch the views of a destroyed activity.
        mTimer.cancel();
    }

    /**
     * Rebuilds the store gallery from pathResult: a thumbnail with a delete button for each path,
     * then an add tile while the count is not 1.
     */
    private void loadSystemImg() {
        if (imgFlexbox.getChildCount() > 0) {
            imgFlexbox.removeAllViews();
        }
        int allSize = 0;
        if (pathResult.size() > 0) {
            allSize = pathResult.size();
            for (int i = 0; i < pathResult.size(); i++) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item, null);
                ImageView img = v.findViewById(R.id.img);
                ImageView del = v.findViewById(R.id.del);
                GlideUtils.showImageView(mContext, R.mipmap.default_img, pathResult.get(i), img);
                final int index = i;
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting removes the path by its index when the row was built and
                        // redraws everything, so indices stay in step with the list.
                        pathResult.remove(index);
                        loadSystemImg();
                    }
                });
                imgFlexbox.addView(v);
            }
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_add_max_1, null);
        // The limit is one image. With 0 images the add tile asks the picker for 1 - 0 = 1 image;
        // with 1 image the tile is left out.
        if (1 != allSize) {
            RelativeLayout addImg = v.findViewById(R.id.choose_img);
            imgFlexbox.addView(v);
            final int finalImgCount = allSize;
            addImg.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View v) {
                    // Storage and camera permissions are requested first; the picker opens only if
                    // all are granted, otherwise a "permission denied" toast shows.
                    RxPermissions rxPermissions = new RxPermissions((FragmentActivity) Objects.requireNonNull(mContext));
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) {
                                    if (aBoolean) {
                                        // Marks this picker as the store one so onActivityResult
                                        // adds the result to pathResult.
                                        type = 1;
                                        PictureSelectUtils.SelectSystemPhoto(mContext, 101, (1 - finalImgCount));
                                    } else {
                                        ToastUtil.makeText(mContext, "拒绝权限", 1000).show();
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * Same as loadSystemImg, but for pathResultYinYe and the licence gallery, with a one-image
     * limit.
     */
    private void loadSystemImgYinYe() {
        if (img_flexbox_yingyezhizhao.getChildCount() > 0) {
            img_flexbox_yingyezhizhao.removeAllViews();
        }
        int allSize = 0;
        if (pathResultYinYe.size() > 0) {
            allSize = pathResultYinYe.size();
            for (int i = 0; i < pathResultYinYe.size(); i++) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item, null);
                ImageView img = v.findViewById(R.id.img);
                ImageView del = v.findViewById(R.id.del);
                GlideUtils.showImageView(mContext, R.mipmap.default_img, pathResultYinYe.get(i), img);
                final int index = i;
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pathResultYinYe.remove(index);
                        loadSystemImgYinYe();
                    }
                });
                img_flexbox_yingyezhizhao.addView(v);
            }
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_add_max_1, null);
        if (1 != allSize) {
            RelativeLayout addImg = v.findViewById(R.id.choose_img);
            img_flexbox_yingyezhizhao.addView(v);
            final int finalImgCount = allSize;
            addImg.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View v) {
                    RxPermissions rxPermissions = new RxPermissions((FragmentActivity) Objects.requireNonNull(mContext));
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) {
                                    if (aBoolean) {
                                        // Marks the picker as the licence one; onActivityResult
                                        // sends any type other than 1 to pathResultYinYe.
                                        type = 2;
                                        PictureSelectUtils.SelectSystemPhoto(mContext, 101, (1 - finalImgCount));
                                    } else {
                                        ToastUtil.makeText(mContext, "拒绝权限", 1000).show();
                                    }
                                }
                            });
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both galleries use request code 101, so the type field, set just before the picker
        // opened, decides which list gets the paths.
        if (requestCode == 101) {
            try {
                // A cancelled pick yields no paths, so neither list or gallery changes.
                if (Matisse.obtainPathResult(data) != null) {
                    ArrayList<String> paths = (ArrayList<String>) Matisse.obtainPathResult(data);
                    if (type == 1){
                        pathResult.addAll(paths);
                        loadSystemImg();
                    }else{
                        pathResultYinYe.addAll(paths);
                        loadSystemImgYinYe();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Uploads one image as a data URI with a JPEG prefix and stores the returned file name by
     * imgType: 1 for the store photo, anything else for the licence.
     */
    private void updateBase64(File file, final int imgType) {
        RequestParams params = new RequestParams();
        params.add("file", "data:image/jpeg;base64," + File2Base64.file2Base64(file));
        HttpClientRequest request = new HttpClientRequest.Builder("https://api.shop.example/Index/uploadBase64").params(params).build();
        HttpLoader.postForm(request, new StringCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                try {
                    UploadImgBean data = new Gson().fromJson(response, UploadImgBean.class);
                    if (200 == data.getFlag()) {
                        if (data.getResponse() != null) {
                            if (imgType==1){
                                store_img = data.getResponse().getFile();
                            }else{
                                license_img = data.getResponse().getFile();
                            }
                            // Submits once both names are set. For example, if the store upload
                            // returns first, license_img is still empty and nothing is sent; the
                            // licence reply then finds both set and calls postApplyData.
                            if (!store_img.equals("")&&!license_img.equals("")){
                                postApplyData();
                            }
                        } else {
                            // A flag-200 reply with no response body leaves both names as they
                            // were, so the form is not submitted.
                            ToastUtils.showShort("数据异常");
                        }
                    } else {
                        ToastUtils.showShort(data.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Returns false with a prompt for the first empty list, checking store photos before licence
     * photos, and true when both have at least one path.
     */
    private boolean isNotNull(){
        if (pathResult.size()==0){
            ToastUtils.showShort("请上传门店照片");
            return false;
        }else if (pathResultYinYe.size()==0){
            ToastUtils.showShort("请上传营业执照");
            return false;
        }
        return true;
    }
}
