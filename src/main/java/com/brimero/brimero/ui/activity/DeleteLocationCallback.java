/*
 * Handles the reply to deleting an address on LocationManageActivity; the context and
 * pull-to-refresh view are passed through to the base handler. Code 200 removes
 * activity.selectedLocation from the locationView adapter, refreshes it and toasts, while any
 * other code shows a different toast. A loading dialog spans onStart to onFinish.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.util.DialogUtils;

class DeleteLocationCallback extends ApiResponseHandler {
    final LocationManageActivity activity;

    DeleteLocationCallback(LocationManageActivity lma, Context context, PullToRefreshBase pulltorefreshbase) {
        super(context, pulltorefreshbase);
        activity = lma;
    }

    protected void handleResult(ApiResult apiresult, Response response) {
        super.onSuccess(apiresult, response);
        if (apiresult.code == 200) {
            // The address removed is whatever selectedLocation holds when the reply arrives, so
            // the activity must not change it while the request is in flight.
            activity.locationView.getAdapter().remove(activity.selectedLocation);
            activity.locationView.refreshAdapter();
            DialogUtils.showShortToast(activity, "\u5220\u9664\u6210\u529f");
        } else {
            DialogUtils.showShortToast(activity, "\u5220\u9664\u5931\u8d25");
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

    protected void onSuccess(Object obj, Response response) {
        handleResult((ApiResult) obj, response);
    }
}
