/*
 * Handles the reply to removing a favorite. On code 200 it drops activity.selectedItem from the
 * collection adapter, redraws the list and toasts; the loading dialog opened in onStart is closed
 * in onFinish.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.util.DialogUtils;

class DeleteFavoriteCallback extends ApiResponseHandler {
	final MyCollectionActivity activity;

	DeleteFavoriteCallback(MyCollectionActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	protected void handleResult(ApiResult apiresult, Response response) {
		super.onSuccess(apiresult, response);
		if (apiresult.code == 200) {
			// selectedItem is read only when the reply arrives, so the activity must have set it
			// before sending the request and must not change it meanwhile.
			activity.collectionView.getAdapter().remove(activity.selectedItem);
			activity.collectionView.getAdapter().notifyDataSetChanged();
			DialogUtils.showShortToast(activity, "\u5220\u9664\u6210\u529f");
		}
	}

	protected void onFailure(HttpException httpexception, Response response) {
		super.onFailure(httpexception, response);
	}

	protected void onFinish() {
		DialogUtils.dismissLoading();
	}

	protected void onStart() {
		DialogUtils.showLoading(activity, "\u8bf7\u7a0d\u540e...");
	}

	/**
	 * The cast throws ClassCastException if this handler is given any result type other than
	 * ApiResult.
	 */
	protected void onSuccess(Object obj, Response response) {
		handleResult((ApiResult) obj, response);
	}
}
