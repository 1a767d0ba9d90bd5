/*
 * Implements ClickCallback for the coupons screen; it keeps the activity reference, and its
 * onClick ignores the view and runs no code.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.util.ClickCallback;

class CouponDialogCallback
implements ClickCallback {
    final MyConponsActivity activity;

    CouponDialogCallback(MyConponsActivity mca) {
        activity = mca;
    }

    @Override
    public void onClick(View view) {
    }
}
