/*
 * Handles the response to the account-binding request made from RegisterActivity. onStart shows a
 * loading dialog and onFinish dismisses it. onSuccess passes the parsed LoginResult to
 * handleBindResult, which hands it to the base handler first and then saves the user. Failures go
 * only to the base handler.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.util.DialogUtils;

/** 绑定账号 */
class TrustLoginCallback extends ApiResponseHandler<LoginResult>{
	
	final RegisterActivity activity;
	TrustLoginCallback(RegisterActivity activity,Context context) {
		super(context);
		this.activity=activity;
	}
	
	/**
	 * Only code 200 saves login info, and it uses result.data, which must then be non-null.
	 */
	protected void handleBindResult(LoginResult result, Response res) {
		// The base handler runs before the code check, so it sees every result, including codes
		// other than 200.
		super.onSuccess(result, res);
		if (result.code == 200)
			activity.saveUserAndFinish(result.data);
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
		DialogUtils.showLoading(activity, "正在绑定账号，请稍候...");
	}

	@Override
	protected void onSuccess(LoginResult t, Response response) {
		handleBindResult(t, response);
	}
	
}
