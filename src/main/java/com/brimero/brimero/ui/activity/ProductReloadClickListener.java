/*
 * Retry click handler that reloads the product by passing the product_id extra from the activity's
 * launch intent to loadProduct.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

class ProductReloadClickListener implements View.OnClickListener {
    final ProductDescActvity activity;

    ProductReloadClickListener (final ProductDescActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (final View v) {
        activity.loadProduct (activity.getIntent ().getStringExtra ("product_id"));
    }
}
