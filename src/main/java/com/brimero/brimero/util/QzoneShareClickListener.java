/*
 * All four values are final and set in the constructor, so every click shares the same content.
 * The image is passed as a path string rather than a Bitmap.
 */
package com.brimero.brimero.util;

import android.content.Context;
import android.view.View;

import com.brimero.brimero.trust.qq.QqLoginShareHelper;

/**
 * Creates a new QqLoginShareHelper on every click and shares to Qzone with the fields unchanged.
 */
final class QzoneShareClickListener implements View.OnClickListener {
    final Context context;
    final String appName;
    final String description;
    final String filename;
    /**
     * A path string, handed to shareToQzone as it is.
     */
    final String imagePath;

    QzoneShareClickListener(Context context, String appName, String description, String filename, String imagePath) {
        this.context = context;
        this.appName = appName;
        this.description = description;
        this.filename = filename;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View v) {
        QqLoginShareHelper.create(context).shareToQzone(appName, description, filename, imagePath);
    }
}
