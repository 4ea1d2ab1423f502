/*
 * Centered dialog that shows a service phone number. One button opens the dialer with that number
 * and the other closes the dialog; the binding class routes both clicks to onClick.
 */
package com.shop.kongqibaba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shop.kongqibaba.R;

public class CallPhoneDialog extends Dialog {
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.content)
    TextView content;

    private Context mContext;

    public CallPhoneDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain content, btn1 and btn2, or the bind call that follows throws.
        setContentView(R.layout.share_dialog_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.getAttributes().gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        initView();
    }

    private void initView() {
        // Set after ButterKnife.bind, once content has been assigned.
        content.setText("400-000-0000");
    }

    @OnClick({R.id.btn1, R.id.btn2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                //用intent打开拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                mContext.startActivity(intent);
                break;
            case R.id.btn2:
                this.dismiss();
                break;
            default:
                break;
        }
    }
}
