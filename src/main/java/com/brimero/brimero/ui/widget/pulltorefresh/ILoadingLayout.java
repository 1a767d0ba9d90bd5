package com.brimero.brimero.ui.widget.pulltorefresh;

/**
 * Contract for pull-to-refresh loading views: report content size, hold a State, and react to the
 * pull distance.
 */
public interface ILoadingLayout {
    /**
     * The states a loading layout can show. setState receives one of these and updates labels to
     * match.
     */
    public static enum State {

        NONE,
        /**
         * When the UI is in a state which ready to refresh state.
         * 下拉刷新
         */
        RESET,

        /**
         * When the UI is in PULL_To_Refresh state.
         * 下拉刷新
         */
        PULL_TO_REFRESH,

        /**
         * When the UI is in RELEASE_To_Refresh state.
         * 释放刷新
         */
        RELEASE_TO_REFRESH,

        /**
         * When the UI is in REFRESHING state.
         * 正在刷新
         */
        REFRESHING,

        @Deprecated
        LOADING,

        NO_MORE_DATA,

        State

    }

    ;

    /**
     * Get the size of the content wrapped by LoadingLayout.
     */
    public int getContentSize();

    /**
     * Get current state.
     */
    public State getState();

    /**
     * Sets the state of the loading layout. Use the state parameter to define
     * any changes that need to be made to the layout to match the new state
     * such as pull label, release label, loading label etc.
     *
     * @param state   - One of the States this Loading Layout can be in
     */
    void setState(State state);

    /**
     * Simple implementation for PullToRefreshBase to tell this Loading Layout
     * that the user has started or finished pulling. With this we can display
     * the arrow and hide etc.
     *
     * @param scrollValue - Some view like ListView return negative values here. Take
     *                    the absolute value
     */
    void onPull(float scrollValue);
}
