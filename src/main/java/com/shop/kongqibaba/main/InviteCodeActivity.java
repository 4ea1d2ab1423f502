/*
 * Completes a social sign-in by letting the user enter or scan an invitation code and then posting
 * the login form. initView reads the account details from the Intent extras. The submit and skip
 * buttons then build the same request, with submit adding the code when the field is not empty.
 * The response is parsed into a LoginBean. On flag 200 the token, login state, identity and user
 * id are stored, the push registration id is sent, and MainActivity replaces this screen. Scanning
 * requests permissions, opens a capture screen with request code 101, and onActivityResult copies
 * the scanned text into the code field.
 */
package com.shop.kongqibaba.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.LoginBean;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 邀请码页面
 */
public class InviteCodeActivity extends BaseActivity {
	
	@BindView(R.id.iv_top_back)
	ImageView ivTopBack;
	@BindView(R.id.invite_code)
	EditText inviteCode;
	@BindView(R.id.scan_iv)
	ImageView scanIv;
	@BindView(R.id.scan_bt)
	ImageView scanBt;
	@BindView(R.id.bt_skip)
	Button btSkip;

	/**
	 * These stay null, and types stays 0, when the Intent carries no extras.
	 */
	private String username;
	private String unionId;
	private String nickName;
	private String headImgUrl;
	private int types = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_code);
	}

	@Override
	protected void findView() {
		
	}

	@Override
	protected void setOnClick() {
		
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	@Override
	protected void initView() {
		Bundle bundle = getIntent().getExtras();
		if(null != bundle) {
			username = bundle.getString("username");
			unionId = bundle.getString("unionId");
			nickName = bundle.getString("nickName");
			headImgUrl = bundle.getString("headImgUrl");
			// getInt returns 0 when the key is absent, which matches the field's default.
			types = bundle.getInt("types");
		}
		ivTopBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		scanIv.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("CheckResult")
			@Override
			public void onClick(View v) {
				// RxPermissions is built on a FragmentActivity, so this cast fails at runtime if
				// mContext is not one.
				RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext);
				// Emits one Boolean that is true only if every listed permission is granted.
				rxPermissions.request(Manifest.permission.VIBRATE,Manifest.permission.CAMERA)
						.subscribe(new Consumer<Boolean>() {
							@Override
							public void accept(Boolean aBoolean) {
								if (aBoolean){
									Intent intent = new Intent(mContext, CaptureActivity.class);
									// 101 is the request code that onActivityResult checks to
									// recognise the scan result.
									startActivityForResult(intent, 101);
								}else{
									ToastUtils.showShort("拒绝权限");
								}
							}
						});
			}
		});
		scanBt.setOnClickListener(view -> {
				// 请求参数
				RequestParams params = new RequestParams();

				params.add("user_name", username);
				String code = inviteCode.getText().toString();
				// Only a non-empty code is sent. With an empty field, this request is the same as
				// the one the skip button builds.
				if (!TextUtils.isEmpty(inviteCode.getText())) {
					params.add("invitationcode", code);
				}
				params.add("reg_source", 2);
				Map<String,String> uninfo = new HashMap<>();
				uninfo.put("unionid",unionId);
				uninfo.put("nickname",nickName);
				uninfo.put("headimgurl",headImgUrl);
				// The social profile is sent as a single JSON string field holding unionid,
				// nickname and headimgurl. HashMap does not fix the key order.
				params.add("userinfo", new Gson().toJson(uninfo));
				params.add("types", types);
				// The dialog is hidden in both callbacks of getLoginData, so it is closed whether
				// the request succeeds or fails.
				showDialog(mContext);
				getLoginData(params);
		});
		btSkip.setOnClickListener(view -> {
				// 请求参数
				RequestParams params = new RequestParams();
				params.add("user_name",username );
				params.add("reg_source", 2);
				Map<String,String> uninfo = new HashMap<>();
				uninfo.put("unionid",unionId);
				uninfo.put("nickname",nickName);
				uninfo.put("headimgurl",headImgUrl);
				params.add("userinfo", new Gson().toJson(uninfo));
				params.add("types", types);
				showDialog(mContext);
				getLoginData(params);
		});
	} 
	

	@Override
	public void onClick(View v) {
	}
	
	/**
	 * Posts the form and hands the raw body to parseLoginData. On a network error, only the dialog
	 * is hidden and the user gets no message.
	 */
	private void getLoginData(RequestParams params) {

		HttpClientRequest request = new HttpClientRequest.Builder("https://api.shop.example/login/thisUserLogin")
				.params(params)
				.build();

		/**
		 * 请求数据
		 */
		HttpLoader.postForm(request, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				HideDialog();
			}

			@Override
			public void onResponse(String response, int id) {
				HideDialog();
				parseLoginData(response);
			}

		});
	}
	
	private void parseLoginData(String res) {
		try {

			Gson gson = new Gson();
			// A malformed body throws inside the try and is only printed. For an empty body,
			// fromJson returns null, so getFlag throws a NullPointerException that is caught the
			// same way.
			LoginBean loginBean = gson.fromJson(res, LoginBean.class);

			int flag = loginBean.getFlag();
			HideDialog();
			// 200 marks success. Any other flag shows the server's msg text in a toast and leaves
			// the user on this screen.
			if (flag == 200) {
				LoginBean.LoginData loginData = loginBean.getResponse();
				if (loginData != null) {
					//初始化token
					SharedPreferencesUtils.setParam(mContext, "token", loginData.getToken());
					GlobalStore.getInStance().map.put("authorization", loginData.getToken());

					UserSession.getInstance().setUserLogin(mContext, true);
					UserSession.getInstance().setIdentity(mContext, loginData.getIdentity());
					// Appending an empty string stores the numeric user id as text.
					UserSession.getInstance().setUserId(mContext, loginData.getUser_id() + "");
					setRegId();
					Intent intent = new Intent(mContext, MainActivity.class);
					startActivity(intent);
					// finish() after startActivity removes this screen, so Back from MainActivity
					// does not return here.
					finish();
				} else {
					ToastUtil.makeText(mContext, "数据异常", 1000).show();
				}

			} else {
				ToastUtil.makeText(mContext, loginBean.getMsg(), 1000).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the stored push alias to the server as reg_id. Both callbacks only log, so the result
	 * does not affect the login that has already completed.
	 */
	private void setRegId() {

		RequestParams params = new RequestParams();
		String regId = UserSession.getInstance().getJPushAlias(mContext);
		Log.d("setRegId",regId);
		params.add("reg_id", regId);
		HttpClientRequest request = new HttpClientRequest.Builder("https://api.shop.example/Mine/getRegId")
				.params(params).build();

		HttpLoader.postForm(request, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(String response, int id) {
				Log.d("GET_REG_ID", response);

			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request 101 that carry data are handled; resultCode is not checked.
		if (requestCode == 101 && data!=null) {
			//处理扫描结果（在界面上显示）
			Bundle bundle = data.getExtras();
			if (bundle == null) {
				return;
			}
			// result_type 1 carries the decoded text in result_string, which replaces the field
			// content. Type 2 reports a decode failure, and any other value is ignored.
			if (bundle.getInt("result_type") == 1) {
				String result = bundle.getString("result_string");
				inviteCode.setText(result);
				ToastUtils.showShort(result);
			} else if (bundle.getInt("result_type") == 2) {
				ToastUtils.showShort("解析二维码失败");
			}
		}
	}
}
