/*
 * Loads the company list for WLCompanyListSelectActivity and drives its load-progress view,
 * showing loading on start and an error on failure. On code 200 it clears the message, replaces
 * the list contents with the response data and ends any pull-to-refresh. Other codes show the
 * server message.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.WlCompanysResult;

class WlCompanysCallback extends ApiResponseHandler<WlCompanysResult> {

	final WLCompanyListSelectActivity activity;

	WlCompanysCallback(WLCompanyListSelectActivity activity) {
		this.activity = activity;
	}

	protected void handleCompaniesResult(WlCompanysResult result, Response res) {
		super.onSuccess(result, res);
		if (result.code == 200) {
			activity.getLoadProgressView().showMessage(null);
			// Clearing first makes every load a full replace rather than an append.
			activity.companyListView.getAdapter().clear();
			activity.companyListView.getAdapter().addAll(result.data);
			// Not reached for codes other than 200.
			activity.companyListView.getPullListView().onRefreshComplete();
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
	protected void onSuccess(WlCompanysResult t, Response response) {
		handleCompaniesResult(t, response);
	}
}
