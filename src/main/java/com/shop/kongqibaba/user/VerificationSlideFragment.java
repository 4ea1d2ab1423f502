/*
 * Drawer-hosted filter panel for the review list: the user types a name and picks a start and end
 * day, and confirming posts a VerificationScreenEvent on the default EventBus and closes the
 * drawer. The host must call setDrawerLayout before the panel is used, because it supplies both
 * the DrawerLayout closed on confirm and the Context that the date dialog and drawer toggle are
 * built from. The two picked dates are kept in date1 and date2 so each new pick can be checked
 * against the other. Reset clears them together with the fields, so after a reset the end day
 * again needs a start day first.
 */
package com.shop.kongqibaba.user;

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
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.CategoryBean;
import com.shop.kongqibaba.bean.VerificationScreenEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *Describe:      审核筛选
 */
public class VerificationSlideFragment extends Fragment implements View.OnClickListener{
    private View view;
    private EditText etName;
    private TextView etMinTime,etHighTime, filterReset, filterSure;
    /**
     * Last accepted start (date1) and end (date2) day; null means nothing has been accepted yet or
     * reset has cleared it.
     */
    private Date date1, date2;
    private DrawerLayout drawer_layout;
    private Context context;
    private ActionBarDrawerToggle toggle;
    private VerificationScreenEvent fundScreenEvent;
    private List<CategoryBean.ResponseBean> categoryList = new ArrayList<>();
    private int isSelf = 0;
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.popup_verification_sort, container, false);
        etName = view.findViewById(R.id.et_name);
        etMinTime = view.findViewById(R.id.et_min_time);
        etHighTime = view.findViewById(R.id.et_high_time);
        filterReset = view.findViewById(R.id.filter_reset);
        filterSure = view.findViewById(R.id.filter_sure);
        setOnclick();
        return view;
    }


    private void setOnclick() {
        // pos 1 marks the start field and 2 the end field; showDatePickDialog uses it to pick
        // which stored date to update and which one to check against.
        etMinTime.setOnClickListener(v -> showDatePickDialog(DateType.TYPE_YMD, etMinTime, 1));

        etHighTime.setOnClickListener(v -> showDatePickDialog(DateType.TYPE_YMD, etHighTime, 2));

        // Reset clears the text fields and the stored dates.
        filterReset.setOnClickListener(v -> {
            etName.setText("");
            etMinTime.setText("");
            etHighTime.setText("");
            date1 = null;
            date2 = null;
        });

        // The text is posted as shown, so an untouched field yields an empty string, and the name
        // field's text travels as the event's type. drawer_layout must already be set by
        // setDrawerLayout.
        filterSure.setOnClickListener(v -> {
            fundScreenEvent = new VerificationScreenEvent();
            fundScreenEvent.setMin_time(etMinTime.getText().toString());
            fundScreenEvent.setMax_time(etHighTime.getText().toString());
            fundScreenEvent.setType(etName.getText().toString());
            EventBus.getDefault().post(fundScreenEvent);
            drawer_layout.closeDrawers();
        });
    }


    //日期选择器
    private void showDatePickDialog(DateType type, final TextView textView, final int pos) {
        // context comes only from setDrawerLayout, so the dialog cannot be built before that call.
        DatePickDialog dialog = new DatePickDialog(context);
        dialog.setYearLimt(10);
        dialog.setTitle("选择时间");
        dialog.setType(type);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            @SuppressLint("SimpleDateFormat")
            public void onSure(Date date) {
                // A date is stored only when it is accepted and shown.
                if (1 == pos) {
                    if (date2 != null) {
                        // before is strict, so a start at the same instant as the stored end is
                        // rejected with a toast, and date1 and the field stay as they were.
                        if (date.before(date2)) {
                            date1 = date;
                            textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                        } else {
                            ToastUtils.showShort("开始日期应小于结束日期");
                        }
                    } else {
                        date1 = date;
                        textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                    }
                } else {
                    // End date can only be accepted once a start date exists; otherwise the pick
                    // is neither stored nor shown.
                    if (date1 != null) {
                        // after is strict as well: choosing exactly the stored start instant shows
                        // a toast and leaves date2 and the field unchanged.
                        if (date.after(date1)) {
                            date2 = date;
                            textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                        } else {
                            ToastUtils.showShort("结束日期应大于开始日期");
                        }
                    } else {
                        ToastUtils.showShort("请先选择开始日期");
                    }
                }
            }
        });
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    /**
     * Must run before the panel is shown. It stores the drawer and context, and the cast requires
     * the context to be an Activity. The toggle's overrides only call super, so it adds no
     * behaviour beyond the default toggle.
     */
    public void setDrawerLayout(DrawerLayout drawer_layout, Context context) {
        this.drawer_layout = drawer_layout;
        this.context = context;

        toggle = new ActionBarDrawerToggle((Activity) context, drawer_layout, R.string.app_name, R.string.app_name) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        drawer_layout.setDrawerListener(toggle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the toggle registered in setDrawerLayout; drawer_layout must have been set by
        // then.
        drawer_layout.removeDrawerListener(toggle);
    }


}
