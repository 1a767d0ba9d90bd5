/*
 * Runs the activity's scanRunnable on a new thread, and each run creates another thread.
 */
package com.brimero.brimero.ui.activity;

class ScanStartRunnable implements Runnable{
	final ScanCaptureActivity activity;
	ScanStartRunnable(ScanCaptureActivity scanCaptureActivity) {
		this.activity=scanCaptureActivity;
	}
	@Override
	public void run() {
		new Thread(activity.scanRunnable).start();
	}
}
