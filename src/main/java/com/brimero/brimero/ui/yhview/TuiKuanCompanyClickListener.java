/*
 * Click handler that opens WLCompanyListSelectActivity. It starts the activity from the owning
 * TuiKuanDesTopView's context with a plain intent that carries no extras and expects no result.
 */
package com.brimero.brimero.ui.yhview;

import android.content.Intent;
import android.view.View;

import com.brimero.brimero.ui.activity.WLCompanyListSelectActivity;

class TuiKuanCompanyClickListener implements View.OnClickListener {
    final TuiKuanDesTopView view;

    TuiKuanCompanyClickListener(TuiKuanDesTopView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.getContext(),
                WLCompanyListSelectActivity.class);
        view.getContext().startActivity(intent);
    }
}
