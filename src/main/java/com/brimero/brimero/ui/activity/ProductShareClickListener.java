/*
 * Opens the share dialog for the loaded product, using its first image, title and brief. It does
 * nothing before the description has been loaded.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.util.DialogUtils;

class ProductShareClickListener implements View.OnClickListener {
    final ProductDescActvity activity;

    ProductShareClickListener (final ProductDescActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (final View v) {
        if (activity.result != null) {
            String imageUrl;
            // Null or empty images fall back to a fixed image URL, so the dialog still gets an
            // image link.
            if (activity.result.data.images == null || activity.result.data.images.size () <= 0) {
                imageUrl = "http://203.0.113.10/public/images/cf/c7/75/0bb17a0b0d899e0c667d2abc33f29943a00b2461.png?1447745389#h";
            } else {
                imageUrl = activity.result.data.images.get (0).image_url;
            }
            final String title = activity.result.data.title;
            String text = activity.result.data.brief;
            // A blank or whitespace-only brief is replaced by the title.
            if (text == null || text.trim ().equals ("")) {
                text = title;
            }
            DialogUtils.showShareDialogWithImage (activity, title, text, activity.initGestureDetector (), imageUrl, activity.bannerIndicator.getFirstImageBitmap ()).show ();
        }
    }
}
