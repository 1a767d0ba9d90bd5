package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The GridView that the app's grids (YhGridView) are built on.
 */
public class HeaderGridView extends GridView {

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
