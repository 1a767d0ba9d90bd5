/*
 * Confirm action of the settings clear-cache dialog; it asks the fragment to start the background
 * cache-clearing task.
 */
package com.brimero.brimero.ui.fragment;

import android.view.View;

import com.brimero.brimero.util.ClickCallback;

class ClearCacheDialogListener implements ClickCallback {
  final SettingsFragment fragment;

  ClearCacheDialogListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.clearCache();
  }
}
