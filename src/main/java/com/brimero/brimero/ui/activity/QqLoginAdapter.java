/*
 * Receives QQ authorization data and forwards five of its string fields to
 * LoginActivity.loginWithQq, after passing the data to the base listener first.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.android.log.Log;
import com.brimero.brimero.trust.qq.QqLoginListener;
import com.brimero.brimero.trust.qq.QqLoginShareHelper;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginAdapter extends QqLoginListener {
    final LoginActivity activity;

    QqLoginAdapter(LoginActivity activity, QqLoginShareHelper qqloginsharehelper) {
        super(qqloginsharehelper);
        this.activity = activity;
    }

    protected void onAuthData(JSONObject jsonobject) {
        super.onAuthData(jsonobject);
        Log.d("qq_login", "login data received");
        try {
            // getString throws JSONException if any of the five keys is absent; the stack trace is
            // then printed and loginWithQq is not called.
            activity.loginWithQq(jsonobject.getString("pfkey"), jsonobject.getString("access_token"), jsonobject.getString("openid"), jsonobject.getString("expires_in"), jsonobject.getString("login_cost"));
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
