/*
 * Centered hint dialog showing a title passed to the constructor and one confirm button. Tapping
 * confirm calls the ItemSelectListener and leaves dismissing to it.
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

import com.shop.kongqibaba.R;

public class HintDialog extends Dialog {

    private Context mContext;

    public HintDialog(@NonNull Context context, String mTitle) {
        super(context,R.style.dialog);
        mContext = context;
        // Kept in a field because the title view exists only after onCreate binds the layout.
        this.mTitle = mTitle;
    }

    @BindView(R.id.confirm)
    TextView  confirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String mTitle;

    /**
     * Read when confirm is tapped, so setItemSelectListener must be called before the dialog is
     * used.
     */
    private ItemSelectListener itemSelectListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initData();
    }

    private void initView(){
        // Filled when onCreate runs, which for a Dialog happens on its first show.
        tvTitle.setText(mTitle);
        confirm = findViewById(R.id.confirm);
        // Each tap reaches the listener; nothing here filters repeats or closes the dialog.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelectListener.onItemSelectListener();
            }
        });
    }

    public interface ItemSelectListener {
        void onItemSelectListener();
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    private void initData(){

    }
}
