/*
 * Lets the user pick a service station and returns it to the caller as an activity result.
 * Stations are fetched by form POST in one of two ways. The first is by region, chosen in a
 * full-screen address picker popup, sending the code of the deepest selected level as "street".
 * The second is by station code, sent as "station_code" when the search field fires an editor
 * action. loadData swaps the adapter's data on flag 200 with a non-empty list, clears it on 204,
 * and shows the server message otherwise. Tapping a row puts its fields into the result intent and
 * finishes, and province carries the current region filter into that intent.
 */
package com.shop.kongqibaba.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.ServiceStationListBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.user.adaper.ServiceStationAdapter;
import com.shop.kongqibaba.widget.PickerAddressView;

import java.util.List;

import okhttp3.Call;

public class ServiceStationActivity extends BaseActivity implements TextView.OnEditorActionListener {


    @BindView(R.id.address_manger_rv)
    RecyclerView addressMangerRv;
    @BindView(R.id.order_submit_address_tv)
    TextView order_submit_address_tv;
    @BindView(R.id.et_home_search)
    EditText et_home_search;

    private String provinceId = "", cityId = "", countyId = "";
    private String activity;
    /**
     * Current region filter. It is sent as "street" and returned as city_id; it stays "" until a
     * region is picked and is reset to "" by a code search.
     */
    private String province = "";
    private ServiceStationAdapter serviceStationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_station);
    }

    @Override
    protected void findView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressMangerRv.setLayoutManager(layoutManager);
        // The adapter starts with no data and stays empty until the first search or region pick
        // returns.
        serviceStationAdapter = new ServiceStationAdapter(this, null);
        addressMangerRv.setAdapter(serviceStationAdapter);
        serviceStationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // phone comes from username and addressInfo from belong. city_id is the last
                // region filter, so it is "" if the station was found by code search.
                ServiceStationListBean.ResponseBean item = (ServiceStationListBean.ResponseBean) adapter.getItem(position);
                Intent intent = new Intent();
                // Concatenating with "" makes the extra a String, whatever type getUser_id
                // returns.
                intent.putExtra("user_id", "" + item.getUser_id());
                intent.putExtra("name", item.getStore_name());
                intent.putExtra("phone", item.getUsername());
                intent.putExtra("addressInfo", item.getBelong());
                intent.putExtra("city_id", province);
                // The caller receives RESULT_OK with these extras in its onActivityResult.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
    }

    private void loadData(RequestParams params) {

        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.shop.example/Cart/stationList").params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                HideDialog();
                try {
                    ServiceStationListBean data = new Gson().fromJson(s, ServiceStationListBean.class);
                    int flag = data.getFlag();
                    if (flag == 200) {
                        List<ServiceStationListBean.ResponseBean> addressInfo = data.getResponse();
                        // A 200 reply with a null or empty list returns early and keeps the
                        // previous results, whereas 204 clears them.
                        if (addressInfo == null || addressInfo.size() <= 0) {
                            return;
                        }
                        serviceStationAdapter.setNewData(addressInfo);

                    } else if (204 == flag) {
                        serviceStationAdapter.setNewData(null);
                    } else {
                        // Any flag other than 200 or 204 shows the server's msg as a short toast.
                        ToastUtils.showShort(data.getMsg());
                    }

                } catch (Exception ignored) {
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setOnClick() {
        // Makes this activity the search field's editor-action listener, so onEditorAction runs
        // when the keyboard action is pressed.
        et_home_search.setOnEditorActionListener(this);
    }

    /**
     * Both ids are bound to this method by ServiceStationActivity_ViewBinding through debouncing
     * listeners.
     */
    @OnClick({R.id.order_submit_address_tv, R.id.iv_top_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_top_back:
                finish();
                break;
            case R.id.order_submit_address_tv:
                getCityPicker();
                break;
        }
    }

    private void getCityPicker() {

        // Each tap creates a new popup; the picker listener captures it so that either button can
        // dismiss it.
        PopupWindow popupWindow = new PopupWindow(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_address_picker, null, false);
        PickerAddressView pickerAddressView = view.findViewById(R.id.apvAddress);
        pickerAddressView.setOnAddressPickerSure(new PickerAddressView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String countryCode, String twonId, int nedId) {
                provinceId = provinceCode;
                cityId = cityCode;
                countyId = countryCode;

                order_submit_address_tv.setText(address);
                // The deepest selected level decides which code filters the station list
                switch (nedId) {
                    case 0:
                        province = provinceCode;
                        break;
                    case 1:
                        province = cityCode;
                        break;
                    case 2:
                        province = countryCode;
                        break;
                    case 3:
                        province = twonId;
                        break;
                }
                // The popup closes before the request, so the result list is visible when the
                // reply arrives.
                popupWindow.dismiss();
                RequestParams params = new RequestParams();
                params.add("street", province);
                loadData(params);
            }


            @Override
            public void onCancelClick() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // With MATCH_PARENT in both directions, Gravity.END and zero offsets make the popup cover
        // the screen.
        popupWindow.showAtLocation(order_submit_address_tv, Gravity.END, 0, 0);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String keyword = et_home_search.getText().toString();
        // Only station_code is sent, so a search by code is never combined with a region chosen
        // earlier.
        province = "";
        RequestParams params = new RequestParams();
        params.add("station_code", keyword);
        loadData(params);
        // Returns false, so the action is not reported as consumed. Every action id triggers a
        // search, because neither actionId nor event is checked.
        return false;
    }
}
