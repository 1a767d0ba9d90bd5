/*
 * Shows the logout confirmation when the user center's logout button is tapped. The dialog is
 * built on the first tap and stored on the fragment, so later taps reuse it.
 */
package com.brimero.brimero.ui.fragment;

import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.util.DialogUtils;

class LogoutClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  LogoutClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    if (fragment.logoutDialog == null) {
      fragment.logoutDialog = DialogUtils.showMessageDialog(fragment.getContext(),
          new LogoutConfirmListener(this),
          fragment.getContext().getString(R.string.logout_alert));
    }
    fragment.logoutDialog.show();
  }
}
