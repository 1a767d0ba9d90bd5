/*
 * Callback that receives a new index and the previous one.
 */
package com.brimero.brimero.ui.yhview;

public interface OnIndexPairChangeListener {
    public void onIndexPairChanged(int indexNew, int indexOld);
}
