package com.brimero.brimero.ui.activity;

import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.dtr.zbar.build.ZBarDecoder;

import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * Barcode scanner. The camera's preview frames go to the decode thread (BarcodeDecodeTask), which
 * reads the part of the frame under the scan frame view; a hit beeps and is looked up by its
 * barcode, and a known product opens its page.
 */
public class ScanCaptureActivity extends BaseActivity {
    Camera camera;
    byte[] previewData;
    Camera previewCamera;
    boolean running;
    boolean autoFocusEnabled;
    boolean previewStopped;
    Handler focusHandler = new Handler();
    Runnable autoFocusRunnable = new AutoFocusRunnable(this);
    Camera.AutoFocusCallback autoFocusCallback = new FocusCompleteCallback(this);
    Runnable scanRunnable = new BarcodeDecodeTask(this);
    Handler resultHandler = new ScanResultHandler(this);
    ZBarDecoder decoder;
    Rect scanRect;
    MediaPlayer beepPlayer;
    private SurfaceView previewView;
    private View cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
    }

    @Override
    protected void findViews() {
        super.findViews();
        previewView = (SurfaceView) findViewById(R.id.capture_preview);
        cropView = findViewById(R.id.capture_crop_view);
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.qr_scan));
        setSwipeEnabled(false);
        beepPlayer = MediaPlayer.create(this, R.raw.beep);
        if (beepPlayer != null) {
            beepPlayer.setOnCompletionListener(new BeepCompletionListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        // The sensor is landscape; the picture is shown upright and the decode task turns each
        // frame the same way.
        camera.setDisplayOrientation(90);
        try {
            camera.setPreviewDisplay(previewView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
        startPreview();
        focusHandler.post(new ScanStartRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        running = false;
        autoFocusEnabled = false;
        focusHandler.removeCallbacks(autoFocusRunnable);
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        previewCamera = null;
        // Wakes the decode thread so that it ends.
        synchronized (this) {
            notify();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (beepPlayer != null) {
            beepPlayer.release();
        }
    }

    private void startPreview() {
        running = true;
        autoFocusEnabled = true;
        previewStopped = false;
        camera.setPreviewCallback(new PreviewFrameListener(this));
        camera.startPreview();
        camera.autoFocus(autoFocusCallback);
    }

    /**
     * Maps the scan frame view onto the upright preview frame, once.
     */
    void prepareDecoder() {
        if (scanRect != null) {
            return;
        }
        Camera.Size size = previewCamera.getParameters().getPreviewSize();
        int frameWidth = size.height;
        int frameHeight = size.width;
        int[] cropLocation = new int[2];
        int[] previewLocation = new int[2];
        cropView.getLocationInWindow(cropLocation);
        previewView.getLocationInWindow(previewLocation);
        int left = cropLocation[0] - previewLocation[0];
        int top = cropLocation[1] - previewLocation[1];
        scanRect = new Rect(left * frameWidth / previewView.getWidth(),
                top * frameHeight / previewView.getHeight(),
                (left + cropView.getWidth()) * frameWidth / previewView.getWidth(),
                (top + cropView.getHeight()) * frameHeight / previewView.getHeight());
    }

    void onScanFinished() {
        if (beepPlayer != null) {
            beepPlayer.start();
        }
    }

    void lookupBarcode(String barcode) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("bn", barcode);
        HttpRequestManager.getInstance(this).post("https://www.mallapp.example/index.php/apprestful/product/getbn",
                params, new ProductLookupCallback(this));
    }

    /**
     * After a code that names no product: preview, focus and decoding start again.
     */
    void resumeScan() {
        startPreview();
        focusHandler.post(new ScanRestartRunnable(this));
    }
}
