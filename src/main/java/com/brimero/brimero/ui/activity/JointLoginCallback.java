/*
 * HTTP callback for binding an account from JointLoginActivity: it shows a loading dialog on start
 * and hides it on finish. On a LoginResult with code 200 it sends UI updates, stores the user in
 * UserSession, shows a toast and closes the activity.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;

import com.litesuits.http.exception.HttpException;
import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.LoginResult;

class JointLoginCallback extends ApiResponseHandler {

    /*
   登录
    */
    protected void onLoginSuccess(LoginResult result, com.litesuits.http.response.Response response) {
        super.onSuccess(result, response);

        // Any code other than 200 leaves the activity open and stores no user.
        if (result.code == 200) {// 登录成功
            // Update 23 is sent only when the intent's ACTIVITY_FROM_KEY extra names
            // ProductDescActvity; update 4 follows in every successful case.
            if (ProductDescActvity.class.getName().equals(activity.getIntent().getStringExtra(JointLoginActivity.ACTIVITY_FROM_KEY))) {
                UiUpdateSender
                        .sendUpdate(activity, 23);
            }

            UiUpdateSender.sendUpdate(activity, 4);
            UserSession.getInstance(activity).setUser(result.data);
            DialogUtils.showToast(activity, activity.getString(R.string.bd_ok));

            activity.finish();
        }
    }

    @Override
    protected void onFailure(HttpException error, com.litesuits.http.response.Response response) {
        super.onFailure(error, response);
    }

    final JointLoginActivity activity;

    @Override
    protected void onFinish() {
        DialogUtils.dismissLoading();
    }

    JointLoginCallback(JointLoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onStart() {
        DialogUtils.showLoading(activity, "正在绑定账号，请稍候...");
    }

    @Override
    protected void onSuccess(Object t, com.litesuits.http.response.Response response) {
        // The cast assumes the response was parsed as a LoginResult; any other type throws
        // ClassCastException here.
        onLoginSuccess((LoginResult) t, response);
    }
}
