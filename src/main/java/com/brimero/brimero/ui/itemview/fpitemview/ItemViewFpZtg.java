/*
 * Fills a grid with every bound entry and sends a tapped cell to FirstPageRouter. init keeps the
 * bound FpInfos and gives its list to the grid adapter in the same order, so a click position
 * picks the same entry the grid shows. findAllViews must run first to supply the grid.
 */
package com.brimero.brimero.ui.itemview.fpitemview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.manager.FirstPageRouter;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.itemview.BaseItemView;
import com.brimero.brimero.ui.yhview.grid.ZtgGridView;

/**
 * 首页选项代码
 */
public class ItemViewFpZtg extends BaseItemView<FirstPageResult.FpInfos> implements AdapterView.OnItemClickListener {
    private FirstPageResult.FpInfos mFpItemInfo;
    private ZtgGridView mZtgGridView;

    public ItemViewFpZtg(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_view_fp_ztg;
    }

    @Override
    public void init(FirstPageResult.FpInfos mFpItemInfo) {
        // This keeps a reference, not a copy, so changes to the caller's list show up in
        // onItemClick's lookups.
        this.mFpItemInfo = mFpItemInfo;

        mZtgGridView.getAdapter().clear();
        mZtgGridView.getAdapter().addAll(mFpItemInfo.list);
        mZtgGridView.getAdapter().notifyDataSetChanged();
        // The click listener is set only here, so no click can reach onItemClick before
        // mFpItemInfo is assigned.
        mZtgGridView.getGridView().setOnItemClickListener(this);

    }

    @Override
    public void findAllViews() {
        mZtgGridView = (ZtgGridView) findViewById(R.id.zftgGridView);

    }

    @Override
    public void loadImages() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FirstPageResult.FpInfo fpInfo = mFpItemInfo.list.get(position);
        FirstPageRouter.openPage(getContext(), fpInfo);
    }
}
