/*
 * Click handler that reloads the favorites list: each click calls refreshWithAnimation on the
 * owning MyCollectionActivity's collectionView.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

class CollectionEmptyClickListener
implements View.OnClickListener {
    final MyCollectionActivity activity;

    CollectionEmptyClickListener(MyCollectionActivity mca) {
        activity = mca;
    }

    public void onClick(View view) {
        activity.collectionView.refreshWithAnimation();
    }

}
