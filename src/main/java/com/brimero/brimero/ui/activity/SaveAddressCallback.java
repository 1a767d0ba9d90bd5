/*
 * Saves an address for AddLocationActivity under a loading dialog. On code 200 it shows a toast,
 * sends update code 1 and closes the screen. Any other code shows the server's message as a toast,
 * and an HTTP failure does nothing beyond the base handler.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.util.DialogUtils;

class SaveAddressCallback  extends ApiResponseHandler<ApiResult>{

	final AddLocationActivity activity;
	SaveAddressCallback(AddLocationActivity activity,Context context) {
		super(context);
		this.activity=activity;
	}
	
	protected void handleSaveResult(ApiResult result, Response res) {
		super.onSuccess(result, res);
		if (result.code == 200) {
			// A null locationInfo selects the first toast text, and any other value selects the
			// second.
			if (activity.locationInfo == null)
				DialogUtils.showToast(activity, "增加地址成功!");
			else
				DialogUtils.showToast(activity, "修改地址成功!");
			UiUpdateSender.sendUpdate(activity, 1);
			activity.finish();
		} else
			DialogUtils.showToast(activity, result.message);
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
	protected void onSuccess(ApiResult t, Response response) {
		handleSaveResult(t, response);
	}
}
