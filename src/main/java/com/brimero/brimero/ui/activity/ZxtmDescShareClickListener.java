/*
 * Builds a share dialog with a fixed title, text, page link and image link, and shows it at once
 * on each click.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.util.DialogUtils;

class ZxtmDescShareClickListener implements View.OnClickListener {
    final ZxtmDescActivity activity;

    ZxtmDescShareClickListener(ZxtmDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showShareDialog(activity, "限时3折起促销特卖", "限时3折起促销特卖", "http://app.example/download",
                "http://203.0.113.10/public/images/cf/c7/75/0bb17a0b0d899e0c667d2abc33f29943a00b2461.png?1447745389#h").show();
    }
}
