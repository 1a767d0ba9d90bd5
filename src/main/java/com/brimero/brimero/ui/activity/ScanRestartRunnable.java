/*
 * Starts a new thread that runs the activity's scanRunnable, so decoding resumes in the
 * background.
 */
package com.brimero.brimero.ui.activity;

class ScanRestartRunnable implements Runnable {
	final ScanCaptureActivity activity;

	ScanRestartRunnable(ScanCaptureActivity scanCaptureActivity) {
		this.activity=scanCaptureActivity;
	}

	@Override
	public void run() {
		new Thread(activity.scanRunnable).start();
	}
}
