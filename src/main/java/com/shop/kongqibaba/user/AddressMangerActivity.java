/*
 * Lists the user's saved addresses and reloads them from the server on every resume. If the
 * "activity" extra is "orderSubmit", the screen acts as a picker: tapping a row returns that
 * address's id and a one-line summary as the result, then closes. Otherwise a tap opens
 * NewAddressActivity with the row's bean under "addressInfo". A header row opens
 * NewAddressActivity without data, and the next resume shows any change.
 */
package com.shop.kongqibaba.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.AddressListBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.user.adaper.AddressMangerAdaper;

import java.util.List;

import okhttp3.Call;

public class AddressMangerActivity extends BaseActivity {

    @BindView(R.id.address_manger_rv)
    RecyclerView addressMangerRv;

    private AddressMangerAdaper addressMangerAdaper;
    /**
     * Caller tag read from the launching intent. Only "orderSubmit" changes what a tap does; null
     * behaves like any other value.
     */
    private String activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manger);
    }


    @Override
    protected void findView() {
        activity = getIntent().getStringExtra("activity");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressMangerRv.setLayoutManager(layoutManager);
        // The adapter starts with no data, so rows appear only after loadData's response arrives.
        addressMangerAdaper = new AddressMangerAdaper(this, null);
        addressMangerRv.setAdapter(addressMangerAdaper);

        addressMangerAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Bean at the tapped position; its fields build either the result or the extras.
                AddressListBean.ResponseBean item = (AddressListBean.ResponseBean) adapter.getItem(position);

                if ("orderSubmit".equals(activity)) {
                    Intent intent = new Intent();
                    // The id is sent as text. The summary joins region, address, four spaces,
                    // name, one space and phone; for example region "A", address "B", name "N" and
                    // phone "P" give "AB    N P".
                    intent.putExtra("aid", "" + item.getId());
                    intent.putExtra("addressInfo", "" + item.getRegion() + item.getAddress() + "    " + item.getName() + " " + item.getPhone());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    // Passes the whole bean, so ResponseBean has to be Serializable.
                    bundle.putSerializable("addressInfo", item);
                    startActivity(new Intent(mContext, NewAddressActivity.class).putExtras(bundle));
                }

            }
        });

    }

    @Override
    protected void initView() {

    }

    /**
     * Fetches the list asynchronously. Both callbacks hide the loading dialog before anything
     * else.
     */
    private void loadData() {
        String url = "https://app.shop.example/Mine/addressList";
        HttpClientRequest request = new HttpClientRequest.Builder(url).build();
        HttpLoader.getAsync(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    Gson gson = new Gson();
                    AddressListBean addressListBean = gson.fromJson(response, AddressListBean.class);
                    int flag = addressListBean.getFlag();
                    // Flag 200 with rows replaces the adapter data, while 200 with a missing or
                    // empty list leaves the current rows. Flag 204 clears the list, and any other
                    // flag shows the server's message.
                    if (flag == 200) {
                        List<AddressListBean.ResponseBean> addressList = addressListBean.getResponse();
                        if (addressList == null || addressList.size() <= 0) {
                            return;
                        }
                        addressMangerAdaper.setNewData(addressList);
                    } else if (204 == flag) {
                        addressMangerAdaper.setNewData(null);
                    } else {
                        ToastUtils.showShort(addressListBean.getMsg());
                    }
                } catch (Exception ignored) {

                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not once during setup, picks up addresses added or changed in
        // NewAddressActivity after the user comes back.
        loadData();
    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.new_address_manger_ll})
    public void onClick(View v) {
        // The cases match the ids in the @OnClick list; any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.new_address_manger_ll:
                startActivity(new Intent(this, NewAddressActivity.class));
                break;
        }
    }


    @Override
    protected void setOnClick() {

    }
}
