/*
 * Registers a new account with a phone, password and verification code. When the "is_bind_phone"
 * extra is true, it binds a phone to an existing account instead. Bind mode hides the password box
 * and agreement row, changes the title and button text, and requests an activation code rather
 * than a signup code. Login, trust-login and result methods are package-visible for the callback
 * objects built here. handleLoginResult stores the user, sends updates 4 and 5 and closes the
 * screen only for a code-200 result carrying data.
 */
package com.brimero.brimero.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.util.AppUtils;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.StringUtils;
import com.brimero.brimero.util.ToastUtils;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.params.VerifyType;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.http.resultmodel.LoginResult.UserInfo;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.widget.countdown.VcCdView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {
	/**
	 * Intent extra keys read by this screen; callers must put their values under these same
	 * strings.
	 */
	public static String isBindPhoneExtra = "is_bind_phone";
	public static String bindPhoneUuidExtra = "bind_phone_uuid";
	public static String bindPhoneAccountExtra = "bind_phone_account";
	public static String bindPhonePwdExtra = "bind_phone_pwd";
	public static String activityFromExtra = "activity_from";
	public static String trustLoginTypeExtra = "trust_login_type";

	private CheckBox agreeBox;
	EditText accountEdit;
	private EditText passwordEdit;
	private EditText codeEdit;

	VcCdView sendCodeView;

	/**
	 * Unknown types, including the default 0 passed from initData, leave the platform name empty
	 * in the tip.
	 */
	private void setRegisterTip(TextView tipView, int openType) {
		String openStr = "";
		// 1: Sina Weibo, 2: QQ, 3: WeChat
		switch (openType) {
		case 1:
			openStr = "新浪微博";
			break;
		case 2:
			openStr = "QQ";
			break;
		case 3:
			openStr = "微信";
			break;
		}

		tipView.setText("注册后，您的" + openStr + "账户和示例商城账号都可以登录");
	}

	void saveUserAndFinish(UserInfo userInfo) {
		UserSession.getInstance(this).setUser(userInfo);
		DialogUtils.showToast(this,
				getString(R.string.success_logged_tip));
		UiUpdateSender.sendUpdate(this, 4);
		UiUpdateSender.sendUpdate(this, 5);
		finish();
	}

	/**
	 * Any other code, or a 200 with no data, does nothing and leaves the screen open.
	 */
	void handleLoginResult(LoginResult loginResult) {
		if (loginResult.code == 200) {
			if (loginResult.data != null) {
				saveUserAndFinish(loginResult.data);
			}
		}
	}

	private void bindPhone(String account, String vcode) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("phone", account);
		params.put("vcode", vcode);
		// The uuid comes from the caller's intent, not from the current session.
		String uuid = getIntent().getStringExtra(bindPhoneUuidExtra);
		params.put("uuid", uuid);

		HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/user/bindPhone", params,
				new BindAccountCallback(this, this));
	}

	private void register(String account, String password, String vcode) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("login_name", account);
		params.put("login_password", password);
		params.put("vcode", vcode);
		// The callback receives the account and password as well as this activity.
		HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/user/register",
				params, new RegisterCallback(this, this, account, password));
	}

	final void login(String account, String password) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("username", account);
		params.put("password", password);
		HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/user/login", params,
				new LoginCallback(this, this));
	}

	final void sendVerifyCode(String account) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("account", account);

		// Bind mode asks for an activation code; otherwise a signup code is requested.
		if (getIntent().getBooleanExtra(isBindPhoneExtra, false)) {
			params.put("type", VerifyType.ACTIVATION);
		} else {
			params.put("type", VerifyType.SIGNUP);
		}

		HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/public/send_verify_code",
				params, new RegisterSendVcCallback(this, this));
	}

	/**
	 * Copies the login parameter map passed in the intent, which must be present, then sets uuid
	 * to the given code, replacing any uuid already in the map.
	 */
	final void trustLogin(String code) {
		HashMap<String, String> loginParams = (HashMap<String, String>) getIntent()
				.getSerializableExtra(JointLoginSelectActivity.loginParamsExtra);
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		for (Map.Entry<String, String> entry : loginParams.entrySet()) {
			params.put(entry.getKey(), entry.getValue());
		}
		params.put("uuid", code);

		HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/trust/parse",
				params, new TrustLoginCallback(this, this));
	}

	@Override
	protected void initData() {
		setTitleText(getResources().getString(R.string.register_title));

		String activityFrom = getIntent().getStringExtra(activityFromExtra);

		// The tip is shown only when the screen was opened from the joint-login chooser.
		if (JointLoginSelectActivity.class.getName().equals(activityFrom)) {
			TextView tip = (TextView) findViewById(R.id.register_tip);
			tip.setVisibility(View.VISIBLE);

			setRegisterTip(tip,
					getIntent().getIntExtra(trustLoginTypeExtra, 0));
		}

		// Bind mode overrides the title set above and hides the password box and agreement row.
		if (getIntent().getBooleanExtra(isBindPhoneExtra, false)) {
			setTitleText("绑定手机号");
			passwordEdit.setVisibility(View.GONE);
			findViewById(R.id.register_cb_layout).setVisibility(View.GONE);
			((Button) findViewById(R.id.register_button)).setText("绑定");
		}
	}

	@Override
	protected void findViews() {
		super.findViews();

		sendCodeView = (VcCdView) findViewById(R.id.pwd_forget_send_code_btn);
		agreeBox = (CheckBox) findViewById(R.id.register_check_box);

		codeEdit = (EditText) findViewById(R.id.pwd_forget_code_edit);
		passwordEdit = (EditText) findViewById(R.id.register_pwd_edit);
		accountEdit = (EditText) findViewById(R.id.register_phone_edit);
		sendCodeView = (VcCdView) findViewById(R.id.pwd_forget_send_code_btn);
		sendCodeView.setOnSendVcListener(new RegisterSendCodeListener(this));
	}

	public void onArticleClick(View view) {
		AppUtils.openWebPage(this, 2, "http://www.baidu.com");
	}

	public void onCbTextOnclick(View view) {
		agreeBox.setChecked(!agreeBox.isChecked());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

	}

	public void onRegisterClick(View view) {
		String account = accountEdit.getText().toString().trim();
		String vcode = codeEdit.getText().toString().trim();

		// Account and code are trimmed; the password is not. Bind mode checks only emptiness and
		// phone format. Register mode also requires a password and a ticked agreement box, checked
		// in that order, each with its own toast.
		if (getIntent().getBooleanExtra(isBindPhoneExtra, false)) {
			if (account.isEmpty() || vcode.isEmpty()) {
				ToastUtils.showToast(this, getResources()
						.getString(R.string.ensure_input_hint));
			} else {
				if (StringUtils.isValidPhone(account)) {
					bindPhone(account, vcode);
				} else {
					ToastUtils.showToast(this, getResources()
							.getString(R.string.err_phone));
				}
			}
		} else {
			String password = passwordEdit.getText().toString();

			if (account.isEmpty() || vcode.isEmpty() || password.isEmpty()) {
				ToastUtils.showToast(this, getResources()
						.getString(R.string.input_hint));
			} else {
				if (StringUtils.isValidPhone(account)) {
					if (agreeBox.isChecked()) {
						register(account, password, vcode);
					} else {
						ToastUtils
								.showToast(
										this,
										getResources()
												.getString(R.string.err_no_agree_service_rule));
					}
				} else {
					ToastUtils.showToast(this, getResources()
							.getString(R.string.err_phone));
				}
			}
		}
	}
}
