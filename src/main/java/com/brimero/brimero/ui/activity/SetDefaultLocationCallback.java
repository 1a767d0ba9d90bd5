/*
 * Handles the reply to making an address the default on LocationManageActivity. On code 200 it
 * reinitialises locationView, writes "1" into activity.selectedLocation.def_addr, refreshes the
 * adapter and toasts; any other code shows a different toast. A loading dialog spans onStart to
 * onFinish.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.util.DialogUtils;

class SetDefaultLocationCallback extends ApiResponseHandler {
    final LocationManageActivity activity;

    SetDefaultLocationCallback(LocationManageActivity lma, Context context, PullToRefreshBase pulltorefreshbase) {
        super(context, pulltorefreshbase);
        activity = lma;
    }

    protected void handleResult(ApiResult apiresult, Response response) {
        super.onSuccess(apiresult, response);
        if (apiresult.code == 200) {
            // initViews runs before def_addr is set and refreshAdapter runs after it, so the
            // redraw reads the updated field.
            activity.locationView.initViews();
            // Only the selected object changes; this callback leaves every other location's
            // def_addr as it was.
            activity.selectedLocation.def_addr = "1";
            activity.locationView.refreshAdapter();
            DialogUtils.showShortToast(activity, "\u8BBE\u7F6E\u6210\u529F");
        } else {
            DialogUtils.showShortToast(activity, "\u8BBE\u7F6E\u5931\u8D25");
        }
    }

    protected void onFailure(HttpException httpexception, Response response) {
        super.onFailure(httpexception, response);
    }

    protected void onFinish() {
        DialogUtils.dismissLoading();
    }

    protected void onStart() {
        DialogUtils.showLoading(activity, "\u8BF7\u7A0D\u540E...");
    }

    protected void onSuccess(Object obj, Response response) {
        handleResult((ApiResult) obj, response);
    }

}
