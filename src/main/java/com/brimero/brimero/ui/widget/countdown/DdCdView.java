/*
 * Supplies AbstractCdView with its layout and the six digit views that the countdown is written
 * into.
 */
package com.brimero.brimero.ui.widget.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brimero.brimero.R;

public class DdCdView extends AbstractCdView {

    /**
     * Order matters: setTimeText writes slots 0 to 5 as hour tens, hour units, minute tens, minute
     * units, second tens and second units.
     */
    private int[] textIds = new int[]{
            R.id.tv_tens_hr,
            R.id.tv_units_hr,
            R.id.tv_tens_min,
            R.id.tv_units_min,
            R.id.tv_tens_sc,
            R.id.tv_units_sc};


    public DdCdView(Context context) {
        super(context);
    }

    public DdCdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.user_deal_detail_ddcdview;
    }

    @Override
    public TextView[] getTextViews() {
        // Built anew on each call; AbstractCdView calls it only while its own array is unset.
        TextView[] textViews = new TextView[textIds.length];
        for (int i = 0; i < textViews.length; i++) {
            textViews[i] = (TextView) findViewById(textIds[i]);
        }
        return textViews;
    }
}
