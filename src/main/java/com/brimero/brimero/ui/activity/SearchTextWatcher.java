package com.brimero.brimero.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/** 输入时查询 */
class SearchTextWatcher implements TextWatcher {
	final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Each change searches the trimmed text from page 1 with the current orderBy. A blank text
	 * searches nothing.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		String keyword = s.toString().trim();
		if (!keyword.equals(""))
			activity.search(true, keyword, String.valueOf(activity.orderBy));
	}
}
