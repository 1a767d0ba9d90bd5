package com.brimero.brimero.ui.widget;

import android.view.View;

/**
 * The menu's fallback click listener. The items get their own MyBrimeRoHMenuItemClickListener, so
 * this one does nothing.
 */
class HMenuDefaultClickListener implements View.OnClickListener {

	final MyBrimeRoHMenu menu;

	HMenuDefaultClickListener(MyBrimeRoHMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
	}
}
