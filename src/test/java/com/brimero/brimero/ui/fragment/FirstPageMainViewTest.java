/*
 * Robolectric tests of the home tab, the FirstPageMainView on page 0 of MainActivity's pager. The
 * expected content is the server's shop.home list of HomeBlock records. The tab's
 * FirstPageAdapter, unwrapped from the ListView's HeaderViewListAdapter, holds one item per block
 * it shows. Helpers find a block's adapter position by type, build that block's row view, look up
 * the matching server block, and take the next started activity. Tests that change server data (a
 * notice name, the block list, the base URL) restore it in finally blocks, because the shop is
 * shared with later tests. Route tests click parts of a block's row and check the target screen
 * and its extras.
 */
package com.brimero.brimero.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.activity.PhoneMsActivity;
import com.brimero.brimero.ui.activity.PhoneZxActivity;
import com.brimero.brimero.ui.activity.ProductDescActvity;
import com.brimero.brimero.ui.activity.ScanCaptureActivity;
import com.brimero.brimero.ui.activity.SearchActivity;
import com.brimero.brimero.ui.activity.WebActivity;
import com.brimero.brimero.ui.activity.ZxtmDescActivity;
import com.brimero.brimero.ui.activity.ZxtmItemListActivity;
import com.brimero.brimero.ui.adapter.FirstPageAdapter;
import com.brimero.brimero.ui.widget.AutoTextView;
import com.brimero.brimero.ui.widget.TabBottomViewPager;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshListView;
import com.brimero.brimero.ui.yhview.list.FpWorldJxView;
import com.brimero.brimero.ui.yhview.list.FpZxTmView;
import com.brimero.shopserver.Shop;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab: blocks from default/getIndexAll, reload, retry, scan and search entries, block routes. */
@RunWith(RobolectricTestRunner.class)
public class FirstPageMainViewTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    private Activity activity;
    private FirstPageMainView home;

    @Before
    public void startServer() {
        ShopTestSupport.server();
    }

    /** The app's start without the welcome screen; the home tab is its first page. */
    private void open() {
        Intent start = new Intent().putExtra("open_welecom_activity", false);
        activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        home = (FirstPageMainView) ((TabBottomViewPager) activity.findViewById(R.id.view_pager)).getViews().get(0);
    }

    private ListView list() {
        // The pull-to-refresh widget wraps the real ListView, and that inner list holds the
        // adapter and the rows.
        return ((PullToRefreshListView) home.findViewById(R.id.refreshListView)).getRefreshableView();
    }

    private FirstPageAdapter adapter() {
        // The pull-to-refresh header makes the list wrap its adapter. For the same reason, list
        // clicks later add 1 to an adapter position.
        return (FirstPageAdapter) ((HeaderViewListAdapter) list().getAdapter()).getWrappedAdapter();
    }

    private void waitForBlocks() {
        // Waiting for any item at all is enough, since the blocks arrive in one response.
        ShopTestSupport.waitFor(() -> adapter().getCount() > 0);
    }

    /** Whether the scrolling message line holds text (in one of its switcher's two lines). */
    private boolean messageShown(String text) {
        AutoTextView lines = (AutoTextView) home.findViewById(R.id.top_text_id);
        // The message line switches between two TextViews, and the text may sit in either of them,
        // so both are checked.
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (((TextView) lines.getChildAt(i)).getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    private int position(String type) {
        for (int i = 0; i < adapter().getCount(); i++) {
            // The first block of the type wins. The AssertionError names the missing type so the
            // failure is readable.
            if (adapter().getItem(i).type.equals(type)) {
                return i;
            }
        }
        throw new AssertionError("no block " + type);
    }

    private View row(String type) {
        // The row is built fresh from the adapter rather than taken from the laid-out children, so
        // blocks scrolled out of view can still be inspected.
        return adapter().getView(position(type), null, list());
    }

    private static Shop.HomeBlock block(String type) {
        // This reads the server's data, not the adapter's, and gives the expected values to
        // compare against.
        for (Shop.HomeBlock block : ShopTestSupport.server().shop().home) {
            if (block.type.equals(type)) {
                return block;
            }
        }
        throw new AssertionError("no block " + type);
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void showsTheHomeBlocksFromTheServer() {
        open();
        waitForBlocks();
        Shop shop = ShopTestSupport.server().shop();
        assertEquals(shop.home.size(), adapter().getCount());
        assertTrue(messageShown(block("notice").list.get(0).name));
        // The flash sale comes first; its running session shows its countdown text.
        assertEquals("seckill", adapter().getItem(0).type);
        // The running session's countdown text is checked on a newly built row, not on a laid-out
        // child.
        assertEquals("本场已开始抢购", ((TextView) row("seckill").findViewById(R.id.item_tilt1)).getText().toString());
        assertEquals(View.GONE, home.getLoadPrView().getVisibility());
    }

    @Test
    public void pullDownReloads() {
        open();
        waitForBlocks();
        Shop.HomeEntry notice = block("notice").list.get(0);
        String before = notice.name;
        // Renaming the first notice on the server gives the reload a text the first load could not
        // have shown. The finally block puts the old name back.
        notice.name = "周末全场满99元包邮";
        try {
            ((PullToRefreshListView) home.findViewById(R.id.refreshListView)).doPullRefreshing(true, 0);
            ShopTestSupport.waitFor(() -> messageShown("周末全场满99元包邮"));
        } finally {
            notice.name = before;
        }
    }

    @Test
    public void errorTextRetriesAfterAFailure() throws Exception {
        String base = ShopTestSupport.server().baseUrl();
        int closedPort;
        // Closing the free-port socket leaves the port unused, so every home request fails to
        // connect while this URL is set.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("shop.base.url", "http://127.0.0.1:" + closedPort);
        TextView message;
        try {
            open();
            message = (TextView) home.getLoadPrView().findViewById(R.id.loading_message_text);
            ShopTestSupport.waitFor(() -> message.getText().toString().equals("加载失败，点击重新加载"));
            assertEquals(View.VISIBLE, home.getLoadPrView().getVisibility());
        } finally {
            System.setProperty("shop.base.url", base);
        }
        // The tap retries with the real URL restored, after which the blocks load and the loading
        // view is hidden.
        message.performClick();
        waitForBlocks();
        assertEquals(View.GONE, home.getLoadPrView().getVisibility());
    }

    /** Opens the home tab while the server's home page has only the blocks of the given types. */
    private void openWithOnly(String... types) {
        // The full list is copied first so it can be restored. retainAll keeps only the chosen
        // blocks, in the server's order.
        List<Shop.HomeBlock> all = new ArrayList<>(ShopTestSupport.server().shop().home);
        List<Shop.HomeBlock> some = new ArrayList<>();
        for (String type : types) {
            some.add(block(type));
        }
        ShopTestSupport.server().shop().home.retainAll(some);
        try {
            open();
            // A short home page can end with rows or with a clickable error text, so the wait
            // accepts either outcome.
            ShopTestSupport.waitFor(() -> adapter().getCount() > 0
                    || home.getLoadPrView().findViewById(R.id.loading_message_text).isClickable());
        } finally {
            ShopTestSupport.server().shop().home.clear();
            ShopTestSupport.server().shop().home.addAll(all);
        }
    }

    @Test
    public void shortHomePagesLoadOrOfferARetry() {
        // A page with only a banner shows no rows and leaves the retry text in place.
        openWithOnly("banner");
        assertEquals("加载失败，点击重新加载",
                ((TextView) home.getLoadPrView().findViewById(R.id.loading_message_text)).getText().toString());
        assertEquals(0, adapter().getCount());

        // With a banner and a sale, two rows load and the adapter puts the sale at position 0.
        openWithOnly("banner", "sale");
        assertEquals(2, adapter().getCount());
        assertEquals("sale", adapter().getItem(0).type);
    }

    @Test
    public void selectionKeepsItsOrderWhenShownAgain() {
        open();
        waitForBlocks();
        // The row shows the server's last x9 entry first. Building the row twice checks that a
        // second bind keeps the same item first instead of reordering again.
        String last = block("x9").list.get(block("x9").list.size() - 1).name;
        for (int i = 0; i < 2; i++) {
            FpWorldJxView shown = (FpWorldJxView) row("x9").findViewById(R.id.fpTitle);
            assertEquals(last, ((FirstPageResult.FpInfo) shown.getAdapter().getItem(0)).name);
        }
    }

    @Test
    public void scanAndSearchEntriesOpenTheirScreens() {
        open();
        // The scan and search entries need no loaded blocks, so the test clicks them right after
        // opening.
        home.findViewById(R.id.scanLayout).performClick();
        assertOpens(ScanCaptureActivity.class, next());
        home.findViewById(R.id.searchLayout).performClick();
        assertOpens(SearchActivity.class, next());
    }

    @Test
    public void productBlockOpensTheProduct() {
        open();
        waitForBlocks();
        // Block x3: a wide image, then four products.
        row("x3").findViewById(R.id.item_image2).performClick();
        Intent intent = next();
        assertOpens(ProductDescActvity.class, intent);
        assertEquals(block("x3").list.get(1).product_id, intent.getStringExtra("product_id"));
    }

    @Test
    public void promotionBlocksOpenTheirScreens() {
        open();
        waitForBlocks();
        // The list position is the adapter position plus one for the pull-to-refresh header.
        list().performItemClick(row("seckill"), position("seckill") + 1, 0);
        assertOpens(PhoneMsActivity.class, next());

        list().performItemClick(row("aftertsale"), position("aftertsale") + 1, 0);
        Intent intent = next();
        assertOpens(ZxtmDescActivity.class, intent);
        // The after-sale block opens the special-sale screen on its upcoming page, type 1.
        assertEquals(1, intent.getIntExtra("type", 0));

        FpZxTmView sales = (FpZxTmView) row("sale").findViewById(R.id.fp_zxtm_rv);
        // The sale strip builds its first item's view and clicks it at position 0. The resulting
        // special_id is compared with the adapter's data for the sale block.
        sales.getListView().performItemClick(sales.getAdapter().getView(0, null, sales.getListView()), 0, 0);
        intent = next();
        assertOpens(ZxtmItemListActivity.class, intent);
        assertEquals(adapter().getItem(position("sale")).list.get(0).special_id, intent.getStringExtra("special_id"));

        // item_image1 belongs to entry 0 of block x3, which opens a classify listing titled with
        // the entry's name.
        row("x3").findViewById(R.id.item_image1).performClick();
        intent = next();
        assertOpens(PhoneZxActivity.class, intent);
        Shop.HomeEntry column = block("x3").list.get(0);
        assertEquals(column.classifys_id, intent.getStringExtra(PhoneZxActivity.classfyIdExtra));
        assertEquals("classify", intent.getStringExtra(PhoneZxActivity.typeExtra));
        assertEquals(column.name, intent.getStringExtra(PhoneZxActivity.topTitleExtra));

        // The first scrolling message links to a page of the shop's site.
        home.findViewById(R.id.top_msg_layout_id).performClick();
        intent = next();
        assertOpens(WebActivity.class, intent);
        // The web screen gets web_type 10 and the shop's base URL joined with the notice's
        // relative url.
        assertEquals(10, intent.getIntExtra("web_type", 0));
        assertEquals(ShopTestSupport.server().baseUrl() + block("notice").list.get(0).url,
                intent.getStringExtra("web_url"));
    }
}
