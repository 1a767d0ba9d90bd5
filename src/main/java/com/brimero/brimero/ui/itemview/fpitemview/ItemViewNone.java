/*
 * Shows the item_view_none layout as a blank entry. init, findAllViews and loadImages all do
 * nothing, so the bound entries are never read and every instance looks the same.
 */
package com.brimero.brimero.ui.itemview.fpitemview;

import android.content.Context;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.itemview.BaseItemView;

/**
 * 首页选项代码
 * <p/>
 * 什么也没选
 */
public class ItemViewNone extends BaseItemView<FirstPageResult.FpInfos> {

    public ItemViewNone(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_view_none;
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
