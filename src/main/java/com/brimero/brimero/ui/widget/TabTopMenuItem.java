package com.brimero.brimero.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views and state of one tab of a TabTopMenu (titleView, bottomLine) or a TabTopMenu2 (textView,
 * indicator).
 */
class TabTopMenuItem {

	final View menu;
	boolean checked;
	int index;
	TextView titleView;
	View bottomLine;
	TextView textView;
	ImageView indicator;

	TabTopMenuItem(TabTopMenu menu) {
		this.menu = menu;
	}

	TabTopMenuItem(TabTopMenu2 menu) {
		this.menu = menu;
	}
}
