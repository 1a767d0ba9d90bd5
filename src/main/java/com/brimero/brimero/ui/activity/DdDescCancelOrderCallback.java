/*
 * Handles an order-cancel response on DdDescActivity. A loading dialog covers the request. On code
 * 200, handleCancelOrder shows a toast, sets the held detail's status to 6 and redraws it with
 * bindDetail. It then broadcasts update 12 carrying the order id given at construction.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.util.DialogUtils;

class DdDescCancelOrderCallback extends ApiResponseHandler {
    final String orderId;
    final DdDescActivity activity;

    DdDescCancelOrderCallback(DdDescActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    protected void handleCancelOrder(ApiResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            DialogUtils.showShortToast(activity, "成功取消订单");
            // The detail is changed locally and rebound rather than fetched again, so the screen
            // shows the new state without another request.
            activity.detail.order_status = 6;
            activity.bindDetail(activity.detail);
            UiUpdateSender.sendUpdateWithData(activity, 12, orderId);
        }
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
    }

    @Override
    protected void onStart() {
        DialogUtils.showLoading(activity, "请稍后...");
    }

    @Override
    protected void onFinish() {
        DialogUtils.dismissLoading();
    }

    @Override
    protected void onSuccess(Object o, Response response) {
        handleCancelOrder((ApiResult) o, response);
    }
}
