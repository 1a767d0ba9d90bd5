/*
 * Retry action for the category pane: clicking the menu's load-view text re-requests the full
 * category list.
 */
package com.brimero.brimero.ui.fragment;

import android.view.View;

class CategoryRetryClickListener implements View.OnClickListener {
    final CategoryFragment fragment;

    CategoryRetryClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadCategories();
    }
}
