/*
 * Click listener that tells its owning BaseListView to reload, so tapping any view it is attached
 * to starts a fresh load of that list.
 */
package com.brimero.brimero.ui.yhview.list;

import android.view.View;

class BaseListClickListener implements View.OnClickListener
{
    final BaseListView listView;

    BaseListClickListener(BaseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
      listView.reload();
    }
}
