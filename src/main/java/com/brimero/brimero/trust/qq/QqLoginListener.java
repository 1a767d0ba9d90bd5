/*
 * Receives the result of a QQ login. A non-empty JSON response is first applied to the owner's
 * Tencent session through applyAuthInfo, and is then passed to the onAuthData hook that subclasses
 * override. A null or empty result shows a failure dialog instead. Cancelling clears the shared
 * relogin flag, and errors only show a toast.
 */
package com.brimero.brimero.trust.qq;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.brimero.brimero.util.DialogUtils;

import org.json.JSONObject;

public class QqLoginListener implements IUiListener {
	final QqLoginShareHelper owner;

	public QqLoginListener(QqLoginShareHelper owner) {
		this.owner = owner;
	}

	/**
	 * Does nothing here. It is called only after applyAuthInfo, so an override already sees the
	 * token and openid set on the session.
	 */
	protected void onAuthData(JSONObject response) {

	}

	@Override
	public void onComplete(Object response) {
		if (response == null) {
			DialogUtils.showAlertDialog(owner.context, "返回为空",
					"登录失败");
			return;
		}
		JSONObject jsonResponse = (JSONObject) response;
		// The SDK response must be a JSONObject, because the cast throws otherwise; a response
		// such as {} has length 0 and stops here with the same dialog as null.
		if (jsonResponse != null && jsonResponse.length() == 0) {
			DialogUtils.showAlertDialog(owner.context, "返回为空",
					"登录失败");
			return;
		}
		owner.applyAuthInfo((JSONObject) response);
		onAuthData((JSONObject) response);
	}

	@Override
	public void onCancel() {
		DialogUtils.showShortToast((Activity) owner.context, "您取消了授权");
		// With the static flag cleared, the next login call on a valid session only logs out
		// instead of starting a fresh authorization.
		if (QqLoginShareHelper.needRelogin) {
			QqLoginShareHelper.needRelogin = false;
		}
	}

	@Override
	public void onError(UiError e) {
		DialogUtils.showShortToast(((Activity) owner.context), "onError: "
				+ e.errorDetail);
	}

}
