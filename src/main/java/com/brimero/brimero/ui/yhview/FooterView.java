package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.widget.LinearLayout;

import com.brimero.brimero.R;

/**
 * Foot of the home list: the shop's guarantees. It has no behaviour of its own.
 */
public class FooterView extends LinearLayout {

    public FooterView(Context context) {
        super(context);
        inflate(context, R.layout.view_fp_footer, this);
    }
}
