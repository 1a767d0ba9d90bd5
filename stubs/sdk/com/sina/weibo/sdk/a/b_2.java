/*
 * Stand-in for the Weibo SDK's token (Oauth2AccessToken, obfuscated com.sina.weibo.sdk.a.b_2):
 * static a(Bundle) parses it from the sign-in answer; a()/b()/c()/d()/e()/f() are isSessionValid,
 * getUid, getToken, getRefreshToken, getExpiresTime and getPhoneNum; a(String)/b(String)/c(String)
 * and a(long) set uid, token, refresh token and expiry time (milliseconds).
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

public class b_2 {
	private String uid = "";
	private String token = "";
	private String refreshToken = "";
	private long expiresTime;
	private String phoneNum = "";

	public static b_2 a(Bundle values) {
		b_2 token = new b_2();
		if (values == null) {
			return token;
		}
		token.a(values.getString("uid", ""));
		token.b(values.getString("access_token", ""));
		token.c(values.getString("refresh_token", ""));
		token.phoneNum = values.getString("phone_num", "");
		String expiresIn = values.getString("expires_in");
		if (!TextUtils.isEmpty(expiresIn) && !expiresIn.equals("0")) {
			token.a(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L);
		}
		return token;
	}

	public boolean a() {
		return !TextUtils.isEmpty(token) && expiresTime != 0
				&& System.currentTimeMillis() < expiresTime;
	}

	public String b() {
		return uid;
	}

	public String c() {
		return token;
	}

	public String d() {
		return refreshToken;
	}

	public long e() {
		return expiresTime;
	}

	public String f() {
		return phoneNum;
	}

	public void a(String uid) {
		this.uid = uid;
	}

	public void b(String token) {
		this.token = token;
	}

	public void c(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void a(long expiresTime) {
		this.expiresTime = expiresTime;
	}
}
