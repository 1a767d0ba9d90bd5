/*
 * Click listener that closes the search activity by calling finish() on it.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	final SearchActivity activity;

	CloseClickListener(SearchActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
