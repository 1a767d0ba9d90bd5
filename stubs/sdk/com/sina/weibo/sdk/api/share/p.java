/*
 * Stand-in for the Weibo SDK's share entry point (WeiboShareSDK, obfuscated
 * com.sina.weibo.sdk.api.share.p) and the Weibo client behind it: a(Context, appKey) is
 * createWeiboAPI. The client is installed and new enough, every share is sent, and the answer
 * handed back through handleWeiboResponse is success. A share that needs a web sign-in first
 * signs in with a token the stand-in makes up.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.a.a_2;

public class p {

	public static g a(Context context, String appKey) {
		return new g() {
			@Override
			public boolean c() {
				return true;
			}

			@Override
			public boolean a() {
				return true;
			}

			@Override
			public boolean b() {
				return true;
			}

			@Override
			public boolean a(Intent intent, f handler) {
				c response = new c();
				response.b = 0;
				handler.a(response);
				return true;
			}

			@Override
			public boolean a(Activity activity, j request) {
				return true;
			}

			@Override
			public boolean a(Activity activity, j request, a_2 authInfo, String token,
					com.sina.weibo.sdk.a.c listener) {
				new com.sina.weibo.sdk.a.a.a_2(activity, authInfo).a(listener);
				return true;
			}
		};
	}
}
