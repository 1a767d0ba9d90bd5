/*
 * Shows a fixed layout and reads no data: init ignores its argument, and findAllViews and
 * loadImages do nothing, so every bind looks the same whatever entries it receives.
 */
package com.brimero.brimero.ui.itemview.fpitemview;

import android.content.Context;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.itemview.BaseItemView;

/**
 * 首页选项代码
 * <p/>
 * 敬请期待
 */
public class ItemViewFpWait extends BaseItemView<FirstPageResult.FpInfos> {

    public ItemViewFpWait(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_view_fp_wait;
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
