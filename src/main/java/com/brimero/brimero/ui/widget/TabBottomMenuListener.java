package com.brimero.brimero.ui.widget;

/**
 * Receives taps on the items of TabBottomMenu, registered through setOnEvMenuClickListener.
 */
public interface TabBottomMenuListener {

	void onMenuClick(int menuIndex);

}
