/*
 * Reads the code typed into the activity's couponEditText, then either submits it and closes the
 * coupon dialog or shows a short toast when nothing was entered.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.util.DialogUtils;

class CouponDialogClickListener
implements View.OnClickListener {
    final MyConponsActivity activity;

    CouponDialogClickListener(MyConponsActivity mca) {
        activity = mca;
    }

    public void onClick(View view) {
        // Trimming first means input made only of spaces counts as empty and takes the toast
        // branch.
        String couponCode = activity.couponEditText.getText().toString().trim();
        if (!couponCode.equals("")) {
            activity.addCoupon(couponCode);
            activity.couponDialog.dismiss();
        } else {
            DialogUtils.showShortToast(activity, "\u8bf7\u8f93\u5165\u5151\u6362\u7801");
        }
    }

}
