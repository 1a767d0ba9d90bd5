package com.brimero.brimero.ui.widget;

import android.view.View;

/**
 * A tap on the checked sort tab turns its direction; a tap on another tab checks it with the
 * direction it had. Either way the listener gets the tab and whether it now sorts up.
 */
class SortMenuItemClickListener implements View.OnClickListener {

	final TabTopSortMenu menu;
	final SortMenuItem item;

	SortMenuItemClickListener(TabTopSortMenu menu, SortMenuItem item) {
		this.menu = menu;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.checked) {
			if (item.sortUp) {
				menu.setMenuSortDown(item.index);
			} else {
				menu.setMenuSortUp(item.index);
			}
		} else {
			menu.setMenuChecked(item.index);
		}
		if (menu.listener != null) {
			menu.listener.onTabSelected(item.index, item.sortUp);
		}
	}
}
