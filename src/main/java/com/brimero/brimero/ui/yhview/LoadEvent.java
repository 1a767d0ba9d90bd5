package com.brimero.brimero.ui.yhview;

/**
 * Paging events of a column list, posted on the EventBus: a page started or finished loading, the
 * list asks for more, or the last page is already shown.
 */
public enum LoadEvent {
    LOADING,
    LOADENDED,
    LOADMORE,
    LOADFINISH
}
