/*
 * Stand-in for the ZBar barcode decoder (com.dtr.zbar.build.ZBarDecoder). decodeCrop hands the
 * luminance (Y) plane of a camera frame to zxing core, which decodes the crop rectangle for real.
 * The crop is clamped to the frame; null when nothing is found.
 */
package com.dtr.zbar.build;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.PlanarYUVLuminanceSource;

public class ZBarDecoder {
	private final MultiFormatReader reader = new MultiFormatReader();

	public String decodeCrop(byte[] data, int width, int height, int x, int y, int cropWidth,
			int cropHeight) {
		int left = Math.max(0, x);
		int top = Math.max(0, y);
		int right = Math.min(width, x + cropWidth);
		int bottom = Math.min(height, y + cropHeight);
		if (data == null || right <= left || bottom <= top || data.length < width * height) {
			return null;
		}
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left,
				top, right - left, bottom - top, false);
		try {
			return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (ReaderException e) {
			return null;
		} finally {
			reader.reset();
		}
	}
}
