/*
 * Shows the user's account details (phone, verification status, bank card, bound Alipay account)
 * and opens the matching editing screen or web page when a row is tapped. Each onResume fetches
 * the Mine/info endpoint, parses the JSON with Gson into PersonalBean, and on flag 200 copies the
 * payload into cached fields and text views. onClick builds its intent extras from those cached
 * fields, so the screens it opens depend on the last successful load. Until then, item is null and
 * realStatus and payPass are 0.
 */
package com.shop.kongqibaba.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.PersonalBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.utils.ToastUtil;

import okhttp3.Call;

/**
 * 个人账户信息
 */

public class AccountInfoActivity extends BaseActivity {

  @BindView(R.id.tv_user_phone) TextView tvUserPhone;//用户手机号
  @BindView(R.id.tv_auth_status) TextView tvAuthStatus;//认证状态
  @BindView(R.id.tv_bank_card) TextView tvBankCard;//银行卡
  @BindView(R.id.account_alipay_rl) RelativeLayout account_alipay_rl;//设置支付宝
  @BindView(R.id.account_pw_rl) RelativeLayout account_pw_rl;//设置提现密码
  @BindView(R.id.tv_alipay) TextView tv_alipay;//已绑定的支付宝账号
  /**
   * Last payload from a flag-200 response. It stays null until one arrives, and the password and
   * Alipay branches of onClick check it before use.
   */
  private PersonalBean.ResponseBean item;

  /**
   * Reused by several onClick branches; each branch overwrites it before starting an activity.
   */
  private Intent intent;
  /**
   * 0 shows as unverified, 1 as verified, and any other value as under review. The bank card row
   * opens only when this is 1.
   */
  private int realStatus;
  private String realName;
  private String idCard;
  private int payPass;
  private String backCardName;
  private String backCard;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_info);
  }

  @Override protected void findView() {

  }

  @Override protected void initView() {

  }

  @Override protected void setOnClick() {

  }

  /**
   * Reloading here, not in onCreate, means that returning from an edit screen shows fresh values.
   */
  @Override public void onResume() {
    super.onResume();
    loadData();
  }

  private void loadData() {

    // Both the error and response callbacks hide this dialog, so it closes whether or not the
    // request succeeds.
    showDialog(mContext);
    HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.mall.example/Mine/info").params(null).build(), new StringCallback() {
      @Override public void onError(Call call, Exception e, int i) {
        HideDialog();
      }

      @SuppressLint("SetTextI18n") @Override public void onResponse(String json, int i) {
        HideDialog();
        // Any parse or bind failure is only printed. The views keep their previous text and the
        // user sees no message.
        try {
          Gson gson = new Gson();
          PersonalBean personalBean = gson.fromJson(json, PersonalBean.class);
          // Responses with any other flag are dropped without feedback.
          if (200 == personalBean.getFlag()) {
            item = personalBean.getResponse();
            if (item != null) {
              realStatus = item.getReal_status();
              realName = item.getReal_name();
              idCard = item.getId_number();
              payPass = item.getPaypass();
              backCardName = item.getBankcard_name();
              backCard = item.getBankcard();
              tvUserPhone.setText(item.getUsername());
              tvBankCard.setText(backCard);
              // For example, a status of 2 falls to the else branch and shows 审核中.
              if (realStatus == 0) {
                tvAuthStatus.setText("未认证");
              } else if (realStatus == 1) {
                tvAuthStatus.setText("已认证");
              } else {
                tvAuthStatus.setText("审核中");
              }
              // When the account is not bound, the text view is left unchanged rather than
              // cleared.
              if (1 == item.getIs_bind_ali()) {
                tv_alipay.setText(item.getAliaccount());
              }
            } else {
              // Shown when the flag is 200 but the payload is missing.
              ToastUtil.makeText(mContext, "数据异常", 1000).show();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @OnClick({
      R.id.iv_top_back, R.id.account_phone_rl, R.id.account_name_rl, R.id.account_bankcard_rl,
      R.id.account_pw_rl, R.id.account_alipay_rl, R.id.account_user_privacy_policy_rl,
      R.id.account_user_agreement_rl
  }) @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_top_back://返回键
        finish();
        break;
      case R.id.account_phone_rl://手机号
        intent = new Intent(this, UpdatePhoneActivity.class);
        startActivity(intent);
        break;
      case R.id.account_name_rl://实名认证
        intent = new Intent(this, RealNameActivity.class);
        // These extras are the cached values, so before a successful load they are 0 and null.
        intent.putExtra("realStatus", realStatus);
        intent.putExtra("realName", realName);
        intent.putExtra("idCard", idCard);
        intent.putExtra("payPass", payPass);
        startActivity(intent);
        break;
      case R.id.account_bankcard_rl://银行卡
        // Any status other than 1, including the under-review values, only shows a toast.
        if (realStatus == 1) {
          intent = new Intent(this, UpdateBankCardActivity.class);
          intent.putExtra("realName", realName);
          intent.putExtra("idCard", idCard);
          intent.putExtra("backCardName", backCardName);
          intent.putExtra("backCard", backCard);
          startActivity(intent);
        } else {
          ToastUtils.showShort("请先通过实名认证");
        }
        break;
      case R.id.account_pw_rl://提现密码
        // 账户信息尚未加载时不响应
        if (item == null) {
          break;
        }
        // Reads the flag from item rather than from payPass; both hold the same value after a
        // load.
        if (1 == item.getPaypass()) {
          Bundle b0 = new Bundle();
          b0.putString("phone", item.getUsername());
          startActivity(new Intent(this, WithdrawalPWActivity.class).putExtras(b0));
        } else {
          ToastUtils.showShort("请先在实名认证中设置");
        }
        break;
      case R.id.account_alipay_rl://支付宝
        if (item == null) {
          break;
        }
        Bundle b = new Bundle();
        b.putString("phone", item.getUsername());
        startActivity(new Intent(this, BandingAliActivity.class).putExtras(b));
        break;
      // Both document rows open WebViewActivity with a title and a url extra.
      case R.id.account_user_agreement_rl://用户协议
        Bundle b1 = new Bundle();
        b1.putString("title", "用户协议");
        b1.putString("url", "https://app.mall.example/index/agreement");
        startActivity(new Intent(this, WebViewActivity.class).putExtras(b1));
        break;
      case R.id.account_user_privacy_policy_rl://隐私政策
        Bundle b2 = new Bundle();
        b2.putString("title", "用户隐私政策");
        b2.putString("url", "https://app.mall.example/index/privacyPolicy");
        startActivity(new Intent(this, WebViewActivity.class).putExtras(b2));
        break;
    }
  }
}
