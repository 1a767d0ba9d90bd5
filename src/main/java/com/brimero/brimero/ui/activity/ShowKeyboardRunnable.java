/*
 * When run, gets the input method manager from couponEditText's own context and asks it to show
 * the soft keyboard for that field with no flags.
 */
package com.brimero.brimero.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable
implements Runnable {
    final MyConponsActivity activity;

    ShowKeyboardRunnable(MyConponsActivity mca) {
        activity = mca;
    }

    public void run() {
        ((InputMethodManager)activity.couponEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.couponEditText, 0);
    }

}
