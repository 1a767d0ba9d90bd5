/*
 * Stand-in for the Weibo SDK's single sign-on handler (SsoHandler). authorize(listener) completes
 * at once, on the main thread, with a token the stand-in makes up, in the Bundle keys Weibo uses
 * (uid, access_token, refresh_token, expires_in in seconds). No result comes back through
 * onActivityResult, so authorizeCallBack does nothing.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

	public SsoHandler(Activity activity, AuthInfo authInfo) {
	}

	public void authorize(final WeiboAuthListener listener) {
		final Bundle values = new Bundle();
		values.putString("uid", "5512345678");
		values.putString("access_token", "weibo-access-token");
		values.putString("refresh_token", "weibo-refresh-token");
		values.putString("expires_in", "157679999");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
