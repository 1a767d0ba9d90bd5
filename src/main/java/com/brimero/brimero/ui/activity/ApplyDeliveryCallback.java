/*
 * Loads the data for a TuikuanDescActivity screen and drives that screen's load-progress view. The
 * view shows loading on start and an error on an HTTP failure. A response either fills the top and
 * description views or shows the server's message. onSuccess goes through handleApplyResult, which
 * calls the base onSuccess before checking the code.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApplyDeliveryResult;

class ApplyDeliveryCallback extends
		ApiResponseHandler<ApplyDeliveryResult> {
	final TuikuanDescActivity activity;

	ApplyDeliveryCallback(TuikuanDescActivity activity) {
		this.activity = activity;
	}

	protected void handleApplyResult(ApplyDeliveryResult result, Response res) {
		super.onSuccess(result, res);
		// Only code 200 counts as success, and the result is also kept on the activity in
		// applyDeliveryResult.
		if (result.code == 200) {
			// Passing null clears any message left by an earlier load.
			activity.getLoadProgressView().showMessage(null);
			activity.topView.setViewsData(result);
			activity.descView.setViewsData(result);
			activity.applyDeliveryResult=result;
		} else
			activity.getLoadProgressView().showMessage(result.message);

	}

	@Override
	protected void onFailure(HttpException e, Response res) {
		super.onFailure(e, res);
		activity.getLoadProgressView().showError();
	}

	@Override
	protected void onFinish() {
	}

	@Override
	protected void onStart() {
		activity.getLoadProgressView().showLoading();
	}

	@Override
	protected void onSuccess(ApplyDeliveryResult t, Response response) {
		handleApplyResult(t, response);
	}
}
