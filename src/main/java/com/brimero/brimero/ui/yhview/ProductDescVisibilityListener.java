package com.brimero.brimero.ui.yhview;

import com.brimero.brimero.ui.widget.TabSelectListener2;

/**
 * Forwards the tapped tab's index to the owning view's setViewsVisivility.
 */
class ProductDescVisibilityListener implements TabSelectListener2 {
    final ProductDescView2 view;

    ProductDescVisibilityListener(ProductDescView2 view) {
        this.view = view;
    }

    @Override
    public void onTabSelected(int index) {
        view.setViewsVisivility(index);
    }
}
