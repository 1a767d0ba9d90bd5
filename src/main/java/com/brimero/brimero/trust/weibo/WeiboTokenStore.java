package com.brimero.brimero.trust.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.a.b_2;

/**
 * Keeps the Weibo token in the com_weibo_sdk_android preferences; the keys must match between
 * loadToken and saveToken.
 */
public class WeiboTokenStore {
	public static b_2 loadToken(Context context) {
		if (context == null)
			return null;

		// Missing keys give empty strings and a 0 expiry, so a token object is returned even when
		// nothing was saved.
		b_2 token = new b_2();
		SharedPreferences pref = context.getSharedPreferences(
				"com_weibo_sdk_android",
				Context.MODE_APPEND);
		token.a(pref.getString("uid", ""));
		token.b(pref.getString("access_token", ""));
		token.c(pref.getString("refresh_token", ""));
		token.a(pref.getLong("expires_in", 0));

		return token;
	}

	public static void saveToken(Context context, b_2 token) {
		if (context == null)
			return;
		if (token == null)
			return;

		SharedPreferences.Editor pref = context.getSharedPreferences(
				"com_weibo_sdk_android",
				Context.MODE_APPEND).edit();
		pref.putString("uid", token.b());
		pref.putString("access_token", token.c());
		pref.putString("refresh_token", token.d());
		pref.putLong("expires_in", token.e());
		// commit() writes synchronously and blocks the caller until the values are stored.
		pref.commit();
	}
}
