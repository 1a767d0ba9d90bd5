/*
 * Robolectric tests of the category tab. MainActivity is started without its welcome screen, the
 * pager is moved to page 1, and the CategoryFragment there is kept. The expected data is the
 * server's shop.categories: each category is a menu row, each of its groups a content row, and
 * each group's sublist the cells of that row's grid. Loads are asynchronous, so every test waits
 * until the first content row's title equals the first group's name before asserting. One test
 * points the app's base URL at a closed port to force a load failure, then restores the URL and
 * retries through the error text.
 */
package com.brimero.brimero.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.http.resultmodel.AssortmentContentResult;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.activity.PdListActivity;
import com.brimero.brimero.ui.itemview.ItemViewAssortmentContent3;
import com.brimero.brimero.ui.widget.TabBottomViewPager;
import com.brimero.brimero.ui.yhview.grid.AssortmentContentView2;
import com.brimero.brimero.ui.yhview.list.BaseListView;
import com.brimero.shopserver.Shop;

import java.net.ServerSocket;
import java.util.List;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The category tab: gallery/cat_list menu, gallery/subcat_list groups, a cell opens the product list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    private Activity activity;
    private CategoryFragment category;
    private List<Shop.Category> categories;

    @Before
    public void startServer() {
        // The list is the same one the server answers from, so expectations follow the seeded
        // data.
        categories = ShopTestSupport.server().shop().categories;
    }

    private void open() {
        Intent start = new Intent().putExtra("open_welecom_activity", false);
        activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        TabBottomViewPager pages = (TabBottomViewPager) activity.findViewById(R.id.view_pager);
        // The fragment is held by the pager's view list; moving to page 1 shows it and starts its
        // menu load.
        pages.setCurrentItem(1);
        category = (CategoryFragment) pages.getViews().get(1);
    }

    private ListView menu() {
        return ((BaseListView) category.findViewById(R.id.menuView)).getListView();
    }

    private ListView content() {
        return ((BaseListView) category.findViewById(R.id.contentView)).getListView();
    }

    /** The title of the first group shown, once the content list is laid out. */
    private String firstGroupTitle() {
        View row = content().getChildAt(0);
        // Before layout there is no row, and the empty string makes the polled condition false
        // instead of throwing.
        return row == null ? "" : ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void menuAndGroupsComeFromTheServer() {
        open();
        ShopTestSupport.waitFor(() -> firstGroupTitle().equals(categories.get(0).groups.get(0).cat_name));
        assertEquals(categories.size(), menu().getCount());
        assertEquals(categories.get(1).cat_name,
                ((TextView) menu().getChildAt(1).findViewById(R.id.menu_text)).getText().toString());
        assertEquals(categories.get(0).groups.size(), content().getCount());

        // Clicking menu row 1 replaces the content list with the groups of category 1.
        menu().performItemClick(menu().getChildAt(1), 1, 0);
        ShopTestSupport.waitFor(() -> firstGroupTitle().equals(categories.get(1).groups.get(0).cat_name));
        assertEquals(categories.get(1).groups.size(), content().getCount());
    }

    @Test
    public void menuErrorTextRetries() throws Exception {
        String base = ShopTestSupport.server().baseUrl();
        // Port 0 gets a free port. Closing the socket at the end of the try leaves nothing
        // listening there, so requests to that address fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("shop.base.url", "http://127.0.0.1:" + socket.getLocalPort());
        }
        TextView message;
        try {
            open();
            BaseListView menuView = (BaseListView) category.findViewById(R.id.menuView);
            message = (TextView) menuView.getLoadPrView().findViewById(R.id.loading_message_text);
            ShopTestSupport.waitFor(() -> message.getText().toString().equals("加载失败，点击重新加载"));
        } finally {
            System.setProperty("shop.base.url", base);
        }
        // The tap retries against the restored URL, and the menu and groups then load as normal.
        message.performClick();
        ShopTestSupport.waitFor(() -> firstGroupTitle().equals(categories.get(0).groups.get(0).cat_name));
        assertEquals(categories.size(), menu().getCount());
    }

    @Test
    public void cellOpensTheProductListOfItsCategory() {
        open();
        ShopTestSupport.waitFor(() -> firstGroupTitle().equals(categories.get(0).groups.get(0).cat_name));
        GridView grid = ((AssortmentContentView2) content().getChildAt(0).findViewById(R.id.content_gridview))
                .getGridView();
        // Cell 1 of the first group's grid maps to sublist.get(1), whose id and name become the
        // product list's extras.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdListActivity.class.getName(), intent.getComponent().getClassName());
        Shop.Leaf leaf = categories.get(0).groups.get(0).sublist.get(1);
        assertEquals(leaf.cat_id, intent.getStringExtra(PdListActivity.catIdExtra));
        assertEquals(leaf.cat_name, intent.getStringExtra(PdListActivity.titleExtra));
    }

    @Test
    public void aGroupWithoutSubcategoriesLeavesNoCellsOfTheGroupBefore() {
        open();
        ShopTestSupport.waitFor(() -> firstGroupTitle().equals(categories.get(0).groups.get(0).cat_name));
        // A SubCatsInfo with only a name has no subcategories. Binding it to the row that showed
        // group 0 must leave that row's grid empty rather than keep the earlier group's cells.
        AssortmentContentResult.SubCatsInfo empty = new AssortmentContentResult.SubCatsInfo();
        empty.cat_name = "empty";
        ((ItemViewAssortmentContent3) content().getChildAt(0)).init(empty);
        GridView grid = ((AssortmentContentView2) content().getChildAt(0).findViewById(R.id.content_gridview))
                .getGridView();
        assertEquals(0, grid.getAdapter().getCount());
    }
}
