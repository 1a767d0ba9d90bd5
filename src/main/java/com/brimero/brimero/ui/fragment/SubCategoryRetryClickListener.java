/*
 * Retry tap that reloads the subcategories of its CategoryFragment, reading selectedCatId at click
 * time rather than when the listener was made.
 */
package com.brimero.brimero.ui.fragment;

import android.view.View;

class SubCategoryRetryClickListener implements View.OnClickListener {
    final CategoryFragment fragment;

    SubCategoryRetryClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadSubCategories(fragment.selectedCatId);
    }
}
