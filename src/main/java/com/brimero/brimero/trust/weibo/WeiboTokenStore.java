/*
 * Saves a Weibo OAuth token's uid, access token, refresh token and expiry time in the
 * com_weibo_sdk_android preferences file, and rebuilds a token from the same keys.
 */
package com.brimero.brimero.trust.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class WeiboTokenStore {
	/**
	 * Returns null only for a null context. With nothing saved, the token has empty strings and an
	 * expiry of 0.
	 */
	public static Oauth2AccessToken loadToken(Context context) {
		if (context == null)
			return null;

		Oauth2AccessToken token = new Oauth2AccessToken();
		SharedPreferences pref = context.getSharedPreferences(
				"com_weibo_sdk_android",
				Context.MODE_APPEND);
		token.setUid(pref.getString("uid", ""));
		token.setToken(pref.getString("access_token", ""));
		token.setRefreshToken(pref.getString("refresh_token", ""));
		token.setExpiresTime(pref.getLong("expires_in", 0));

		return token;
	}

	public static void saveToken(Context context, Oauth2AccessToken token) {
		if (context == null)
			return;
		if (token == null)
			return;

		SharedPreferences.Editor pref = context.getSharedPreferences(
				"com_weibo_sdk_android",
				Context.MODE_APPEND).edit();
		pref.putString("uid", token.getUid());
		pref.putString("access_token", token.getToken());
		pref.putString("refresh_token", token.getRefreshToken());
		pref.putLong("expires_in", token.getExpiresTime());
		// commit writes synchronously, so a loadToken right after this call sees the new values.
		pref.commit();
	}
}
