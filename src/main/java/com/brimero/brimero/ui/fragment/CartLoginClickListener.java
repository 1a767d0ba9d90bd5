/*
 * Opens the login screen when the user taps the message the shopping cart fragment shows a
 * logged-out user in its emptied cart.
 */
package com.brimero.brimero.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.brimero.brimero.ui.activity.LoginActivity;

class CartLoginClickListener implements View.OnClickListener {
  final ShoppingCartFragment fragment;

  CartLoginClickListener(ShoppingCartFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    Intent loginIntent = new Intent(fragment.getContext(), LoginActivity.class);
    fragment.getContext().startActivity(loginIntent);
  }
}
