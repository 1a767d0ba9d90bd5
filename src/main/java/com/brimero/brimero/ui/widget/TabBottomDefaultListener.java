package com.brimero.brimero.ui.widget;

/**
 * Used while no other listener is set: the tapped item becomes the checked one.
 */
class TabBottomDefaultListener implements TabBottomMenuListener {
	final TabBottomMenu menu;

	TabBottomDefaultListener(TabBottomMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onMenuClick(int menuIndex) {
		menu.setMenuChecked(menuIndex);
	}
}
