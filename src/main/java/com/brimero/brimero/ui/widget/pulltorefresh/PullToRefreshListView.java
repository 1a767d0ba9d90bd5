/*
 * Adds a footer to the list when pull-load is enabled and tells the base class when the list is at
 * its top or its bottom. A load starts either from a pull-up in the base class's touch handling or
 * when a scroll stops on the last row; both go through startLoading, which marks the footer
 * REFRESHING and calls onPullUpToRefresh, and onRefreshComplete later resets the footer through
 * onLoadComplete.
 */
package com.brimero.brimero.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

import com.brimero.brimero.ui.yhview.list.YhListView;

/**
 * PullToRefreshBase around a ListView. With pull-load enabled, the list carries a footer, and
 * scrolling to the last row (or pulling up there) loads the next page.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    /**
     * Null while pull-load is off; its REFRESHING state is what marks a running load.
     */
    private LoadingLayout footerLayout;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs inside the base constructor, before this class's fields are set, so it must not read
     * them.
     */
    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new YhListView(context);
        listView.setOnScrollListener(this);
        return listView;
    }

    @Override
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        super.setPullLoadEnabled(pullLoadEnabled);
        if (pullLoadEnabled && footerLayout == null) {
            footerLayout = new LoadingLayout(getContext(), false);
            // Added once; passing false keeps the footer row from being selected as a list item.
            refreshableView.addFooterView(footerLayout, null, false);
        } else if (!pullLoadEnabled && footerLayout != null) {
            refreshableView.removeFooterView(footerLayout);
            footerLayout = null;
        }
    }

    @Override
    public boolean isPullLoading() {
        return footerLayout != null && footerLayout.getState() == ILoadingLayout.State.REFRESHING;
    }

    @Override
    protected void startLoading() {
        // Stops a second load while one runs, and any load while the header refreshes.
        if (footerLayout == null || isPullLoading() || isPullRefreshing()) {
            return;
        }
        footerLayout.setState(ILoadingLayout.State.REFRESHING);
        if (getRefreshListener() != null) {
            getRefreshListener().onPullUpToRefresh(this);
        }
    }

    @Override
    protected void onLoadComplete() {
        if (footerLayout != null) {
            footerLayout.setState(ILoadingLayout.State.RESET);
        }
    }

    @Override
    protected boolean isReadyForPullDown() {
        Adapter adapter = refreshableView.getAdapter();
        // An empty or not yet filled list counts as at its top, so it can still be pulled to
        // refresh.
        if (adapter == null || adapter.isEmpty() || refreshableView.getChildCount() == 0) {
            return true;
        }
        // The first row must also not sit under the top padding: with padding 0, a first row whose
        // top is -10 means the list is not at its top.
        return refreshableView.getFirstVisiblePosition() == 0
                && refreshableView.getChildAt(0).getTop() >= refreshableView.getListPaddingTop();
    }

    @Override
    protected boolean isReadyForPullUp() {
        // getCount counts header and footer rows too, so with pull-load on the last position is
        // the footer.
        int count = refreshableView.getCount();
        if (count == 0 || refreshableView.getChildCount() == 0) {
            return false;
        }
        int last = refreshableView.getLastVisiblePosition();
        if (last < count - 1) {
            return false;
        }
        // Children are indexed from the first visible row: with rows 5 to 12 on screen, position
        // 12 is child 7, and it must end within the list's height.
        View lastChild = refreshableView.getChildAt(last - refreshableView.getFirstVisiblePosition());
        return lastChild != null && lastChild.getBottom() <= refreshableView.getHeight();
    }

    /**
     * Reaching the end of the list, with pull-load on, loads the next page once the scroll stops.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A count above 1 keeps a list holding only the footer from loading; startLoading itself
        // drops repeats.
        if (scrollState == SCROLL_STATE_IDLE && isPullLoadEnabled() && footerLayout != null
                && view.getCount() > 1 && view.getLastVisiblePosition() == view.getCount() - 1) {
            startLoading();
        }
    }

    /**
     * Required by the interface; nothing happens while scrolling.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
