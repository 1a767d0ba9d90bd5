/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask). pay() answers in Alipay's
 * result format: unpaid (resultStatus 6001, the payer left) unless a test has set paid, then 9000.
 * Like the real call it blocks, so callers run it off the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	/** Set by test code only; no app code or setting changes it. */
	public static volatile boolean paid = false;

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean isShowPayLoading) {
		if (paid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
