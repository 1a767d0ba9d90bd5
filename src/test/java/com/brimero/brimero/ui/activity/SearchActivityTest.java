/*
 * Drives the search screen against the shop server through its product list view pdsView. Typing
 * into searchEdit starts a search, pullUpToEnd scrolls to the last row and pulls up to fetch the
 * next page, and the sort tabs run the search again with a new orderBy. count, first and message
 * read the adapter and the loading view, so each assertion reflects what the list shows once the
 * awaited responses have arrived.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.http.resultmodel.SearchPdListReslut.SearchPdInfo;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Search: typing, the sort tabs, paging, the keyword checks, cancel. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    private SearchActivity search;

    @Before
    public void open() {
        ShopTestSupport.server();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private int count() {
        return search.pdsView.getAdapter().getCount();
    }

    private String first() {
        return ((SearchPdInfo) search.pdsView.getAdapter().getItem(0)).product_id;
    }

    private String message() {
        View view = search.pdsView.getLoadPrView();
        TextView text = (TextView) view.findViewById(R.id.loading_message_text);
        // The message is returned only while the loading view is visible, so an empty string means
        // no message is shown at all.
        return view.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    private void pullUpToEnd() {
        ListView list = search.pdsView.getListView();
        // Selects the last row and idles the main looper so the list stands at its end before the
        // pull-up gesture.
        list.setSelection(count() - 1);
        ShadowLooper.idleMainLooper();
        ShopTestSupport.pullUp(search.pdsView.getPullListView());
    }

    @Test
    public void typingSearchesPagesToTheEndAndOpensAProduct() {
        // Every product's brief says 正品: 25 hits, 10 a page.
        search.searchEdit.setText("正品");
        ShopTestSupport.waitFor(() -> count() == 10);
        pullUpToEnd();
        ShopTestSupport.waitFor(() -> count() == 20);
        pullUpToEnd();
        // The third page holds the last 5 of the 25 hits.
        ShopTestSupport.waitFor(() -> count() == 25);
        pullUpToEnd();
        // A pull past the last page adds nothing and shows the no-more-result toast.
        ShopTestSupport.waitFor(() -> search.getString(R.string.no_more_result).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(25, count());

        // Clicking position 0 opens the product whose id the adapter holds first.
        search.pdsView.getListView().performItemClick(null, 0, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductDescActvity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first(), opened.getStringExtra("product_id"));
    }

    @Test
    public void sortTabSearchesTheKeywordAndShowsNoResult() {
        search.searchEdit.setText("奶粉");
        ShopTestSupport.waitFor(() -> count() == 4);
        // The price tab sorts dearest first (2002, ￥268), a second tap cheapest first (2003, ￥189).
        ViewGroup tabs = (ViewGroup) search.findViewById(R.id.sort_menu);
        tabs.getChildAt(1).performClick();
        ShopTestSupport.waitFor(() -> "2002".equals(first()));
        // After one tap on the price tab orderBy is 5; after the second it is 2.
        assertEquals(5, search.orderBy);
        tabs.getChildAt(1).performClick();
        ShopTestSupport.waitFor(() -> "2003".equals(first()));
        assertEquals(2, search.orderBy);

        search.searchEdit.setText("没有这种商品");
        // A keyword with no hits shows the no-result message in the loading view and leaves the
        // list empty, dropping the four earlier hits.
        ShopTestSupport.waitFor(() -> search.getString(R.string.no_search_result).equals(message()));
        assertEquals(0, count());
    }

    @Test
    public void emptyKeywordIsRefusedAndCancelCloses() {
        // Tapping the loading message with no keyword asks for one instead of searching.
        search.pdsView.getLoadPrView().findViewById(R.id.loading_message_text).performClick();
        assertEquals(search.getString(R.string.enter_search_keyworld), ShadowToast.getTextOfLatestToast());
        // Blank text and a tab tap send nothing: no request starts loading.
        search.searchEdit.setText("   ");
        ((ViewGroup) search.findViewById(R.id.sort_menu)).getChildAt(2).performClick();
        // The tab still records its order, 6, although nothing is searched.
        assertEquals(6, search.orderBy);
        assertEquals("", message());

        search.findViewById(R.id.search_btn).performClick();
        // search_btn closes the screen without starting another one.
        assertTrue(search.isFinishing());
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
