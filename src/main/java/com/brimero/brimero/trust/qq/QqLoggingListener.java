/*
 * Reports each QQ SDK UI callback as a short toast on the owner's context. QqLoginShareHelper
 * gives one instance to both its QQ and Qzone share calls.
 */
package com.brimero.brimero.trust.qq;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.brimero.brimero.util.DialogUtils;

class QqLoggingListener implements IUiListener {
	/**
	 * Every callback casts owner.context to Activity, so the helper must be built with an
	 * Activity.
	 */
	final QqLoginShareHelper owner;

	QqLoggingListener(QqLoginShareHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
		DialogUtils.showShortToast(((Activity) owner.context), "onCancel: ");
	}

	@Override
	public void onComplete(Object response) {
		DialogUtils.showShortToast(((Activity) owner.context),
				"onComplete: " + response.toString());
	}

	@Override
	public void onError(UiError e) {
		DialogUtils.showShortToast(((Activity) owner.context), "onError: "
				+ e.errorMessage);
	}

}
