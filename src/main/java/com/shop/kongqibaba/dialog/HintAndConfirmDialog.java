/*
 * Centered hint dialog with a single confirm button whose tap is handed to an ItemSelectListener.
 * The dialog does not dismiss itself on that tap, so the listener decides what happens next.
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

public class HintAndConfirmDialog extends Dialog{

    private Context mContext;

    public HintAndConfirmDialog(@NonNull Context context) {
        super(context,R.style.dialog);
        mContext = context;
    }

    @BindView(R.id.confirm)
    TextView  confirm;

    /**
     * Read at click time, not in onCreate, so it must be set before the confirm button is tapped.
     */
    private ItemSelectListener itemSelectListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_and_confirm);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Centers the window and clears the theme background so only the layout draws.
        layoutParams.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initData();
    }

    private void initView(){
        confirm = findViewById(R.id.confirm);
        // A plain listener rather than a ButterKnife one, so every repeated tap reaches
        // itemSelectListener.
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
