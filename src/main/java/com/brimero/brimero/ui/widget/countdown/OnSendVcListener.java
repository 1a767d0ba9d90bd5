/*
 * Callback that SendClickListener calls when the VcCdView send button is tapped.
 */
package com.brimero.brimero.ui.widget.countdown;

public interface OnSendVcListener {
    public void onSend();
}
