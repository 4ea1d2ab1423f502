/*
 * Takes a phone number typed in a search field and, when the keyboard action fires, checks it and
 * returns it to the caller as the phone extra of an OK result. Cancel closes the screen without
 * setting a result, so the caller gets the default cancelled code.
 */
package com.shop.kongqibaba.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.utils.CommonUtils;
import com.shop.kongqibaba.utils.ToastUtil;

public class TeamSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.et_team_search)
    EditText etTeamSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_search);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setOnClick() {
        // Key actions from the search field come to onEditorAction below.
        etTeamSearch.setOnEditorActionListener(this);
    }

    @OnClick(R.id.tv_cancel)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        String phone = etTeamSearch.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.makeText(this, "请输入手机号", 2000).show();
            return false;
        }
        if (!CommonUtils.isMobileNO(phone)){
            ToastUtil.makeText(this, "请输入有效手机号", 2000).show();
            return false;
        }
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        // TeamActivity.onActivityResult reads this phone extra and reloads from page 1 filtered by
        // it.
        setResult(RESULT_OK, intent);
        finish();
        return false;
    }

}
