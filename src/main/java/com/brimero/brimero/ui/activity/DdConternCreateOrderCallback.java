/*
 * Handles the response to an order-creation request from DdConternActivity. A loading dialog is
 * shown on start and dismissed on finish. onSuccess casts the result to CreatSigDdResult and
 * passes it to handleCreateOrder. On code 200 that method opens SelectPayWayActivity with the new
 * order id, the activity's current total and its own class name as the origin. It then broadcasts
 * update 16 and finishes the activity. Other codes get no handling here beyond the base handler.
 */
package com.brimero.brimero.ui.activity;

import android.content.Intent;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.CreatSigDdResult;
import com.brimero.brimero.util.DialogUtils;

class DdConternCreateOrderCallback extends ApiResponseHandler {
    final DdConternActivity activity;

    DdConternCreateOrderCallback(DdConternActivity activity) {
        this.activity = activity;
    }

    protected void handleCreateOrder(CreatSigDdResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            DialogUtils.showShortToast(activity, "成功创建订单");
            // The payment screen is started before this activity finishes, so the user moves on to
            // it.
            Intent intent = new Intent(activity, SelectPayWayActivity.class);
            intent.putExtra(SelectPayWayActivity.extraActivityFrom, DdConternActivity.class.getName());
            intent.putExtra(SelectPayWayActivity.extraOrderId, result.data.order_id);
            // The amount passed on is the total stored by a total-price callback, not a value from
            // this response.
            intent.putExtra(SelectPayWayActivity.extraMoney, activity.totalAmount);
            activity.startActivity(intent);
            UiUpdateSender.sendUpdate(activity, 16);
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
        handleCreateOrder((CreatSigDdResult) o, response);
    }
}
