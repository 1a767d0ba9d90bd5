/*
 * Handles the access-token reply requested by WXEntryActivity. A loading dialog is shown for the
 * duration of the request. On success the WxLoginResult is broadcast through UiUpdateSender under
 * id 7, and on success or failure the activity is finished, so it closes in both cases.
 */
package com.brimero.brimero.wxapi;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.WxLoginResult;
import com.brimero.brimero.util.DialogUtils;

class WxLoginCallback extends ApiResponseHandler {
	final WXEntryActivity activity;

	/**
	 * The context goes to the base handler, and the activity is kept so it can be finished
	 * afterwards.
	 */
	WxLoginCallback(WXEntryActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	protected void handleLoginResult(WxLoginResult loginResult,
			Response response) {
		// No result code is checked here; receivers of update 7 get the result exactly as parsed.
		super.onSuccess(loginResult, response);
		UiUpdateSender.sendUpdateWithData(activity, 7, loginResult);
		activity.finish();
	}

	@Override
	protected void onFailure(HttpException e, Response response) {
		super.onFailure(e, response);
		activity.finish();
	}

	@Override
	protected void onStart() {
		DialogUtils.showLoading(activity, "请稍候...");
	}

	@Override
	protected void onFinish() {
		DialogUtils.dismissLoading();
	}

	@Override
	protected void onSuccess(Object t, Response response) {
		handleLoginResult((WxLoginResult) t, response);
	}
}
