/*
 * Handles the reply to a coupon-use request made from a YouHuiQuanListView. A loading dialog
 * covers the request. onSuccess casts the result and passes it to onCouponUsed. On code 200 that
 * method writes the chosen coupon's code and description onto the returned data, broadcasts it
 * through UiUpdateSender under id 8, and finishes the hosting Activity.
 */
package com.brimero.brimero.ui.yhview.list;

import android.app.Activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.UseCouponResult;
import com.brimero.brimero.util.DialogUtils;

class CouponUseCallback extends ApiResponseHandler {
	final YouHuiQuanListView listView;
	final String couponCode;
	final String couponDesc;

	CouponUseCallback(YouHuiQuanListView listView, String couponCode,
			String couponDesc) {
		super();
		this.listView = listView;
		this.couponCode = couponCode;
		this.couponDesc = couponDesc;
	}

	/**
	 * Any code other than 200 leaves the screen open with nothing further done here. The cast to
	 * Activity needs the list view's context to be the Activity itself.
	 */
	protected void onCouponUsed(UseCouponResult data, Response response) {
		super.onSuccess(data, response);
		if (data.code == 200) {
			// These fields are copied onto the result so receivers of update 8 get the coupon's
			// identity along with the server data.
			data.data.coupon_code = couponCode;
			data.data.coupon_desc = couponDesc;
			UiUpdateSender.sendUpdateWithData(listView.getContext(),
					8, data.data);
			((Activity)listView.getContext()).finish();
		}
	}

	@Override
	protected void onFailure(HttpException e, Response response) {
		super.onFailure(e, response);
	}

	@Override
	protected void onStart() {
		DialogUtils.showLoading(listView.getContext(), "请稍后...");
	}

	@Override
	protected void onFinish() {
		DialogUtils.dismissLoading();
	}

	@Override
	protected void onSuccess(Object t, Response response) {
		onCouponUsed((UseCouponResult) t, response);
	}
}
