/*
 * Collects a repair request made of contact name, phone, region, address, appliance and
 * description, plus up to six photos picked from the device. loadSystemImg redraws the photo strip
 * from pathResult each time that list changes, and onActivityResult appends the picked paths to
 * it. Submitting checks the form with checkInfo, then uploads each photo separately through
 * updateBase64; the server file names gather in fileList, and the response that brings fileList up
 * to length calls commitUserRepair. commitUserRepair posts the form and, on success, closes this
 * screen and opens RepairMangerActivity. The region values cityId, areaId and province are filled
 * only by the address picker popup.
 */
package com.shop.kongqibaba.personal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.PictureBean;
import com.shop.kongqibaba.bean.UploadImgBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.repair.RepairMangerActivity;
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
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

public class MyRepairActivity extends BaseActivity {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.editText1)
    EditText editText1;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.editText2)
    TextView editText2;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.editText3)
    EditText editText3;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.editText4)
    EditText editText4;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.editText5)
    EditText editText5;
    @BindView(R.id.view10)
    View view10;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.img_flexbox)
    WarpLinearLayout imgFlexbox;
    @BindView(R.id.add_img_lay)
    LinearLayout addImgLay;
    @BindView(R.id.textView5)
    TextView textView5;
    /**
     * Local paths of the chosen photos in display order; the strip, the picker's remaining count,
     * validation and the uploads are all driven from this list.
     */
    private ArrayList<String> pathResult = new ArrayList<>();
    /**
     * Server file names returned by the uploads, in the order the responses arrive rather than the
     * order of pathResult; cleared before each submit.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Region values set by the address picker; they stay empty until a region is confirmed and are
     * sent to the server as they are.
     */
    private String cityId="";
    private String areaId="";
    private String province="";
    /**
     * Number of uploads expected for the current submit, set before they start so that the last
     * successful response can tell it is the last.
     */
    private int length;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_repair);
    }

    @Override
    protected void initView() {
        // With pathResult empty, this draws only the add tile.
        loadSystemImg();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick({R.id.iv_message, R.id.textView5, R.id.editText2})
    public void onClick(View v) {
        // The three cases match the ids that MyRepairActivity_ViewBinding wires to this method.
        switch (v.getId()) {
            case R.id.iv_message:
                finish();
                break;
            case R.id.textView5:
                if (checkInfo()) {
                    showDialog(mContext);
                    // Clearing first keeps names left over from an earlier, partly failed submit
                    // from counting toward this one.
                    fileList.clear();
                    // Captured before the loop; for example, three photos give length 3, and
                    // commitUserRepair runs on the third successful upload response.
                    length = pathResult.size();
                    for (int i = 0;i < pathResult.size();i++) {
                        // Each call starts its own request at once, so the uploads run side by
                        // side and may complete in any order.
                        updateBase64(new File(pathResult.get(i)));

                    }
                }
                break;
            case R.id.editText2:
                // editText2 is a TextView used as a picker trigger, so the keyboard from an
                // earlier field is hidden before the full-screen popup opens.
                hideInput(v);
                getCityPicker();
                break;

        }
    }

    /**
     * Uploads one photo as a data URI with a JPEG prefix, whatever the file's real format. The
     * form is posted only from the response that brings fileList up to length. A failed or
     * rejected upload never adds to fileList, so the form is not posted and the loading dialog
     * is hidden.
     */
    private void updateBase64(File  file) {
        RequestParams params = new RequestParams();
        params.add("file", "data:image/jpeg;base64," + File2Base64.file2Base64(file));
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.repairshop.example/Index/uploadBase64")
                .params(params)
                .build();

        HttpLoader.postForm(request, new StringCallback() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                try {
                    UploadImgBean data = new Gson().fromJson(response, UploadImgBean.class);
                    // Only a flag of 200 with a non-null payload adds to fileList; every other
                    // outcome hides the dialog.
                    if (200 == data.getFlag()) {
                        if (data.getResponse() != null) {
                            fileList.add(data.getResponse().getFile());
                            // Equality rather than greater-or-equal means the form is posted once
                            // per submit, when the count first reaches length.
                            if (length == fileList.size()) {
                                commitUserRepair();
                            }
                        } else {
                            HideDialog();
                            ToastUtils.showShort("数据异常");
                        }
                    } else {
                        HideDialog();
                        ToastUtils.showShort(data.getMsg());
                    }
                } catch (Exception e) {
                    // A response that cannot be parsed ends up here and hides the dialog without
                    // showing a message.
                    HideDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                ToastUtils.showShort("图片上传失败");
                e.printStackTrace();
            }
        });

    }

    private void commitUserRepair() {
        RequestParams params = new RequestParams();
        // The fields are read when the last upload returns, so any edits made during the uploads
        // are the values that get sent.
        params.add("name", editText.getText());
        params.add("phone", editText1.getText());
        params.add("city_id", cityId);
        params.add("area_id", areaId);
        params.add("address", editText3.getText());
        params.add("electrical_equipment", editText4.getText());
        params.add("descriptions", editText5.getText());
        params.add("province", province);
        // Each server file name is wrapped in a PictureBean, so the list serialises as an array of
        // objects that each hold a picture field.
        List<PictureBean> list = new ArrayList<>();
        for (String p: fileList){
            PictureBean bean = new PictureBean();
            bean.setPicture(p);
            list.add(bean);
        }
        // The list is turned into JSON text, and that text is then serialised again, so the field
        // carries a JSON string literal that wraps the array.
        params.add("pictures", new Gson().toJson(new Gson().toJson(list)));
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.repairshop.example/Repair/addRepair")
                .params(params)
                .build();

        HttpLoader.postForm(request, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // The dialog is hidden before parsing so that it also closes when parsing throws.
                HideDialog();
                try {
                    BaseResponseBean data = new Gson().fromJson(response, BaseResponseBean.class);
                    // The server's message is shown whatever the flag is; only flag 200 leaves
                    // this screen.
                    ToastUtils.showShort(data.getMsg());
                    if (200 == data.getFlag()) {
                        finish();
                        intent = new Intent(mContext, RepairMangerActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Checks the six fields in screen order and then that at least one photo is chosen; the first
     * failure shows its prompt and returns false, so only one message appears. The region is
     * checked through editText2's text, which only the picker sets, and not through cityId.
     */
    private Boolean checkInfo() {
        if (StringUtils.isEmpty(editText.getText())) {
            ToastUtils.showShort("请输入联系人");
            return false;
        }
        if (StringUtils.isEmpty(editText1.getText())) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (StringUtils.isEmpty(editText2.getText())) {
            ToastUtils.showShort("请选择所在地区");
            return false;
        }
        if (StringUtils.isEmpty(editText3.getText())) {
            ToastUtils.showShort("请输入所在地址");
            return false;
        }
        if (StringUtils.isEmpty(editText4.getText())) {
            ToastUtils.showShort("请输入报修电器");
            return false;
        }
        if (StringUtils.isEmpty(editText5.getText())) {
            ToastUtils.showShort("请输入您的内容");
            return false;
        }
        if (pathResult.size() == 0) {
            ToastUtils.showShort("请上传照片");
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the strip from scratch: it adds one tile with a delete button for each path, then
     * an add tile unless six photos are shown.
     */
    private void loadSystemImg() {
        if (imgFlexbox.getChildCount() > 0) {
            imgFlexbox.removeAllViews();
        }
        int size = 0;
        if (pathResult.size() > 0) {
            size = pathResult.size();
            for (int i = 0; i < size; i++) {
                View sysView = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item, null);
                ImageView img = sysView.findViewById(R.id.img);
                ImageView del = sysView.findViewById(R.id.del);
                GlideUtils.showImageView(mContext, R.mipmap.default_img,pathResult.get(i), img);
                // Each tile keeps its own index; because a delete rebuilds the whole strip, the
                // remaining tiles get fresh indices and none keeps an outdated one.
                final int index = i;
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pathResult.remove(index);
                        loadSystemImg();
                    }
                });
                imgFlexbox.addView(sysView);
            }
        }

        //添加view
        final int finalImgCount = size;
        View dynamic_add = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_add, null);
        // At exactly six, the add tile is inflated but never attached, so no more photos can be
        // picked until one is deleted.
        if (6 != size) {
            RelativeLayout choose_img = dynamic_add.findViewById(R.id.choose_img);
            imgFlexbox.addView(dynamic_add);
            choose_img.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View v) {
                    // All three permissions are requested together, and the single Boolean is true
                    // only when every one of them is granted.
                    new RxPermissions((FragmentActivity) Objects.requireNonNull(mContext))
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            ).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) {
                            if (granted) {
                                // Request code 101 is the one onActivityResult checks before it
                                // collects the picked paths.
                                PictureSelectUtils.SelectSystemPhoto(mContext, 101, (6 - finalImgCount));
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
     * Shows a full-screen address picker; confirming stores the chosen values and the display text
     * before closing, and cancelling only closes it.
     */
    private void getCityPicker() {
        PopupWindow popupWindow = new PopupWindow(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_address_picker, null, false);
        PickerAddressView apvAddress = contentView.findViewById(R.id.apvAddress);
        apvAddress.setOnAddressPickerSure(new PickerAddressView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city, String county, String town,int index) {
                // cityId and areaId take the city and county values exactly as the picker passes
                // them.
                cityId = city;
                areaId = county;
                editText2.setText(address);
                // index decides which of the four picker values goes into province; any other
                // index keeps the earlier value.
                switch (index){
                    case 0:{
                        MyRepairActivity.this.province = province;
                        break;
                    }
                    case 1:{
                        MyRepairActivity.this.province = city;
                        break;
                    }
                    case 2:{
                        MyRepairActivity.this.province = county;
                        break;
                    }
                    case 3:{
                        MyRepairActivity.this.province = town;
                        break;
                    }
                }
                popupWindow.dismiss();
            }

            @Override
            public void onCancelClick() {
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }


    /**
     * 隐藏键盘
     */
    protected void hideInput(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Hiding is requested only while an input method is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {

            try {
                if (Matisse.obtainPathResult(data) != null) {
                    ArrayList<String> photo_list = (ArrayList<String>) Matisse.obtainPathResult(data);
                    // New paths are appended to the current list, so earlier picks stay and the
                    // strip is redrawn with all of them.
                    pathResult.addAll(photo_list);
                    loadSystemImg();
                }
            } catch (Exception e) {
                // Any exception while reading the result is only logged.
                e.printStackTrace();
            }
        }
    }

}
