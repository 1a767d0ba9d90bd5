package com.brimero.brimero.ui.widget;

import android.view.View;
import android.widget.TextView;

/**
 * One choice of a PdParamsSelectMenus: the view that takes the click and shows the selection, and
 * its title.
 */
class PdMenuItem {

	final PdParamsSelectMenus menus;
	View clickView;
	TextView titleView;
	int index;

	PdMenuItem(PdParamsSelectMenus menus) {
		this.menus = menus;
	}
}
