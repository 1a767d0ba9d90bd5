/*
 * Handles authorization that completes during a share sent without the Weibo client. The returned
 * Bundle is parsed into a token, which is saved through WeiboTokenStore and shown in a toast.
 * Cancel and exceptions are ignored.
 */
package com.brimero.brimero.trust.weibo;

import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements com.sina.weibo.sdk.auth.WeiboAuthListener {
	final WeiboShareHelper owner;

	WeiboAuthCallback(WeiboShareHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		Oauth2AccessToken accessToken = Oauth2AccessToken
				.parseAccessToken(values);
		// Saved without checking isSessionValid, unlike WeiboAuthListener.onComplete.
		WeiboTokenStore.saveToken(owner.context.getApplicationContext(), accessToken);
		Toast.makeText(
				owner.context.getApplicationContext(),
				"onAuthorizeComplete token = "
						+ accessToken.getToken(), Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onWeiboException(WeiboException e) {
	}
}
