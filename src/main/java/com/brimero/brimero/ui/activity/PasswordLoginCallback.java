/*
 * Handles the reply to an account-and-password login. Code 200 passes the result and request
 * parameters to LoginActivity.handleLoginResult with 0 as the third argument. Code 500010 opens
 * RegisterActivity in its bind-phone mode, and other codes get no handling beyond the base class.
 * A loading dialog covers the request from onStart to onFinish.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.util.DialogUtils;

import java.util.LinkedHashMap;

class PasswordLoginCallback extends ApiResponseHandler {
    final LoginActivity activity;
    /**
     * The parameter map given to the constructor, forwarded unchanged to handleLoginResult on code
     * 200.
     */
    final LinkedHashMap map;
    /**
     * account and password are kept only to be forwarded as extras when the 500010 branch opens
     * RegisterActivity.
     */
    final String account;
    final String password;

    PasswordLoginCallback(LoginActivity activity, Context context, LinkedHashMap params, String account, String password) {
        super(context);
        this.activity = activity;
        map = params;
        this.account = account;
        this.password = password;
    }

    protected void handleLogin(LoginResult loginresult, Response response) {
        super.onSuccess(loginresult, response);
        if (loginresult.code == 200) {
            activity.handleLoginResult(loginresult, map, 0);
        } else if (loginresult.code == 500010) {
            Intent intent = new Intent(activity, com.brimero.brimero.ui.activity.RegisterActivity.class);
            intent.putExtra(RegisterActivity.isBindPhoneExtra, true);
            // loginresult.data must be non-null in this branch, since its uuid is read directly.
            intent.putExtra(RegisterActivity.bindPhoneUuidExtra, loginresult.data.uuid);
            intent.putExtra(RegisterActivity.bindPhoneAccountExtra, account);
            intent.putExtra(RegisterActivity.bindPhonePwdExtra, password);
            activity.startActivity(intent);
        }
    }

    protected void onFailure(HttpException httpexception, Response response) {
        super.onFailure(httpexception, response);
    }

    protected void onFinish() {
        DialogUtils.dismissLoading();
    }

    protected void onStart() {
        DialogUtils.showLoading(activity, "\u8bf7\u7a0d\u5019...");
    }

    protected void onSuccess(Object obj, Response response) {
        handleLogin((LoginResult) obj, response);
    }
}
