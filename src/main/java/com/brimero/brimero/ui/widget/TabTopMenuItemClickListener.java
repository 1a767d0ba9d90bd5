package com.brimero.brimero.ui.widget;

import android.view.View;

/**
 * Checks the tapped tab of a TabTopMenu2 and reports its index.
 */
class TabTopMenuItemClickListener implements View.OnClickListener {

	final TabTopMenu2 menu;
	final TabTopMenuItem item;

	TabTopMenuItemClickListener(TabTopMenu2 menu, TabTopMenuItem item) {
		this.menu = menu;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		menu.setMenuChecked(item.index);
		if (menu.listener != null) {
			menu.listener.onTabSelected(item.index);
		}
	}
}
