/*
 * On click, builds a share dialog from the activity with a fixed title, text, page address and
 * image address, and shows it at once.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.util.DialogUtils;

class PhoneMsTabChangeListener
implements View.OnClickListener {
    final PhoneMsActivity activity;

    PhoneMsTabChangeListener(PhoneMsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        DialogUtils.showShareDialog(activity, "每日限时疯抢秒杀", "每日限时疯抢秒杀", "http://www.pgyer.com/demoapp", "http://203.0.113.10/public/images/cf/c7/75/0bb17a0b0d899e0c667d2abc33f29943a00b2461.png?1447745389#h").show();
    }
}
