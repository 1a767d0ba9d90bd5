/*
 * Handles the verification-code request for password reset, with a loading dialog with an empty
 * message over the request. Code 200 starts the send-code view's countdown with 60 and shows a
 * sent toast.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.SendVcResult;
import com.brimero.brimero.util.DialogUtils;

class PwdForgetSendVcCallback extends ApiResponseHandler<SendVcResult> {
    final PwdForgetActivity activity;

    PwdForgetSendVcCallback (final PwdForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onStart () {
        DialogUtils.showLoading(activity, "");
    }

    protected void handleResult (final SendVcResult result, final Response response) {
        super.onSuccess (result, response);
        if (result.code == 200) {
            // The countdown starts only after a 200 response, so a failed or rejected send does
            // not start it.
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
