/*
 * Asks the scan camera for one autofocus unless autoFocusEnabled is false. FocusCompleteCallback
 * posts this task again after each attempt.
 */
package com.brimero.brimero.ui.activity;

class AutoFocusRunnable implements Runnable{
	final ScanCaptureActivity activity;
	
	AutoFocusRunnable(ScanCaptureActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		if (!activity.autoFocusEnabled)
			return;
		activity.camera.autoFocus(activity.autoFocusCallback);
	}
}
