/*
 * Forwards a click on a horizontal menu item to the menu's listener, passing the item's index
 * rather than the clicked view.
 */
package com.brimero.brimero.ui.widget;

import android.view.View;

class MyBrimeRoHMenuItemClickListener implements View.OnClickListener {

	final MyBrimeRoHMenu menu;
	final HMenuItem item;

	MyBrimeRoHMenuItemClickListener(MyBrimeRoHMenu menu, HMenuItem item) {
		this.menu = menu;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		menu.listener.onHMenuClick(item.index);
	}
}
