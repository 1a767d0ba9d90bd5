/*
 * Stand-in for the Weibo SDK's share answer handler (IWeiboHandler.Response, obfuscated
 * com.sina.weibo.sdk.api.share.f): a(c) is onResponse.
 */
package com.sina.weibo.sdk.api.share;

public interface f {
	void a(c response);
}
