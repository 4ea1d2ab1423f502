/*
 * Shows one repair order to the repairer and lets them act on it. initView reads the order id and
 * status from the intent extras, hides the buttons and locks the price field, then loadData
 * fetches the order. show fills the views and uses status and the server's can_repair value to
 * decide which buttons appear and whether the price is editable. A click leads to handle, which
 * posts the chosen action with the order id and closes the screen on success. Reject first fetches
 * a reason list and posts only after a reason is picked in RepairReasonDialog.
 */
package com.shop.kongqibaba.repair;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.RepairInfoBean;
import com.shop.kongqibaba.bean.RepairReasonBean;
import com.shop.kongqibaba.dialog.RepairReasonDialog;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.GlideUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.WarpLinearLayout;

import okhttp3.Call;

/**
 * 维修详情 for the repairer ("id", "status": 0 waiting to be grabbed, 1 in repair, 2 done). In repair
 * the repairer quotes a price (can_repair 0), finishes after the user paid (can_repair 2), or rejects
 * the job with a reason before payment; each goes to Repairer/repairHandle.
 */
public class RepairGuyDetailsActivity extends BaseActivity {

    @BindView(R.id.guy_details_name_tv)
    TextView nameTv;
    @BindView(R.id.guy_details_phone_tv)
    TextView phoneTv;
    @BindView(R.id.guy_details_address_tv)
    TextView addressTv;
    @BindView(R.id.guy_details_equipment_tv)
    TextView equipmentTv;
    @BindView(R.id.guy_details_descriptions_tv)
    TextView descriptionsTv;
    @BindView(R.id.img_flexbox)
    WarpLinearLayout imgFlexbox;
    @BindView(R.id.guy_details_price_et)
    EditText priceEt;
    @BindView(R.id.guy_details_btn_lay)
    LinearLayout btnLay;
    @BindView(R.id.guy_details_reject_tv)
    TextView rejectTv;
    @BindView(R.id.guy_details_confirm_tv)
    TextView confirmTv;

    /**
     * Action codes sent as the "type" parameter of repairHandle.
     */
    private static final int HANDLE_QUOTE = 1, HANDLE_FINISH = 2, HANDLE_REJECT = 3;
    private int id;
    private int status;
    /**
     * Set by show and read by onClick. The buttons stay hidden until show runs, so onClick acts on
     * the loaded order's value.
     */
    private int canRepair;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_guy_details);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        // Without extras, id and status stay 0. Status 0 keeps the buttons hidden, and the request
        // still asks for order 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getInt("id");
            status = extras.getInt("status");
        }
        // Hidden and locked until the order loads, so no action can be sent before canRepair is
        // known.
        btnLay.setVisibility(View.GONE);
        priceEt.setFocusableInTouchMode(false);
        loadData();
    }

    @Override
    protected void setOnClick() {

    }

    private void loadData() {
        showDialog(mContext);
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.service.example/Repairer/repairInfo?id=" + id).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    RepairInfoBean bean = new Gson().fromJson(response, RepairInfoBean.class);
                    // A non-200 flag or a missing payload shows the server's message, and a parse
                    // failure is only logged.
                    if (bean.getFlag() == 200 && bean.getResponse() != null) {
                        show(bean.getResponse());
                    } else {
                        ToastUtil.makeText(mContext, bean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void show(RepairInfoBean.ResponseBean info) {
        nameTv.setText(info.getName());
        phoneTv.setText(info.getPhone());
        // Region and address are joined with no separator.
        addressTv.setText(info.getRegion() + info.getAddress());
        equipmentTv.setText(info.getElectrical_equipment());
        descriptionsTv.setText(info.getDescriptions());
        priceEt.setText(info.getPrice());
        // Cleared first so a repeated show does not duplicate the pictures.
        imgFlexbox.removeAllViews();
        if (info.getPictures() != null) {
            for (RepairInfoBean.ResponseBean.PicturesBean picture : info.getPictures()) {
                View item = LayoutInflater.from(mContext).inflate(R.layout.common_choose_img_item, imgFlexbox, false);
                // The delete icon of the shared picture item is hidden because pictures are
                // read-only here.
                item.findViewById(R.id.del).setVisibility(View.GONE);
                GlideUtils.showImageView(mContext, R.mipmap.default_img, picture.getPicture(), (ImageView) item.findViewById(R.id.img));
                imgFlexbox.addView(item);
            }
        }
        canRepair = info.getCan_repair();
        // Worked cases with status 1. When can_repair is 0, the price is editable and both buttons
        // show, with confirm reading "提交报价". When it is 1, the price is locked, reject shows and
        // confirm is hidden. When it is 2, reject is hidden and confirm reads "完成维修". Status 0 or
        // 2 hides the whole button row.
        boolean inRepair = status == 1;
        btnLay.setVisibility(inRepair ? View.VISIBLE : View.GONE);
        priceEt.setFocusableInTouchMode(inRepair && canRepair == 0);
        rejectTv.setVisibility(inRepair && canRepair != 2 ? View.VISIBLE : View.GONE);
        confirmTv.setVisibility(inRepair && canRepair != 1 ? View.VISIBLE : View.GONE);
        confirmTv.setText(canRepair == 0 ? "提交报价" : "完成维修");
    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.guy_details_reject_tv, R.id.guy_details_confirm_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.guy_details_reject_tv:
                loadReasons();
                break;
            case R.id.guy_details_confirm_tv:
                // Quote path. The trimmed price must be non-empty or a toast appears and nothing
                // is sent. The text is sent as typed, with no numeric check.
                if (canRepair == 0) {
                    if (TextUtils.isEmpty(priceEt.getText().toString().trim())) {
                        ToastUtil.makeText(mContext, "请输入维修价格", 1000).show();
                        return;
                    }
                    handle(new RequestParams().add("type", HANDLE_QUOTE).add("price", priceEt.getText().toString().trim()));
                } else {
                    // Any nonzero canRepair sends finish. Confirm is hidden when canRepair is 1,
                    // so this branch is reached with can_repair 2.
                    handle(new RequestParams().add("type", HANDLE_FINISH));
                }
                break;
        }
    }

    private void loadReasons() {
        // Unlike loadData, this shows no progress dialog, and a failed request does nothing
        // visible.
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.service.example/Repairer/reasonList").build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    RepairReasonBean bean = new Gson().fromJson(response, RepairReasonBean.class);
                    if (bean.getFlag() == 200 && bean.getResponse() != null) {
                        RepairReasonDialog dialog = new RepairReasonDialog(mContext, bean.getResponse());
                        // The rejection is posted only when the dialog reports a chosen reason and
                        // instructions.
                        dialog.setRepairResonClickListener((reason, instructions) ->
                                handle(new RequestParams().add("type", HANDLE_REJECT).add("reason", reason).add("instructions", instructions)));
                        dialog.show();
                    } else {
                        ToastUtil.makeText(mContext, bean.getMsg(), 1000).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handle(RequestParams params) {
        showDialog(mContext);
        // The order id is added here, so every action carries it whichever click built the params.
        params.add("id", id);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.service.example/Repairer/repairHandle").params(params).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    BaseResponseBean bean = new Gson().fromJson(response, BaseResponseBean.class);
                    // The server message is shown on success and failure alike. Only flag 200
                    // closes the screen.
                    ToastUtil.makeText(mContext, bean.getMsg(), 1000).show();
                    if (bean.getFlag() == 200) finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
