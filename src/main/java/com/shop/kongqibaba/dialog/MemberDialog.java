/*
 * Membership prompt showing a remote promo image and one action whose label and effect depend on
 * vip. With vip 0 the action opens MemberCenterActivity; otherwise it opens a CallPhoneDialog
 * sized to 90% of the screen width. Either way, this dialog then dismisses. The close icon only
 * dismisses, and show() widens this dialog to 90% of the display width.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.user.MemberCenterActivity;

import java.util.Objects;

public class MemberDialog extends Dialog implements View.OnClickListener {


    private ImageView ivClose;
    private TextView tvConsultation;

    private Context context;
    /**
     * Set only by the three-argument constructor and used by windowSet. The one-argument
     * constructor leaves vip at 0, so the branch calling windowSet is never reached.
     */
    private Activity activity;
    private ImageView ivMemberIntroduce;
    private int vip;

    public MemberDialog(@NonNull Context context) {
        super(context, R.style.MiddleDialog);
        this.context = context;
    }

    public MemberDialog(int vip, Activity activity, @NonNull Context context) {
        super(context, R.style.MiddleDialog);
        this.context = context;
        this.activity = activity;
        this.vip = vip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member);
        ivMemberIntroduce = findViewById(R.id.iv_member_introduce);
        tvConsultation = findViewById(R.id.tv_consultation);
        ivClose = findViewById(R.id.iv_close);
        tvConsultation = findViewById(R.id.tv_consultation);
        // Loads the image from a fixed remote address through Glide, asynchronously into the view.
        Glide.with(context)
                .load("https://app.shop.example/public/tanchuang.png")
                .into(ivMemberIntroduce);
        // vip 0 gets the join label; any other value, negative ones included, gets the consult
        // label.
        if (vip == 0) {
            tvConsultation.setText("立即开通");
        } else {
            tvConsultation.setText("立即咨询");
        }
        ivClose.setOnClickListener(this);
        tvConsultation.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Width is changed after super.show(), so the dialog already exists. The context must be
        // an Activity for the cast below; a 1080-pixel-wide display gives 972.
        super.show();
        //获取窗口管理
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        //修改当前dialog大小
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        //修改宽度占屏幕宽度的90%
        layoutParams.width = (int) (display.getWidth() * 0.9);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_consultation:
                if (vip != 0) {
                    // The phone dialog is shown and resized before this one dismisses.
                    CallPhoneDialog dialog = new CallPhoneDialog(Objects.requireNonNull(getContext()));
                    dialog.show();
                    windowSet(dialog);
                    dismiss();
                } else {
                    //打开成为会员中心页面
                    Intent intent = new Intent(getContext(), MemberCenterActivity.class);
                    context.startActivity(intent);
                    dismiss();
                }
                break;
        }
    }

    private void windowSet(Dialog dialog) {
        //获取窗口管理
        Display display = activity.getWindowManager().getDefaultDisplay();
        //获取当前dialog的LayoutParams
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //修改宽度占屏幕宽度的90%
        layoutParams.width = (int) (display.getWidth() * 0.9);

        dialog.getWindow().setAttributes(layoutParams);
    }
}
