/*
 * Drives the category product list against the test shop server. It opens category 101, checks the
 * opening order, then taps sort tabs and waits for each reordering. It then pulls up for a next
 * page that turns out empty, and finally taps a row and checks which product page starts. The
 * order helper reads product ids straight from the list adapter, so every wait compares a
 * space-separated id string rather than rows on screen.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.http.resultmodel.PdListResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The product list of a category: sort tabs, paging, opening a product. */
@RunWith(RobolectricTestRunner.class)
public class PdListActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();


    /**
     * Joins the adapter's product ids in row order, separated by spaces. An empty adapter yields
     * an empty string, which matches no expected order, so the waits keep polling until data
     * arrives.
     */
    private static String order(PdListActivity list) {
        String ids = "";
        for (int i = 0; i < list.pdsView.getAdapter().getCount(); i++) {
            ids += ((PdListResult.PdInfo) list.pdsView.getAdapter().getItem(i)).products.product_id + " ";
        }
        return ids.trim();
    }

    /** Taps a sort tab and waits until the list shows the wanted order. */
    private static void tapSort(PdListActivity list, int tab, String expected) {
        ViewGroup menu = (ViewGroup) list.findViewById(R.id.top_sort_menu);
        // The tab index must match the child order in top_sort_menu; tapping the same tab again is
        // how the test reaches the reverse order.
        menu.getChildAt(tab).performClick();
        ShopTestSupport.waitFor(() -> expected.equals(order(list)));
    }

    @Test
    public void categoryListSortsBothWaysPagesAndOpensAProduct() {
        ShopTestSupport.server();
        Intent intent = new Intent().putExtra("title", "婴儿奶粉").putExtra("cat_id", "101");
        PdListActivity list = Robolectric.buildActivity(PdListActivity.class, intent).setup().get();
        // Category 101 holds 2001 (sold 3, ￥219), 2002 (sold 40, ￥268) and 2024 (sold 44, ￥39).
        ShopTestSupport.waitFor(() -> "2024 2002 2001".equals(order(list)));
        // Tab 0 lists sales ascending (3, 40, 44), the reverse of the opening order. Tab 1 orders
        // by price: first ￥268, ￥219, ￥39, then on the second tap ￥39, ￥219, ￥268.
        tapSort(list, 0, "2001 2002 2024");
        tapSort(list, 1, "2002 2001 2024");
        tapSort(list, 1, "2024 2001 2002");

        // One page holds the whole category, so the next page is empty.
        ShopTestSupport.pullUp(list.pdsView.getPullListView());
        // The no_more_data toast shows that the empty page was handled. The order check after it
        // proves the empty page neither cleared nor reordered the rows.
        ShopTestSupport.waitFor(() -> list.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2024 2001 2002", order(list));

        // Position 1 is the second row, which is 2001 in the price-ascending order left by the
        // last tap, so the started intent must carry that id.
        list.pdsView.getListView().performItemClick(null, 1, 1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDescActvity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2001", opened.getStringExtra("product_id"));
    }
}
