/*
 * Stand-in for the Weibo SDK's single sign-on handler (SsoHandler, obfuscated
 * com.sina.weibo.sdk.a.a.a_2). a(listener) is authorize: it completes at once, on the main thread,
 * with a token the stand-in makes up, in the Bundle keys Weibo uses (uid, access_token,
 * refresh_token, expires_in in seconds). a(int, int, Intent) is authorizeCallBack; no result
 * comes back through onActivityResult.
 */
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.a.c;

public class a_2 {

	public a_2(Activity activity, com.sina.weibo.sdk.a.a_2 authInfo) {
	}

	public void a(final c listener) {
		final Bundle values = new Bundle();
		values.putString("uid", "5512345678");
		values.putString("access_token", "weibo-access-token");
		values.putString("refresh_token", "weibo-refresh-token");
		values.putString("expires_in", "157679999");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.a(values);
			}
		});
	}

	public void a(int requestCode, int resultCode, Intent data) {
	}
}
