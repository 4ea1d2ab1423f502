/*
 * Drives a filter drawer for fund records: a row of category chips loaded from the server plus a
 * start and end date, posted together as a FundScreenEvent when the user confirms. onCreateView
 * inflates the layout, registers with EventBus and wires the buttons. setDrawerLayout must then be
 * called with the drawer, the category type and an Activity context, since it attaches the drawer
 * toggle and starts initData. initData loads the categories into categoryList, and
 * initLevelOneTypeView redraws one chip per entry from that entry's choose flag. cateCode, date1
 * and date2 carry the current selection between the chip, date, reset and confirm handlers.
 */
package com.shop.kongqibaba.personal.fragment;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.CategoryBean;
import com.shop.kongqibaba.bean.FundScreenEvent;
import com.shop.kongqibaba.event.FundPosEvent;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.WarpLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FundSlideFragment extends Fragment implements View.OnClickListener {
    private View view;
    private ActionBarDrawerToggle toggle;
    private WarpLinearLayout oneTypeFlex;
    private Context context;
    /**
     * Replaced as a whole by each successful category fetch; the choose flags on its entries are
     * the selection state that the chips are drawn from.
     */
    private List<CategoryBean.ResponseBean> categoryList = new ArrayList<>();
    private int isSelf = 0;
    /**
     * Code of the chosen category, or 0 when none is chosen; sent as the event's code on confirm.
     */
    private int cateCode = 0;
    private DrawerLayout drawer_layout;
    private TextView etMinTime, etHighTime;
    /**
     * Accepted start and end dates, used only to check ordering; the text in etMinTime and
     * etHighTime is what gets posted.
     */
    private Date date1, date2;
    private FundScreenEvent fundScreenEvent;
    private LinearLayout filter_class_layout;
    private TextView filterReset, filterSure;
    /**
     * Category type sent with the balanceType request; set by setDrawerLayout.
     */
    private int type=0;
    /**
     * Read by setDrawerLayout: 0 shows the category section and 1 hides it.
     */
    private int pos=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.popup_fund_sort, container, false);
        oneTypeFlex = view.findViewById(R.id.one_type_flex);
        etMinTime = view.findViewById(R.id.et_min_time);
        etHighTime = view.findViewById(R.id.et_high_time);
        filter_class_layout = view.findViewById(R.id.filter_class_layout);
        filterReset = view.findViewById(R.id.filter_reset);
        filterSure = view.findViewById(R.id.filter_sure);
        // Registered in onCreateView and released in onDestroy; a view recreated on the same
        // instance keeps the existing registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setOnclick();
        return view;
    }

    /**
     * 获取数据
     */
    private void initData() {
        // Posts type as a form field. On flag 200 the reply replaces categoryList and the chips
        // are rebuilt; otherwise the server's msg is shown through ToastUtil. Parse errors are
        // printed and leave the old chips in place.
        RequestParams params = new RequestParams();
        params.add("type", type);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://api.shop.example/Mine/balanceType")
                .params(params)
                .build(), new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                try {
                    Gson gson = new Gson();
                    CategoryBean categoryBean = gson.fromJson(response, CategoryBean.class);
                    if (categoryBean.getFlag() == 200) {
                        categoryList = categoryBean.getResponse();
                        initLevelOneTypeView();
                    } else {
                        ToastUtil.makeText(context, categoryBean.getMsg(), 1000).show();
                    }
                } catch (Exception el) {
                    el.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    private void setOnclick() {
        // Index 1 marks the start field and 2 the end field; showDatePickDialog uses it to decide
        // which date to check and store.
        etMinTime.setOnClickListener(view -> {
            showDatePickDialog(DateType.TYPE_YMD, etMinTime, 1);
        });
        etHighTime.setOnClickListener(view -> {
            showDatePickDialog(DateType.TYPE_YMD, etHighTime, 2);
        });
        filterReset.setOnClickListener(view -> {
            // Reset clears chips and dates; nothing is posted until confirm.
            if (categoryList != null && categoryList.size() > 0) {
                for (CategoryBean.ResponseBean responseBean : categoryList) {
                    responseBean.setChoose(false);
                }
                this.cateCode = 0;
                initLevelOneTypeView();
            }
            etMinTime.setText("");
            etHighTime.setText("");
            date1 = null;
            date2 = null;
        });
        filterSure.setOnClickListener(view -> {
            // Dates are sent as the text shown in the fields, so an unset date goes out as an
            // empty string. A new event object is built on every confirm.
            fundScreenEvent = new FundScreenEvent();
            fundScreenEvent.setMin_time(etMinTime.getText().toString());
            fundScreenEvent.setMax_time(etHighTime.getText().toString());
            fundScreenEvent.setCode(cateCode);
            EventBus.getDefault().post(fundScreenEvent);
            // drawer_layout comes from setDrawerLayout, so confirm relies on that call having been
            // made.
            drawer_layout.closeDrawers();

        });
    }

    private void initLevelOneTypeView() {
        // Rebuilds from scratch each time, so every click that changes a choose flag calls this
        // again to redraw the colours.
        if (oneTypeFlex.getChildCount() > 0) {
            oneTypeFlex.removeAllViews();
        }
        if (categoryList != null && categoryList.size() > 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                // Each chip is inflated with no parent and then added to the wrap layout; chosen
                // entries get blue text on a blue outline, the others black on grey.
                View view = LayoutInflater.from(context).inflate(R.layout.item_repair_reason, null);
                TextView title = view.findViewById(R.id.title);
                title.setText(categoryList.get(i).getName());
                if (categoryList.get(i).isChoose()) {
                    title.setTextColor(context.getResources().getColor(R.color.blue_text_color));
                    title.setBackgroundResource(R.drawable.blue_round_blue_withe_bac);
                } else {
                    title.setTextColor(context.getResources().getColor(R.color.black));
                    title.setBackgroundResource(R.drawable.blue_round_grey_withe_bac);
                }
                // setPadding takes pixel values.
                title.setPadding(60, 20, 60, 20);
                // finalI captures the loop index for the click listener.
                final int finalI = i;
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only one chip can be chosen; tapping the chosen one clears it and
                        // cateCode goes back to 0.
                        boolean selected = categoryList.get(finalI).isChoose();
                        for (CategoryBean.ResponseBean responseBean : categoryList) {
                            responseBean.setChoose(false);
                        }
                        categoryList.get(finalI).setChoose(!selected);
                        cateCode = selected ? 0 : categoryList.get(finalI).getCode();
                        initLevelOneTypeView();
                    }
                });
                oneTypeFlex.addView(view);
            }
        }

    }

    /**
     * Must run after onCreateView, because it reads filter_class_layout, and context must be an
     * Activity for the toggle's cast. It also starts the category fetch, so the categories are
     * reloaded on every call.
     */
    public void setDrawerLayout(DrawerLayout drawer_layout, int type,Context context) {
        this.drawer_layout = drawer_layout;
        this.type = type;
        this.context=context;
        // The overrides only call super; the toggle is kept in a field so onDestroy can remove it.
        toggle = new ActionBarDrawerToggle((Activity) context,
                drawer_layout, R.string.app_name, R.string.app_name) {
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
        // Any other pos value leaves the section's visibility unchanged.
        if (0 == pos) {
            filter_class_layout.setVisibility(View.VISIBLE);
        } else if (1 == pos) {
            filter_class_layout.setVisibility(View.GONE);
        }
        initData();
    }

    /**
     * 时间选择
     *
     * @param type
     */
    private void showDatePickDialog(DateType type, TextView tv_type_title, int index) {
        // Uses the Activity context stored by setDrawerLayout.
        DatePickDialog dialog = new DatePickDialog(context);
        //设置上下年分限制
        dialog.setYearLimt(10);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onSure(Date date) {
                // A start date is accepted only if strictly before any chosen end date; date1 is
                // stored only when accepted.
                if (1 == index) {
                    if (date2 != null) {
                        if (date.before(date2)) {
                            date1 = date;
                            tv_type_title.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));

                        } else {
                            ToastUtils.showShort("开始日期应小于结束日期");
                        }

                    } else {
                        date1 = date;
                        tv_type_title.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                    }

                } else {
                    if (date1 != null) {
                        // Strictly after: if the start is the 10th, picking the 10th as the end is
                        // rejected with a toast and date2 keeps its old value.
                        if (date.after(date1)) {
                            date2 = date;
                            tv_type_title.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                        } else {
                            ToastUtils.showShort("结束日期应大于开始日期");

                        }

                    } else {
                        // An end date cannot be stored until a start date has been accepted.
                        ToastUtils.showShort("请先选择开始日期");
                    }

                }

            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Receives the tab position: 0 shows the category section, 1 hides it, and other values change
     * nothing. It runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFundPosEvent(FundPosEvent fundPosEvent) {
        if (0==fundPosEvent.pos){
            filter_class_layout.setVisibility(View.VISIBLE);
        }else if (1==fundPosEvent.pos){
            filter_class_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // drawer_layout and toggle are set by setDrawerLayout, so this relies on that call having
        // been made.
        drawer_layout.removeDrawerListener(toggle);
        // Pairs with the conditional register in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
