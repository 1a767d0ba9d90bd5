/*
 * Handles the login response for JointLoginActivity when an account and password are sent. A
 * loading dialog covers the request. On code 200 the result goes to the activity's own
 * handleLoginResult. On 500010, RegisterActivity opens in bind-phone mode with the server's uuid,
 * the same account and password, and the login params copied from this activity's intent. Any
 * other code gets no handling here beyond the base class.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.util.DialogUtils;

class JointLoginPasswordCallback extends ApiResponseHandler {
    /**
     * The credentials are kept only so they can be forwarded to RegisterActivity on code 500010.
     */
    final String account;
    final String password;
    final JointLoginActivity activity;

    JointLoginPasswordCallback(JointLoginActivity activity, Context context, String account, String password) {
        // The context goes to the base handler; this class itself uses only the activity.
        super(context);
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    protected void handleLoginResult(LoginResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            activity.handleLoginResult(result);
        } else if (result.code == 500010) {
            // The account still has to be bound to a phone number
            Intent intent = new Intent(activity, RegisterActivity.class);
            intent.putExtra(RegisterActivity.isBindPhoneExtra, true);
            intent.putExtra(RegisterActivity.bindPhoneUuidExtra, result.data.uuid);
            intent.putExtra(RegisterActivity.bindPhoneAccountExtra, account);
            intent.putExtra(RegisterActivity.bindPhonePwdExtra, password);
            // Copied as a Serializable, so if the activity was started without this extra, null is
            // passed along.
            intent.putExtra(JointLoginSelectActivity.loginParamsExtra, activity.getIntent().getSerializableExtra(JointLoginSelectActivity.loginParamsExtra));
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
    }

    @Override
    protected void onStart() {
        DialogUtils.showLoading(activity, "请稍候...");
    }

    @Override
    protected void onFinish() {
        DialogUtils.dismissLoading();
    }

    @Override
    protected void onSuccess(Object o, Response response) {
        handleLoginResult((LoginResult) o, response);
    }
}
