/*
 * Callback for a sort tab selection, carrying an int type and the sortUp direction flag.
 */
package com.brimero.brimero.ui.widget;

public interface TabSelectListener {

	void onTabSelected(int type,boolean sortUp);

}
