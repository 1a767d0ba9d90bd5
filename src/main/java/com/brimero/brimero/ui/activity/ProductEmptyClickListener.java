/*
 * Click callback bound to the product page; it implements ClickCallback with an onClick body that
 * takes no action.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.util.ClickCallback;

class ProductEmptyClickListener implements ClickCallback {
    final ProductDescActvity activity;

    ProductEmptyClickListener (final ProductDescActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (final View view) {

    }
}
