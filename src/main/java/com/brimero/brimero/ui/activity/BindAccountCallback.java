/*
 * Handles the phone-binding request from the registration screen, with a loading dialog while the
 * request runs. After a 200 response it toasts success and logs the user in again, using data the
 * activity received in its launch intent.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.util.DialogUtils;

import java.util.HashMap;

class BindAccountCallback extends ApiResponseHandler<ApiResult> {
    final RegisterActivity activity;

    /**
     * The context goes to the base handler; the activity is kept separately for dialogs, intent
     * extras and the follow-up login.
     */
    BindAccountCallback (final RegisterActivity activity, final Context context) {
        super (context);
        this.activity = activity;
    }

    @Override
    protected void onStart () {
        DialogUtils.showLoading(activity, "请稍后...");
    }

    protected void handleResult (final ApiResult result, final Response response) {
        super.onSuccess (result, response);
        if (result.code == 200) {
            DialogUtils.showShortToast (activity, "绑定成功");
            // Account, password and third-party params are read from the launching intent only
            // after binding succeeds; extras that were never put come back as null.
            final String account = activity.getIntent ().getStringExtra (RegisterActivity.bindPhoneAccountExtra);
            final String pwd = activity.getIntent ().getStringExtra (RegisterActivity.bindPhonePwdExtra);
            // The serializable extra is cast to a HashMap, but only whether it is null decides
            // which login runs.
            final HashMap<String, String> loginParams = (HashMap<String, String>) activity.getIntent ().getSerializableExtra (JointLoginSelectActivity.loginParamsExtra);
            // without third-party login params, log in with account and password
            if (loginParams == null) {
                activity.login (account, pwd);
            } else {
                activity.trustLogin (activity.getIntent ().getStringExtra (RegisterActivity.bindPhoneUuidExtra));
            }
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
