/*
 * Stand-in for the QQ open SDK (com.tencent.tauth.Tencent). login() completes at once with a token
 * the stand-in makes up (access_token, expires_in, openid, pfkey, login_cost, as QQ sends them);
 * shareToQQ and shareToQzone report success. Results reach the listener on the main thread, as
 * the real SDK delivers them. No result comes back through onActivityResult.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private String accessToken;
	private long expiresAt;
	private String openId;

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId)
				&& System.currentTimeMillis() < expiresAt;
	}

	public void setAccessToken(String token, String expiresIn) {
		accessToken = token;
		expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
	}

	public void setOpenId(String id) {
		openId = id;
	}

	public void logout(Context context) {
		accessToken = null;
		openId = null;
		expiresAt = 0;
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("access_token", "qq-access-token");
			response.put("expires_in", "7776000");
			response.put("openid", "QQOPENID0003");
			response.put("pfkey", "qq-pfkey");
			response.put("login_cost", "10");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		complete(listener, response);
		return 0;
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		complete(listener, shareSucceeded());
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		complete(listener, shareSucceeded());
	}

	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
			IUiListener listener) {
		return false;
	}

	public static void handleResultData(Intent data, IUiListener listener) {
	}

	private static JSONObject shareSucceeded() {
		JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return response;
	}

	private static void complete(final IUiListener listener, final Object response) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(response);
			}
		});
	}
}
