/*
 * Placeholder home page item view that only supplies R.layout.item_fp_tg to inflate; it finds no
 * views, loads no images and does nothing with the FpInfos given to init.
 */
package com.brimero.brimero.ui.itemview.fpitemview;

import android.content.Context;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.itemview.BaseItemView;

public class ItemViewFpTg extends BaseItemView<FirstPageResult.FpInfos> {

    public ItemViewFpTg(Context context) {
        super(context);
    }

    @Override
    public void findAllViews() {
    }

    @Override
    public void loadImages() {

    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_fp_tg;
    }

    @Override
    public void init(FirstPageResult.FpInfos data) {
    }

}
