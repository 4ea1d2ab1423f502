/*
 * Shared base for screens. It registers each activity with ActivityCollector for its lifetime and
 * sets either full screen or a light status bar. After the layout is set it runs the subclass
 * setup hooks, and it owns one lazily created loading dialog.
 */
package com.shop.kongqibaba.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.shop.kongqibaba.utils.ActivityCollector;

import butterknife.ButterKnife;

/**
 * Base of every screen. After the subclass's setContentView it binds the @BindView fields and calls
 * findView, initView and setOnClick, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Activity mContext;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so subclasses can use it in findView and everything after.
        mContext = this;
        ActivityCollector.addActivity(this);
        // Full screen wins. Immersion applies only when not full screen and at API level M or
        // later, where the light status-bar flag exists.
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (isCanImmerse() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Status bar in the colour of the title bars, with dark icons.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow the inflate so the ids exist. Only this overload triggers the hooks,
        // so subclasses must set their content by layout id.
        ButterKnife.bind(this);
        findView();
        initView();
        setOnClick();
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isCanImmerse() {
        return true;
    }

    protected abstract void findView();

    protected abstract void initView();

    protected abstract void setOnClick();

    /** Shows the loading dialog (once, however often it is called). */
    public void showDialog(Context context) {
        // Skips a finishing activity, so no dialog appears over a screen that is on its way out.
        if (isFinishing()) return;
        if (dialog == null) {
            // Created once with the first context given; later calls reuse it whatever context
            // they pass.
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing()) dialog.show();
    }

    /** Hides the loading dialog; safe when none is shown. */
    public void HideDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before teardown so the dialog does not outlive its activity's window.
        HideDialog();
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
