/*
 * Presents a bottom sheet where the user picks one of two withdrawal types, and reports the pick
 * over EventBus. onCreate binds views, pins the window to the bottom at full display width with a
 * transparent background, and listens to the RadioGroup. Checking rb_1 or rb_2 posts a
 * WithdrawalTypeEvent carrying 1 or 2 and closes the dialog, so subscribers on the default
 * EventBus receive the choice.
 */
package com.shop.kongqibaba.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.event.WithdrawalTypeEvent;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalTypeDialog extends Dialog implements RadioGroup.OnCheckedChangeListener {

    /**
     * Cast to Activity in onCreate, so the dialog must be built with an Activity context.
     */
    private Context mContext;
    @BindView(R.id.mSelectRg)
    RadioGroup tabLayout;
    /**
     * Stays 0 until a radio button is checked, then is set to 1 or 2 just before each post.
     */
    private int payType = 0;

    public WithdrawalTypeDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdrawal_dialog_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Uses the full display width, for example 1080 on a 1080-pixel-wide screen, so the sheet
        // spans edge to edge.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        tabLayout.setOnCheckedChangeListener(this);
        initView();
        initData();
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void initData() {

    }

    private void initView() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // This runs only when the checked button changes, so tapping the option that is
            // already checked posts nothing.
            case R.id.rb_1:
                payType = 1;
                EventBus.getDefault().post(new WithdrawalTypeEvent(payType));
                dismiss();
                break;
            case R.id.rb_2:
                payType = 2;
                EventBus.getDefault().post(new WithdrawalTypeEvent(payType));
                dismiss();
                break;
        }
    }
}
