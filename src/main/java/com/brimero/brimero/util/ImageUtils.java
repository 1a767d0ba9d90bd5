package com.brimero.brimero.util;

import android.widget.ImageView;

import com.a.a.b.g_2;

public class ImageUtils {

	public static void loadNetworkImage(String url, ImageView imageView) {
		if (url != null && url.startsWith("http://")) {
			if (imageView != null) {
				g_2.a().a(url, imageView);
			}
		}
	}

	public static void loadImage(String url, ImageView imageView) {
		if (url != null) {
			if (imageView != null) {
				g_2.a().a(url, imageView);
			}
		}
	}
}
