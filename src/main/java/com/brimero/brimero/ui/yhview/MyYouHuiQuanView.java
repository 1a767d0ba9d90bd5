/*
 * Builds the coupon pager in the constructor: three YouHuiQuanListView pages with status 1, 2 and
 * 3, handed to setData with their tab titles.
 */
package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.TabTopViewPager;
import com.brimero.brimero.ui.yhview.list.YouHuiQuanListView;

import java.util.ArrayList;

/**
 * 我的优惠券：未使用、已使用、已过期三个列表
 */
public class MyYouHuiQuanView extends TabTopViewPager {

    public MyYouHuiQuanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ArrayList<View> views = new ArrayList<View>();
        // 1 未使用（创建时加载），2 已使用，3 已过期
        views.add(new YouHuiQuanListView(context, 1));
        views.add(new YouHuiQuanListView(context, 2));
        views.add(new YouHuiQuanListView(context, 3));
        // The titles are listed in the same order as the pages: unused, used, expired.
        setData(new int[] { R.string.unuseed, R.string.useed, R.string.outdate }, views);
    }
}
