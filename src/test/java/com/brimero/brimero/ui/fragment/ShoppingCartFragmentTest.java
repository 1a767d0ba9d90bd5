/*
 * Drives the cart tab of MainActivity, and the standalone cart screen, against the shop model from
 * ShopTestSupport, and checks each UI state against that model's own cart map. freshSession gets
 * the shop and a new session before each test. Most tests then call login to create a shopper with
 * a seeded cart and set it as the session user, and only after that call openCart, so the tab
 * loads with that user. The helpers read the badge, rows and loading message back from the view
 * tree. The waitFor calls poll until the server and the UI agree, because cart results arrive
 * after the click.
 */
package com.brimero.brimero.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.ui.activity.DdConternActivity;
import com.brimero.brimero.ui.activity.LoginActivity;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.activity.ShoppingCartAcitivity;
import com.brimero.brimero.ui.widget.PdCounter;
import com.brimero.brimero.ui.widget.TabBottomViewPager;
import com.brimero.shopserver.Shop;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The cart tab: logged-out prompt, the server's cart, quantities and badge, delete, totals, checkout. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartFragmentTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    /**
     * Static so the counter keeps running across the fresh instance JUnit makes for each test,
     * giving every shopper a new phone number: 7 becomes "1361000" + "0007" = "13610000007".
     */
    private static int nextPhone;
    private Shop shop;
    private MainActivity activity;
    private TabBottomViewPager tabs;
    private ShoppingCartFragment cart;

    @Before
    public void freshSession() throws Exception {
        shop = ShopTestSupport.server().shop();
        ShopTestSupport.newSession();
    }

    /** A new shopper whose cart holds the given product_id / quantity pairs, logged in. */
    private Shop.User login(Object... lines) {
        // Each call adds a new user, so no test sees another test's cart lines.
        Shop.User user = shop.addUser("1361000" + String.format("%04d", nextPhone++), "pwd12345");
        // lines holds pairs (product id, quantity), so it needs an even length and an Integer in
        // every odd slot; login("2004", 1, "2010", 2) seeds two cart lines.
        for (int i = 0; i < lines.length; i += 2) {
            shop.cart(user.member_id).put(Shop.objIdent(shop.products.get(lines[i])), (Integer) lines[i + 1]);
        }
        // The UserInfo carries the uuid of a session opened on the shop and the member id, so the
        // app's cart requests are answered from this user's cart.
        LoginResult.UserInfo info = new LoginResult.UserInfo();
        info.uuid = shop.openSession(user);
        info.member_id = user.member_id;
        UserSession.getInstance(RuntimeEnvironment.getApplication()).setUser(info);
        return user;
    }

    /** Starts the app, taps the cart tab and waits for its rows. */
    private void openCart(int rows) {
        // The extra turns off the welcome screen so MainActivity opens straight onto its tabs.
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("open_welecom_activity", false)).setup().get();
        tabs = (TabBottomViewPager) activity.findViewById(R.id.view_pager);
        // Page 2 of the pager is the cart, matching the third button of the tab menu that is
        // clicked below.
        cart = (ShoppingCartFragment) tabs.getViews().get(2);
        ViewGroup menu = (ViewGroup) activity.findViewById(R.id.tab_menu);
        ((ViewGroup) menu.getChildAt(1)).getChildAt(2).performClick();
        // Lets posted tab-switch work and short delays run before polling for rows.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Both counts are needed: the adapter count says the data came back, the child count says
        // the rows were laid out so row(i) can find them. With rows 0 only the adapter check
        // matters.
        ShopTestSupport.waitFor(() -> cart.cartView.getListView().getChildCount() >= rows
                && cart.cartView.getAdapter().getCount() == rows);
    }

    /** The number on the cart tab. */
    private String badge() {
        ViewGroup menu = (ViewGroup) activity.findViewById(R.id.tab_menu);
        TextView count = (TextView) ((ViewGroup) menu.getChildAt(1)).getChildAt(2).findViewById(R.id.text_id);
        // A hidden badge reads as "" so tests can compare it like any other value.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private View row(int i) {
        // Index among the laid-out children of the list, which equals the adapter position only
        // while the list is scrolled to the top.
        return cart.cartView.getListView().getChildAt(i);
    }

    private String message() {
        return ((TextView) cart.getLoadPrView().findViewById(R.id.loading_message_text)).getText().toString();
    }

    /**
     * Presses the confirm button of the dialog shown most recently.
     */
    private void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() {
        LoginResult.UserInfo nobody = new LoginResult.UserInfo();
        nobody.uuid = "";
        UserSession.getInstance(RuntimeEnvironment.getApplication()).setUser(nobody);
        openCart(0);
        // getNextStartedActivity pops the intent it returns, so the later check at the end of the
        // test sees only the start caused by the click.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(activity.getString(R.string.login_msg1), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.cart_alert), message());
        cart.getLoadPrView().findViewById(R.id.loading_message_text).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsTheServersCart() {
        login("2004", 1, "2010", 2);
        openCart(2);
        assertEquals(shop.products.get("2004").name, ((TextView) row(0).findViewById(R.id.desc)).getText().toString());
        assertEquals("×2", ((TextView) row(1).findViewById(R.id.pd_count)).getText().toString());
        // Nothing is checked yet, so the total bar stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.sh_bottom_bar).getVisibility());
    }

    @Test
    public void cartScreenOfTheProductPageLoadsAtOnceAndGoesBack() {
        login("2004", 1);
        // This screen hosts the fragment as the first child of its content view and loads at once,
        // with no tab click.
        ShoppingCartAcitivity screen = Robolectric.buildActivity(ShoppingCartAcitivity.class).setup().get();
        ShoppingCartFragment page = (ShoppingCartFragment) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ShopTestSupport.waitFor(() -> page.cartView.getAdapter().getCount() == 1);
        // The back button in the title bar finishes the screen.
        screen.findViewById(R.id.leftAction).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyCartInvitesToLookAround() {
        login();
        openCart(0);
        ShopTestSupport.waitFor(() -> message().equals(activity.getString(R.string.no_product_shopping_cart)));
        // With an empty cart the message text links elsewhere; the click lands on tab 0.
        cart.getLoadPrView().findViewById(R.id.loading_message_text).performClick();
        ShadowLooper.idleMainLooper();
        // Update 5 goes home: the first tab.
        assertEquals(0, tabs.getCurrentPagePosition());
    }

    @Test
    public void plusAndMinusChangeTheServersQuantityDownToOne() {
        Shop.User user = login("2010", 2);
        openCart(1);
        // The badge shows the sum of quantities in the cart, here the 2 units of one line.
        ShopTestSupport.waitFor(() -> badge().equals("2"));
        Map<String, Integer> serverCart = shop.cart(user.member_id);
        String line = Shop.objIdent(shop.products.get("2010"));

        tapCounter(R.id.add_btn, serverCart, line, 3);
        ShadowLooper.idleMainLooper();
        assertEquals("3", badge());

        tapCounter(R.id.des_btn, serverCart, line, 2);
        tapCounter(R.id.des_btn, serverCart, line, 1);
        // At quantity 1 the minus button stops taking clicks, so the count can't fall to 0.
        assertFalse(row(0).findViewById(R.id.des_btn).isClickable());
    }

    /** Taps + or - on the first row and waits until the server and the row both hold quantity. */
    private void tapCounter(int button, Map<String, Integer> serverCart, String line, int quantity) {
        // Each tap must reach the server before the next, which is why tapCounter waits for the
        // server value and the on-screen count to match.
        row(0).findViewById(button).performClick();
        ShopTestSupport.waitFor(() -> serverCart.get(line) == quantity
                && String.valueOf(quantity).equals(((PdCounter) row(0).findViewById(R.id.des_counter)).getCount()));
    }

    @Test
    public void deleteRowAfterConfirmation() {
        Shop.User user = login("2004", 1, "2010", 2);
        openCart(2);
        // The badge is 1 + 2 = 3 for the two seeded lines.
        ShopTestSupport.waitFor(() -> badge().equals("3"));
        row(0).findViewById(R.id.delete_text).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The delete needs the confirm dialog; the row and the server line remain until OK is
        // pressed.
        confirmLatestDialog();
        ShopTestSupport.waitFor(() -> cart.cartView.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shop.cart(user.member_id).containsKey(Shop.objIdent(shop.products.get("2004"))));
        // The badge drops by the row's quantity (update 19).
        ShadowLooper.idleMainLooper();
        // 3 minus the deleted row's quantity of 1 leaves 2.
        assertEquals("2", badge());
    }

    @Test
    public void deleteRowByLongPress() {
        Shop.User user = login("2004", 1, "2010", 2);
        openCart(2);
        ListView list = cart.cartView.getListView();
        // The long-click listener is called directly on row 1, the 2010 line, and must return true
        // to consume the press.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, row(1), 1, 1));
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = (ListView) menu.findViewById(R.id.pop_list).findViewById(R.id.listview);
        // Item 0 of the popup list is the delete action; it needs no confirm dialog here.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        ShopTestSupport.waitFor(() -> cart.cartView.getAdapter().getCount() == 1);
        assertEquals(1, shop.cart(user.member_id).size());
        // Only the long-pressed line is removed; the 2004 line stays.
        assertTrue(shop.cart(user.member_id).containsKey(Shop.objIdent(shop.products.get("2004"))));
    }

    @Test
    public void checkedRowsShowTheTotalAndTheLimit() {
        login("2010", 2, "2021", 5);
        openCart(2);
        View bar = activity.findViewById(R.id.sh_bottom_bar);
        row(0).findViewById(R.id.is_check).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Only the first row is checked: 2 units give ￥158.00.
        assertEquals("￥158.00", ((TextView) bar.findViewById(R.id.last_price_id)).getText().toString());
        assertEquals(View.GONE, bar.findViewById(R.id.limit_view_id).getVisibility());

        // More than one unit and over 2000 in all: the limit shows and checkout is off.
        row(1).findViewById(R.id.is_check).performClick();
        // Adding the second row's 5 units raises the total to ￥2653.00, so those units account for
        // 2653.00 − 158.00 = 2495.00.
        assertEquals("￥2653.00", ((TextView) bar.findViewById(R.id.last_price_id)).getText().toString());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.limit_view_id).getVisibility());
        assertFalse(bar.findViewById(R.id.count_pay_id).isEnabled());

        row(0).findViewById(R.id.is_check).performClick();
        row(1).findViewById(R.id.is_check).performClick();
        // Unchecking both rows hides the bar again.
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void checkoutOpensOrderConfirmationWithTheCheckedLines() {
        login("2004", 1, "2010", 2);
        openCart(2);
        row(1).findViewById(R.id.is_check).performClick();
        // Checkout uses only the checked lines: row 1, the 2010 line.
        activity.findViewById(R.id.count_pay_id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DdConternActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next.getStringExtra("activity_from"));
        String line = Shop.objIdent(shop.products.get("2010"));
        // goods_checked is a list of line ids, each followed by a comma; goods_json maps each
        // checked line to its quantity.
        assertEquals(line + ",", next.getStringExtra("goods_checked"));
        assertEquals("{\"" + line + "\":{\"quantity\":2}}", next.getStringExtra("goods_json"));
        assertTrue(next.getStringExtra("pd_json").contains(shop.products.get("2010").name));
    }
}
