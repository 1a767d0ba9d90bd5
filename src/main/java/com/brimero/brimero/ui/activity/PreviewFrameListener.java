/*
 * Stores each camera preview frame and its camera on the activity, then notifies under the
 * activity's lock to wake BarcodeDecodeTask.
 */
package com.brimero.brimero.ui.activity;

import android.hardware.Camera;

class PreviewFrameListener implements Camera.PreviewCallback{

	final ScanCaptureActivity activity;
	PreviewFrameListener(ScanCaptureActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		activity.previewData = data;
		activity.previewCamera = camera;

		synchronized (activity) {
			activity.notify();
		}
	}
}
