/*
 * Drives a product filter drawer. It fetches category and attribute lists over HTTP, shows each
 * list as a row of tappable chips, and tracks a self-operated choice and a typed price range.
 * Category chips allow at most one choice and attribute chips allow any number. Each choice is a
 * flag on its bean, and the chip row is rebuilt from those flags on every tap. Confirming packs
 * the choices into a GoodsScreenEvent, posts it on EventBus and closes the drawer, while reset
 * clears every choice. The host must call setDrawerLayout, which supplies the context used to
 * inflate chips and the drawer that confirm closes.
 */
package com.shop.kongqibaba.product.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.CategoryBean;
import com.shop.kongqibaba.bean.GoodsAttrBean;
import com.shop.kongqibaba.bean.GoodsScreenEvent;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.WarpLinearLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductListSlideFragment extends Fragment implements View.OnClickListener {

    private View view;
    private Context context;
    private WarpLinearLayout oneTypeFlex;
    private WarpLinearLayout attributeFlex;
    private TextView filterReset;
    private TextView filterSure;
    private ActionBarDrawerToggle toggle;
    private DrawerLayout drawer_layout;
    /**
     * These lists are filled by addAll from the responses. Their beans carry the choose flags that
     * the chip rows are rebuilt from.
     */
    private List<CategoryBean.ResponseBean> categoryList = new ArrayList<>();
    private List<GoodsAttrBean.ResponseBean> goodsAttrList = new ArrayList<>();
    private GoodsScreenEvent goodsScreenEvent;
    private RadioGroup rgType;
    private RadioButton rbSelectAll;
    private RadioButton rbSelectSelfSupport;
    private RadioButton rbSelectNoSelfSupport;
    private EditText etMinPrice;
    private EditText etHighPrice;
    /**
     * Self-operated filter: 0 means all, 1 means self-operated only and 2 means non-self-operated,
     * following the radio mapping below. Reset sets it back to 0.
     */
    private int isSelf = 0;
    private TextView tvPriceHint;
    private View priceFilterView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.popup_goods_details, container, false);

        // Registered in onCreateView and unregistered in onDestroyView, so each view creation
        // registers exactly once.
        EventBus.getDefault().register(this);

        oneTypeFlex = view.findViewById(R.id.one_type_flex);
        attributeFlex = view.findViewById(R.id.attribute_flex);
        filterReset = view.findViewById(R.id.filter_reset);
        filterSure = view.findViewById(R.id.filter_sure);
        tvPriceHint = view.findViewById(R.id.tv_price_hint);
        rgType = view.findViewById(R.id.rg_type);
        rbSelectAll = view.findViewById(R.id.rb_select_all);
        rbSelectSelfSupport = view.findViewById(R.id.rb_select_self_support);
        rbSelectNoSelfSupport = view.findViewById(R.id.rb_select_no_self_support);
        etMinPrice = view.findViewById(R.id.et_min_price);
        etHighPrice = view.findViewById(R.id.et_high_price);
        // Maps the checked radio id to isSelf. An id outside the three cases leaves the value
        // unchanged.
        rgType.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_select_all:
                    isSelf = 0;
                    break;
                case R.id.rb_select_self_support:
                    isSelf = 1;
                    break;
                case R.id.rb_select_no_self_support:
                    isSelf = 2;
                    break;
            }
        });
        // Both requests run asynchronously and each builds its own chip row when its response
        // arrives, so the two rows can fill in either order.
        initLevelOneTypeData();
        initAttrData();
        setOnclick();
        return view;
    }


    /**
     * 品类
     */
    private void initLevelOneTypeData() {
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.store.example/Goods/categoryList")
                .build();
        HttpLoader.getAsync(httpClientRequest, new StringCallback() {


            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                try {
                    CategoryBean goodsCategoryBean = new Gson().fromJson(response, CategoryBean.class);
                    // Only flag 200 with a non-null response fills the list. Other flags are
                    // ignored silently, and exceptions from parsing or from building chips are
                    // printed, leaving the row empty.
                    if (200 == goodsCategoryBean.getFlag()) {
                        if (goodsCategoryBean.getResponse() != null) {
                            categoryList.addAll(goodsCategoryBean.getResponse());
                            initLevelOneTypeView();
                        } else {
                            // The toast uses the context supplied by setDrawerLayout.
                            ToastUtil.makeText(context, "数据异常", 1000).show();
                        }
                    }
                } catch (Exception E) {
                    E.printStackTrace();
                }
            }

        });
    }

    /**
     * 产品属性
     */
    private void initAttrData() {
        HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.store.example/Goods/goodsAttr")
                .build();
        HttpLoader.getAsync(httpClientRequest, new StringCallback() {


            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                try {
                    GoodsAttrBean goodsAttrBean = new Gson().fromJson(response, GoodsAttrBean.class);
                    if (200 == goodsAttrBean.getFlag()) {
                        if (goodsAttrBean.getResponse() != null) {
                            goodsAttrList.addAll(goodsAttrBean.getResponse());
                            initAttrView();
                        } else {
                            ToastUtil.makeText(context, "数据异常", 1000).show();
                        }
                    }
                } catch (Exception E) {
                    E.printStackTrace();
                }
            }

        });
    }

    /**
     * 品类
     */
    private void initLevelOneTypeView() {
        // Existing chips are removed before rebuilding, so each tap's rebuild does not duplicate
        // the row.
        if (oneTypeFlex.getChildCount() > 0) {
            oneTypeFlex.removeAllViews();
        }
        for (int i = 0; i < categoryList.size(); i++) {
            @SuppressLint("InflateParams")
            View flexItemView = LayoutInflater.from(context).inflate(R.layout.item_repair_reason, null);
            TextView title = flexItemView.findViewById(R.id.title);
            title.setText(categoryList.get(i).getName());
            if (categoryList.get(i).isChoose()) {
                title.setBackgroundResource(R.drawable.blue_round_blue_withe_bac);
            } else {
                title.setBackgroundResource(R.drawable.blue_round_grey_withe_bac);
            }
            // Padding is in pixels: 60 left and right, 20 top and bottom.
            title.setPadding(60, 20, 60, 20);
            // The copied index lets each chip's listener find its own bean.
            final int finalI = i;
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single-choice toggle. With A chosen, tapping B reads false, clears all and
                    // sets B, leaving only B. Tapping the already chosen A reads true, clears all
                    // and sets A to false, leaving nothing chosen.
                    boolean choose = categoryList.get(finalI).isChoose();
                    for (CategoryBean.ResponseBean responseBean : categoryList) {
                        responseBean.setChoose(false);
                    }
                    categoryList.get(finalI).setChoose(!choose);
                    // The whole row is rebuilt from the flags instead of restyling only the tapped
                    // chip.
                    initLevelOneTypeView();
                }
            });
            oneTypeFlex.addView(flexItemView);
        }
    }

    /**
     * 产品属性
     */
    private void initAttrView() {
        if (attributeFlex.getChildCount() > 0) {
            attributeFlex.removeAllViews();
        }
        for (int i = 0; i < goodsAttrList.size(); i++) {
            @SuppressLint("InflateParams")
            View flexItemView = LayoutInflater.from(context).inflate(R.layout.item_repair_reason, null);
            TextView title = flexItemView.findViewById(R.id.title);
            title.setText(goodsAttrList.get(i).getName());
            if (goodsAttrList.get(i).isChoose()) {
                title.setBackgroundResource(R.drawable.blue_round_blue_withe_bac);
            } else {
                title.setBackgroundResource(R.drawable.blue_round_grey_withe_bac);
            }
            title.setPadding(60, 20, 60, 20);
            final int finalI = i;
            title.setOnClickListener(view -> {
                // Each attribute tap flips only its own bean, so several attributes can be chosen
                // at once.
                goodsAttrList.get(finalI).setChoose(!goodsAttrList.get(finalI).isChoose());
                initAttrView();
            });
            attributeFlex.addView(flexItemView);
        }
    }

    private void setOnclick() {
        filterReset.setOnClickListener(view -> {
            // RadioGroup fires its listener only on a change, so isSelf is also set directly for
            // the case where "all" was already checked.
            rbSelectAll.setChecked(true);
            isSelf = 0;
            etMinPrice.getText().clear();
            etHighPrice.getText().clear();
            if (null != categoryList && categoryList.size() > 0) {
                for (CategoryBean.ResponseBean responseBean : categoryList) {
                    responseBean.setChoose(false);
                }
            }
            if (null != goodsAttrList && goodsAttrList.size() > 0) {
                for (GoodsAttrBean.ResponseBean responseBean : goodsAttrList) {
                    responseBean.setChoose(false);
                }
            }
            // Both rows are rebuilt to show the cleared flags. Reset posts no event, so the
            // product list keeps its old filter until confirm is pressed.
            initLevelOneTypeView();
            initAttrView();
        });
        filterSure.setOnClickListener(view -> {
            goodsScreenEvent = new GoodsScreenEvent();
            goodsScreenEvent.setIs_self(isSelf);
            // Both prices are passed as typed, and as empty strings when left blank.
            goodsScreenEvent.setMin_price(etMinPrice.getText().toString());
            goodsScreenEvent.setMax_price(etHighPrice.getText().toString());
            // Stays 0 when no category is chosen. The loop keeps the last chosen id, which under
            // single choice is the only one.
            int goodsCate = 0;
            if (null != categoryList && categoryList.size() > 0) {
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).isChoose()) {
                        goodsCate = categoryList.get(i).getId();
                    }
                }
            }
            goodsScreenEvent.setGoods_cate(goodsCate);
            // Worked example: chosen ids 3 and 7 build ",3,7", and substring(1) turns that into
            // "3,7". With nothing chosen the value stays "".
            String attr = "";
            if (null != goodsAttrList && goodsAttrList.size() > 0) {
                for (int i = 0; i < goodsAttrList.size(); i++) {
                    if (goodsAttrList.get(i).isChoose()) {
                        attr = attr + "," + goodsAttrList.get(i).getId();
                    }
                }
            }
            if (!"".equals(attr)) {
                attr = attr.substring(1);
            }
            goodsScreenEvent.setAttr(attr);
            // Subscribers to GoodsScreenEvent receive the filter. closeDrawers needs
            // drawer_layout, which only setDrawerLayout assigns.
            EventBus.getDefault().post(goodsScreenEvent);
            drawer_layout.closeDrawers();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Must be called before the fragment's view loads data and before it is destroyed, since both
     * context and drawer_layout are assigned only here. The context is cast to Activity, so it
     * must be an Activity. The toggle's overrides only call super.
     */
    public void setDrawerLayout(DrawerLayout drawer_layout, Context context) {
        this.drawer_layout = drawer_layout;
        this.context = context;
        toggle = new ActionBarDrawerToggle((Activity) context, drawer_layout, R.string.app_name, R.string.app_name) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer_layout.setDrawerListener(toggle);
    }

    /**
     * Sticky and delivered on the main thread. Because registration happens in onCreateView, the
     * latest sticky String posted earlier arrives right after registration, and any later post
     * arrives too. The string's content is ignored, and the label is chosen from the GlobalStore
     * flag that the adapter writes while binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String info) {
        if (GlobalStore.getInStance().integralProduct) {
            tvPriceHint.setText("积分区间（积分）");
        }else {
            tvPriceHint.setText("价格区间（元）");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the toggle that setDrawerLayout installed, which relies on that call having been
        // made.
        drawer_layout.removeDrawerListener(toggle);
    }
}
