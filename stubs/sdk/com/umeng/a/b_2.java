/*
 * Stand-in for the Umeng analytics agent (MobclickAgent, called under its obfuscated name b_2):
 * a(Context) is onPause and b(Context) is onResume. Page tracking sends nothing anywhere.
 */
package com.umeng.a;

import android.content.Context;

public class b_2 {

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
