/*
 * Two-column product grid on a bg_f0 background that opens ProductDescActvity for the tapped item.
 * It builds cells from item_phone_zx through BaseGridView's adapter and lays out at full height
 * inside a scrolling parent. It also registers that adapter as the grid's scroll listener. Callers
 * that want scroll events pass their listener to the adapter through setExtraOnScrollListener
 * instead of setting it on the grid.
 */
package com.brimero.brimero.ui.yhview.grid;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.ClassfyResult;
import com.brimero.brimero.ui.activity.ProductDescActvity;
import com.brimero.brimero.ui.itemview.itemviewgrid.ItemViewPhoneZx;

public class PhoneZxGridView extends BaseGridView implements
        AdapterView.OnItemClickListener {
    public PhoneZxGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setIsInScorView(true);

        // The adapter takes the grid's single scroll-listener slot, and setting another listener
        // on the grid directly would displace it.
        getGridView().setOnScrollListener(getAdapter());

        getGridView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        getGridView().setClipToPadding(false);

        int paddingHorizontal = getResources().getDimensionPixelSize(
                R.dimen.general_margin);
        int paddingBottom = getResources().getDimensionPixelSize(
                R.dimen.double_margin);

        // The top padding and both spacings are raw pixels rather than dimension resources, so
        // they do not scale with screen density.
        getGridView().setPadding(0, 5, 0, 0);
        getGridView().setNumColumns(2);
        getGridView().setHorizontalSpacing(10);
        getGridView().setVerticalSpacing(10);

        getGridView().setOnItemClickListener(this);
    }

    @Override
    protected void onAdapterReady() {
    }

    @Override
    protected int getBgRes() {
        return R.color.bg_f0;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_phone_zx;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewPhoneZx.class.getName();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Items must be ClassfyResult.GoodInfo, or the cast throws.
        ClassfyResult.GoodInfo goodInfo = (ClassfyResult.GoodInfo) getAdapter().getItem(position);
        Intent intent = new Intent(getContext(), ProductDescActvity.class);
        intent.putExtra("product_id", goodInfo.product_id);
        getContext().startActivity(intent);

    }

    public void setExtraOnScrollListener(AbsListView.OnScrollListener listener) {
        getAdapter().setOnScrollListener(listener);
    }

}
