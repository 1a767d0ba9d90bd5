/*
 * Stand-in for the UnionPay payment plugin (com.unionpay.UPPayAssistEx). startPay answers as the
 * plugin does, through the calling activity's onActivityResult (request code 10) with the extra
 * pay_result: "cancel" (unpaid) unless a test has set paid, then "success". The answer is
 * delivered on the main thread after startPay returns.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
	/** Set by test code only; no app code or setting changes it. */
	public static volatile boolean paid = false;

	public static int startPay(Context context, String spId, String sysProvider, String tn,
			String mode) {
		final Activity activity = (Activity) context;
		final Intent data = new Intent();
		data.putExtra("pay_result", paid ? "success" : "cancel");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
							int.class, int.class, Intent.class);
					onActivityResult.setAccessible(true);
					onActivityResult.invoke(activity, 10, Activity.RESULT_OK, data);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		});
		return 0;
	}
}
