/*
 * Callback for a click, passing the clicked View and an index.
 */
package com.brimero.brimero.ui.yhview;

import android.view.View;

public interface OnViewIndexClickListener {
    public void onViewIndexClick(View view, int index);
}
