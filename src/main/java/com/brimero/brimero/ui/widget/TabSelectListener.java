package com.brimero.brimero.ui.widget;

/**
 * Receives sort tab clicks from TabTopSortMenu, registered through setOnTopMenuClickListener.
 */
public interface TabSelectListener {

	void onSortClick(int type,boolean isOrderDesc);

}
