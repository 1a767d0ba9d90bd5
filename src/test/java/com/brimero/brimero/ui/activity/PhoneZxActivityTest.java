/*
 * Tests the column page, opened with a column id and the classify type, against the test shop
 * server. The first test checks column 1's title, grid count and two tabs, then filters by the
 * second tab and opens the ad's web page and a good's product page. The second test adds an
 * 11-group column and scrolls to the end to load a further page until the footer reports there is
 * no more. The third adds a column with no groups and expects the empty text. Each test keeps its
 * controller so that tearDown can destroy the page.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.http.resultmodel.ClassfyResult;
import com.brimero.brimero.ui.yhview.grid.PhoneZxGridView;
import com.brimero.shopserver.Shop;

import org.junit.Rule;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The column page: tabs, the ad, the grid and its paging through the load events. */
@RunWith(RobolectricTestRunner.class)
public class PhoneZxActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();


    /**
     * Set by open and read by tearDown, so every test must call open before tearDown runs.
     */
    private ActivityController<PhoneZxActivity> controller;

    @Before
    public void setUp() {
        ShopTestSupport.server();
    }

    /** Destroyed, the page leaves the process-wide EventBus to the next test's page. */
    @After
    public void tearDown() {
        // The page goes through pause, stop and destroy in order, the same path a real activity
        // takes on its way out.
        controller.pause().stop().destroy();
    }

    private PhoneZxActivity open(String id) {
        Intent intent = new Intent().putExtra(PhoneZxActivity.classfyIdExtra, id)
                .putExtra(PhoneZxActivity.typeExtra, "classify");
        controller = Robolectric.buildActivity(PhoneZxActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Casts the grid adapter's item at grid position i, where 0 is the first good shown.
     */
    private static ClassfyResult.GoodInfo good(PhoneZxGridView grid, int i) {
        return (ClassfyResult.GoodInfo) grid.getAdapter().getItem(i);
    }

    /** Adds a column of 11 groups, one more than a page holds; the last group holds 2011. */
    private static void addLongColumn(String id) {
        Shop.Column col = new Shop.Column();
        col.id = id;
        col.title = "长栏目";
        for (int i = 0; i < 11; i++) {
            Shop.ColumnGroup g = new Shop.ColumnGroup();
            g.name = "组" + i;
            // Groups 0 to 9 repeat the same four products and group 10 holds only 2011. The grid's
            // first load therefore shows 4 goods, and the next page adds 2011 as the fifth.
            g.products.addAll(i < 10 ? java.util.List.of("2001", "2002", "2003", "2004") : java.util.List.of("2011"));
            col.groups.add(g);
        }
        // The column is added to the live server data and never removed, so its id must not clash
        // with another test's column; 91 and 92 are used here.
        ShopTestSupport.server().shop().columns.add(col);
    }

    @Test
    public void tabsFilterTheGridTheAdOpensItsPageAndAGoodItsProduct() {
        PhoneZxActivity activity = open("1");
        PhoneZxGridView grid = activity.zxView.getPhoneZxGridView();
        ShopTestSupport.waitFor(() -> grid.getAdapter().getCount() > 0);
        assertEquals("母婴专区", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        // Column 1 starts with 5 goods; the second tab narrows them to 3, the first of which is
        // 2005.
        assertEquals(5, grid.getAdapter().getCount());
        ViewGroup tabs = activity.zxView.getTabTopMenu();
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getChildCount());

        // The click target is the item_menu_click view inside the tab, not the tab view itself.
        tabs.getChildAt(1).findViewById(R.id.item_menu_click).performClick();
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("2005", good(grid, 0).product_id);

        activity.findViewById(R.id.ad_image).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The ad link is built on whatever base URL the test server reports, so the expected value
        // is derived from it too.
        assertEquals(ShopTestSupport.server().baseUrl() + "/about/?type=1", web.getStringExtra("web_url"));

        GridView gridView = grid.getGridView();
        // After filtering, position 0 holds 2005, so that is the product id the intent must carry.
        gridView.performItemClick(gridView.getChildAt(0), 0, 0);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDescActvity.class.getName(), product.getComponent().getClassName());
        assertEquals("2005", product.getStringExtra("product_id"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        addLongColumn("91");
        PhoneZxActivity activity = open("91");
        PhoneZxGridView grid = activity.zxView.getPhoneZxGridView();
        ShopTestSupport.waitFor(() -> grid.getAdapter().getCount() == 4);
        TextView footer = (TextView) activity.findViewById(R.id.phone_zx_text_id);

        // Scrolling far past the content lands at the bottom and triggers the next load.
        // Afterwards page reads 3 and the fifth good is 2011.
        activity.zxView.scrollTo(0, 100000);
        ShopTestSupport.waitFor(() -> grid.getAdapter().getCount() == 5);
        assertEquals("2011", good(grid, 4).product_id);
        assertEquals(3, activity.page);

        // Scrolling back to the top first makes the second bottom scroll a new change. This time
        // the column is exhausted, so the footer shows the no-more text and page stays at 3.
        activity.zxView.scrollTo(0, 0);
        activity.zxView.scrollTo(0, 100000);
        assertEquals(activity.getString(R.string.pushmsg_center_no_more_msg), footer.getText().toString());
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(3, activity.page);
    }

    @Test
    public void aColumnWithoutGoodsShowsTheEmptyText() {
        Shop.Column col = new Shop.Column();
        col.id = "92";
        col.title = "空栏目";
        ShopTestSupport.server().shop().columns.add(col);
        PhoneZxActivity activity = open("92");
        TextView message = (TextView) activity.findViewById(R.id.loading_message_text);
        String empty = activity.getString(R.string.text_empty);
        ShopTestSupport.waitFor(() -> empty.equals(message.getText().toString()));
        assertEquals(0, activity.zxView.getPhoneZxGridView().getAdapter().getCount());
        // No activity was started while the empty column loaded.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
