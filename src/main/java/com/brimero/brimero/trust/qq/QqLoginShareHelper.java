/*
 * Wraps one Tencent instance bound to an Activity context for QQ login, logout and sharing to QQ
 * or Qzone. Login results come back through onActivityResult, which the Activity must forward.
 * They reach a QqLoginListener, which calls applyAuthInfo to store the token and openid on the
 * same Tencent instance. The static needRelogin flag is shared by every helper and decides whether
 * login on a valid session re-authorizes or just logs out. Both share paths report through one
 * QqLoggingListener.
 */
package com.brimero.brimero.trust.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.brimero.brimero.util.AppUtils;
import com.brimero.brimero.util.DialogUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 这里处理QQ的登录和分享
 * 
 */
public class QqLoginShareHelper {
	private final String qqPackageName = "com.tencent.mobileqq";
	/**
	 * Static, so it is shared by all instances; login reads and clears it, and
	 * QqLoginListener.onCancel clears it too.
	 */
	static boolean needRelogin = false;
	/**
	 * Cast to Activity for login and sharing, so it must be an Activity on those paths.
	 */
	Context context;

	Tencent tencent;

	public QqLoginShareHelper(Context context) {
		this.context = context;
		// Created once per helper, using the app id from QqAppConfig.
		tencent = Tencent.createInstance(QqAppConfig.appId,
				this.context.getApplicationContext());
	}

	public static QqLoginShareHelper create(Context context) {
		return new QqLoginShareHelper(context);
	}

	public void logout() {
		tencent.logout(context);
	}

	/**
	 * Must be called from the Activity's onActivityResult so the SDK can route the login result to
	 * listener.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data,
			QqLoginListener listener) {
		Tencent.onActivityResultData(requestCode, resultCode, data, listener);
	}

	/**
	 * Three cases: with no valid session it starts login with scope "all"; with a valid session
	 * and needRelogin set it logs out and logs in again; with a valid session and the flag clear
	 * it only logs out, so repeated calls toggle between signing in and signing out.
	 */
	public void login(QqLoginListener listener) {
		if (!tencent.isSessionValid()) {
			tencent.login((Activity) context, "all", listener);
			needRelogin = false;
		} else {
			if (needRelogin) {
				tencent.logout(context);
				tencent.login((Activity) context, "all", listener);
				needRelogin = false;
			} else {
				logout();
			}

		}
	}

	/**
	 * Shared by both share methods, including the Qzone share that runs on a background thread.
	 */
	IUiListener listener = new QqLoggingListener(this);

	public void shareToQq(String title, String summary, String targetUrl,
			String imagePath) {
		// Both share methods stop here with a toast when the QQ package is not installed, so the
		// SDK is never called.
		if (!AppUtils.isPackageInstalled(context, qqPackageName)) {
			DialogUtils.showToast(context, "请先安装QQ应用");
			return;
		}
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putInt("cflag", 0);
		params.putString("title", title);
		params.putString("targetUrl", targetUrl);
		params.putString("summary", summary);
		params.putString("imageUrl", imagePath);
		tencent.shareToQQ((Activity) context, params, listener);

	}

	/**
	 * Expects the login JSON with access_token, expires_in and openid. getString throws on a
	 * missing key, and the empty catch swallows it, so the session is left unchanged. All three
	 * values must also be non-empty before the token and openid are set.
	 */
	public void applyAuthInfo(JSONObject json) {
		try {
			String token = json.getString("access_token");
			String expires = json.getString("expires_in");
			String openId = json.getString("openid");

			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
					&& !TextUtils.isEmpty(openId)) {
				tencent.setAccessToken(token, expires);
				tencent.setOpenId(openId);
			}
		} catch (Exception e) {
		}
	}

	public void shareToQzone(String title, String summary, String targetUrl,
			String imagePath) {
		if (!AppUtils.isPackageInstalled(context, qqPackageName)) {
			DialogUtils.showToast(context, "请先安装QQ应用");
			return;
		}
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		// Qzone takes a list of image URLs; this list always holds just the single imagePath, even
		// when it is null.
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(imagePath);
		params.putStringArrayList("imageUrl", imageUrls);
		// 在后台线程中分享到QQ空间
		Thread t = new Thread(new QzoneShareTask(this ,params));
		// Returns at once; the result reaches listener from the task's thread.
		t.start();

	}
}
