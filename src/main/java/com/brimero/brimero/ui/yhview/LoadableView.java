package com.brimero.brimero.ui.yhview;

/**
 * A page that loads its data the first time it is shown, e.g. a list inside a tab pager.
 */
public interface LoadableView {

    /** Loads the first data, once; later calls do nothing. */
    void loadIfNeeded();
}
