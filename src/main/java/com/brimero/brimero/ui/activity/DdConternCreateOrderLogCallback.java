/*
 * Handles an order-creation response for DdConternActivity in the same way as
 * DdConternCreateOrderCallback, except that on code 200 it broadcasts updates 2 and 15 instead of
 * 16. A loading dialog covers the request. handleCreateOrderWithLog opens SelectPayWayActivity
 * with the order id, the stored total and the origin class name, then finishes the activity.
 * Non-200 codes leave the screen open.
 */
package com.brimero.brimero.ui.activity;

import android.content.Intent;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.CreatSigDdResult;
import com.brimero.brimero.util.DialogUtils;

class DdConternCreateOrderLogCallback extends ApiResponseHandler {
    final DdConternActivity activity;

    DdConternCreateOrderLogCallback(DdConternActivity activity) {
        this.activity = activity;
    }

    protected void handleCreateOrderWithLog(CreatSigDdResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            DialogUtils.showShortToast(activity, "成功创建订单");
            // Starting the payment screen before finish means it replaces this one, rather than
            // the user returning to the previous screen.
            Intent intent = new Intent(activity, SelectPayWayActivity.class);
            intent.putExtra(SelectPayWayActivity.extraActivityFrom, DdConternActivity.class.getName());
            intent.putExtra(SelectPayWayActivity.extraOrderId, result.data.order_id);
            // totalAmount holds whatever a total-price callback last stored on the activity.
            intent.putExtra(SelectPayWayActivity.extraMoney, activity.totalAmount);
            activity.startActivity(intent);
            UiUpdateSender.sendUpdate(activity, 2);
            UiUpdateSender.sendUpdate(activity, 15);
            activity.finish();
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
        handleCreateOrderWithLog((CreatSigDdResult) o, response);
    }
}
