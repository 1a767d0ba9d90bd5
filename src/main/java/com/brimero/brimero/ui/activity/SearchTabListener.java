/*
 * Sorts the search again when a tab is picked, resetting the page to 1.
 */
package com.brimero.brimero.ui.activity;

import com.brimero.brimero.ui.widget.TabSelectListener;

class SearchTabListener implements TabSelectListener {
	final SearchActivity activity;

	SearchTabListener(SearchActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onTabSelected(int index, boolean isCanceled) {
		String keyword = activity.searchEdit.getText().toString().trim();
		activity.page = 1;
		// The sort code is index+1, plus 3 unless the tab was canceled. Index 1 gives 5, or 2 when
		// canceled.
		activity.orderBy = index + 1;
		if (!isCanceled)
			activity.orderBy = activity.orderBy + 3;

		// An empty trimmed keyword still resets page and orderBy but starts no search. Indices
		// above 2 match no case.
		if (!keyword.equals("")) {
			switch (index) {
			case 0:
				activity.search(true, keyword, String.valueOf(activity.orderBy));
				break;
			case 1:
				activity.search(true, keyword, String.valueOf(activity.orderBy));
				break;
			case 2:
				activity.search(true, keyword, String.valueOf(activity.orderBy));
				break;
			}
		}

	}

}
