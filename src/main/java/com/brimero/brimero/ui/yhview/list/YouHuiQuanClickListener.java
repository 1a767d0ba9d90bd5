/*
 * Click listener that makes its YouHuiQuanListView refresh with its loading animation.
 */
package com.brimero.brimero.ui.yhview.list;

import android.view.View;

class YouHuiQuanClickListener implements View.OnClickListener
{
	final YouHuiQuanListView view;
	
	YouHuiQuanClickListener(YouHuiQuanListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.refreshWithAnimation();
	}
}
