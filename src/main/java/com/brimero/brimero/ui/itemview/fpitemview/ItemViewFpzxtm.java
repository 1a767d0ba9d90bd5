/*
 * Lists the bound entries in a custom list view and shows its title and divider only when there is
 * at least one entry. init gives the list to the adapter and refreshes it before checking
 * visibility. findAllViews must run first to supply the three views.
 */
package com.brimero.brimero.ui.itemview.fpitemview;

import android.content.Context;
import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.itemview.BaseItemView;
import com.brimero.brimero.ui.widget.FpTitle;
import com.brimero.brimero.ui.yhview.list.FpZxTmView;

public class ItemViewFpzxtm extends BaseItemView<FirstPageResult.FpInfos> {

    public ItemViewFpzxtm(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_view_fp_zxtm;
    }

    @Override
    public void init(FirstPageResult.FpInfos mFpItemInfo) {


        mFpZxTmListView.getAdapter().clear();
        mFpZxTmListView.getAdapter().addAll(mFpItemInfo.list);
        mFpZxTmListView.refreshAdapter();

        // Both branches set visibility, so a bind with entries after an empty bind on the same
        // view brings the title and divider back.
        if (mFpItemInfo.list == null || mFpItemInfo.list.size() == 0) {
            mFpTitle.setVisibility(View.GONE);
            mLine.setVisibility(GONE);
        }else{
            mFpTitle.setVisibility(View.VISIBLE);
            mLine.setVisibility(VISIBLE);
        }

    }
    private View mLine;
    private FpZxTmView mFpZxTmListView;
    private FpTitle mFpTitle;
    @Override
    public void findAllViews() {
        mLine = findViewById(R.id.view1);
        mFpZxTmListView = (FpZxTmView) findViewById(R.id.fp_zxtm_rv);
        mFpTitle = (FpTitle)findViewById(R.id.fp_zxtm_title);
    }

    @Override
    public void loadImages() {

    }

}
