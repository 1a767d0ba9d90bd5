/*
 * Stand-in for the Umeng analytics agent (MobclickAgent): onPause and onResume track pages,
 * which sends nothing anywhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
