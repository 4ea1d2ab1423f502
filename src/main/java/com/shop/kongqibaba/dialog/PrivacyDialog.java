/*
 * Shows a full-screen consent dialog with links to a user agreement and a privacy policy. onCreate
 * looks up views by hand, and all four use this class as their click listener, which switches on
 * view id. Agreeing stores "isFirst" as "1" through SharedPreferencesUtils, dismisses, then calls
 * the optional OnAgreeListener; the close view ends the app's process. The link views start
 * WebViewActivity through the activity field, and show casts context to Activity, so both need an
 * Activity passed in.
 */
package com.shop.kongqibaba.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.personal.WebViewActivity;

public class PrivacyDialog extends Dialog implements View.OnClickListener {
    private Button ivClose, btnAgree;
    private TextView agreement, policy;
    private WebView w;
    private Context context;
    private Activity activity;
    private OnAgreeListener onAgreeListener;

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    public interface OnAgreeListener {
        void onAgree();
    }

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.MiddleDialog);
        this.context = context;
    }

    /**
     * Only this constructor sets activity, which the two link clicks use to start WebViewActivity;
     * the one-argument form leaves it null.
     */
    public PrivacyDialog(Activity activity, @NonNull Context context) {
        super(context, R.style.MiddleDialog);
        this.context = context;
        this.activity = activity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        ivClose = findViewById(R.id.iv_close);
        agreement = findViewById(R.id.agreement);
        policy = findViewById(R.id.policy);

        btnAgree = findViewById(R.id.btn_agree);

        ivClose.setOnClickListener(this);
        policy.setOnClickListener(this);
        agreement.setOnClickListener(this);
        btnAgree.setOnClickListener(this);

    }

    @Override
    public void show() {
        super.show();
        // The display size is read from the Activity's window manager, so context has to be an
        // Activity here.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Multiplying by 1 keeps the full display width and height; the sizes are applied after
        // super.show() so the window exists.
        lp.width = (int) (d.getWidth() * 1); // 宽度和高度都设置为整个屏幕
        lp.height = (int) (d.getHeight() * 1);
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Closing ends the whole app process rather than just dismissing the dialog.
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case R.id.agreement:
                // The agreement and policy views both open WebViewActivity with a title and a URL
                // as extras, and the dialog stays open underneath.
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", "https://app.vendor.example/index/agreement");
                activity.startActivity(new Intent(context, WebViewActivity.class).putExtras(bundle));
                break;
            case R.id.policy:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "用户隐私政策");
                bundle2.putString("url", "https://app.vendor.example/index/privacyPolicy");
                activity.startActivity(new Intent(context, WebViewActivity.class).putExtras(bundle2));
                break;
            case R.id.btn_agree:
                // The flag is saved before dismissal, and the callback runs only if a listener was
                // set.
                SharedPreferencesUtils.setParam(context,"isFirst", "1");
                dismiss();
                if (onAgreeListener != null) {
                    onAgreeListener.onAgree();
                }
                break;
        }
    }
}
