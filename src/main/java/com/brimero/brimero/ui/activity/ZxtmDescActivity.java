/*
 * Screen built around a ZxtmTopPagerView: initData sets the title, disables swipe, and shows a
 * share icon wired to ZxtmDescShareClickListener. It then opens a page chosen by the type extra.
 */
package com.brimero.brimero.ui.activity;

import android.os.Bundle;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.yhview.ZxtmTopPagerView;
import com.brimero.brimero.ui.yhview.list.SaleListView;

public class ZxtmDescActivity extends BaseActivity {
    private ZxtmTopPagerView pagerView;

    @Override
    protected void initData() {
        setTitleText(getResources().getString(R.string.zxtm_title));
        setSwipeEnabled(false);
        showLeftIcon(R.mipmap.icon_share);
        setRightClickListener(new ZxtmDescShareClickListener(this));
        int type = getIntent().getIntExtra("type", 0);
        // Type 1 switches the pager to view 1; any other value, including the default 0, casts the
        // first view to SaleListView and calls loadIfNeeded on it.
        if (type == 1) {
            pagerView.setCurrentView(1);
        } else {
            SaleListView view = (SaleListView) pagerView.getViewList().get(0);
            view.loadIfNeeded();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxtmdesc);
    }

    @Override
    protected void findViews() {
        super.findViews();
        pagerView = (ZxtmTopPagerView) findViewById(R.id.zxdt_top_view);
    }


}
