/*
 * Runs a repair-request form that holds up to six chosen pictures. When the form passes
 * validation, each picture is uploaded as its own base64 form post, and the form is posted with
 * the returned file names once the last upload succeeds. pathResult holds the chosen local paths
 * and drives loadSystemImg, which rebuilds the thumbnail strip. fileList collects server file
 * names, and length records how many uploads must succeed before commitUserRepair runs. The region
 * picker fills cityId, areaId and province for the submit, picture picks return through
 * onActivityResult, and an EventBus subscription keeps the unread-message badge current.
 */
package com.shop.kongqibaba.repair;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.PictureBean;
import com.shop.kongqibaba.bean.UploadImgBean;
import com.shop.kongqibaba.event.MessageNumEvent;
import com.shop.kongqibaba.message.MessageActivity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.CommonUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报修管理
 */

public class RepairManagementFragment extends BaseFragment {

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
    @BindView(R.id.img_flexbox)
    WarpLinearLayout imgFlexbox;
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
    @BindView(R.id.add_img_lay)
    LinearLayout addImgLay;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    Unbinder unbinder;

    /**
     * Shared by every navigation branch; each branch replaces it before starting an activity.
     */
    private Intent intent;
    /**
     * Local paths of the chosen pictures, in display order. The delete buttons in the strip refer
     * to positions in this list.
     */
    private ArrayList<String> pathResult = new ArrayList<>();
    /**
     * Server file names from successful uploads. They are appended in the order the responses
     * arrive, which need not match the order of pathResult.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * These stay empty until the region picker confirms. checkInfo tests the text of editText2,
     * not these ids.
     */
    private String cityId = "", areaId = "", province = "";
    /**
     * Number of uploads started by the current submit; it is compared with fileList.size() to
     * detect the last successful upload.
     */
    private int length;

    @Override
    protected int getFragmentResId() {
        return R.layout.fragment_repair_management;
    }

    @Override
    protected void initView(View view) {
        // Builds the picture strip at start. With no pictures chosen, the strip holds only the add
        // button.
        loadSystemImg();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void isInvisible() {

    }

    @Override
    @OnClick({R.id.tv_history, R.id.textView5, R.id.editText2, R.id.iv_message})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView5:
                // Validation runs first, so an empty field or an empty picture list stops the
                // submit before any request is sent.
                if (checkInfo()) {
                    showDialog();
                    // fileList is emptied so that names from an earlier submit do not count toward
                    // the new total.
                    fileList.clear();
                    // Example: three pictures set length to 3, and commitUserRepair runs when the
                    // third successful upload response arrives.
                    length = pathResult.size();
                    for (int i = 0; i < pathResult.size(); i++) {
                        File file = new File(pathResult.get(i));
                        // Each call sends its own request without waiting, so the uploads are in
                        // flight together.
                        updateBase64(file);
                    }
                }
                break;
            case R.id.editText2:
                // The soft keyboard is hidden before the region picker popup opens over the
                // window.
                hideInput(v);
                getCityPicker();
                break;
            case R.id.iv_message:
                intent = new Intent(getContext(), MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_history:
                intent = new Intent(getContext(), RepairMangerActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts one picture in the form field file as a data URI with a JPEG prefix. On success the
     * returned name is added to fileList, and the form is submitted when the count reaches length.
     */
    private void updateBase64(File file) {
        RequestParams requestParams = new RequestParams();
        String base64 = "data:image/jpeg;base64," + File2Base64.file2Base64(file);
        requestParams.add("file", base64);
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.repairshop.example/Index/uploadBase64")
                .params(requestParams)
                .build();
        HttpLoader.postForm(request, new StringCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                try {
                    UploadImgBean bean = new Gson().fromJson(response, UploadImgBean.class);
                    // Every failure branch below hides the dialog and shows a toast. fileList then
                    // stays short of length, so commitUserRepair never runs for this submit.
                    if (200 == bean.getFlag()) {
                        if (bean.getResponse() != null) {
                            fileList.add(bean.getResponse().getFile());
                            // submit once every selected picture has been uploaded
                            if (length == fileList.size()) {
                                commitUserRepair();
                            }
                        } else {
                            HideDialog();
                            ToastUtils.showShort("数据异常");
                        }
                    } else {
                        HideDialog();
                        ToastUtils.showShort(bean.getMsg());
                    }
                } catch (Exception e) {
                    HideDialog();
                    ToastUtils.showShort("数据异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure on any one upload closes the dialog, even while other uploads
                // are still pending.
                HideDialog();
                ToastUtils.showShort("图片上传失败");
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends the form fields and the uploaded file names. Once the server accepts them (flag 200),
     * it clears the form and the pictures and opens the history screen.
     */
    private void commitUserRepair() {
        RequestParams requestParams = new RequestParams();
        // Field text is read at send time. The displayed region text in editText2 is not sent;
        // only the ids chosen in the picker are.
        requestParams.add("name", editText.getText());
        requestParams.add("phone", editText1.getText());
        requestParams.add("city_id", cityId);
        requestParams.add("area_id", areaId);
        requestParams.add("address", editText3.getText());
        requestParams.add("electrical_equipment", editText4.getText());
        requestParams.add("descriptions", editText5.getText());
        requestParams.add("province", province);

        // Wraps each uploaded name in a PictureBean before Gson serialises the list.
        List<PictureBean> list = new ArrayList<>();
        for (String pic : fileList) {
            PictureBean bean = new PictureBean();
            bean.setPicture(pic);
            list.add(bean);
        }
        requestParams.add("pictures", new Gson().toJson(new Gson().toJson(list)));
        HttpClientRequest request = new HttpClientRequest.Builder("https://app.repairshop.example/Repair/addRepair")
                .params(requestParams)
                .build();
        HttpLoader.postForm(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure only the dialog closes. The form and the pictures stay, so
                // the user can submit again.
                HideDialog();
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // The dialog is closed before parsing, so it is dismissed even when parsing
                // throws.
                HideDialog();
                try {
                    BaseResponseBean bean = new Gson().fromJson(response, BaseResponseBean.class);
                    // The server message is shown for success and failure alike.
                    ToastUtils.showShort(bean.getMsg());
                    if (200 == bean.getFlag()) {
                        editText.getText().clear();
                        editText1.getText().clear();
                        // editText2 is a TextView, so it is reset with setText rather than by
                        // clearing an editable buffer.
                        editText2.setText("");
                        editText3.getText().clear();
                        editText4.getText().clear();
                        editText5.getText().clear();
                        // Clearing pathResult before loadSystemImg leaves the strip with only the
                        // add button. fileList is cleared at the next submit instead.
                        pathResult.clear();
                        loadSystemImg();
                        intent = new Intent(getContext(), RepairMangerActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, showing its prompt.
     * Pictures are checked last, so a submit needs at least one.
     */
    private Boolean checkInfo() {
        if (StringUtils.isEmpty(editText.getText())) {
            ToastUtils.showShort("请输入联系人");
            return false;
        } else if (StringUtils.isEmpty(editText1.getText())) {
            ToastUtils.showShort("请输入手机号");
            return false;
        } else if (StringUtils.isEmpty(editText2.getText())) {
            ToastUtils.showShort("请选择所在地区");
            return false;
        } else if (StringUtils.isEmpty(editText3.getText())) {
            ToastUtils.showShort("请输入所在地址");
            return false;
        } else if (StringUtils.isEmpty(editText4.getText())) {
            ToastUtils.showShort("请输入报修电器");
            return false;
        } else if (StringUtils.isEmpty(editText5.getText())) {
            ToastUtils.showShort("请输入您的内容");
            return false;
        } else if (pathResult.size() == 0) {
            ToastUtils.showShort("请上传照片");
            return false;
        } else {
            return true;
        }

    }

    /**
     * 加载图片
     */
    private void loadSystemImg() {
        // Removing all children first lets this method run again after any change to pathResult
        // without duplicating views.
        if (imgFlexbox.getChildCount() > 0) {
            imgFlexbox.removeAllViews();
        }
        // addNum stays 0 when no pictures are chosen, which lets the picker offer the full six.
        int addNum = 0;
        if (pathResult.size() > 0) {
            addNum = pathResult.size();
            for (int i = 0, len = pathResult.size(); i < len; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item, null);
                ImageView img = view.findViewById(R.id.img);
                ImageView del = view.findViewById(R.id.del);
                GlideUtils.showImageView(mContext, R.mipmap.default_img, pathResult.get(i), img);
                // The index is fixed per item. A delete rebuilds the whole strip, so the remaining
                // items get fresh indexes that match pathResult.
                final int index = i;
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pathResult.remove(index);
                        loadSystemImg();
                    }
                });
                imgFlexbox.addView(view);
            }
        }
        // The add-button view is inflated every time but is attached only when the limit is not
        // yet reached.
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_add, null);
        // the add button is hidden once six pictures are chosen
        if (6 != addNum) {
            RelativeLayout chooseImg = view.findViewById(R.id.choose_img);
            imgFlexbox.addView(view);

            // Example: with two pictures shown, the picker is allowed 6 - 2 = 4 more.
            final int finalImgCount = addNum;
            chooseImg.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View v) {
                    // requireNonNull throws if the fragment is detached when the button is tapped.
                    RxPermissions rxPermission = new RxPermissions(Objects.requireNonNull(getActivity()));
                    // RxPermissions emits true only when all three permissions are granted.
                    rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean isGranted) {
                                    if (isGranted) {
                                        // Request code 101 is matched in onActivityResult.
                                        PictureSelectUtils.SelectSystemPhoto(getActivity(), 101, 6 - finalImgCount);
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
     * 城市选择器
     */
    private void getCityPicker() {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.pop_address_picker, null, false);
        PickerAddressView addressView = view.findViewById(R.id.apvAddress);
        addressView.setOnAddressPickerSure(new PickerAddressView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceId, String cityId, String areaId, String streetId, int level) {
                RepairManagementFragment.this.cityId = cityId;
                RepairManagementFragment.this.areaId = areaId;
                editText2.setText(address);
                // province takes the id of the level where the user stopped. For example, level 2
                // stores areaId and level 0 stores provinceId, while any other level leaves
                // province unchanged.
                switch (level) {
                    case 0:
                        province = provinceId;
                        break;
                    case 1:
                        province = cityId;
                        break;
                    case 2:
                        province = areaId;
                        break;
                    case 3:
                        province = streetId;
                        break;
                    default:
                        break;
                }
                // Both confirming and cancelling dismiss the popup. Cancelling keeps the earlier
                // region values.
                popupWindow.dismiss();
            }

            @Override
            public void onCancelClick() {
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // The popup fills the screen over the activity's decor view, so getActivity() must be
        // non-null here.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    /**
     * 收起键盘
     */
    protected void hideInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active. Flag 0 requests no special
        // hide behaviour.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //是否注册了事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the last posted MessageNumEvent is delivered as soon as
     * the fragment registers. MAIN delivers it on the UI thread, which the badge update needs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageNumEvent messageNumEvent) {
        // A count of zero or less hides the badge.
        if (messageNumEvent.message > 0) {
            tvMessageNum.setVisibility(View.VISIBLE);
            tvMessageNum.setText(CommonUtils.messageNum(messageNumEvent.message));
        } else {
            tvMessageNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图像选择器
        if (requestCode == 101) {
            try {
                // Any exception while reading the result is only logged, leaving pathResult
                // unchanged.
                if (Matisse.obtainPathResult(data) != null) {
                    ArrayList<String> lastPath = (ArrayList<String>) Matisse.obtainPathResult(data);
                    // New picks are appended after the existing ones, so earlier choices stay and
                    // the strip is rebuilt with all of them.
                    pathResult.addAll(lastPath);
                    loadSystemImg();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
