package com.brimero.brimero.ui.fragment;

import android.view.View;

class SubCategoryBackClickListener implements View.OnClickListener {
    final CategoryFragment fragment;

    SubCategoryBackClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadSubCategories(fragment.selectedCatId);
    }
}
