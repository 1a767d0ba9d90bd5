package com.brimero.brimero.ui.widget;

/**
 * Receives the index of the tab tapped in a TabTopMenu.
 */
public interface TabIndexSelectListener {

	void onTabSelected(int selectIndex);
}
