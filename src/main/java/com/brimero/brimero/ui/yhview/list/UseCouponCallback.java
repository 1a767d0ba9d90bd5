/*
 * Handles the cart-total request sent when a coupon is chosen. A loading dialog stays up from
 * onStart to onFinish. On a 200 code, the returned data is tagged with the chosen coupon's code
 * and description, sent out through UiUpdateSender, and the hosting activity is closed. On failure
 * or any other code, only the parent handling runs and the screen stays open.
 */
package com.brimero.brimero.ui.yhview.list;

import android.app.Activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.UseCouponResult;

class UseCouponCallback extends ApiResponseHandler {
    final YouHuiQuanListView owner;
    /**
     * The chosen coupon, kept so it can be written into the successful result.
     */
    final String couponCode, couponDesc;

    UseCouponCallback(YouHuiQuanListView owner, String couponCode, String couponDesc) {
        super();
        this.owner = owner;
        this.couponCode = couponCode;
        this.couponDesc = couponDesc;
    }

    @Override
    protected void onSuccess(Object result, Response response) {
        handleResult((UseCouponResult) result, response);
    }

    protected void handleResult(UseCouponResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            // The chosen coupon's code and description are written into the result, so whoever
            // receives the update gets them along with the server data.
            result.data.coupon_code = couponCode;
            result.data.coupon_desc = couponDesc;
            // The update is sent first and the activity is closed after it; this needs the owner's
            // context to be an Activity.
            UiUpdateSender.sendUpdateWithData(owner.getContext(), 8, result.data);
            ((Activity) owner.getContext()).finish();
        }
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
    }

    @Override
    protected void onStart() {
        DialogUtils.showLoading(owner.getContext(), "请稍后...");
    }

    @Override
    protected void onFinish() {
        DialogUtils.dismissLoading();
    }
}
