/*
 * Centered message dialog that shows a title and body text given at construction, with one button
 * that dismisses it.
 */
package com.shop.kongqibaba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shop.kongqibaba.R;

public class FullReductionDialog extends Dialog {

    private Context mContext;
    private String titleStr;
    private String content;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.btn)
    TextView btn;

    /**
     * Argument order is title, then content, then context, unlike the other dialogs here, which
     * take the context first.
     */
    public FullReductionDialog(String titleStr, String content, @NonNull Context context) {
        super(context, R.style.dialog);
        this.titleStr = titleStr;
        this.content = content;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_full_reduction);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Centers the dialog and clears the theme's window background so only the layout draws.
        layoutParams.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initData();
    }

    private void initView() {
        // Runs after ButterKnife.bind in onCreate, so the texts are applied once the views exist
        // rather than in the constructor.
        title.setText(titleStr);
        des.setText(content);
    }

    private void initData() {

    }

    /**
     * Reached through ButterKnife's debouncing listener; the button only closes the dialog and
     * reports nothing to the caller.
     */
    @OnClick({R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                dismiss();
                break;
            default:
                break;
        }
    }
}
