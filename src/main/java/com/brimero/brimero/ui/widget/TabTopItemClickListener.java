package com.brimero.brimero.ui.widget;

import android.view.View;

/**
 * Checks the tapped tab of a TabTopMenu and reports its index.
 */
class TabTopItemClickListener implements View.OnClickListener {

	final TabTopMenu menu;
	final TabTopMenuItem item;

	TabTopItemClickListener(TabTopMenu menu, TabTopMenuItem item) {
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
