/*
 * Shares a webpage to Weibo on click, using the app name, description, filename and optional
 * bitmap captured when the share dialog was built.
 */
package com.brimero.brimero.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.brimero.brimero.trust.weibo.WeiboShareHelper;

final class WeiboShareClickListener implements View.OnClickListener {
    final Context context;
    final String appName;
    final String description;
    final String filename;
    final Bitmap image;

    WeiboShareClickListener(Context context, String appName, String description, String filename, Bitmap image) {
        this.context = context;
        this.appName = appName;
        this.description = description;
        this.filename = filename;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // A new helper is created on every tap with null as its second argument; image is null
        // when the dialog came from showShareDialog.
        WeiboShareHelper.create(context, null).shareWebpage(appName, description, filename, image);
    }
}
