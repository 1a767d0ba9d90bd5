/*
 * Shows images through the shared ImageLoader instance and shrinks bitmaps until their PNG
 * encoding fits a size limit.
 */
package com.brimero.brimero.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

	public static void loadNetworkImage(String url, ImageView imageView) {
		// Only http and https URLs are loaded; null, any other scheme or a null view is skipped
		// without error.
		if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
			if (imageView != null) {
				ImageLoader.getInstance().displayImage(url, imageView);
			}
		}
	}

	public static void loadImage(String url, ImageView imageView) {
		// Unlike loadNetworkImage, any non-null string is passed on, whatever its scheme.
		if (url != null) {
			if (imageView != null) {
				ImageLoader.getInstance().displayImage(url, imageView);
			}
		}
	}

	/**
	 * Scales the bitmap down until its PNG form holds at most maxKb kilobytes, as share thumbnails
	 * must. A bitmap already small enough comes back as it is.
	 */
	public static Bitmap compressBitmap(Bitmap bitmap, int maxKb) {
		Bitmap result = bitmap;
		int size = pngSize(result);
		while (size > maxKb * 1024 && (result.getWidth() > 1 || result.getHeight() > 1)) {
			// Dividing both sides by the square root of the overshoot targets the area ratio: 400
			// KB against a 100 KB limit gives scale 2 and halves each side. With maxKb 0 the scale
			// is infinite, so the bitmap drops straight to 1 by 1, which ends the loop.
			double scale = Math.sqrt((double) size / (maxKb * 1024));
			result = Bitmap.createScaledBitmap(result,
					Math.max(1, (int) (result.getWidth() / scale)),
					Math.max(1, (int) (result.getHeight() / scale)), true);
			size = pngSize(result);
		}
		return result;
	}

	private static int pngSize(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 is ignored and the size depends only on the
		// pixels.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.size();
	}
}
