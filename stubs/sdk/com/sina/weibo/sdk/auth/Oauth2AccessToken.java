/*
 * Stand-in for the Weibo SDK's token (Oauth2AccessToken): parseAccessToken(Bundle) reads it from
 * the sign-in answer; the expiry time is in milliseconds.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
	private String uid = "";
	private String token = "";
	private String refreshToken = "";
	private long expiresTime;
	private String phoneNum = "";

	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken token = new Oauth2AccessToken();
		// A null Bundle gives an empty token in this stub, unlike the Weibo SDK, which returns
		// null.
		if (values == null) {
			return token;
		}
		token.setUid(values.getString("uid", ""));
		token.setToken(values.getString("access_token", ""));
		token.setRefreshToken(values.getString("refresh_token", ""));
		token.phoneNum = values.getString("phone_num", "");
		String expiresIn = values.getString("expires_in");
		if (!TextUtils.isEmpty(expiresIn) && !expiresIn.equals("0")) {
			token.setExpiresTime(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L);
		}
		return token;
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && expiresTime != 0
				&& System.currentTimeMillis() < expiresTime;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}
}
