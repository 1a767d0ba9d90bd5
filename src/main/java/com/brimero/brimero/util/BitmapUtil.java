package com.brimero.brimero.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

	/**
	 * Scales the bitmap down until its PNG takes at most maxKb kilobytes, keeping its proportions.
	 * A bitmap already small enough is returned as it is.
	 */
	public static Bitmap compress(Bitmap bitmap, double maxKb) {
		Bitmap result = bitmap;
		double kb = pngSizeKb(result);
		while (kb > maxKb && result.getWidth() > 1 && result.getHeight() > 1) {
			// Size grows with the area, so each side shrinks by the square root of the ratio.
			double scale = Math.sqrt(maxKb / kb) * 0.9;
			int width = Math.max(1, (int) (result.getWidth() * scale));
			int height = Math.max(1, (int) (result.getHeight() * scale));
			result = Bitmap.createScaledBitmap(result, width, height, true);
			kb = pngSizeKb(result);
		}
		return result;
	}

	private static double pngSizeKb(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.size() / 1024.0;
	}
}
