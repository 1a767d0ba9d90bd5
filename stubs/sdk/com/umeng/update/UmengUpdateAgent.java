/*
 * Stand-in for the Umeng auto-update agent (com.umeng.update.UmengUpdateAgent). There is never a
 * newer version: every check, the silent update(Context) and forceUpdate(Context) alike, answers
 * status 1 ("no update") to the update listener, on the main thread after the caller has returned,
 * as the real check does. The update-only-on-wifi and auto-popup switches change nothing here.
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	static final int STATUS_NO_UPDATE = 1;
	static UmengUpdateListener updateListener;

	public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
	}

	public static void setUpdateAutoPopup(boolean updateAutoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void update(Context context) {
		forceUpdate(context);
	}

	public static void forceUpdate(Context context) {
		final UmengUpdateListener listener = updateListener;
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onUpdateReturned(STATUS_NO_UPDATE, null);
			}
		});
	}
}
