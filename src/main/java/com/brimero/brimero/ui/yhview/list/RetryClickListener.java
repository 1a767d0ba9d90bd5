/*
 * Reloads a ZxtmItemListView through its animated refresh whenever the attached view is clicked.
 */
package com.brimero.brimero.ui.yhview.list;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final ZxtmItemListView view;

	RetryClickListener(ZxtmItemListView view) {
		super();
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.refreshWithAnimation();
	}

}
