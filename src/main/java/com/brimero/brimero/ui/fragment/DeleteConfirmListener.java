/*
 * Handles the one-entry menu shown after a long press in the cart. Choosing the first entry logs
 * and sends a remove request for the pressed item.
 */
package com.brimero.brimero.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class DeleteConfirmListener implements AdapterView.OnItemClickListener {
  final ShoppingCartFragment fragment;

  DeleteConfirmListener(ShoppingCartFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (position == 0) {
      Log.d("delete_shopcart", fragment.getDeletJson());
      fragment.removeItems(fragment.getDeletJson());
    }
    // The dialog is dismissed whichever position was picked.
    fragment.deleteDialog.dismiss();
  }
}
