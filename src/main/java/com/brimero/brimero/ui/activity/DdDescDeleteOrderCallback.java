/*
 * Handles an order-delete response on DdDescActivity. A loading dialog covers the request. On code
 * 200, handleDeleteOrder shows a toast, broadcasts update 11 with the order id and closes the
 * activity. Other codes leave the screen open.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.util.DialogUtils;

class DdDescDeleteOrderCallback extends ApiResponseHandler {
    final String orderId;
    final DdDescActivity activity;

    DdDescDeleteOrderCallback(DdDescActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    protected void handleDeleteOrder(ApiResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            DialogUtils.showShortToast(activity, "删除成功");
            // The id is the one captured at construction when the delete was requested.
            UiUpdateSender.sendUpdateWithData(activity, 11, orderId);
            activity.finish();
        }
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
    }

    @Override
    protected void onStart() {
        DialogUtils.showLoading(activity,"请稍后...");
    }

    @Override
    protected void onFinish() {
        DialogUtils.dismissLoading();
    }

    @Override
    protected void onSuccess(Object o, Response response) {
        handleDeleteOrder((ApiResult) o, response);
    }
}
