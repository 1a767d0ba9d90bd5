/*
 * Confirm action that showVersionDialog gives the settings version dialog; its onClick takes no
 * action.
 */
package com.brimero.brimero.ui.fragment;

import android.view.View;

import com.brimero.brimero.util.ClickCallback;

class VersionDialogListener implements ClickCallback {
  VersionDialogListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  final SettingsFragment fragment;

  @Override public void onClick(View v) {

  }
}
