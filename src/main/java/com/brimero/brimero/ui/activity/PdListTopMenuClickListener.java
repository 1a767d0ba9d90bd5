/*
 * Stores the chosen tab and sort direction on PdListActivity, then reloads products for them with
 * refresh set, so PdListTopTextClickListener's reload reuses the same choice.
 */
package com.brimero.brimero.ui.activity;

import com.brimero.brimero.ui.widget.TabSelectListener;

class PdListTopMenuClickListener
    implements TabSelectListener {
    final PdListActivity activity;

    PdListTopMenuClickListener(PdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int tabIndex, boolean sortAscending) {
        activity.tabIndex = tabIndex;
        activity.sortAscending = sortAscending;
        activity.loadPdsByTab(true, activity.tabIndex, activity.sortAscending);
    }
}
