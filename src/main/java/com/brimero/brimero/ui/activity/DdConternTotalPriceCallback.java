/*
 * Applies a total-price response to DdConternActivity. The showLoading flag picks the progress UI.
 * When it is false, the page loader shows loading, then an error on failure or a cleared message
 * on success. When it is true, a blocking dialog is shown instead, and a failure leaves the page
 * as it was. On code 200 the result is stored on the activity, and its five cost figures fill the
 * settlement view. total_amount becomes both the activity's totalAmount and the yuan text under
 * the total.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.TotalPriceResult;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.PriceFormatter;

class DdConternTotalPriceCallback extends ApiResponseHandler {
    final DdConternActivity activity;
    /**
     * Fixed at construction, so one request keeps a single progress style from start to failure or
     * success.
     */
    final boolean showLoading;

    DdConternTotalPriceCallback(DdConternActivity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    protected void handleTotalPrice(TotalPriceResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            // Only the dialog path refreshes the delivery menu, and only when the activity has a
            // deliveryInfo. With the page-loader path the menu label is left as it is.
            if (!showLoading) {
                activity.getLoadProgressView().showMessage(null);
            } else if (activity.deliveryInfo != null) {
                activity.deliveryMenu.setRightText(activity.deliveryInfo.dt_name);
            }

            // Stored so later code on the activity can read the latest figures. The order
            // callbacks take totalAmount from here.
            activity.totalPriceResult = result;

            activity.settlementView.setData(new String[]{
                    activity.totalPriceResult.data.cost_item,
                    activity.totalPriceResult.data.cost_freight,
                    activity.totalPriceResult.data.cost_tax,
                    activity.totalPriceResult.data.discountPrice,
                    activity.totalPriceResult.data.total_amount
            });

            activity.totalAmount = activity.totalPriceResult.data.total_amount;
            PriceFormatter.setYuanText(activity.totalPriceText, activity.totalPriceResult.data.total_amount);
        }
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
        if (!showLoading) {
            activity.getLoadProgressView().showError();
        }
    }

    @Override
    protected void onStart() {
        if (!showLoading) {
            activity.getLoadProgressView().showLoading();
        } else {
            DialogUtils.showLoading(activity, "请稍后...");
        }
    }

    @Override
    protected void onFinish() {
        // Dismissed in both modes. In page-loader mode this callback opened no dialog.
        DialogUtils.dismissLoading();
    }

    @Override
    protected void onSuccess(Object o, Response response) {
        handleTotalPrice((TotalPriceResult) o, response);
    }
}
