/*
 * Stand-in for the Umeng auto-update agent under its obfuscated name c: c(boolean) and
 * b(boolean) are the update-only-on-wifi and auto-popup switches, a(l) sets the update listener,
 * b(Context) is the silent update check and a(Context) the forced one. Both checks answer "no
 * update" (see UmengUpdateAgent).
 */
package com.umeng.update;

import android.content.Context;

public class c extends UmengUpdateAgent {

	public static void c(boolean updateOnlyWifi) {
	}

	public static void b(boolean updateAutoPopup) {
	}

	public static void a(l listener) {
		updateListener = listener;
	}

	public static void b(Context context) {
		forceUpdate(context);
	}

	public static void a(Context context) {
		forceUpdate(context);
	}
}
