/*
 * Shares to WeChat when its share-dialog icon is tapped, holding the app name, description,
 * filename and bitmap captured when the dialog was built.
 */
package com.brimero.brimero.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.brimero.brimero.trust.wechat.WechatHelper;

final class WxShareClickListener implements View.OnClickListener {
    final Context context;
    final String appName;
    final String description;
    final String filename;
    final Bitmap image;

    WxShareClickListener(Context context, String appName, String description, String filename, Bitmap image) {
        this.context = context;
        this.appName = appName;
        this.description = description;
        this.filename = filename;
        this.image = image;
    }

    /**
     * Builds a new WechatHelper on each tap; image is null when the dialog came from
     * showShareDialog and is passed to the helper as it is.
     */
    @Override
    public void onClick(View v) {
        // Passing 0 here, against 1 in PyqShareClickListener, is the only difference between
        // the two listeners.
        WechatHelper.newInstance(context).shareWebpage(0,
                appName, description, filename, image);
    }
}
