/*
 * Handles the result of SSO authorization started by WeiboShareHelper.authorize. On completion the
 * token parsed from the Bundle is stored on the owner. When that token is valid it is also saved
 * and passed to the onTokenReady hook. Cancel, failure and exceptions only show toasts.
 */
package com.brimero.brimero.trust.weibo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.brimero.brimero.R;

//封装好的WeiboAuthListener
public class WeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {
	final WeiboShareHelper owner;
	public WeiboAuthListener(WeiboShareHelper owner) {
		this.owner= owner;
	}
	@Override
	public void onCancel() {
		Toast.makeText(owner.context, R.string.weibosdk_demo_toast_auth_canceled,
                Toast.LENGTH_LONG).show();
	}

	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		owner.accessToken = Oauth2AccessToken.parseAccessToken(values);
        owner.accessToken.getPhoneNum();
        // The token is saved and onTokenReady called only when isSessionValid() on the parsed token returns
        // true. Otherwise the failure message shows any code the Bundle carries.
        if (owner.accessToken.isSessionValid()) {
            // 保存 Token 到 SharedPreferences
            WeiboTokenStore.saveToken(owner.context, owner.accessToken);
            Toast.makeText(owner.context, R.string.weibosdk_demo_toast_auth_success, Toast.LENGTH_SHORT).show();
            onTokenReady(owner.accessToken);
        } else {
            // Used only in the failure text: a non-empty code such as "abc" adds a line "Obtained
            // the code: abc" after the failure message.
            String code = values.getString("code");
            String message = owner.context.getResources().getString(R.string.weibosdk_demo_toast_auth_failed);
            if (!TextUtils.isEmpty(code)) {
                message = message + "\nObtained the code: " + code;
            }
            Toast.makeText(owner.context, message, Toast.LENGTH_LONG).show();
        }
	}

	/**
	 * Empty hook for subclasses. It runs after the token is saved, so WeiboTokenStore.loadToken
	 * already returns it.
	 */
	public void onTokenReady(Oauth2AccessToken token) {
		
	}

	@Override
	public void onWeiboException(WeiboException e) {
		// The toast shows the exception message appended to "Auth exception : ".
		Toast.makeText(owner.context, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

}
