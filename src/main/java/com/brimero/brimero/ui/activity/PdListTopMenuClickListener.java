package com.brimero.brimero.ui.activity;

import com.brimero.brimero.ui.widget.TabSelectListener;

class PdListTopMenuClickListener
    implements TabSelectListener {
    final PdListActivity activity;

    PdListTopMenuClickListener(PdListActivity pla) {
        activity = pla;
    }

    @Override
    public void onTabSelected(int i, boolean b) {
        // Stores the tab and sort order before reloading, so later reloads reuse them.
        activity.tabIndex = i;
        activity.sortAscending = b;
        activity.loadPdsByTab(true, activity.tabIndex, activity.sortAscending);
    }
}
