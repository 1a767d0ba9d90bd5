/*
 * On click, reloads products with refresh set, using the tab index and sort direction last stored
 * on the activity.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

class PdListTopTextClickListener
implements View.OnClickListener {
    final PdListActivity activity;

    PdListTopTextClickListener(PdListActivity pla) {
        activity = pla;
    }

    public void onClick(View view) {
        activity.loadPdsByTab(true, activity.tabIndex, activity.sortAscending);
    }

}
