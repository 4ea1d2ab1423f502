/*
 * Lets the user withdraw wallet balance to a bound ali account or bank card. initView fills the
 * name, phone and balance views from the launching Intent's extras and fetches a tip text. Each
 * onResume reloads the profile into item, which both the type-choice handler and the submit
 * request read. A WithdrawalTypeEvent, received on the main thread, sets type only when the
 * matching account is bound; otherwise it offers a dialog to go bind one. The submit button checks
 * the inputs and opens PayFragment for the pay password, and onInputFinish then sends the
 * withdrawal with that password.
 */
package com.shop.kongqibaba.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.BaseResponseBean;
import com.shop.kongqibaba.bean.PersonalBean;
import com.shop.kongqibaba.bean.StartPicBean;
import com.shop.kongqibaba.dialog.WithdrawalTypeDialog;
import com.shop.kongqibaba.event.WithdrawalTypeEvent;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.pay.PayFragment;
import com.shop.kongqibaba.widget.pay.PayPwdView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ Describe 我的钱包提现函数
 */
public class WithdrawalActivity extends BaseActivity implements PayPwdView.InputCallBack {


    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_home_personal_top_name)
    TextView tvHomePersonalTopName;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.apply_price)
    EditText applyPrice;
    @BindView(R.id.bank_num)
    TextView bankNum;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.apply_bottom_button_tv)
    TextView applyBottomButtonTv;
    @BindView(R.id.bottom_dia_lay)
    RelativeLayout bottom_dia_lay;
    /**
     * Copied from the launching Intent's extras and left null when the Intent carries none.
     * balance is the upper bound that the submit check parses as a double; card is stored but
     * never shown.
     */
    private String balance, userName, userPhone, card;
    /**
     * Chosen payout type: 0 for none, 1 for the ali account, 2 for the bank card. Submit refuses
     * 0. The event handler resets it to 0 when the chosen account is not bound, so a nonzero value
     * means that account was present when it was chosen.
     */
    private int type = 0;

    /**
     * Profile from the latest successful loadData reply, null until the first one arrives. It is
     * replaced on every resume, so an account bound on another screen is seen after returning.
     */
    private PersonalBean.ResponseBean item;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so type-choice events reach
        // onWithdrawalTypeEvent for the whole life of the activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_with_drawal);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            balance = bundle.getString("balance");
            userName = bundle.getString("realName");
            userPhone = bundle.getString("phone");
            card = bundle.getString("card");
            realName.setText(userName);
            phone.setText(userPhone);
            allPrice.setText(balance);
        }
        // The tip is fetched once per creation, while the profile reloads on every resume.
        getTips();
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawalTypeEvent(WithdrawalTypeEvent e) {
        // With no profile loaded there is no account to check, so the choice is dropped and type
        // keeps its earlier value.
        if (null == item) {
            ToastUtil.makeText(mContext, "数据异常", 1000).show();
            return;
        }
        // type is set before the bound checks and put back to 0 on the unbound branches, so an
        // unbound choice also clears an earlier valid one. For example, with type already 2,
        // picking 1 with no bound ali account leaves type at 0, and submit asks for a type again.
        type = e.type;
        if (1 == e.type) {
            if (1 == item.getIs_bind_ali()) {
                bankNum.setText("支付宝：(" + item.getAliaccount() + ")");
            } else {
                type = 0;
                showMessageAliDialog();
            }

        } else if (2 == e.type) {
            // A bank card counts as bound when its number is non-null and non-empty, while the ali
            // account is judged by the is_bind flag instead.
            if (null == item.getBankcard() || "".equals(item.getBankcard())) {
                type = 0;
                showMessagePositiveDialog();
            } else {
                bankNum.setText("银行卡号：(" + item.getBankcard() + ")");
            }
        }
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setOnClick() {

    }

    private void showMessageAliDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("前往绑定支付宝")
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("确认", (dialog, index) -> {
                    dialog.dismiss();
                    // After the binding screen closes, onResume reloads the profile, so the newly
                    // bound account becomes choosable.
                    startActivity(new Intent(this, BandingAliActivity.class));
                })
                .create(R.style.QMUI_Dialog).show();
    }


    private void showMessagePositiveDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("前往绑定银行卡")
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("确认", (dialog, index) -> {
                    dialog.dismiss();
                    // Hands the current profile's name, ID number, card name and card number to
                    // the card screen under these extra keys.
                    Intent intent = new Intent(this, UpdateBankCardActivity.class);
                    intent.putExtra("realName", item.getReal_name());
                    intent.putExtra("idCard", item.getId_number());
                    intent.putExtra("backCardName", item.getBankcard_name());
                    intent.putExtra("backCard", item.getBankcard());
                    startActivity(intent);
                })
                .create(R.style.QMUI_Dialog).show();
    }

    private void loadData() {
        // Shows the loading dialog; both callbacks hide it again.
        showDialog(mContext);
        final HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.shop.example/Mine/info")
                .params(null)
                .build();

        HttpLoader.getAsync(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int i) {
                HideDialog();
                Gson gson = new Gson();
                try {
                    // Parse failures are caught and only printed. In that case, or when the flag
                    // is not 200, item keeps its previous value.
                    PersonalBean personalBean = gson.fromJson(response, PersonalBean.class);
                    if (200 == personalBean.getFlag()) {
                        item = personalBean.getResponse();
                        if (null == item) {
                            ToastUtil.makeText(mContext, "数据异常", 1000).show();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Only a reply with flag 200 updates tv_tip. A network error or an unparsable reply leaves the
     * text as the layout set it.
     */
    private void getTips() {
        RequestParams params = new RequestParams();
        final HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.shop.example/Index/getTips")
                .params(params)
                .build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int i) {
                Gson gson = new Gson();
                try {
                    StartPicBean startPicBean = gson.fromJson(response, StartPicBean.class);
                    if (startPicBean.getFlag() == 200) {
                        tv_tip.setText(startPicBean.getResponse().getTips1());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the form from the views' current text rather than the launch extras, so an edited
     * phone number is what gets sent. account is taken from item for the chosen type, type is sent
     * as its number, and payPassword is sent as entered.
     */
    private void withdrawal(String payPassword) {
        RequestParams params = new RequestParams();
        params.add("realname", realName.getText().toString());
        params.add("phone", phone.getText().toString());
        params.add("amount", applyPrice.getText().toString());
        if (1 == type) {
            params.add("account", item.getAliaccount());
        } else if (2 == type) {
            params.add("account", item.getBankcard());
        }
        params.add("paypass", payPassword);
        params.add("type", type);
        final HttpClientRequest httpClientRequest = new HttpClientRequest.Builder("https://api.shop.example/Mine/newWithdrawal")
                .params(params)
                .build();
        HttpLoader.postForm(httpClientRequest, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
            }

            @Override
            public void onResponse(String response, int i) {
                HideDialog();
                Gson gson = new Gson();
                BaseResponseBean baseResponseBean = gson.fromJson(response, BaseResponseBean.class);
                int flag = baseResponseBean.getFlag();
                // The reply's message is toasted whatever the flag. Only 200 closes the screen, so
                // after a failure the user can edit the form and submit again.
                ToastUtils.showShort(baseResponseBean.getMsg());
                //提交成功
                if (flag == 200) {
                    finish();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here keeps item current after the user returns from a binding screen opened by
        // one of the dialogs.
        loadData();
    }

    @Override
    @OnClick({R.id.iv_top_back, R.id.bottom_dia_lay, R.id.apply_bottom_button_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.bottom_dia_lay:
                WithdrawalTypeDialog dialog = new WithdrawalTypeDialog(WithdrawalActivity.this);
                dialog.show();
                break;
            case R.id.apply_bottom_button_tv:
                // The checks run in order and stop at the first failure: phone present, amount
                // present, amount not above balance, type chosen. For example, with balance
                // "50.00" and amount "60", 60.0 > 50.0 shows the over-balance toast and no
                // password prompt opens.
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(applyPrice.getText().toString())) {
                    ToastUtils.showShort("请填写申请提现金额");
                    return;
                }
                if (Double.parseDouble(applyPrice.getText().toString()) > Double.parseDouble(balance)) {
                    ToastUtils.showShort("提现金额不能大于余额");
                    return;
                }
                if (type == 0) {
                    ToastUtils.showShort("请选择提现类型");
                    return;
                }
                Bundle bundle = new Bundle();
                // The amount is shown in the password dialog with the currency sign in front. The
                // entered password comes back to this activity through onInputFinish.
                bundle.putString("extra_content", "¥ " + applyPrice.getText().toString());
                PayFragment dialogFragment = new PayFragment();
                dialogFragment.setArguments(bundle);
                dialogFragment.setPaySuccessCallBack(this);
                dialogFragment.show(getSupportFragmentManager(), "Pay");
                break;
        }
    }

    @Override
    public void onInputFinish(String psd) {
        // The withdrawal request is sent only from here, after PayFragment reports a finished
        // password.
        withdrawal(psd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
