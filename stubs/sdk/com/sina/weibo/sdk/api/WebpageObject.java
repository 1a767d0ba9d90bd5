/*
 * Stand-in for the Weibo SDK's web page object (com.sina.weibo.sdk.api.WebpageObject): a is the
 * page URL, c the identify, d the title, e the description; a(Bitmap) sets the thumbnail.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {
	public String a;
	public String c;
	public String d;
	public String e;
	Bitmap thumb;

	public void a(Bitmap thumb) {
		this.thumb = thumb;
	}
}
