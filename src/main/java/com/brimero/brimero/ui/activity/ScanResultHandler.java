/*
 * Receives the decoded barcode text on the handler's thread and shuts scanning down before looking
 * the code up.
 */
package com.brimero.brimero.ui.activity;

import android.os.Handler;
import android.os.Message;

class ScanResultHandler  extends Handler{
    final ScanCaptureActivity activity;

    ScanResultHandler(ScanCaptureActivity activity){
    	this.activity=activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // Stops the focus loop first, then the frame callbacks and the preview. Clearing running
        // last lets the decode loop exit.
        activity.autoFocusEnabled = false;
        activity.camera.setPreviewCallback(null);
        activity.camera.stopPreview();
        activity.previewStopped = true;
        activity.onScanFinished();
        activity.running = false;
        activity.lookupBarcode((String) msg.obj);
    }
}
