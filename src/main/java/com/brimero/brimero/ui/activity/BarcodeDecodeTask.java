/*
 * Background loop that waits for camera frames and rotates each one a quarter turn. It then runs
 * ZBar over the scan rectangle and sends the first non-empty result to the activity's result
 * handler. It works with PreviewFrameListener, which stores each frame and notifies on the
 * activity.
 */
package com.brimero.brimero.ui.activity;

import android.hardware.Camera;
import android.os.Message;
import android.text.TextUtils;

import com.dtr.zbar.build.ZBarDecoder;

class BarcodeDecodeTask implements Runnable{
	final ScanCaptureActivity activity;
	BarcodeDecodeTask(ScanCaptureActivity scanCaptureActivity) {
		this.activity=scanCaptureActivity;
	}
	@Override
	public void run() {
		while (activity.running) {
			try {
				synchronized (activity) {
					// Blocks until PreviewFrameListener notifies. An interrupt is only printed,
					// and the pass continues.
					activity.wait();
				}
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			if (activity.previewData != null && activity.previewCamera != null) {
				// decode barcode.
				Camera.Parameters params = activity.previewCamera.getParameters();
				Camera.Size size = params.getPreviewSize();

				// rotate image
				byte[] rotatedData = new byte[activity.previewData.length];
				// Rotates the luminance plane 90° clockwise. For a 4x3 preview, pixel (x=0,y=0)
				// lands at index 0*3+3-0-1=2. Only the first width*height bytes are written, and
				// the rest stay zero.
				for (int y = 0; y < size.height; y++) {
					for (int x = 0; x < size.width; x++)
						rotatedData[x * size.height + size.height - y - 1] = activity.previewData[x
								+ y * size.width];
				}
				// Swaps the dimensions to match the rotated image that the decoder receives.
				int tmp = size.width;
				size.width = size.height;
				size.height = tmp;

				activity.prepareDecoder();

				// decode
				if (activity.decoder == null)
					activity.decoder = new ZBarDecoder();

				String barcodeRawResult = activity.decoder.decodeCrop(
						rotatedData, size.width, size.height,
						activity.scanRect.left,activity.scanRect.top,
						activity.scanRect.width(), activity.scanRect.height());
				if (!TextUtils.isEmpty(barcodeRawResult)) {
					Message msg = new Message();
					msg.obj = barcodeRawResult;
					activity.resultHandler.sendMessage(msg);
					// The first hit ends this thread.
					break;
				}
			}
		}
	}
	
}
