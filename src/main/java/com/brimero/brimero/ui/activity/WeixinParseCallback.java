/*
 * Passes the server's reply to a Weixin-based login on to LoginActivity.handleLoginResult,
 * together with the stored parameter map and 3 as the third argument. A loading dialog runs from
 * onStart to onFinish.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.util.DialogUtils;

import java.util.LinkedHashMap;

class WeixinParseCallback extends ApiResponseHandler {
    final LoginActivity activity;
    final LinkedHashMap map;

    WeixinParseCallback(LoginActivity la, Context context, LinkedHashMap linkedhashmap) {
        super(context);
        activity = la;
        map = linkedhashmap;
    }

    protected void handleLogin(LoginResult loginresult, Response response) {
        super.onSuccess(loginresult, response);
        // No reply code is checked here, so a result with any code, including a failure code,
        // reaches handleLoginResult unchanged.
        activity.handleLoginResult(loginresult, map, 3);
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
