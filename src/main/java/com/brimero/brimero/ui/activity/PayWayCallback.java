/*
 * Fetches payment info for SelectPayWayActivity under a modal loading dialog. On code 200 it shows
 * a second loading message and passes the result to startPay. Other codes and HTTP failures do
 * nothing beyond the base handler.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.PayMentResult;
import com.brimero.brimero.util.DialogUtils;

class PayWayCallback extends ApiResponseHandler<PayMentResult>{
	final SelectPayWayActivity activity;

	PayWayCallback(SelectPayWayActivity activity) {
		this.activity=activity;
	}

	protected void handlePayInfoResult(PayMentResult result, Response res) {
		super.onSuccess(result, res);
		if(result.code==200){
			// Replaces the wait text before payment starts. onFinish dismisses the dialog through
			// DialogUtils.
			DialogUtils.showLoading(activity, "成功获取支付信息,请稍后...");
			activity.startPay(result);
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
	protected void onSuccess(PayMentResult t, Response response) {
		handlePayInfoResult(t, response);
	}
}
