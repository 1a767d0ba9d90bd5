/*
 * Builds both sale pages in the constructor and hands them, with their two tab titles, to
 * TabTopViewPager.setData.
 */
package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.TabTopViewPager;
import com.brimero.brimero.ui.yhview.list.SaleListView;

import java.util.ArrayList;

/**
 * The special sales pager: the sales on now, then the ones still to come.
 */
public class ZxtmTopPagerView extends TabTopViewPager {

    public ZxtmTopPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ArrayList<View> viewList = new ArrayList<View>();
        viewList.add(new SaleListView(context, true));
        viewList.add(new SaleListView(context, false));
        // Titles follow the page order: on-sale page first, waiting page second.
        setData(new int[]{R.string.zxtm, R.string.zxtm_wait}, viewList);
    }
}
