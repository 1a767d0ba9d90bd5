package com.brimero.brimero.ui.widget;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * One entry of TabBottomMenu: its views, its position and whether it is the checked one.
 */
class TabBottomMenuItem {
	final TabBottomMenu menu;
	ImageView icon;
	TextView title;
	UnreadPointView unreadPoint;
	int index;
	boolean checked;

	TabBottomMenuItem(TabBottomMenu menu) {
		this.menu = menu;
	}
}
