/*
 * Supplies the fragment_assortment layout id and the localized assortment title to its
 * BaseFragment parent through the two overridden methods.
 */
package com.brimero.brimero.ui.fragment;

import android.content.Context;

import com.brimero.brimero.R;

public class AssortmentFragment extends BaseFragment{

    public AssortmentFragment(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_assortment;
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.assortment);
    }
}
