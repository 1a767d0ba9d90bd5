/*
 * Holds the views and state for one tab of a TabTopSortMenu: checked flag, position, title,
 * underline indicator, direction icon and whether it currently sorts up.
 */
package com.brimero.brimero.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SortMenuItem {

	final TabTopSortMenu menu;
	boolean checked;
	int index;
	TextView title;
	View checkedIndicator;
	ImageView icon;
	boolean sortUp;

	SortMenuItem(TabTopSortMenu menu) {
		this.menu = menu;
	}

}
