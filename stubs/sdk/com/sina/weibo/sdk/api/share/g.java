/*
 * Stand-in for the Weibo SDK's share API (IWeiboShareAPI, obfuscated
 * com.sina.weibo.sdk.api.share.g): c() registerApp, a() isWeiboAppInstalled, b()
 * isWeiboAppSupportAPI, a(Intent, f) handleWeiboResponse, a(Activity, j[, ...]) sendRequest.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.a.a_2;

public interface g {
	boolean c();

	boolean a();

	boolean b();

	boolean a(Intent intent, f handler);

	boolean a(Activity activity, j request);

	boolean a(Activity activity, j request, a_2 authInfo, String token, com.sina.weibo.sdk.a.c listener);
}
