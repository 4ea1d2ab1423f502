/*
 * Shows a centered dialog where the user picks one reason from a supplied list and types an
 * explanation, then both go to RepairResonClickListener. initData builds one tag view per bean in
 * the wrapping layout and colors the chosen ones. Tapping a tag clears every choose flag, sets it
 * on that bean, stores its text in reason and rebuilds all tags. Send requires a picked reason and
 * non-empty text and shows a toast otherwise; cancel only dismisses. Flags are set on the caller's
 * beans, so they remain after the dialog closes.
 */
package com.shop.kongqibaba.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.bean.RepairReasonBean;
import com.shop.kongqibaba.widget.WarpLinearLayout;

import java.util.List;

public class RepairReasonDialog extends Dialog {
    @BindView(R.id.img_flexbox)
    WarpLinearLayout imgFlexbox;
    @BindView(R.id.instructions)
    EditText instructions;

    private Context mContext;
    /**
     * An empty string means nothing is picked. It stays empty even if a bean arrives with choose
     * set, so a preselected tag must still be tapped before sending.
     */
    private String reason = "";
    private RepairResonClickListener mRepairResonClickListener;
    private List<RepairReasonBean.ResponseBean> responseBeanList;

    public RepairReasonDialog(@NonNull Context mContext, List<RepairReasonBean.ResponseBean> responseBeanList) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
        this.responseBeanList = responseBeanList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repair_reason);
        ButterKnife.bind(this);

        Window mWindow = getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {
        // initData runs again after every tap, so old tags are removed first to keep one view per
        // bean.
        if (imgFlexbox.getChildCount() > 0) {
            imgFlexbox.removeAllViews();
        }
        for (int i = 0; i < responseBeanList.size(); i++) {
            // Inflating with a null parent means the item root's layout params are not applied.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_reason, null);
            TextView tvHiland = view.findViewById(R.id.title);
            tvHiland.setText(responseBeanList.get(i).getReason());
            if (responseBeanList.get(i).isChoose()) {
                tvHiland.setTextColor(mContext.getResources().getColor(R.color.white));
                tvHiland.setBackgroundResource(R.drawable.common_textview_border_blue);
            } else {
                tvHiland.setTextColor(mContext.getResources().getColor(R.color.black));
                tvHiland.setBackgroundResource(R.drawable.common_button_border_line);
            }
            // Padding is in pixels and is set after the background, since setting a background can
            // replace the view's padding.
            tvHiland.setPadding(30, 12, 30, 12);
            // A final copy of the index is needed for the anonymous listener to capture it.
            final int finalI = i;
            tvHiland.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (RepairReasonBean.ResponseBean bean : responseBeanList) {
                        bean.setChoose(false);
                    }
                    // For example, with three reasons, tapping index 2 leaves the flags false,
                    // false, true and reason equal to the third bean's text.
                    responseBeanList.get(finalI).setChoose(true);
                    reason = responseBeanList.get(finalI).getReason();
                    // Rebuilding redraws every tag so the colors match the new flags.
                    initData();
                }
            });
            imgFlexbox.addView(view);
        }
    }

    @OnClick({R.id.send, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                // Each failed check shows a toast and returns, leaving the dialog open.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showShort("请选择驳回原因");
                    return;
                }
                // Only emptiness is checked, so text made of spaces still passes.
                if (TextUtils.isEmpty(instructions.getText().toString())) {
                    ToastUtils.showShort("请输入说明");
                    return;
                }
                // The listener must be set by now, since it is called directly.
                mRepairResonClickListener.onRepairResonClickListener(reason, instructions.getText().toString());
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public void setRepairResonClickListener(RepairResonClickListener repairResonClickListener) {
        this.mRepairResonClickListener = repairResonClickListener;
    }

    public interface RepairResonClickListener {
        void onRepairResonClickListener(String reason, String instructions);
    }
}
