/*
 * Shows shopping cart rows as ShopCartPdInfo, each keeping its own checked state in isCheck rather
 * than in the ListView's choice state. getListCheckedItemIds builds its result from those flags.
 * initViews passes the call on to the ShoppingCartFragment given in setShoppingCarMainView, so
 * that setter must be called first. The selection callbacks only print to standard output.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.ShopCartListResult.ShopCartPdInfo;
import com.brimero.brimero.ui.fragment.ShoppingCartFragment;
import com.brimero.brimero.ui.itemview.ItemViewShoopingCart;

public class ShoppingCartView extends BaseListView implements AdapterView.OnItemSelectedListener {

    /**
     * Null until setShoppingCarMainView is called.
     */
    private ShoppingCartFragment mainView;

    public ShoppingCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemSelectedListener(this);
        getPullListView().setPullRefreshEnabled(true);
    }

    @Override
    int getItemLayoutRes() {

        return R.layout.item_view_shoopingcat;
    }

    @Override
    String getItemViewClassname() {

        return ItemViewShoopingCart.class.getName();
    }

    /**
     * Returns adapter positions, not item ids. For example, with four rows whose isCheck is true,
     * false, true, false, touchedIds becomes [0, 2, 0, 0], realLength is 2, and [0, 2] is
     * returned. When every row is checked, the full array is returned without a copy. An empty
     * adapter gives a zero-length array.
     */
    @Override
    public long[] getListCheckedItemIds() {
        long touchedIds[] = new long[getAdapter().getCount()];
        ShopCartPdInfo info;
        int realLength = 0;

        for (int i = 0; i < getAdapter().getCount(); i++) {
            info = (ShopCartPdInfo) getAdapter().getItem(i);
            if (info.isCheck) {
                touchedIds[realLength] = i;
                realLength += 1;
            }

        }
        long[] checkedItemIds = null;
        if (realLength == getAdapter().getCount()) {
            checkedItemIds = touchedIds;
        } else {
            checkedItemIds = new long[realLength];
            System.arraycopy(touchedIds, 0, checkedItemIds, 0, realLength);
        }
        return checkedItemIds;
    }

    public void setShoppingCarMainView(ShoppingCartFragment mainView) {
        this.mainView = mainView;
    }

    /**
     * Needs mainView set beforehand through setShoppingCarMainView.
     */
    public void initViews() {
        mainView.refreshBottomBar();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        System.out.println("==============shopping==" + position);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        System.out.println("==============onNothingSelected==");

    }
}
