/*
 * Looks up a string by key in the manifest meta-data of the running application. It returns null
 * when the context or key is null, the package is not found, there is no meta-data bundle or the
 * key holds no string.
 */
package com.brimero.brimero.trust.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppMetaData {
	public static String defaultValue = "";

	public static String getMetaData(Context context, String key) {
		String value = null;
		if (context != null && key != null) {
			try {
				PackageManager packageManager = context.getPackageManager();
				// 128 is PackageManager.GET_META_DATA; without it appInfo.metaData is not filled
				// in.
				ApplicationInfo appInfo = packageManager.getApplicationInfo(
						context.getPackageName(), 128);
				Bundle metaData;
				if (appInfo != null) {
					metaData = appInfo.metaData;
				} else{ metaData = null;}

				if (metaData != null) {
					value = metaData.getString(key);
				}
			} catch (PackageManager.NameNotFoundException e) {
			}

			return value;
		} else {
			return value;
		}
	}
}
