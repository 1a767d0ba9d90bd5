/*
 * Validates the phone number typed on the password reset screen before a verification code is
 * requested. Empty input and invalid numbers each get their own toast, and only a valid number
 * reaches sendVerifyCode.
 */
package com.brimero.brimero.ui.activity;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.countdown.OnSendVcListener;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.StringUtils;

class PwdForgetSendCodeListener implements OnSendVcListener {
    final PwdForgetActivity activity;

    PwdForgetSendCodeListener (final PwdForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSend () {
        // Trimming first makes input made only of spaces count as empty rather than invalid.
        final String account = activity.accountEdit.getText ().toString ().trim ();
        if (!account.isEmpty ()) {
            if (StringUtils.isValidPhone (account)) {
                activity.sendVerifyCode (account);
            } else {
                DialogUtils.showShortToast (activity, activity.getResources ().getString (R.string.phone_invalid));
            }
        } else {
            DialogUtils.showShortToast (activity, activity.getResources ().getString (R.string.account_empty_no_phone));
        }
    }
}
