package com.brimero.brimero.ui.activity;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable
implements Runnable {
    final MyConponsActivity activity;

    ShowKeyboardRunnable(MyConponsActivity mca) {
        activity = mca;
    }

    /**
     * Opens the soft keyboard for couponEditText with no flags.
     */
    public void run() {
        ((InputMethodManager)activity.couponEditText.getContext().getSystemService("input_method")).showSoftInput(activity.couponEditText, 0);
    }

}
