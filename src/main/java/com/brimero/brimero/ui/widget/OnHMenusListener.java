package com.brimero.brimero.ui.widget;

/**
 * Receives the position of the item tapped in a MyBrimeRoHMenu.
 */
public interface OnHMenusListener {

	void onHMenuClick(int position);
}
