/*
 * Submits a form for TuikuanDescActivity while a modal loading dialog is shown. A code 200
 * response shows a toast, sends update code 27 and closes the activity. Other codes and HTTP
 * failures do nothing beyond the base handler.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApplyDeliveryResult;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.util.DialogUtils;

class ApplyDeliverySubmitCallback extends
		ApiResponseHandler<ApplyDeliveryResult> {
	final TuikuanDescActivity activity;

	ApplyDeliverySubmitCallback(TuikuanDescActivity activity) {
		this.activity = activity;
	}

	protected void handleSubmitResult(ApplyDeliveryResult result, Response res) {
		super.onSuccess(result, res);
		if (result.code == 200) {
			DialogUtils.showToast(activity, "提交成功");
			// The update is sent with the activity as context before finish() is called.
			UiUpdateSender.sendUpdate(activity, 27);
			activity.finish();
		}
	}

	@Override
	protected void onFailure(HttpException e, Response res) {
		super.onFailure(e, res);
	}

	@Override
	protected void onFinish() {
		// Dismisses the dialog opened in onStart.
		DialogUtils.dismissLoading();
	}

	@Override
	protected void onStart() {
		DialogUtils.showLoading(activity, "请稍后...");
	}

	@Override
	protected void onSuccess(ApplyDeliveryResult t, Response response) {
		handleSubmitResult(t, response);
	}
}
