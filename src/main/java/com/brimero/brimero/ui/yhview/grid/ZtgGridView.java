/*
 * Two-column grid of item_ztg_gridview cells built by BaseGridView's adapter. It uses tiny_margin
 * spacing in both directions and full-height measurement for use inside a scrolling parent.
 */
package com.brimero.brimero.ui.yhview.grid;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.itemview.ItemViewZtg;

public class ZtgGridView extends BaseGridView {

    private final String[] categoryNames = new String[]{"家电\n专区",
            "美妆\n肌肤", "母婴\n专区", "美食\n专区"};
    private final String[] itemTexts = new String[]{"宝宝辅食一机搞定", "韩国黑面膜真祖鼻",
            "给宝宝温柔的呵护", "自然味道 自然营养"};

    /**
     * getBgRes is already called during the super constructor, before categoryNames and itemTexts
     * are assigned, so it must not read those arrays.
     */
    public ZtgGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        getGridView().setNumColumns(2);
        getGridView().setHorizontalSpacing(
                (int) getResources().getDimension(R.dimen.tiny_margin));
        getGridView().setVerticalSpacing(
                (int) getResources().getDimension(R.dimen.tiny_margin));

        setIsInScorView(true);
    }

    @Override
    protected int getBgRes() {
        return R.color.bg_fff;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_ztg_gridview;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewZtg.class.getName();
    }

}
