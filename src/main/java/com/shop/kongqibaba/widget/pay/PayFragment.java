package com.shop.kongqibaba.widget.pay;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The payment password dialog at the bottom of the screen: a title, the "extra_content" argument
 * (e.g. the amount) and the password pad. Six digits close it and go to the pay-success callback;
 * the cross closes it with nothing sent.
 */
public class PayFragment extends DialogFragment {

    private PayPwdView.InputCallBack paySuccessCallBack;

    public void setPaySuccessCallBack(PayPwdView.InputCallBack paySuccessCallBack) {
        this.paySuccessCallBack = paySuccessCallBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (14 * density);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout titleBar = new FrameLayout(requireContext());
        TextView title = text("请输入支付密码", 17);
        title.setPadding(pad, pad, pad, pad);
        titleBar.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = text("×", 24);
        close.setPadding(pad, 0, pad, 0);
        close.setOnClickListener(v -> dismiss());
        titleBar.addView(close, new FrameLayout.LayoutParams(-2, -1, Gravity.START));
        root.addView(titleBar);

        TextView content = text(getArguments() == null ? "" : getArguments().getString("extra_content", ""), 24);
        content.setPadding(pad, 0, pad, 0);
        root.addView(content);

        PayPwdView pwdView = new PayPwdView(requireContext());
        pwdView.setInputCallBack(psd -> {
            dismiss();
            if (paySuccessCallBack != null) paySuccessCallBack.onInputFinish(psd);
        });
        root.addView(pwdView);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
