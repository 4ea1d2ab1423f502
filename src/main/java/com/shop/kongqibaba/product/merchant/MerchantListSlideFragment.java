/*
 * Builds the product filter panel. It loads categories and attributes from two asynchronous GET
 * requests and draws each list as a row of tappable chips. Selection state lives on each bean's
 * isChoose flag, and every tap rebuilds the whole row from that state. Reset clears the radio
 * group, price fields and flags. Confirm packs the choices into a MerchantScreenEvent, posts it on
 * EventBus and closes the drawer. setDrawerLayout supplies the drawer and the context that the
 * chip inflation, the toasts and onDestroy rely on, so it has to be called before the data arrives
 * and before the fragment is destroyed.
 */
package com.shop.kongqibaba.product.merchant;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.shop.kongqibaba.bean.MerchantScreenEvent;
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

/**
 * Filter fragment shown inside the merchant drawer layout.
 */
public class MerchantListSlideFragment extends Fragment {
    /**
     * Created in setDrawerLayout and kept so onDestroy can detach the same listener instance.
     */
    private ActionBarDrawerToggle toggle;
    private DrawerLayout drawer_layout;
    /**
     * Taken from setDrawerLayout rather than the fragment's own context; used to inflate chips and
     * show toasts.
     */
    private Context context;

    private TextView tvPriceHint;
    private WarpLinearLayout oneTypeFlex, attributeFlex;
    private RadioButton rbSelectAll, rbSelectSelfSupport, rbSelectNoSelfSupport;
    private RadioGroup rgType;
    private EditText etMinPrice, etHighPrice;
    private TextView filterReset, filterSure;
    private View view;

    //一级分类数据源
    private List<CategoryBean.ResponseBean> categoryList = new ArrayList<>();
    //属性数据源
    private List<GoodsAttrBean.ResponseBean> goodsAttrList = new ArrayList<>();
    //筛选条件
    private int isSelf = 0;

    private View priceFilterView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy; a view created again on the same instance
        // keeps the existing registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        view = inflater.inflate(R.layout.popup_goods_details, container, false);
        oneTypeFlex = view.findViewById(R.id.one_type_flex);
        attributeFlex = view.findViewById(R.id.attribute_flex);
        tvPriceHint = view.findViewById(R.id.tv_price_hint);
        filterReset = view.findViewById(R.id.filter_reset);
        filterSure = view.findViewById(R.id.filter_sure);
        rgType = view.findViewById(R.id.rg_type);
        rbSelectAll = view.findViewById(R.id.rb_select_all);
        rbSelectSelfSupport = view.findViewById(R.id.rb_select_self_support);
        rbSelectNoSelfSupport = view.findViewById(R.id.rb_select_no_self_support);
        etMinPrice = view.findViewById(R.id.et_min_price);
        etHighPrice = view.findViewById(R.id.et_high_price);
        // Maps the radio choice to the code sent as is_self: 0 means all, 1 means self-support and
        // 2 means non-self-support. Ids that match no case leave the value unchanged.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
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
        // Both requests run at the same time, and each renders only its own row when it returns,
        // so the order in which they complete does not matter.
        initLevelOneTypeData();
        initAttrData();
        setOnclick();
        return view;
    }

    private void initLevelOneTypeData() {
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://api.mall.example/Goods/categoryList")
                .build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so that chip row simply stays empty.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Parsing errors and a null bean (for example, from an empty body) end in the
                    // catch below. A flag other than 200 is ignored silently.
                    CategoryBean bean = new Gson().fromJson(response, CategoryBean.class);
                    if (200 == bean.getFlag()) {
                        if (bean.getResponse() != null) {
                            // Appends to the list held on the fragment, then renders chips from
                            // the full list.
                            categoryList.addAll(bean.getResponse());
                            initLevelOneTypeView();
                        } else {

                            // Shown only when the flag is 200 but the payload list is missing.
                            ToastUtil.makeText(context, "数据异常", 1000).show();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initAttrData() {
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://api.mall.example/Goods/goodsAttr")
                .build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    GoodsAttrBean bean = new Gson().fromJson(response, GoodsAttrBean.class);
                    if (200 == bean.getFlag()) {
                        if (bean.getResponse() != null) {
                            // Same flow as the category load: append to the list, then rebuild the
                            // attribute chips.
                            goodsAttrList.addAll(bean.getResponse());
                            initAttrView();
                        } else {

                            ToastUtil.makeText(context, "数据异常", 1000).show();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String border) {
        if (GlobalStore.getInStance().integralProduct) {
            tvPriceHint.setText("积分区间（积分）");
        } else {
            tvPriceHint.setText("价格区间（元）");
        }
    }

    private void initLevelOneTypeView() {
        // Each call rebuilds every chip from the list, which is how tap handlers refresh the
        // backgrounds.
        if (oneTypeFlex.getChildCount() > 0) {
            oneTypeFlex.removeAllViews();
        }
        for (int i = 0; i < categoryList.size(); i++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_repair_reason, null);
            TextView title = inflate.findViewById(R.id.title);
            title.setText(categoryList.get(i).getName());
            if (categoryList.get(i).isChoose()) {
                title.setBackgroundResource(R.drawable.blue_round_blue_withe_bac);
            } else {
                title.setBackgroundResource(R.drawable.blue_round_grey_withe_bac);
            }
            // Padding is in raw pixels, not dp, so chip size varies with screen density.
            title.setPadding(60, 20, 60, 20);
            final int finalI = i;
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single select. The old state is read before every flag is cleared, and then
                    // the tapped chip is set to the opposite of that state. If A is selected and B
                    // is tapped, A ends false and B true; tapping B again leaves nothing selected.
                    boolean choose = categoryList.get(finalI).isChoose();
                    //单选
                    for (CategoryBean.ResponseBean categoryItemBean : categoryList) {
                        categoryItemBean.setChoose(false);
                    }
                    categoryList.get(finalI).setChoose(!choose);
                    initLevelOneTypeView();
                }
            });
            oneTypeFlex.addView(inflate);
        }
    }

    private void initAttrView() {
        if (attributeFlex.getChildCount() > 0) {
            attributeFlex.removeAllViews();
        }
        for (int i = 0; i < goodsAttrList.size(); i++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_repair_reason, null);
            TextView title = inflate.findViewById(R.id.title);
            title.setText(goodsAttrList.get(i).getName());
            if (goodsAttrList.get(i).isChoose()) {
                title.setBackgroundResource(R.drawable.blue_round_blue_withe_bac);
            } else {
                title.setBackgroundResource(R.drawable.blue_round_grey_withe_bac);
            }
            title.setPadding(60, 20, 60, 20);
            int finalI = i;
            // Multi select: only the tapped attribute's flag flips, and the others keep their
            // state.
            title.setOnClickListener(v -> {
                boolean choose = goodsAttrList.get(finalI).isChoose();
                goodsAttrList.get(finalI).setChoose(!choose);
                initAttrView();
            });
            attributeFlex.addView(inflate);
        }
    }

    private void setOnclick() {
        //重置
        filterReset.setOnClickListener(v -> {
            // Also sets isSelf directly, because the check listener fires only when the checked
            // button actually changes.
            rbSelectAll.setChecked(true);
            isSelf = 0;
            etMinPrice.getText().clear();
            etHighPrice.getText().clear();
            if (categoryList != null && categoryList.size() > 0) {
                for (CategoryBean.ResponseBean bean : categoryList) {
                    bean.setChoose(false);
                }
            }
            if (goodsAttrList != null && goodsAttrList.size() > 0) {
                for (GoodsAttrBean.ResponseBean bean : goodsAttrList) {
                    bean.setChoose(false);
                }
            }
            initLevelOneTypeView();
            initAttrView();
        });
        //确定
        filterSure.setOnClickListener(v -> {

            MerchantScreenEvent screenEvent = new MerchantScreenEvent();
            screenEvent.setIs_self(isSelf);
            // The price bounds are passed as the raw field text, which may be empty and is not
            // checked for order or format.
            screenEvent.setMin_price(etMinPrice.getText().toString());
            screenEvent.setMax_price(etHighPrice.getText().toString());
            // Zero means no category. The single-select rule in the chip handler leaves at most
            // one chosen, so the loop finds zero or one id.
            int categoryId = 0;
            if (categoryList != null && categoryList.size() > 0) {
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).isChoose()) {
                        categoryId = categoryList.get(i).getId();
                    }
                }
            }
            screenEvent.setGoods_cate(categoryId);
            // Builds a comma list with a leading comma that the next statement strips. For ids 3
            // and 7 the result is ",3,7" and then "3,7"; with nothing chosen it stays "".
            String attrList = "";
            if (goodsAttrList != null && goodsAttrList.size() > 0) {
                for (int i = 0; i < goodsAttrList.size(); i++) {
                    if (goodsAttrList.get(i).isChoose()) {
                        attrList = attrList + "," + goodsAttrList.get(i).getId();
                    }
                }
            }
            screenEvent.setAttr(attrList.equals("") ? attrList : attrList.substring(1));
            // Delivered to whatever EventBus subscriber handles MerchantScreenEvent; this fragment
            // only produces the event.
            EventBus.getDefault().post(screenEvent);
            drawer_layout.closeDrawers();
        });
    }

    /**
     * Casts the context to Activity for the toggle, so a context that is not an Activity throws
     * ClassCastException here.
     */
    public void setDrawerLayout(DrawerLayout layout, Context context) {
        drawer_layout = layout;
        this.context = context;
        toggle = new ActionBarDrawerToggle((Activity) context, drawer_layout, R.string.app_name, R.string.app_name) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Marks the opened drawer as clickable, so taps on its empty areas are consumed by
                // the drawer instead of falling through to the list behind it.
                drawerView.setClickable(true);
            }
        };
        drawer_layout.setDrawerListener(toggle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on setDrawerLayout having run; it detaches the same toggle instance and ends the
        // EventBus registration made in onCreateView.
        drawer_layout.removeDrawerListener(toggle);
        EventBus.getDefault().unregister(this);
    }
}
