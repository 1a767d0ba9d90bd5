package com.brimero.brimero.ui.widget.pulltorefresh;

/**
 * The refresh listener under the name most screens import: pull down refreshes, pull up (or
 * scrolling to the end) loads the next page.
 */
public interface OnRefreshListener extends PullToRefreshBase.OnRefreshListener {
}
