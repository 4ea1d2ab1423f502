/*
 * Shows a centered dialog holding one image whose location is given to the constructor. onCreate
 * inflates the layout, binds views, centers the window with a transparent background, then
 * initView passes the image string and a default drawable to GlideUtils to fill im_code.
 */
package com.shop.kongqibaba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.utils.GlideUtils;

public class QRCodeDialog extends Dialog{
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.im_code)
    ImageView im_code;
    private Context mContext;
    private String mCodeImg;
    private String mCode;

    public QRCodeDialog(@NonNull Context mContext, String mCodeImg) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
        this.mCodeImg = mCodeImg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code_dialog);
        ButterKnife.bind(this);

        Window mWindow = getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        // Centers the dialog and removes the window background so the layout's drawables show as
        // the frame.
        layoutParams.gravity = Gravity.CENTER;
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initData();
    }

    private void initView() {
        // Looks up the same view id that binding already assigned, so im_code refers to the same
        // ImageView.
        im_code = findViewById(R.id.im_code);
        // The default drawable is passed alongside mCodeImg to GlideUtils, which loads the image
        // into im_code.
        GlideUtils.showImageView(mContext,R.mipmap.default_img, mCodeImg, im_code);
    }


    private void initData() {

    }


}
