/*
 * Stand-in for the Weibo SDK's share answer (BaseResponse, obfuscated
 * com.sina.weibo.sdk.api.share.c): a is the transaction, b the status (0 ok, 1 cancelled,
 * 2 failed), c the error message.
 */
package com.sina.weibo.sdk.api.share;

public class c {
	public String a;
	public int b;
	public String c;
}
