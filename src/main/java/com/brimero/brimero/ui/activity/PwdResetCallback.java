/*
 * Handles the password reset request, with a loading dialog shown on start. On code 200 a success
 * toast appears and the reset screen closes; other codes leave the screen open.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ResetPwdResult;
import com.brimero.brimero.util.DialogUtils;

class PwdResetCallback extends ApiResponseHandler<ResetPwdResult> {
    final PwdForgetActivity activity;

    PwdResetCallback (final PwdForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onStart () {
        DialogUtils.showLoading(activity, "请稍后...");
    }

    protected void handleResult (final ResetPwdResult result, final Response response) {
        super.onSuccess (result, response);
        // finish is reached only on code 200, so after a rejected reset the user stays on this
        // screen.
        if (result.code == 200) {
            DialogUtils.showShortToast (activity, "密码重置成功!");
            activity.finish ();
        }
    }

    @Override
    protected void onFinish () {
        DialogUtils.dismissProgress ();
    }

    @Override
    protected void onFailure (final HttpException e, final Response response) {
        super.onFailure (e, response);
    }

    @Override
    protected void onSuccess (final ResetPwdResult result, final Response response) {
        handleResult (result, response);
    }
}
