/*
 * Confirm action of the settings contact dialog. It hands the zx_phone string resource to
 * AppUtils.dial with the fragment's context.
 */
package com.brimero.brimero.ui.fragment;

import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.util.AppUtils;
import com.brimero.brimero.util.ClickCallback;

class ContactDialogListener implements ClickCallback {
  final SettingsFragment fragment;

  ContactDialogListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    AppUtils.dial(fragment.getContext(),
        fragment.getResources().getString(R.string.zx_phone));
  }
}
