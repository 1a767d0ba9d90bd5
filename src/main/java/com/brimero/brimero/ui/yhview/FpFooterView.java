/*
 * A LinearLayout that inflates the first-page footer layout into itself and does nothing else.
 */
package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.widget.LinearLayout;

import com.brimero.brimero.R;

public class FpFooterView extends LinearLayout {


    public FpFooterView(Context context) {
        super(context);
        inflate(context, R.layout.view_fp_footer, this);
    }
}
