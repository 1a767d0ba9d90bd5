/*
 * Handles submission of a review, with a loading dialog over the request. On code 200 it shows a
 * toast, sends update code 18 with the captured tag, asks the member manager to refresh member
 * info, and then closes the review screen.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.util.DialogUtils;

class PingJiaSubmitCallback extends ApiResponseHandler<ApiResult> {
    final PingJiaActivity activity;
    /**
     * Value supplied by the caller and passed unchanged as the data of update code 18.
     */
    final String tag;

    PingJiaSubmitCallback (final PingJiaActivity activity, final String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    protected void onStart () {
        DialogUtils.showLoading(activity, "请稍后...");
    }

    protected void handleResult (final ApiResult result, final Response response) {
        super.onSuccess (result, response);
        if (result.code == 200) {
            DialogUtils.showShortToast (activity, "评价成功!");
            UiUpdateSender.sendUpdateWithData (activity, 18, tag);
            UserSession.getInstance (activity).getMemberManager().refreshMemberInfo ();
            // The screen closes only on code 200; other codes keep it open, so the review can be
            // sent again.
            activity.finish ();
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
