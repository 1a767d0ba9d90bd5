/*
 * Handles the login request for RegisterActivity, with a modal loading dialog shown on start and
 * dismissed on finish. Every response, whatever its code, goes to the activity's handleLoginResult
 * after the base onSuccess runs. HTTP failures do nothing beyond the base handler.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.util.DialogUtils;

class LoginCallback  extends ApiResponseHandler<LoginResult>{
	
	final RegisterActivity activity;
	LoginCallback(RegisterActivity activity,Context context) {
		// The context goes to the base handler. The activity is kept separately, for the dialog
		// and for result handling.
		super(context);
		this.activity=activity;
	}
	
	protected void handleLoginResult(LoginResult result, Response res) {
		
		super.onSuccess(result, res);
		activity.handleLoginResult(result);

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
		DialogUtils.showLoading(activity, "正在登录，请稍候...");
	}

	@Override
	protected void onSuccess(LoginResult t, Response response) {
		handleLoginResult(t, response);
	}
	
}
