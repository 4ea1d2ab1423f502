/*
 * Lets the user create, edit or delete a delivery address on one form. initView looks in the
 * launching intent for a serialized address: if one is there the screen switches to edit mode and
 * fills the form from it, otherwise it stays in create mode. The switch, radio group and region
 * picker write into the isDefault, label and province fields as the user works. The submit button
 * runs checkInfo, then posts either an add or an edit request built from those fields and the text
 * boxes. Each request shows a dialog, hides it in its callback and closes the screen when the
 * server returns flag 200.
 */
package com.shop.kongqibaba.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.AddressListBean;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.widget.PickerAddressView;
import com.shop.kongqibaba.widget.SwitchView;

import okhttp3.Call;

public class NewAddressActivity extends BaseActivity {

    @BindView(R.id.per_name)
    EditText perName;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.des_address)
    EditText des_address;
    @BindView(R.id.dea_address)
    SwitchView dea_address;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.new_address_manger_tv)
    TextView new_address_manger_tv;
    @BindView(R.id.mSelectRg)
    RadioGroup mSelectRg;
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    /**
     * Region values start empty and are filled only by an edit load or the picker; of these four,
     * only province goes into the add and edit requests.
     */
    private String provinceId = "",cityId = "", countyId = "", province = "";
    /**
     * isDefault is 1 while the switch is on and 0 otherwise; label is 1 or 2 for the two radio
     * buttons and stays 0 until one is chosen or loaded.
     */
    private int isDefault = 0, label = 0;
    /**
     * True only when an address came in the intent extras; it gates deletion and picks the edit
     * request over the add request.
     */
    private Boolean isEdit = false;
    private Intent intent;
    /**
     * The address being edited; it stays null in create mode, so its id is read only on paths
     * guarded by isEdit.
     */
    private AddressListBean.ResponseBean addressInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        // Binding has to come after setContentView so the annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setOnClick() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without this key leaves addressInfo null and the screen in create mode.
            addressInfo = (AddressListBean.ResponseBean) bundle.getSerializable("addressInfo");
            if (addressInfo != null) {
                isEdit = true;
                // The submit button's text changes to mark edit mode.
                new_address_manger_tv.setText("保存并使用");
                perName.setText(addressInfo.getName());
                phone.setText(addressInfo.getPhone());
                // Numeric ids become strings by concatenation, e.g. a city id of 12 becomes "12".
                provinceId = addressInfo.getProvince_id()+"";
                cityId = addressInfo.getCity_id()+"";
                countyId = addressInfo.getCounty_id()+"";
                address_tv.setText(addressInfo.getRegion());
                des_address.setText(addressInfo.getAddress());
                isDefault = addressInfo.getIs_default();
                // The switch listener is attached further down, so isDefault is set directly above
                // and this call only updates the switch's look.
                dea_address.setOn(1 == isDefault);
                label = addressInfo.getLabel();
                province = addressInfo.getProvince();

                // A label other than 1 or 2 leaves both buttons unchecked, and label keeps its
                // loaded value until the user picks one.
                if (1 == label) {
                    btn1.setChecked(true);
                } else if (2 == label) {
                    btn2.setChecked(true);
                }
            }
        }

        //设置默认
        dea_address.setOnSwitchStateChangeListener(new SwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }
            }
        });

        //标签
        mSelectRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to its label value; any other id leaves label unchanged.
                switch (checkedId) {
                    case R.id.btn1:
                        label = 1;
                        break;
                    case R.id.btn2:
                        label = 2;
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.new_address_manger_tv, R.id.new_address_rec_location_rl, R.id.del})
    public void onClick(View view) {
        // One handler serves the four views bound in the binding class.
        switch (view.getId()) {
            // 返回
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.del:
                // Delete does nothing in create mode because there is no address id to send.
                if (isEdit) {
                    delAddress();
                }
                break;
            case R.id.new_address_rec_location_rl:
                getCityPicker();
                break;
            case R.id.new_address_manger_tv:
                // Nothing is sent unless every required field is filled; checkInfo shows the
                // reason as a toast.
                if (checkInfo()) {
                    if (isEdit) {
                        updateAddress();
                    } else {
                        addAddress();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void getCityPicker() {
        // A new full-screen popup is built on each tap, and either picker callback dismisses it.
        final PopupWindow popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_address_picker, null, false);
        PickerAddressView pavAddress = view.findViewById(R.id.apvAddress);
        pavAddress.setOnAddressPickerSure(new PickerAddressView.OnAddressPickerSureListener() {
            //address:详细地址;provinceCode:省id;cityCode:城市id;districtCode:地区id;streetCode:街道id;whichLevel:返回地址精确到几级
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode, String streetCode, int whichLevel) {
                // The ids are overwritten even when the picker stops at a shallow level, so a
                // deeper id may hold whatever the picker passes for an unused level.
                provinceId = provinceCode;
                cityId = cityCode;
                countyId = districtCode;
                address_tv.setText(address);
                // province takes the code of the deepest level returned, e.g. whichLevel 2 stores
                // districtCode; a level outside 0 to 3 leaves province as it was.
                switch (whichLevel) {
                    case 0:
                        province = provinceCode;
                        break;
                    case 1:
                        province = cityCode;
                        break;
                    case 2:
                        province = districtCode;
                        break;
                    case 3:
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
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The decor view is only the anchor for showing the popup over the whole window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    private void addAddress() {
        // The dialog opened here is closed in both callbacks, so it stays up until the request
        // completes or fails.
        showDialog(mContext);
        RequestParams params = new RequestParams();
        params.add("name", perName.getText());
        params.add("phone", phone.getText());
        params.add("province", province);
        params.add("address", des_address.getText());
        params.add("is_default", isDefault);
        params.add("label", label);
        // Closes the screen only when the flag is 200; the server's message is shown as a toast in
        // either case.
        HttpLoader.postForm(new HttpClientRequest
                .Builder("https://app.mall.example/Mine/addressAdd")
                .params(params)
                .build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                // A network failure only hides the dialog and prints the trace, so the user gets
                // no message and stays on the form.
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    // A body that fails to parse is caught below, leaving the screen open with no
                    // toast.
                    BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                    if (200 == baseResponseBean.getFlag()) {
                        finish();
                    }
                    ToastUtils.showShort(baseResponseBean.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateAddress() {
        showDialog(mContext);
        RequestParams params = new RequestParams();
        // Same fields as the add request plus the id of the address loaded in initView; reached
        // only when isEdit is true.
        params.add("id", addressInfo.getId());
        params.add("name", perName.getText());
        params.add("phone", phone.getText());
        params.add("province", province);
        params.add("address", des_address.getText());
        params.add("is_default", isDefault);
        params.add("label", label);
        HttpLoader.postForm(new HttpClientRequest
                .Builder("https://app.mall.example/Mine/addressEdit")
                .params(params)
                .build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                    if (200 == baseResponseBean.getFlag()) {
                        finish();
                    }
                    ToastUtils.showShort(baseResponseBean.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void delAddress() {
        showDialog(mContext);
        RequestParams params = new RequestParams();
        // Only the id is sent; the form contents play no part in deletion.
        params.add("id", addressInfo.getId());
        HttpLoader.postForm(new HttpClientRequest
                .Builder("https://app.mall.example/Mine/addressDeleteOne")
                .params(params)
                .build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                    if (200 == baseResponseBean.getFlag()) {
                        finish();
                    }
                    ToastUtils.showShort(baseResponseBean.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks fields in screen order and stops at the first empty one, so at most one toast
     * appears. The region check reads the label text, which only an edit load or the picker fills.
     * StringUtils.isEmpty tests only for null or zero length, so text made of spaces counts as
     * filled.
     */
    private Boolean checkInfo() {
        if (StringUtils.isEmpty(perName.getText())) {
            ToastUtils.showShort("请填写收货人姓名");
            return false;
        }
        if (StringUtils.isEmpty(phone.getText())) {
            ToastUtils.showShort("请填写联系电话");
            return false;
        }
        if (StringUtils.isEmpty(address_tv.getText())) {
            ToastUtils.showShort("请选择所在地区");
            return false;
        }
        if (StringUtils.isEmpty(des_address.getText())) {
            ToastUtils.showShort("请填写街道，楼牌号等");
            return false;
        }
        return true;
    }
}
