/*
 * On tap, runs a refresh search for the text in the box with the current sort order, or shows a
 * prompt toast if the box is empty.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.util.DialogUtils;

/** 重新查询监听 */
class SearchClickListener implements View.OnClickListener{
	final SearchActivity activity;
	SearchClickListener(SearchActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		String keyword = activity.searchEdit.getText().toString();
		// The text is not trimmed here, so a keyword made only of spaces still searches.
		if (!keyword.equals(""))
			activity.search(true,keyword, String.valueOf(activity.orderBy));
		else
			DialogUtils.showToast(activity, activity
					.getString(R.string.enter_search_keyworld));
	}
}
