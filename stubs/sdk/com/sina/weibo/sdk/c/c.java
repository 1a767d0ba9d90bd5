/*
 * Stand-in for the Weibo SDK's error (WeiboException, obfuscated com.sina.weibo.sdk.c.c).
 */
package com.sina.weibo.sdk.c;

public class c extends RuntimeException {

	public c(String message) {
		super(message);
	}
}
