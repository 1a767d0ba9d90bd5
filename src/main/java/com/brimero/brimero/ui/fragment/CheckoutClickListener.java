/*
 * Starts the order screen when the cart's pay button is tapped. It passes the main activity's
 * class name as the caller, plus three strings the shopping cart fragment builds from its checked
 * rows.
 */
package com.brimero.brimero.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.brimero.brimero.ui.activity.DdConternActivity;
import com.brimero.brimero.ui.activity.MainActivity;

class CheckoutClickListener implements View.OnClickListener {
  final ShoppingCartFragment cartFragment;

  CheckoutClickListener(ShoppingCartFragment cartFragment) {
    this.cartFragment = cartFragment;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(cartFragment.getContext(), DdConternActivity.class);
    intent.putExtra("activity_from", MainActivity.class.getName());
    intent.putExtra("goods_json", cartFragment.getGoodsJson());
    intent.putExtra("pd_json", cartFragment.getPdsJson());
    intent.putExtra("goods_checked", cartFragment.getGoodsChecked());
    cartFragment.getContext().startActivity(intent);
  }
}
