/*
 * Click listener that makes its ShouhouView refresh with its loading animation.
 */
package com.brimero.brimero.ui.yhview.list;

import android.view.View;

class ShouhouClickListener implements View.OnClickListener
{
	final ShouhouView shouhouView;
	
	ShouhouClickListener(ShouhouView shouhouView) {
		this.shouhouView = shouhouView;
	}

	@Override
	public void onClick(View v) {
		shouhouView.refreshWithAnimation();
	}
}
