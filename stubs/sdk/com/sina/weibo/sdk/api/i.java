/*
 * Stand-in for the Weibo SDK's message (WeiboMultiMessage, obfuscated com.sina.weibo.sdk.api.i):
 * a is the text object, c the media object.
 */
package com.sina.weibo.sdk.api;

public class i {
	public TextObject a;
	public WebpageObject c;
}
