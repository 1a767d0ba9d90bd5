/*
 * Shares a web page through WechatHelper. The context, texts and Bitmap are captured once in the
 * constructor and reused on every click, and each click obtains a fresh helper from
 * WechatHelper.newInstance.
 */
package com.brimero.brimero.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.brimero.brimero.trust.wechat.WechatHelper;

final class PyqShareClickListener implements View.OnClickListener {
    final Context context;
    final String appName;
    final String description;
    final String filename;
    /**
     * Held for as long as the listener lives and passed to shareWebpage directly.
     */
    final Bitmap image;

    PyqShareClickListener(Context context, String appName, String description, String filename, Bitmap image) {
        this.context = context;
        this.appName = appName;
        this.description = description;
        this.filename = filename;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // Identical to WxShareClickListener except that it passes 1 as the first argument.
        WechatHelper.newInstance(context).shareWebpage(1, appName, description, filename, image);
    }
}
