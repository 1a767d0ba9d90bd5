/*
 * Retries a failed cart load by starting the cart view's animated refresh, reaching the fragment
 * through the callback it holds.
 */
package com.brimero.brimero.ui.fragment;

import android.view.View;

class CartRetryListener implements View.OnClickListener {
  final CartLoadCallback callback;

  CartRetryListener(CartLoadCallback callback) {
    this.callback = callback;
  }

  @Override public void onClick(View v) {
    callback.fragment.cartView.refreshWithAnimation();
  }
}
