/*
 * Forwards taps on the VcCdView send button to the listener stored on that view, read at tap time.
 */
package com.brimero.brimero.ui.widget.countdown;

import android.view.View;

class SendClickListener implements View.OnClickListener {

    final VcCdView vcView;

    SendClickListener(VcCdView view) {
        this.vcView = view;
    }

    public void onClick(View v) {
        vcView.listener.onSend();
    }
}
