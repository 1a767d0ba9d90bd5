/*
 * Tests MyCollectionActivity against the test shop: the favourites list loaded page by page,
 * deleting an entry from the long-press menu, and opening a product from a row. open registers a
 * new user and logs in. It then writes the first count products straight into the shop as that
 * user's favourites, builds the activity and waits until rows arrive. settle moves the main looper
 * on, and pullUp scrolls to the end and fakes an upward drag so that the next page loads.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.http.resultmodel.CollectionListResult;
import com.brimero.brimero.ui.widget.VListMenu;
import com.brimero.shopserver.Shop;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My favourites: the paged list, delete by long press, open a product. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    /**
     * This counter is shared by all tests, so each open uses a new account: 17600000001, then
     * 17600000002, and so on.
     */
    private static int users;
    /**
     * The same set object is stored in the shop, so after a delete the test can read the server's
     * change through this field.
     */
    private LinkedHashSet<String> favourites;
    private MyCollectionActivity activity;

    /** A new user whose favourites are the first count products, then the list opened. */
    private void open(int count) {
        Shop shop = ShopTestSupport.server().shop();
        Shop.User u = shop.addUser("1760000" + String.format("%04d", ++users), "pw123456");
        ShopTestSupport.logIn(shop, u);
        favourites = new LinkedHashSet<>();
        // Products are taken in the map's own order, so count must not be greater than the number
        // of products in the shop.
        List<Shop.Product> products = new ArrayList<>(shop.products.values());
        for (int i = 0; i < count; i++) {
            favourites.add(products.get(i).goods_id);
        }
        shop.favorites.put(u.member_id, favourites);
        activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ShopTestSupport.waitFor(() -> {
            // Running the looper inside the wait lets responses reach the list between checks.
            settle();
            return activity.collectionView.getAdapter().getCount() > 0;
        });
        // One more settle lets any layout still pending run before the test touches rows.
        settle();
    }

    private static void settle() {
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    private CollectionListResult.CollectionPdInfo item(int position) {
        return (CollectionListResult.CollectionPdInfo) activity.collectionView.getAdapter().getItem(position);
    }

    private void pullUp() {
        ListView lv = activity.collectionView.getListView();
        // Selecting the last row puts the list at its bottom, so the drag that follows is read as
        // a pull-up and not as a scroll.
        lv.setSelection(lv.getCount() - 1);
        settle();
        android.view.ViewGroup pull = activity.collectionView.getPullListView();
        // The finger goes down at y 300 and moves to y 100, an upward drag of 200 pixels, then
        // lifts.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void listsFavouritesPageByPage() {
        open(12);
        // The first page holds 10 of the 12 favourites.
        assertEquals(10, activity.collectionView.getAdapter().getCount());
        pullUp();
        // The second pull adds the remaining 2, for 12 in total.
        ShopTestSupport.waitFor(() -> activity.collectionView.getAdapter().getCount() == 12);
        settle();
        pullUp();
        // A third pull finds nothing more, shows the no_more_data toast and leaves the count at
        // 12.
        ShopTestSupport.waitFor(() -> activity.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, activity.collectionView.getAdapter().getCount());
    }

    @Test
    public void deletesAFavouriteByLongPress() {
        open(2);
        ListView lv = activity.collectionView.getListView();
        String goodsId = item(0).goods_id;
        // A long press opens the menu dialog, and its first entry is the delete action.
        lv.getChildAt(0).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = (ListView) ((VListMenu) menu.findViewById(R.id.pop_list)).findViewById(R.id.listview);
        items.performItemClick(items.getChildAt(0), 0, 0);
        ShopTestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server removed the goods id from the shared set, and the list dropped from 2 rows to
        // 1.
        assertFalse(favourites.contains(goodsId));
        assertEquals(1, activity.collectionView.getAdapter().getCount());
    }

    @Test
    public void opensAFavouriteProduct() {
        open(1);
        ListView lv = activity.collectionView.getListView();
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDescActvity.class.getName(), product.getComponent().getClassName());
        // The product screen gets the row's product_id, not its goods_id.
        assertEquals(item(0).product_id, product.getStringExtra("product_id"));
    }
}
