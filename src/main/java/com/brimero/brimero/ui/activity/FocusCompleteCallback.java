/*
 * After every autofocus attempt, whether or not it succeeds, posts the activity's autofocus
 * runnable again one second later. Together with AutoFocusRunnable this forms a repeating focus
 * loop.
 */
package com.brimero.brimero.ui.activity;

import android.hardware.Camera;

class FocusCompleteCallback implements Camera.AutoFocusCallback{
	final ScanCaptureActivity activity;

	FocusCompleteCallback(ScanCaptureActivity scanCaptureActivity) {
		this.activity=scanCaptureActivity;
	}
	
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
        activity.focusHandler.postDelayed(activity.autoFocusRunnable, 1000);
	}
	
}
