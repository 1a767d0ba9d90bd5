/*
 * Routes taps on the settings fragment's second menu. Only the first row does anything: it opens
 * the clear-cache confirmation dialog, and every other position is ignored.
 */
package com.brimero.brimero.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class CacheItemClickListener implements AdapterView.OnItemClickListener {
  final SettingsFragment fragment;

  CacheItemClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    switch (position) {
      case 0:
        fragment.showClearCacheDialog();
        break;
      default:
        break;
    }
  }
}
