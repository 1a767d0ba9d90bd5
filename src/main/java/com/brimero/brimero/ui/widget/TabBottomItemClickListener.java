package com.brimero.brimero.ui.widget;

import android.view.View;

/**
 * Passes a tap on one item to the menu's current listener, with the item's index.
 */
class TabBottomItemClickListener implements View.OnClickListener {
	final TabBottomMenu menu;
	final TabBottomMenuItem item;

	TabBottomItemClickListener(TabBottomMenu menu, TabBottomMenuItem item) {
		this.menu = menu;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		menu.onMenuClickListener.onMenuClick(item.index);
	}
}
