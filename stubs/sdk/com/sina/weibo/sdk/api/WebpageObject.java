/*
 * Stand-in for the Weibo SDK's web page object (com.sina.weibo.sdk.api.WebpageObject): the page
 * URL, identify, title and description; setThumbImage(Bitmap) sets the thumbnail.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {
	public String actionUrl;
	public String identify;
	public String title;
	public String description;
	Bitmap thumb;

	public void setThumbImage(Bitmap thumb) {
		this.thumb = thumb;
	}
}
