package com.brimero.brimero.ui.widget;

/**
 * Receives the index of the tab tapped in a TabTopMenu2.
 */
public interface TabTopMenuClickListener {

	void onTabSelected(int selectIndex);
}
