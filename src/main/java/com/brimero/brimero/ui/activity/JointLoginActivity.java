/*
 * Links an external login to an existing account. onLoginClick checks that username and password
 * are non-empty and posts them to the login endpoint. For a result with code 200 and data,
 * handleLoginResult calls bindTrustAccount. That method copies the parameters stored in the intent
 * under JointLoginSelectActivity.loginParamsExtra, adds the account uuid and posts them to the
 * trust endpoint.
 */
package com.brimero.brimero.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map.Entry;

public class JointLoginActivity extends BaseActivity {

	private EditText usernameEdit;

	private EditText passwordEdit;
	
	/**
	 * Intent key for the integer login type shown in the hint; if it is missing, the type is 0.
	 */
	public static String TRUST_LOGIN_TYPE_KEY = "trust_login_type";
	
	public static String ACTIVITY_FROM_KEY = "activity_from_2";
	
	/**
	 * Types 1 to 3 map to a display name; any other value, including the default 0, leaves the
	 * name empty in the hint sentence.
	 */
	private void showTrustHint (TextView textView, int trust_login_type) {
		String trustLoginName = "";
		switch(trust_login_type) {
			case 1:
				trustLoginName = "新浪微博";
				break;
			case 2:
				trustLoginName = "QQ";
				break;
			case 3:
				trustLoginName = "微信";
				break;
		}
		
		textView.setText("关联后，您的" + trustLoginName + "账户和示例商城账号都可以登录");
	}
	
	@Override
	protected void initData() {
		super.initData();
		setTitleText("登录绑定");
	}
	
	@Override
	protected void findViews() {
		super.findViews();
		usernameEdit = (EditText) findViewById(R.id.usernameEdit);
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		showTrustHint((TextView) findViewById(R.id.trust_hint_id), getIntent().getIntExtra(TRUST_LOGIN_TYPE_KEY, 0));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.joint_login_layout);
	}

	public void onForgetPwdClick(View view) {
		// 忘记密码
		startActivity(new Intent(this, PwdForgetActivity.class));
	}

	public void onLoginClick(View view) {
		
		String username = usernameEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		
		// If either field is empty, a toast is shown and nothing is sent; whitespace-only input is
		// not rejected.
		if (username.isEmpty() || password.isEmpty()) {
			DialogUtils.showToast(
					this, 
					getResources().getString(R.string.user_info_cannot_be_empty));
		} else {
			login(username, password);
		}
	}
	
	private void bindTrustAccount(LoginResult.UserInfo userInfo) {
		// The extra is cast to HashMap, so the caller must store a HashMap of strings. Its entries
		// are copied in before uuid is added, so a uuid entry among them is overwritten.
		HashMap<String, String> loginParams = (HashMap<String, String>) getIntent().getSerializableExtra(JointLoginSelectActivity.loginParamsExtra);
		
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		
		Iterator<Entry<String, String>> iterator = loginParams.entrySet().iterator();
		
		while (iterator.hasNext()) {
			Entry<String, String> entry = iterator.next();
			
			params.put(entry.getKey(), entry.getValue());
		}
		
		params.put("uuid", userInfo.uuid);//用户uuid
		
		HttpRequestManager
			.getInstance(this)
			.post("https://www.shop.example/index.php/apprestful/trust/parse", 
					params, 
					new JointLoginCallback(this, this));
	}
	
	void handleLoginResult (LoginResult result) {
		// Binding runs only for code 200 with non-null data; any other result is ignored here.
		if (result.code == 200) {
			
			if (result.data != null) {
				//登录成功后绑定第三方账号
				bindTrustAccount(result.data);
			}
		}
	}
	
	/**
	 * The callback is given the activity plus the entered username and password.
	 */
	private void login(String username, String password) {

		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("username", username);//登录用户名
		params.put("password", password);//密码
	
		HttpRequestManager
		.getInstance(this)
		.post("https://www.shop.example/index.php/apprestful/user/login", 
				params, 
				new JointLoginPasswordCallback(this, this, username, password));
	}
}
