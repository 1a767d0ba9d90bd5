/*
 * Static helpers that read the app's version name, open WebActivity with a type id, URL and
 * optional title as intent extras, start a phone call and check whether a package is installed.
 */
package com.brimero.brimero.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.brimero.brimero.ui.activity.WebActivity;

public class AppUtils {

	/**
	 * 获取版本名
	 * 
	 * @param context
	 *            上下文
	 * @return 版本名
	 */
	public static String getVersionName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			// Flags 0 asks for the basic PackageInfo; only versionName is read from it.
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo.versionName;
	}

	public static void openWebPage(Activity activity, int id, String url) {
		Intent intent = new Intent(activity, WebActivity.class);
        // Both web helpers share the web_type and web_url keys; openWebPageWithTitle only adds the
        // title under webview_products_tile.
        intent.putExtra("web_type", id);
        intent.putExtra("web_url", url);
        activity.startActivity(intent);
    }

    public static void openWebPageWithTitle(Activity activity, int id, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_type", id);
        intent.putExtra("webview_products_tile", title);
        intent.putExtra("web_url", url);
		activity.startActivity(intent);
	}

	public static void dial(Context context, String phone) {
		// ACTION_CALL places the call directly rather than opening the dialer and needs the
		// CALL_PHONE permission; the number is appended to tel: unchanged.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		context.startActivity(intent);
	}
	
	public static final boolean isPackageInstalled(Context context, String packageName) {
		try {
			// getApplicationInfo throws NameNotFoundException for a package that is not installed,
			// and the empty catch turns that into false.
			context.getPackageManager().getApplicationInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return false;
	}
}
