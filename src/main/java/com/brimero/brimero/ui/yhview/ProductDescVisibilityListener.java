package com.brimero.brimero.ui.yhview;

import com.brimero.brimero.ui.widget.TabIndexSelectListener;

/**
 * Forwards the tapped tab's index to the owning view's setViewsVisivility.
 */
class ProductDescVisibilityListener implements TabIndexSelectListener {
    final ProductDescView2 view;

    ProductDescVisibilityListener(ProductDescView2 view) {
        this.view = view;
    }

    @Override
    public void onTabSelected(int index) {
        view.setViewsVisivility(index);
    }
}
