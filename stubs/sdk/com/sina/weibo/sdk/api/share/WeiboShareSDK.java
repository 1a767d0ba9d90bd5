/*
 * Stand-in for the Weibo SDK's share entry point (WeiboShareSDK) and the Weibo client behind it.
 * The client is installed and new enough, every share is sent, and the answer handed back through
 * handleWeiboResponse is success. A share that needs a web sign-in first signs in with a token the
 * stand-in makes up.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class WeiboShareSDK {

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean registerApp() {
				return true;
			}

			@Override
			public boolean isWeiboAppInstalled() {
				return true;
			}

			@Override
			public boolean isWeiboAppSupportAPI() {
				return true;
			}

			@Override
			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
				BaseResponse response = new BaseResponse();
				response.errCode = 0;
				handler.onResponse(response);
				return true;
			}

			@Override
			public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
				return true;
			}

			@Override
			public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request,
					AuthInfo authInfo, String token, WeiboAuthListener listener) {
				new SsoHandler(activity, authInfo).authorize(listener);
				return true;
			}
		};
	}
}
