/*
 * Bottom dialog that lets the user pick one of four applicant types on a wheel and reports it to
 * ItemSelectListener as a code "1" to "4" with its label. onCreate binds the buttons, pins the
 * window to the bottom with a transparent background, finds the wheel in initView and fills it in
 * initData. Each wheel selection overwrites selectStr, and scrolling disables both buttons until
 * the wheel stops. Confirm maps selectStr to a code and dismisses.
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

public class ApplyTypeDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    private WheelRecyclerView mCellAreaWheel;
    @BindView(R.id.ok_tv)
    TextView okTv;
    /**
     * Starts from the constructor argument, so a non-empty initial value lets confirm succeed even
     * if the wheel never reports a selection.
     */
    private String selectStr;
    private ItemSelectListener itemSelectListener;

    private Context mContext;

    public ApplyTypeDialog(@NonNull Context context, String str) {
        super(context, R.style.dialog);
        mContext = context;
        // If str is null or empty, confirm shows a toast until the wheel calls onSelect.
        selectStr = str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_entry_dialog_layout);
        // Must follow setContentView so the buttons exist to bind.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initData();
    }

    private void initData() {
        List<String> strings = new ArrayList<>();
        strings.add("维修工");
        strings.add("分公司");
        strings.add("商家");
        strings.add("服务站");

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
        // The wheel is not bound by ButterKnife, so it must be found here before initData fills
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
                // A null or empty selection shows the toast and leaves the dialog open.
                if (TextUtils.isEmpty(selectStr)) {
                    ToastUtil.makeText(getContext(), "请选择申请类型", 1000).show();
                    return;
                }

                // Example: "分公司" sends ("2", "分公司"). The final else takes every label not matched
                // above, so any value outside the first three, including a constructor string not
                // on the wheel, is sent as ("4", "服务站").
                if ("维修工".equals(selectStr)) {
                    itemSelectListener.onItemSelectListener("1", "维修工");
                } else if ("分公司".equals(selectStr)) {
                    itemSelectListener.onItemSelectListener("2", "分公司");
                } else if ("商家".equals(selectStr)) {
                    itemSelectListener.onItemSelectListener("3", "商家");
                } else {
                    itemSelectListener.onItemSelectListener("4", "服务站");

                }
                this.dismiss();
                break;
            default:
                break;
        }
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public interface ItemSelectListener {
        void onItemSelectListener(String id, String s);
    }
}
