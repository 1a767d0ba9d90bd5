/*
 * Resets a forgotten password in two server steps. The countdown button's listener first requests
 * a forgot-password verification code for the typed account. onResetPwdClick then posts the
 * account, code and new password with the mobile send type. Each request's reply goes to its own
 * callback object.
 */
package com.brimero.brimero.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brimero.brimero.R;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.params.MobileChannel;
import com.brimero.brimero.http.params.VerifyType;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.widget.countdown.VcCdView;

import java.util.LinkedHashMap;

public class PwdForgetActivity extends BaseActivity {
	EditText accountEdit;
	private EditText codeEdit;
	private EditText passwordEdit;
	VcCdView sendCodeView;

	/**
	 * send_type fixes the verification channel to mobile; the server matches vcode against the
	 * code sent earlier through sendVerifyCode.
	 */
	private void resetPassword(String account, String vcode, String password) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("send_type", MobileChannel.MOBILE);
		params.put("account", account);
		params.put("vcode", vcode);
		params.put("login_password", password);
		HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/user/resetpwd", params,
				new PwdResetCallback(this));
	}

	final void sendVerifyCode(String account) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("account", account);
		params.put("type", VerifyType.FORGOT);
		HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/public/send_verify_code",
				params, new PwdForgetSendVcCallback(this));
	}

	@Override
	protected void initData() {
		setTitleText(getResources().getString(R.string.pwd_forget_title));
	}

	@Override
	protected void findViews() {
		super.findViews();

		accountEdit = (EditText) findViewById(R.id.pwd_forget_phone_edit);
		codeEdit = (EditText) findViewById(R.id.pwd_forget_code_edit);
		passwordEdit = (EditText) findViewById(R.id.pwd_forget_pwd_edit);

		sendCodeView = (VcCdView) findViewById(R.id.pwd_forget_send_code_btn);
		sendCodeView.setOnSendVcListener(new PwdForgetSendCodeListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pwd_forget);
	}

	public void onResetPwdClick(View view) {
		String account = accountEdit.getText().toString();
		String code = codeEdit.getText().toString();
		String password = passwordEdit.getText().toString();

		// The fields are not trimmed, so only truly empty text blocks the request; any blank field
		// shows the same single hint.
		if (account.isEmpty() || code.isEmpty() || password.isEmpty()) {
			DialogUtils.showToast(this,
					getResources().getString(R.string.pwd_forget_input_hint));
		} else {
			resetPassword(account, code, password);
		}
	}
}
