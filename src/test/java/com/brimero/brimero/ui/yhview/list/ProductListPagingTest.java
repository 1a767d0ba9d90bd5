/*
 * Refreshes and pages an AssortPdsView product list against the shop server from ShopTestSupport,
 * with Pager as the refresh listener. Pager fetches pages of 10 from the gallery index call,
 * clears the adapter on a pull-down and appends on a pull-up. The test drives those pulls with
 * synthetic touch drags. page and requests are fields of the test, which Pager as an inner class
 * changes. page is the next page to ask for, and requests lets the test tell whether a drag
 * started a load at all.
 */
package com.brimero.brimero.ui.yhview.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.PdListResult;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshListView;
import com.litesuits.http.response.Response;

import java.time.Duration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The product list of a category (AssortPdsView, gallery/index pages of 10) refreshed by pulling
 * down and paged by pulling up at its end, against the stand-in server. The listener does what
 * PdListActivity does with the list (that screen is not in the build yet).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListPagingTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();


    /**
     * Starts at 1 and rises only after a successful load, so a failed request asks for the same
     * page again.
     */
    private int page = 1;
    private int requests;

    @Test
    public void pullDownShowsTheFirstPageAndPullUpAppendsTheNext() {
        ShopTestSupport.server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AssortPdsView view = new AssortPdsView(activity, null);
        activity.setContentView(view);
        PullToRefreshListView pull = view.getPullListView();
        // Both pull directions must be turned on, or drags at the top and the end would not call
        // the listener.
        pull.setPullRefreshEnabled(true);
        pull.setPullLoadEnabled(true);
        pull.setOnRefreshListener(new Pager(view));
        ShopTestSupport.waitFor(() -> true);

        // Refresh by the app's own path (doPullRefreshing), then check the rows.
        view.refreshWithAnimation();
        // Moves the looper clock past the refresh animation so doPullRefreshing reaches the
        // listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ShopTestSupport.waitFor(() -> view.getAdapter().getCount() == 10 && !pull.isPullRefreshing());
        assertFirstRowShows(view, 0);

        // Pull up at the end: the second page is appended.
        ListView list = pull.getRefreshableView();
        // Scrolls so the last row is visible; a pull-up only loads when the list is at its end.
        list.setSelection(list.getCount() - 2);
        ShopTestSupport.waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        // Dragging up from 400 to 100 at the end of the list is a pull-up.
        drag(pull, 400, 100);
        ShopTestSupport.waitFor(() -> view.getAdapter().getCount() == 20 && !pull.isPullLoading());
        Set<String> ids = new HashSet<String>();
        for (int i = 0; i < 20; i++) {
            ids.add(((PdListResult.PdInfo) view.getAdapter().getItem(i)).goods_id);
        }
        // 20 distinct goods ids across two pages show that page 2 was requested, not page 1 again.
        assertEquals("page 2 holds other products than page 1", 20, ids.size());

        // Pull down from the top by hand: back to the first page only.
        list.setSelection(0);
        ShopTestSupport.waitFor(() -> list.getFirstVisiblePosition() == 0);
        // requests is sampled before the drag so that exactly one new load can be checked
        // afterwards.
        int before = requests;
        // A 400-pixel drag down from the top starts a refresh; refreshing is true before any reply
        // arrives.
        drag(pull, 50, 450);
        assertTrue(pull.isPullRefreshing());
        ShopTestSupport.waitFor(() -> requests == before + 1 && view.getAdapter().getCount() == 10
                && !pull.isPullRefreshing());
        assertFirstRowShows(view, 0);

        // A short pull does not refresh.
        drag(pull, 50, 120);
        assertFalse(pull.isPullRefreshing());
        assertEquals(before + 1, requests);
    }

    private static void assertFirstRowShows(AssortPdsView view, int position) {
        ListView list = view.getListView();
        // Child index is the position minus the first visible position, since only visible rows
        // have child views.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        PdListResult.PdInfo info = (PdListResult.PdInfo) view.getAdapter().getItem(position);
        assertEquals(info.name, ((TextView) row.findViewById(R.id.pd_desc)).getText().toString());
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // DOWN, ten MOVEs 10 ms apart that each cover a tenth of the distance, then UP at 120 ms;
        // for 50→450 each step moves 40 pixels.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** Requests page 1 on pull-down and the next page on pull-up, as PdListActivity does. */
    private class Pager implements OnRefreshListener {
        final AssortPdsView view;

        Pager(AssortPdsView view) {
            this.view = view;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            load(refreshView, true);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            load(refreshView, false);
        }

        /**
         * refresh tells a pull-down, which starts again at page 1, from a pull-up, which asks for
         * the current next page.
         */
        void load(PullToRefreshBase refreshView, final boolean refresh) {
            if (refresh) {
                page = 1;
            }
            requests++;
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("pid", "");
            params.put("orderby", "4");
            params.put("page", String.valueOf(page));
            HttpRequestManager.getInstance(view.getContext()).post(
                    "http://www.mallapp.example/index.php/apprestful/gallery/index", params,
                    new ApiResponseHandler<PdListResult>(refreshView) {
                        @Override
                        protected void onSuccess(PdListResult result, Response response) {
                            super.onSuccess(result, response);
                            // On a refresh the old rows are cleared before the new ones are added,
                            // so the list holds only page 1.
                            if (refresh) {
                                view.getAdapter().clear();
                            }
                            view.getAdapter().addAll(result.data.list);
                            view.refreshAdapter();
                            // Moved forward only after the rows are added, so the next pull-up
                            // asks for the following page.
                            page++;
                        }
                    });
        }
    }
}
