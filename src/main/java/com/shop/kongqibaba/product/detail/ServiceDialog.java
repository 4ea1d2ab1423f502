/*
 * Bottom dialog that shows one text, given to the constructor, and closes from its close button.
 */
package com.shop.kongqibaba.product.detail;

import android.app.Dialog;
import android.content.Context;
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

/**
 * Bottom sheet with the goods' service guarantees (goods_attribute).
 */
public class ServiceDialog extends Dialog {
    @BindView(R.id.tv_service_content)
    TextView tvServiceContent;
    private String goodsAttribute;

    public ServiceDialog(@NonNull Context context, String goodsAttribute) {
        super(context, R.style.dialog);
        this.goodsAttribute = goodsAttribute;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service);
        // Must follow setContentView, since binding looks views up in the content just set.
        ButterKnife.bind(this);
        Window window = getWindow();
        // The transparent window background leaves only the layout's own background visible.
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Shown as passed; a null text shows an empty view.
        tvServiceContent.setText(goodsAttribute);
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        dismiss();
    }
}
