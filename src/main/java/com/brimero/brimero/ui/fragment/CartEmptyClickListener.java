package com.brimero.brimero.ui.fragment;

import android.view.View;

import com.brimero.brimero.manager.UiUpdateSender;

/**
 * Attached to the empty-cart message ("go and look around"): update 5 takes the app to the home
 * page.
 */
class CartEmptyClickListener implements View.OnClickListener {
  final CartLoadCallback callback;

  CartEmptyClickListener(CartLoadCallback callback) {
    this.callback = callback;
  }

  @Override public void onClick(View v) {
    UiUpdateSender.sendUpdate(callback.fragment.getContext(), 5);
  }
}
