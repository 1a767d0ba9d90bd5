/*
 * Stand-in for the Umeng auto-update agent (com.umeng.update.UmengUpdateAgent). There is never a
 * newer version: every check answers status 1 ("no update") to the update listener, on the main
 * thread after the caller has returned, as the real check does.
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	static final int STATUS_NO_UPDATE = 1;
	static l updateListener;

	public static void forceUpdate(Context context) {
		final l listener = updateListener;
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.a(STATUS_NO_UPDATE, null);
			}
		});
	}
}
