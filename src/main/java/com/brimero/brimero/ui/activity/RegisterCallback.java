/*
 * Submits a registration for RegisterActivity under a modal loading dialog and, on code 200, logs
 * the new user in at once. The account and password passed to the constructor are kept only for
 * that follow-up login.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.RegisterResult;
import com.brimero.brimero.util.DialogUtils;

class RegisterCallback extends ApiResponseHandler<RegisterResult> {
	final RegisterActivity activity;
	final String account;
	final String password;

	RegisterCallback(RegisterActivity registerActivity, Context context,
			String account, String password) {
		super(context);
		activity = registerActivity;
		this.account = account;
		this.password = password;
	}

	protected void handleRegisterResult(RegisterResult result, Response res) {
		super.onSuccess(result, res);
		// Other codes do nothing here beyond the base handler.
		if (result.code == 200) {
			DialogUtils.showToast(activity, "注册成功!");
			String activityFrom = activity.getIntent().getStringExtra(
					RegisterActivity.activityFromExtra);
			// An origin of JointLoginSelectActivity logs in with the uuid from the response. A
			// null or any other origin logs in with the account and password.
			if (JointLoginSelectActivity.class.getName().equals(activityFrom))
				activity.trustLogin(result.data.uuid);
			else
				activity.login(account, password);
		}
	}

	@Override
	protected void onFailure(HttpException e, Response res) {
		super.onFailure(e, res);
	}

	@Override
	protected void onFinish() {
		DialogUtils.dismissLoading();
	}

	@Override
	protected void onStart() {
		DialogUtils.showLoading(activity, "请稍后...");
	}

	@Override
	protected void onSuccess(RegisterResult t, Response response) {
		handleRegisterResult(t, response);
	}

}
