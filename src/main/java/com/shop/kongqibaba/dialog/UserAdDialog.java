/*
 * Shows an advertisement image in a dialog sized to 90% of the screen width, and opens the ad's
 * target when the image is tapped. onCreate loads the picture with Glide, bypassing both memory
 * and disk cache, hides the consultation text, and registers this class as the click listener.
 * show applies the width after the window is shown. A tap on the image closes the dialog and
 * passes the ad's type, category level, key id and chosen URL to BannerClickLaughUtils.Lauch.
 */
package com.shop.kongqibaba.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.UserAdBean;
import com.shop.kongqibaba.utils.BannerClickLaughUtils;

public class UserAdDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity, because show casts it to read the display width.
     */
    private Context context;
    private ImageView ivMemberIntroduce;
    private TextView tvConsultation;
    private ImageView ivClose;
    private UserAdBean.ResponseBean userAdBean;

    public UserAdDialog(UserAdBean.ResponseBean userAdBean, @NonNull Context context) {
        super(context, R.style.MiddleDialog);
        this.context = context;
        this.userAdBean = userAdBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member);
        ivMemberIntroduce = findViewById(R.id.iv_member_introduce);
        tvConsultation = findViewById(R.id.tv_consultation);
        tvConsultation.setVisibility(View.GONE);
        ivClose = findViewById(R.id.iv_close);
        // With caching off, the picture is fetched again each time the dialog is created.
        Glide.with(context).load(userAdBean.getPicture_url()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivMemberIntroduce);
        ivClose.setOnClickListener(this);
        ivMemberIntroduce.setOnClickListener(this);
        // The consultation view is hidden and has no case in onClick, so its clicks have no
        // effect.
        tvConsultation.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is applied after super.show(); for example, a display 1080 pixels wide gives
        // (int)(1080 * 0.9) = 972.
        layoutParams.width = (int) (display.getWidth() * 0.9);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_member_introduce:
                dismiss();
                // type 0 opens the ad link, other types use the target url
                String url = userAdBean.getTypes() == 0 ? userAdBean.getAd_url() : userAdBean.getUrl();
                BannerClickLaughUtils.Lauch(context, userAdBean.getTypes(), userAdBean.getGoodscate_level(), userAdBean.getKeyid(), url);
                break;
        }
    }
}
