/*
 * Handles the reply to an add-coupon request from MyConponsActivity. A loading dialog is shown in
 * onStart and closed in onFinish, and onSuccess casts the reply to ApiResult for handleResult.
 * Code 200 toasts receive_coupon_succeed and refreshes the first list in couponView; other codes
 * get no handling here beyond the base class.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.ui.yhview.list.BaseListView;
import com.brimero.brimero.util.DialogUtils;

class CouponResponseCallback extends ApiResponseHandler {
    final MyConponsActivity activity;

    CouponResponseCallback(MyConponsActivity mca) {
        super();
        activity = mca;
    }

    protected void handleResult(ApiResult apiresult, Response response) {
        // This super call reaches ApiResponseHandler's onSuccess, not this class's override, so it
        // does not loop back into handleResult.
        super.onSuccess(apiresult, response);
        if (apiresult.code == 200) {
            DialogUtils.showShortToast(activity, activity.getString(R.string.receive_coupon_succeed));
            ((BaseListView)activity.couponView.getViewList().get(0)).refreshWithAnimation();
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
