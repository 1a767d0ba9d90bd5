/*
 * Click listener created with a WlInfoActivity. Its onClick takes no action.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

class WlInfoClickListener implements View.OnClickListener {
	final WlInfoActivity activity;

	WlInfoClickListener(WlInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
