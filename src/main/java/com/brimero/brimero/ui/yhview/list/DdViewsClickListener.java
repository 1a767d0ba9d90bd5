/*
 * Click listener that makes its DdViews refresh with its loading animation.
 */
package com.brimero.brimero.ui.yhview.list;

import android.view.View;

class DdViewsClickListener implements View.OnClickListener
{
	final DdViews views;
	
	DdViewsClickListener(DdViews views) {
		this.views = views;
	}

	@Override
	public void onClick(View v) {
		views.refreshWithAnimation();
	}
}
