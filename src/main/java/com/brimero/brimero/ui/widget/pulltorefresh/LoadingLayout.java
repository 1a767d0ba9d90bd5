/*
 * Draws one end of a pull-to-refresh view, header or footer, from the layout chosen in the
 * constructor. PullToRefreshBase and PullToRefreshListView drive it through setState, which picks
 * the hint text and swaps the arrow for the progress bar while busy, and through onPull, which
 * turns the header arrow. getContentSize gives the pull distance past which a release refreshes.
 */
package com.brimero.brimero.ui.widget.pulltorefresh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brimero.brimero.R;

/**
 * The pull-down header or the pull-up footer: a hint that follows the State, an arrow while
 * pulling and a progress bar while refreshing or loading.
 */
class LoadingLayout extends FrameLayout implements ILoadingLayout {

    /**
     * Picks the layout and the hint strings; the footer has no arrow, so arrowView stays null for
     * it.
     */
    private final boolean header;
    private final View content;
    private final TextView hintView;
    private final ProgressBar progressBar;
    private final View arrowView;
    /**
     * Starts as NONE so that the constructor's setState(RESET) differs from it and sets up the
     * views.
     */
    private State state = State.NONE;

    LoadingLayout(Context context, boolean header) {
        super(context);
        this.header = header;
        if (header) {
            inflate(context, R.layout.pull_to_refresh_header, this);
            content = findViewById(R.id.pull_to_refresh_header_content);
            hintView = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
            progressBar = (ProgressBar) findViewById(R.id.pull_to_refresh_header_progressbar);
            arrowView = findViewById(R.id.pull_to_refresh_header_arrow);
        } else {
            inflate(context, R.layout.pull_to_load_footer, this);
            content = findViewById(R.id.pull_to_load_footer_content);
            hintView = (TextView) findViewById(R.id.pull_to_load_footer_hint_textview);
            progressBar = (ProgressBar) findViewById(R.id.pull_to_load_footer_progressbar);
            arrowView = null;
        }
        setState(State.RESET);
    }

    @Override
    public int getContentSize() {
        // Once laid out, the content's own height is used; before that it is measured with no
        // limit, so the threshold is its natural height.
        if (content.getHeight() > 0) {
            return content.getHeight();
        }
        content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return content.getMeasuredHeight();
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void setState(State state) {
        // A repeated state returns early, so calling this on every move event costs no more than
        // the comparison.
        if (this.state == state) {
            return;
        }
        this.state = state;
        // Only REFRESHING and LOADING show the progress bar; in every other state the header shows
        // its arrow instead.
        boolean busy = state == State.REFRESHING || state == State.LOADING;
        progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        if (arrowView != null) {
            arrowView.setVisibility(busy ? View.GONE : View.VISIBLE);
        }
        switch (state) {
            case RELEASE_TO_REFRESH:
                hintView.setText(header ? R.string.pull_to_refresh_header_hint_ready
                        : R.string.pull_to_refresh_footer_hint_ready);
                break;
            case REFRESHING:
            case LOADING:
                // The same loading text serves both header and footer.
                hintView.setText(R.string.pull_to_refresh_header_hint_loading);
                break;
            case NO_MORE_DATA:
                hintView.setText(R.string.pull_to_refresh_no_more_data);
                break;
            // Covers every other state, such as RESET or PULL_TO_REFRESH.
            default:
                hintView.setText(header ? R.string.pull_to_refresh_header_hint_normal
                        : R.string.pull_to_refresh_header_hint_normal2);
                break;
        }
    }

    /**
     * Turns the arrow up once the header is pulled past its own height.
     */
    @Override
    public void onPull(float scrollValue) {
        if (arrowView != null) {
            // scrollValue is the header height over its content height, so with content of 60 px a
            // header of 66 px gives 1.1 and a half-turn.
            arrowView.setRotation(Math.abs(scrollValue) >= 1f ? 180f : 0f);
        }
    }
}
