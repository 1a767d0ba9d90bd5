/*
 * Shows the item_view_fp_week2 layout as static content: all three hooks are empty, so no views
 * are looked up, no images load and the bound entries are never read.
 */
package com.brimero.brimero.ui.itemview.fpitemview;

import android.content.Context;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.itemview.BaseItemView;

/**
 * 首页选项代码,七天
 */
public class ItemViewFpWeek2 extends BaseItemView<FirstPageResult.FpInfos> {

    public ItemViewFpWeek2(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_view_fp_week2;
    }

    @Override
    public void init(FirstPageResult.FpInfos mFpItemInfo) {
    }

    @Override
    public void findAllViews() {

    }

    @Override
    public void loadImages() {

    }
}
