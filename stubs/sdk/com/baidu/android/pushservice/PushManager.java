/*
 * Stand-in for the Baidu push SDK's PushManager (com.baidu.android.pushservice.PushManager). No
 * message ever arrives; it keeps the api key given to startWork and the set of tags, which
 * getApiKey() and getTags() read back.
 */
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PushManager {
	private static String apiKey;
	private static final Set<String> tags = new LinkedHashSet<String>();

	public static void startWork(Context context, int loginType, String key) {
		apiKey = key;
	}

	public static void setTags(Context context, List<String> tagList) {
		synchronized (tags) {
			tags.addAll(tagList);
		}
	}

	public static void delTags(Context context, List<String> tagList) {
		synchronized (tags) {
			tags.removeAll(tagList);
		}
	}

	public static void setNotificationBuilder(Context context, int id,
			CustomPushNotificationBuilder builder) {
	}

	public static String getApiKey() {
		return apiKey;
	}

	public static Set<String> getTags() {
		synchronized (tags) {
			return new LinkedHashSet<String>(tags);
		}
	}
}
