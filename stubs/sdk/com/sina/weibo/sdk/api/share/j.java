/*
 * Stand-in for the Weibo SDK's share request (SendMultiMessageToWeiboRequest, obfuscated
 * com.sina.weibo.sdk.api.share.j): a is the transaction, c the message.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.i;

public class j {
	public String a;
	public i c;
}
