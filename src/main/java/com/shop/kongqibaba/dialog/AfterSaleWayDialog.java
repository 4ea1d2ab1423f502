/*
 * Bottom dialog that shows two after-sale choices on a wheel and reports the pick to
 * ItemSelectListener as a code and a label. onCreate binds the buttons, pins the window to the
 * bottom with a transparent background, then runs initView before initData, because initData uses
 * the wheel that initView looks up. The wheel's onSelect stores the label in selectStr, and
 * confirm maps it to "1" or "2" before dismissing. Both buttons are disabled while the wheel
 * scrolls, so a tap can't act on a label that is still changing.
 */
package com.shop.kongqibaba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.WheelRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleWayDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    private ItemSelectListener itemSelectListener;
    private Context mContext;
    private WheelRecyclerView mCellAreaWheel;
    /**
     * Last label reported by the wheel. It stays null until onSelect fires, which confirm treats
     * as no choice.
     */
    private String selectStr;

    public AfterSaleWayDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.after_sale_way_dialog_layout);
        // Must follow setContentView so the cancel and confirm views exist to bind.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initData();
    }

    private void initData() {
        List<String> strings = new ArrayList<>();
        strings.add("退款");
        strings.add("退货");

        mCellAreaWheel.setData(strings);
        mCellAreaWheel.setOnSelectListener(new WheelRecyclerView.OnSelectListener() {
            @Override
            public void onSelect(int position, String str) {
                selectStr = str;
            }

            @Override
            public void onScrolling() {
                cancelTv.setEnabled(false);
                okTv.setEnabled(false);
            }

            @Override
            public void onScrollFinished() {
                cancelTv.setEnabled(true);
                okTv.setEnabled(true);
            }
        });
    }

    private void initView() {
        // The wheel is not a bound field, so it is found here, before initData calls setData on
        // it.
        mCellAreaWheel = findViewById(R.id.wheel_cell_area);
        cancelTv.setOnClickListener(this);
        okTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.ok_tv:
                // TextUtils.isEmpty also covers null, so confirming before any selection shows a
                // toast and keeps the dialog open.
                if (TextUtils.isEmpty(selectStr)) {
                    ToastUtil.makeText(getContext(), "请先选择售后方式", 1000).show();
                    return;
                }

                // Example: "退款" sends ("1", "退款"). Every other label, here only "退货", sends ("2",
                // "退货").
                if ("退款".equals(selectStr)) {
                    itemSelectListener.onItemSelectListener("1", "退款");
                } else {
                    itemSelectListener.onItemSelectListener("2", "退货");
                }
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the code and label when the user confirms.
     */
    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public interface ItemSelectListener {
        void onItemSelectListener(String id, String s);
    }
}
