/*
 * Hosts ShoppingCartFragment as a standalone screen with its back view visible and wired to
 * BackClickListener. The cart list is refreshed with animation on creation and again whenever
 * update 2 arrives.
 */
package com.brimero.brimero.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.fragment.ShoppingCartFragment;

/**
 * 购物车
 */
public class ShoppingCartAcitivity extends BaseActivity {
    ShoppingCartFragment shoppingCartFragment;

    @Override
    protected void handleUpdate(int flag, Intent intent) {
        super.handleUpdate(flag, intent);
        if (flag == 2) {
            shoppingCartFragment.getShoppingCartView().refreshWithAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the first refresh; handleUpdate relies on this field being set.
        shoppingCartFragment = new ShoppingCartFragment(this);
        setContentView(shoppingCartFragment);
        shoppingCartFragment.getShoppingCartView().refreshWithAnimation();
        shoppingCartFragment.setBackViewVisivility(View.VISIBLE);
        shoppingCartFragment.setOnClickListener(new BackClickListener(this));
    }
}
