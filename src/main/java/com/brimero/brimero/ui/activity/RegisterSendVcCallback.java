/*
 * Handles the verification-code request for registration, with a loading dialog around the call.
 * Code 200 starts the send-code view's countdown with 60 and shows a sent toast. Unlike the
 * password reset version, it passes a context to the base handler.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.SendVcResult;
import com.brimero.brimero.util.DialogUtils;

class RegisterSendVcCallback extends ApiResponseHandler<SendVcResult> {
    final RegisterActivity activity;

    RegisterSendVcCallback (final RegisterActivity activity, final Context context) {
        super (context);
        this.activity = activity;
    }

    @Override
    protected void onStart () {
        DialogUtils.showLoading(activity, "请稍后...");
    }

    protected void handleResult (final SendVcResult result, final Response response) {
        super.onSuccess (result, response);
        // Other codes leave the countdown unstarted; the base success handling still runs first.
        if (result.code == 200) {
            activity.sendCodeView.start (60L);
            DialogUtils.showShortToast (activity, activity.getString (R.string.verify_code_sent));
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
    protected void onSuccess (final SendVcResult result, final Response response) {
        handleResult (result, response);
    }
}
