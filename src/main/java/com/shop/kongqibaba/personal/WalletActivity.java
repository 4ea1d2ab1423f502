/*
 * Shows either the user's wallet balance or their points balance on one screen, chosen by the
 * "where" extra, and starts the withdrawal, exchange, fund detail and frozen-reason flows from it.
 * initView sets the labels and picks the endpoint URL; in wallet mode it also fetches the profile
 * to refresh payPass and backCard. onResume fetches the balance from that URL every time the
 * screen comes back, and parseData fills in the amount, income and spend views. A withdrawal can
 * start only when payPass is 1 and both the profile (item) and the balance response (wallectResp)
 * have arrived.
 */
package com.shop.kongqibaba.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.FrozenReasonBean;
import com.shop.kongqibaba.bean.PersonalBean;
import com.shop.kongqibaba.bean.WallertBean;
import com.shop.kongqibaba.dialog.HintDialog;
import com.shop.kongqibaba.home.IntegralExchange2Activity;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.utils.ToastUtil;

import okhttp3.Call;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.wallert_bottom_button_tv)
    TextView wallertBottomTitle;//下部按钮文字
    @BindView(R.id.wallert_money_title)
    TextView wallertTitle;//钱包金额标题
    @BindView(R.id.wallert_right_title)
    TextView wallertRightTitle;//钱包金额右侧
    @BindView(R.id.wallert_left_title)
    TextView wallertLefttTitle;//钱包金额左侧
    @BindView(R.id.wallert_money_num)
    TextView wallertMoneyNum;//金额数字
    @BindView(R.id.frozen_money_lay)
    LinearLayout frozenMoneyLay;//冻结金额布局
    @BindView(R.id.frozen_money_tv)
    TextView frozenMoneyTv;//冻结金额
    @BindView(R.id.frozen_explain_img)
    ImageView frozenExplainImg;//冻结原因弹窗按钮
    @BindView(R.id.tv_home_personal_top_name)
    TextView title;//标题
    @BindView(R.id.wallert_left_in_title)
    TextView wallertLeftInTv;
    @BindView(R.id.wallert_right_out_title)
    TextView wallertRightOutTv;

    private String where;//标记从哪一页进入，"money"代表钱包，否则代表积分
    private int payPass;//是否设置支付密码,1：是，
    private String backCard;//是否设置银行卡，null：否
    /**
     * Last successful balance response; it stays null until parseData gets flag 200 with a
     * response, and while it is null withdrawal is refused.
     */
    private WallertBean.ResponseBean wallectResp;//数据bean
    /**
     * Profile from loadPersonInfo, which is requested only in wallet mode; withdrawal reads the
     * real name, username and bank card from it.
     */
    private PersonalBean.ResponseBean item;//数据bean
    private Intent intent;
    /**
     * Endpoint picked in initView from where and requested again by loadData on every resume.
     */
    private String url;
    private String currency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

        where = getIntent().getStringExtra("where");
        // Falls back to 0 when the extra is absent, which onClick treats as no payment password
        // until loadPersonInfo replaces it.
        payPass = getIntent().getIntExtra("payPass", 0);
        backCard = getIntent().getStringExtra("backCard");

        //"money"代表钱包，否则代表积分
        if ("money".equals(where)) {
            title.setText("钱包");
            wallertTitle.setText("钱包金额");
            wallertRightTitle.setText("支出");
            wallertLefttTitle.setText("收入");
            wallertBottomTitle.setText("提现");
            // Only the wallet branch makes the frozen-amount row visible; in points mode it keeps
            // the visibility set in the layout.
            frozenMoneyLay.setVisibility(View.VISIBLE);
        } else {
            title.setText("积分");
            wallertTitle.setText("积分金额");
            wallertRightTitle.setText("已兑换");
            wallertLefttTitle.setText("收入");
            wallertBottomTitle.setText("去换购");
        }

        // Only the wallet screen offers withdrawal, which needs payPass and the profile, so the
        // points path skips the profile request.
        if ("money".equals(where)) {
            url = "https://app.mall.example/mine/myWallet";
            loadPersonInfo();//我的 接口（获取支付密码和银行卡信息）
        } else {
            url = "https://app.mall.example/mine/myPoint";
        }
    }

    @Override
    protected void setOnClick() {


    }

    /**
     * 查询用户信息（用于查看是否设置支付密码和银行卡）
     */
    private void loadPersonInfo() {

        HttpClientRequest request = new HttpClientRequest.Builder("https://app.mall.example/Mine/info")
                .params(null)
                .build();
        HttpLoader.getAsync(request, new StringCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String s, int i) {
                try {
                    PersonalBean personalBean = new Gson().fromJson(s, PersonalBean.class);
                    // A non-200 flag is passed over without a message, so payPass and backCard
                    // keep the values taken from the intent.
                    if (200 == personalBean.getFlag()) {
                        item = personalBean.getResponse();
                        if (item != null) {
                            // Server values replace those passed in the intent.
                            payPass = item.getPaypass();
                            backCard = item.getBankcard();
                        } else {
                            ToastUtil.makeText(getBaseContext(), "数据异常", 1000).show();
                        }
                    }
                } catch (Exception e) {
                    // On a parse failure item stays null, so with payPass 1 the withdrawal button
                    // then shows the data error toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    //加载数据
    private void loadData() {
        // The request has no parameters; the URL alone selects wallet or points data.
        HttpLoader.getAsync(new HttpClientRequest.Builder(url).build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                HideDialog();
                parseData(s);
            }
        });
    }

    //获取冻结原因弹窗数据
    private void getFrozenExplain() {
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.mall.example/index.php/index/index/getFrozenExplain").build(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                HideDialog();
                parseFrozenReason(s);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void parseData(String result) {
        try {
            WallertBean beanInfo = new Gson().fromJson(result, WallertBean.class);
            // A non-200 response shows the server's msg and leaves the views with their previous
            // values.
            if (beanInfo.getFlag() == 200) {
                wallectResp = beanInfo.getResponse();
                if (wallectResp != null) {
                    if ("money".equals(where)) {
                        // In wallet mode a yuan suffix is added, so a balance of 12.50 shows as
                        // "12.50元" and a freeze of 3 as "冻结金额:3元"; points mode shows the balance
                        // without a unit.
                        wallertMoneyNum.setText(wallectResp.getBalance() + "元");
                        frozenMoneyTv.setText("冻结金额:" + wallectResp.getFreeze() + "元");
                    } else {
                        wallertMoneyNum.setText(wallectResp.getBalance());
                    }
                    // Concatenating with "" turns income and spend into text whatever type the
                    // bean returns.
                    wallertLeftInTv.setText("" + wallectResp.getIncome());
                    wallertRightOutTv.setText("" + wallectResp.getSpend());
                }
            } else {
                ToastUtil.makeText(this, beanInfo.getMsg(), 1000).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 解析冻结原因弹窗数据
     */
    @SuppressLint("SetTextI18n")
    private void parseFrozenReason(String result) {
        try {
            FrozenReasonBean beanInfo = new Gson().fromJson(result, FrozenReasonBean.class);
            // The dialog opens only for flag 200 with a non-null response; any other flag toasts
            // the server msg.
            if (beanInfo.getFlag() == 200) {
                FrozenReasonBean.ResponseBean reason = beanInfo.getResponse();
                if (reason != null) {
                    HintDialog dialog = new HintDialog(this, String.valueOf(reason.getDongjie()));
                    // Back and outside touches can't close the dialog; only its own select
                    // listener dismisses it.
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.setItemSelectListener(new HintDialog.ItemSelectListener() {
                        @Override
                        public void onItemSelectListener() {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                ToastUtil.makeText(this, beanInfo.getMsg(), 1000).show();
            }
        } catch (Exception e) {

        }
    }

    //重新加载
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance after the user returns from withdrawal,
        // exchange or fund details.
        loadData();
    }

    @OnClick({R.id.iv_top_back, R.id.wallert_fund_detail_tv, R.id.wallert_bottom_button_tv, R.id.frozen_explain_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.wallert_bottom_button_tv:
                // The branch follows the button's current label, which initView set from where:
                // "去换购" in points mode and "提现" in wallet mode.
                String btnName = wallertBottomTitle.getText().toString();
                if ("去换购".equals(btnName)) {
                    intent = new Intent(this, IntegralExchange2Activity.class);
                    startActivity(intent);
                } else if ("提现".equals(btnName)) {
                    // There are three outcomes: payPass 1 with the profile or the balance still
                    // missing gives a data error toast, payPass 1 with both loaded opens
                    // withdrawal, and any other payPass asks the user to verify their identity and
                    // set a payment password.
                    if (1 == payPass && (item == null || wallectResp == null)) {
                        ToastUtils.showShort("数据异常");
                    } else if (1 == payPass) {
                        intent = new Intent(WalletActivity.this, WithdrawalActivity.class);
                        // The withdrawal screen gets the balance, plus the real name, the username
                        // as phone, and the bank card from the profile.
                        intent.putExtra("balance", wallectResp.getBalance());
                        intent.putExtra("realName", item.getReal_name());
                        intent.putExtra("phone", item.getUsername());
                        intent.putExtra("card", item.getBankcard());
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("需要实名认证和设置支付密码");
                    }

                }
                break;
            case R.id.wallert_fund_detail_tv:
                intent = new Intent(WalletActivity.this, FundDetailsActivity.class);
                intent.putExtra("where", where);//标记从哪一页进入，"money"代表钱包，否则代表积分
                startActivity(intent);
                break;
            case R.id.frozen_explain_img:
                // The reason is fetched again on each tap rather than kept from an earlier one.
                getFrozenExplain();
                break;
        }
    }
}
