/*
 * Short-lived screen that takes a photo or picks one from the gallery through PhotoPicker with
 * cropping on, chosen by the take_photo_type extra. Camera or gallery results come back through
 * onActivityResult to PhotoPicker, which reports the path to onPathSelected. That path is sent to
 * the rest of the app as update 25 before the screen closes.
 */
package com.brimero.brimero.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brimero.brimero.R;
import com.brimero.brimero.manager.ImagePathListener;
import com.brimero.brimero.manager.PhotoPicker;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.util.DialogUtils;

public class TakePhotsHelperActivity extends Activity implements
        ImagePathListener {
    private PhotoPicker photoHelper;

    @Override
    public void onPathSelected(String path) {
        UiUpdateSender.sendUpdateWithData(this, 25, path);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, closes the screen without sending a
        // path.
        if (resultCode == Activity.RESULT_OK) {
            photoHelper.onActivityResult(requestCode, resultCode, data);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoHelper = new PhotoPicker(this);
        photoHelper.setCropEnabled(true);
        photoHelper.setCallback(this);
        // A type other than 1 or 2, including the default 0, starts nothing and leaves the screen
        // open.
        int type = getIntent().getIntExtra("take_photo_type", 0);
        switch (type) {
            case 1:
                try {
                    photoHelper.takePhoto();
                } catch (Exception e) {
                    DialogUtils.showToast(this, getString(R.string.no_camera));
                    finish();
                }
                break;
            case 2:
                try {
                    photoHelper.pickFromGallery();
                } catch (Exception e) {
                    DialogUtils.showToast(this, getString(R.string.cant_open_album));
                    finish();
                }
                break;
        }
    }
}
