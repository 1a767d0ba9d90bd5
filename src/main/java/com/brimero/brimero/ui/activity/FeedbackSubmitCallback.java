/*
 * Handles a feedback submission sent from the product page. A loading dialog covers the request,
 * and a 200 response only shows a success toast, leaving the page open and unchanged.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.util.DialogUtils;

class FeedbackSubmitCallback extends ApiResponseHandler<ApiResult> {
    final ProductDescActvity activity;

    FeedbackSubmitCallback (final ProductDescActvity activity) {
        this.activity = activity;
    }

    @Override
    protected void onStart () {
        DialogUtils.showLoading(activity, "请稍后...");
    }

    /**
     * The base success handling runs first; non-200 codes add nothing beyond what that base
     * handling does.
     */
    protected void handleResult (final ApiResult result, final Response response) {
        super.onSuccess (result, response);
        if (result.code == 200) {
            DialogUtils.showShortToast (activity, "提交成功!");
        }
    }

    @Override
    protected void onFinish () {
        DialogUtils.dismissLoading ();
    }

    @Override
    protected void onFailure (final HttpException e, final Response response) {
        super.onFailure (e, response);
    }

    @Override
    protected void onSuccess (final ApiResult result, final Response response) {
        handleResult (result, response);
    }
}
