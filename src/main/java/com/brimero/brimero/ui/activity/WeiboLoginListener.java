/*
 * Turns a ready Weibo access token into a login by passing its uid, token, refresh token and
 * expiry time to LoginActivity.loginWithWeibo, with the expiry converted by String.valueOf.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.android.log.Log;
import com.brimero.brimero.trust.weibo.WeiboAuthListener;
import com.brimero.brimero.trust.weibo.WeiboShareHelper;

class WeiboLoginListener extends WeiboAuthListener {
    final LoginActivity activity;

    WeiboLoginListener(LoginActivity activity, WeiboShareHelper weiboshareHelper) {
        super(weiboshareHelper);
        this.activity = activity;
    }

    public void onTokenReady(com.sina.weibo.sdk.auth.Oauth2AccessToken oauth2AccessToken) {
        // Only a fixed message is logged, never the token values.
        Log.d("oauth2AccessToken", "token received");
        activity.loginWithWeibo(oauth2AccessToken.getUid(), oauth2AccessToken.getToken(), oauth2AccessToken.getRefreshToken(), String.valueOf(oauth2AccessToken.getExpiresTime()));
    }
}
