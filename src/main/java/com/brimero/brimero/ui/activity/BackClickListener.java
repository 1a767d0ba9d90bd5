/*
 * Click listener that sends a tap to the cart activity's onBackPressed, so it acts like the system
 * back key.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final ShoppingCartAcitivity activity;

	BackClickListener(ShoppingCartAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
