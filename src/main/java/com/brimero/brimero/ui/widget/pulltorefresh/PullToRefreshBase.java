package com.brimero.brimero.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Pull down to refresh, pull up to load more, around one refreshable view. The header sits above
 * the refreshable view with a height of 0 and grows while the user pulls; releasing it past its
 * own height starts the refresh. Subclasses create the refreshable view and say when it is at its
 * top or its end.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Receives the pull-down refresh and the pull-up load. Both get the view that started them,
     * which the caller hands to its request so that onRefreshComplete runs when it ends.
     */
    public interface OnRefreshListener {
        void onPullDownToRefresh(PullToRefreshBase refreshView);

        void onPullUpToRefresh(PullToRefreshBase refreshView);
    }

    /** A pull of 2.5 px moves the header by 1 px. */
    private static final float OFFSET_RADIO = 2.5f;

    private final LoadingLayout headerLayout;
    T refreshableView;
    private OnRefreshListener refreshListener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    private final int touchSlop;
    private float lastMotionY = -1;
    private boolean isHandledTouchEvent;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context, true);
        refreshableView = createRefreshableView(context, attrs);
        addView(headerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its first row at the top. */
    protected abstract boolean isReadyForPullDown();

    /** True when the refreshable view shows its last row. */
    protected abstract boolean isReadyForPullUp();

    /** Shows the loading footer and asks the listener for more. */
    protected abstract void startLoading();

    /** Puts the footer back once a load has ended. */
    protected abstract void onLoadComplete();

    /** True while a pull-up load waits for onRefreshComplete. */
    public abstract boolean isPullLoading();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    public boolean isPullLoadEnabled() {
        return pullLoadEnabled;
    }

    public boolean isPullRefreshing() {
        return headerLayout.getState() == ILoadingLayout.State.REFRESHING;
    }

    /**
     * Shows the refreshing header after delayMillis and calls the listener's pull-down callback,
     * as if the user had pulled. It works whether or not pulling by hand is enabled.
     */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefreshing();
            }
        }, delayMillis);
    }

    /**
     * Ends a pull-down refresh and a pull-up load, whichever runs: the header closes and the
     * footer shows its pull hint again.
     */
    public void onRefreshComplete() {
        if (headerLayout.getState() != ILoadingLayout.State.RESET) {
            headerLayout.setState(ILoadingLayout.State.RESET);
            setHeaderHeight(0);
        }
        onLoadComplete();
    }

    private void startRefreshing() {
        if (isPullRefreshing() || isPullLoading()) {
            return;
        }
        headerLayout.setState(ILoadingLayout.State.REFRESHING);
        setHeaderHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (refreshListener != null) {
            refreshListener.onPullDownToRefresh(this);
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        params.height = height;
        headerLayout.setLayoutParams(params);
    }

    private int getHeaderHeight() {
        return headerLayout.getLayoutParams().height;
    }

    private boolean isBusy() {
        return isPullRefreshing() || isPullLoading();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!pullRefreshEnabled && !pullLoadEnabled) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = event.getY();
                isHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - lastMotionY;
                if (Math.abs(deltaY) > touchSlop && !isBusy()) {
                    if (deltaY > 0 && pullRefreshEnabled && isReadyForPullDown()) {
                        // From here on the header follows the finger in onTouchEvent.
                        lastMotionY = event.getY();
                        isHandledTouchEvent = true;
                    } else if (deltaY < 0 && pullLoadEnabled && isReadyForPullUp()) {
                        isHandledTouchEvent = false;
                        startLoading();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHandledTouchEvent = false;
                break;
        }
        return isHandledTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = event.getY();
                return isHandledTouchEvent;
            case MotionEvent.ACTION_MOVE:
                if (!isHandledTouchEvent) {
                    return false;
                }
                float deltaY = event.getY() - lastMotionY;
                lastMotionY = event.getY();
                int height = Math.max(0, Math.max(0, getHeaderHeight()) + (int) (deltaY / OFFSET_RADIO));
                setHeaderHeight(height);
                int contentSize = headerLayout.getContentSize();
                headerLayout.onPull(contentSize == 0 ? 0 : (float) height / contentSize);
                headerLayout.setState(height >= contentSize ? ILoadingLayout.State.RELEASE_TO_REFRESH
                        : ILoadingLayout.State.PULL_TO_REFRESH);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isHandledTouchEvent) {
                    return false;
                }
                isHandledTouchEvent = false;
                if (headerLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                    startRefreshing();
                } else {
                    headerLayout.setState(ILoadingLayout.State.RESET);
                    setHeaderHeight(0);
                }
                return true;
        }
        return false;
    }
}
