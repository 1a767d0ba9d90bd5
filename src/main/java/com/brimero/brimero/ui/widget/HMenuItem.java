package com.brimero.brimero.ui.widget;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views and position of one item of a MyBrimeRoHMenu.
 */
class HMenuItem {

	final MyBrimeRoHMenu menu;
	int index;
	TextView title;
	ImageView icon;
	UnreadPointView unreadPoint;

	HMenuItem(MyBrimeRoHMenu menu) {
		this.menu = menu;
	}
}
