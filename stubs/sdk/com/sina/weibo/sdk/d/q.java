/*
 * Stand-in for the Weibo SDK's helpers (Utility, obfuscated com.sina.weibo.sdk.d.q): a() is
 * generateGUID.
 */
package com.sina.weibo.sdk.d;

import java.util.UUID;

public class q {

	public static String a() {
		return UUID.randomUUID().toString();
	}
}
