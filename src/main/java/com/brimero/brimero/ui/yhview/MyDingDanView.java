package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.TabTopViewPager;
import com.brimero.brimero.ui.yhview.list.DdViews;

import java.util.ArrayList;

/**
 * 我的订单: one tab and one DdViews page per order/index type, so the page index is the type
 * (0 all, 1 to pay, 2 to ship, 3 to receive, 4 to review).
 */
public class MyDingDanView extends TabTopViewPager {

    private final int[] titleResIds = new int[]{R.string.dingdan_all, R.string.dingdan_daifukuan,
            R.string.dingdan_daifahuo, R.string.dingdan_daishouhuo, R.string.dingdan_daipingjia};

    public MyDingDanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ArrayList<View> views = new ArrayList<View>();
        for (int i = 0; i < titleResIds.length; i++) {
            views.add(new DdViews(context, i));
        }
        setData(titleResIds, views);
    }
}
