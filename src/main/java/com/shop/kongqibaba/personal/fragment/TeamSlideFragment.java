/*
 * Drawer panel that filters a team list by phone and by a date range. The host must call
 * setDrawerLayout first: it supplies the context the date picker is built with and the drawer that
 * the confirm button closes and onDestroy detaches from. Dates come from a picker that checks the
 * start against the end. Confirm copies the three text fields into a TeamScreenEvent, posts it on
 * the default EventBus and closes the drawer.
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
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.TeamScreenEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/***
 * 团队排序侧滑
 * **/
public class TeamSlideFragment extends Fragment implements View.OnClickListener {

    private EditText etPhone;
    private TextView etMinTime, etHighTime;
    private DrawerLayout drawer_layout;
    private TeamScreenEvent teamScreenEvent;
    private int isSelf = 0;
    private ActionBarDrawerToggle toggle;
    private Context context;
    private View view;
    private TextView filterReset,filterSure;
    /**
     * Inflates the panel, finds the phone field, both date fields and both buttons, then attaches
     * their listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.popup_team_sort,container,false);
        etPhone=view.findViewById(R.id.et_phone);
        etMinTime=view.findViewById(R.id.et_min_time);
        etHighTime=view.findViewById(R.id.et_high_time);
        filterReset=view.findViewById(R.id.filter_reset);
        filterSure=view.findViewById(R.id.filter_sure);
        setOnclick();

        return view;
    }

    /**
     * The start date must be chosen before the end date, and picked dates are checked against each
     * other. Reset clears the texts and both dates.
     */
    private void setOnclick() {
        etMinTime.setOnClickListener(v -> showDatePickDialog(DateType.TYPE_YMD,etMinTime,1));
        etHighTime.setOnClickListener(v -> showDatePickDialog(DateType.TYPE_YMD,etHighTime,2));
        filterReset.setOnClickListener(v->{
            etPhone.setText("");
            etMinTime.setText("");
            etHighTime.setText("");
            date1=null;
            date2=null;
        });
        // The texts are sent as they appear, whether or not a phone number or both dates were
        // filled in.
        filterSure.setOnClickListener(v->{
            teamScreenEvent = new TeamScreenEvent();
            teamScreenEvent.setPhone(etPhone.getText().toString());
            teamScreenEvent.setMin_time(etMinTime.getText().toString());
            teamScreenEvent.setMax_time(etHighTime.getText().toString());
            EventBus.getDefault().post(teamScreenEvent);
            drawer_layout.closeDrawers();
        });
    }
    /**
     * Last dates accepted in the picker. They compare strictly, so equal start and end dates are
     * refused.
     */
    private Date date1,date2;
    //弹出时间选择弹框 最小时间与最大时间判断
    private void showDatePickDialog(DateType type, final TextView textView, final int pos) {
        // A new dialog is built on each tap from the context given to setDrawerLayout, with the
        // same year range and yyyy-MM-dd format for both fields.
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


                // pos 1 is the start field. A date is accepted when no end date is set yet, or
                // when it is strictly before the end date; otherwise a toast refuses it and the
                // old text stays.
                if(1 ==pos){
                    if(date2!=null){
                        if (date.before(date2)){
                            date1=date;
                            textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                        }else {
                            ToastUtils.showShort("开始日期应小于结束日期");
                        }
                    }else {
                        date1=date;
                        textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                    }

                }else {
                    // pos 2 is the end field. It is refused until a start date exists, then
                    // accepted only if strictly after it; for example, picking the same day as the
                    // start is refused, and the next day is accepted.
                    if(date1!=null){
                        if (date.after(date1)){
                            date2=date;
                            textView.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                        }else {
                            ToastUtils.showShort("结束日期应大于开始日期");
                        }
                    }else {
                        ToastUtils.showShort("请先选择开始日期");
                    }
                }


            }
        });
        dialog.show();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    /**
     * Stores the drawer and context and registers a toggle as the drawer's listener; the toggle is
     * built from the context cast to Activity, so any other context throws ClassCastException.
     */
    public void setDrawerLayout(DrawerLayout drawer_layout, Context context) {
        this.drawer_layout=drawer_layout;
        this.context=context;
        toggle= new ActionBarDrawerToggle((Activity) context, drawer_layout,
                R.string.app_name,
                R.string.app_name) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer_layout.setDrawerListener(toggle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reads drawer_layout, so this depends on setDrawerLayout having been called.
        drawer_layout.removeDrawerListener(toggle);
    }
}
