/*
 * Shows a station's self-pickup orders on two swipe-locked tabs, pending and finished, and lets
 * staff open an order by scanning its verification code. When the view is set up, a POST to the
 * station-count endpoint fills both tab labels with counts. Tab clicks and page changes both call
 * setTextAndLineColor so that the highlight follows the current page. A successful scan comes back
 * through onActivityResult and goes to getData. getData fetches the order and, if the server
 * accepts it, replaces this screen with the order detail screen. Search text is sent out as a
 * SearchValueEvent on the default EventBus.
 */
package com.shop.kongqibaba.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BackHandledFragment;
import com.shop.kongqibaba.base.BackHandledInterface;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.OrderDetailBean;
import com.shop.kongqibaba.bean.StationNumBean;
import com.shop.kongqibaba.event.SearchValueEvent;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.order.StationOrderDetailActivity;
import com.shop.kongqibaba.personal.fragment.RaisedFragment;
import com.shop.kongqibaba.personal.fragment.ShopFragment;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.NoScrollViewPager;
import com.shop.kongqibaba.widget.ViewPageFragmentAdapter;
import com.shop.kongqibaba.widget.ViewPagerAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ServiceStationOrderActivity extends BaseActivity implements BackHandledInterface, ViewPager.OnPageChangeListener, TextView.OnEditorActionListener {

    @BindView(R.id.my_collection_viewpager)
    NoScrollViewPager myCollectionViewPager;
    @BindView(R.id.my_collection_commodity_tv)
    TextView commodityTv;
    @BindView(R.id.my_collection_commodity_line)
    View commodityLine;
    @BindView(R.id.my_collection_shop_tv)
    TextView shopTv;
    @BindView(R.id.my_collection_shop_line)
    View shopLine;
    @BindView(R.id.tv_scan)
    TextView tv_scan;
    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Index of the highlighted tab, 0 or 1. It is written both by tab clicks and by
     * onPageSelected, so the two paths stay in step.
     */
    private int selectPosi = 0;
    private ViewPagerAdapter viewPageFragmentAdapter;
    private ViewPageFragmentAdapter viewPageFragmentAdapter1;
    /**
     * Pager pages in adapter order: index 0 is the pending tab and index 1 is the finished tab.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    private RaisedFragment commodityFragment;
    private ShopFragment shopFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_station_order_activity);

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // The count request starts before the pager exists. Its reply arrives asynchronously and
        // only touches the two tab labels, so it does not depend on this ordering.
        initData();
        // Page 0 gets argument 1 and page 1 gets argument 2. The positions 0 and 1 are the ones
        // that onClick and onPageSelected use.
        mFragmentList.add(RaisedFragment.getInstance(1, ""));
        mFragmentList.add(RaisedFragment.getInstance(2, ""));
        viewPageFragmentAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        myCollectionViewPager.setAdapter(viewPageFragmentAdapter);
        // Listening here keeps the tab colours right when the page changes, whether by code or by
        // swipe.
        myCollectionViewPager.addOnPageChangeListener(this);


    }

    private Bundle getBundle() {
        Bundle mBundle = new Bundle();
        return mBundle;
    }

    /**
     * Posts an empty form to the station-count endpoint. On flag 200 both counts go into the
     * labels; for example, nofinish_num 3 and finish_num 5 give "待自提(3)" and "已完成(5)". Any other
     * flag shows the server's msg in a 1000 ms toast.
     */
    private void initData() {
        RequestParams params = new RequestParams();

        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://app.shop.example/Order/stationNum").params(params).build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure only HideDialog runs, and the labels keep whatever text
                // they had.
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    StationNumBean modelClass = new Gson().fromJson(response, StationNumBean.class);
                    if (modelClass.getFlag() == 200) {
                        commodityTv.setText("待自提(" + modelClass.getResponse().getNofinish_num() + ")");
                        shopTv.setText("已完成(" + modelClass.getResponse().getFinish_num() + ")");
                    } else {
                        ToastUtil.makeText(getBaseContext(), modelClass.getMsg(), 1000).show();
                    }

                } catch (Exception e) {

                }
            }
        });

    }


    @Override
    protected void setOnClick() {
        // Enter or IME actions in the search field are routed to onEditorAction below.
        et_search.setOnEditorActionListener(this);
    }

    @Override
    @OnClick({R.id.my_collection_commodity_rl, R.id.my_collection_shop_rl, R.id.tv_scan, R.id.iv_top_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.my_collection_commodity_rl:

                // The index and colours are set here as well as in onPageSelected, because
                // setCurrentItem on the page already shown does not raise a page-selected
                // callback.
                selectPosi = 0;
                myCollectionViewPager.setCurrentItem(0);
                setTextAndLineColor("#018BFF", "#222222", "#018BFF", "#f5f5f5");

                break;
            case R.id.my_collection_shop_rl:

                selectPosi = 1;
                myCollectionViewPager.setCurrentItem(1);
                setTextAndLineColor("#222222", "#018BFF", "#f5f5f5", "#018BFF");
                break;
            case R.id.tv_scan:
                // Requires mContext to be a FragmentActivity; otherwise this cast throws
                // ClassCastException.
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext);
                // With several permissions, RxPermissions emits a single Boolean that is true only
                // when both VIBRATE and CAMERA are granted.
                rxPermissions.request(android.Manifest.permission.VIBRATE, android.Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(mContext, CaptureActivity.class);
                            // Request code 0x000065 (101 in decimal) must match the check in
                            // onActivityResult, or the scan result is ignored.
                            startActivityForResult(intent, 0x000065);
                        } else {
                            ToastUtils.showShort("拒绝权限");
                        }
                    }
                });
                break;
        }


    }

    /**
     * The two text colours come first, then the two underline colours, in the order pending tab,
     * finished tab. Selecting the pending tab passes blue, dark grey, blue, light grey.
     */
    private void setTextAndLineColor(String tv1, String tv2, String line1, String line2) {
        commodityTv.setTextColor(Color.parseColor(tv1));
        shopTv.setTextColor(Color.parseColor(tv2));
        commodityLine.setBackgroundColor(Color.parseColor(line1));
        shopLine.setBackgroundColor(Color.parseColor(line2));
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code is handled. A missing intent or missing extras, as when
        // the scanner returns without data, ends here silently.
        if (requestCode == 0x000065) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }

            // A result_type of 1 sends the scanned string to getData with type "3", and 2 shows a
            // failure toast. Any other value, including a missing key that reads as 0, does
            // nothing.
            if (extras.getInt("result_type") == 1) {
                //解析二维码/条码成功

                getData("3", extras.getString("result_string"));

            } else if (extras.getInt("result_type") == 2) {

                ToastUtils.showShort("解析二维码失败");
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist, so no other branch is needed.
        if (position == 0) {
            selectPosi = 0;
            setTextAndLineColor("#018BFF", "#222222", "#018BFF", "#f5f5f5");
        } else if (position == 1) {
            selectPosi = 1;
            setTextAndLineColor("#222222", "#018BFF", "#f5f5f5", "#018BFF");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (et_search.getText().toString().trim().equals("")) {
            ToastUtils.showShort("输入的手机号不能为空");
        } else {

            EventBus.getDefault().post(new SearchValueEvent(et_search.getText().toString().trim()));

        }

        return false;
    }


    /**
     * Builds a GET URL with an empty order_sn, the given order_type and, when present, the code.
     * For example, getData("3", "ABC") requests
     * "...orderInfo?order_sn=&order_type=3&verification_code=ABC"; a null or empty code leaves the
     * verification_code part off.
     */
    private void getData(final String type, final String code) {
        String reqUrl = "https://app.shop.example/Order/orderInfo?order_sn=&order_type=" + type;
        if (code != null && !code.isEmpty()) {
            reqUrl += "&verification_code=" + code;
        }
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder(reqUrl).build();
        HttpLoader.getAsync(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // As in initData, any exception in parsing is swallowed, so an unparseable reply
                // does nothing.
                try {
                    OrderDetailBean modelClass = new Gson().fromJson(response, OrderDetailBean.class);
                    if (modelClass.getFlag() == 200) {
                        // The detail screen receives the code and a fixed type "3", whatever type
                        // was passed in. This activity then finishes, so going back skips it.
                        Intent in = new Intent(mContext, StationOrderDetailActivity.class);
                        in.putExtra("code", code);
                        in.putExtra("type", "3");
                        startActivity(in);
                        finish();
                    } else {
                        // A rejected code, for example an unknown or already used one, shows the
                        // server's msg and keeps this screen open.
                        ToastUtil.makeText(mContext, modelClass.getMsg(), 1000).show();
                    }
                } catch (Exception e) {

                }

            }
        });
    }

}
