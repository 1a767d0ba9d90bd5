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
import com.brimero.brimero.manager.MemberManager;
import com.brimero.brimero.ui.activity.DdConternActivity;
import com.brimero.brimero.ui.activity.LoginActivity;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.activity.ShoppingCartAcitivity;
import com.brimero.brimero.ui.widget.PdCounter;
import com.brimero.shopserver.Shop;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The cart tab: logged-out prompt, the server's cart, quantities, delete, totals, checkout. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartFragmentTest {
    private static int nextPhone;
    private Shop shop;
    private ShoppingCartAcitivity activity;
    private ShoppingCartFragment cart;

    @Before
    public void freshSession() throws Exception {
        shop = ShopTestSupport.server().shop();
        Field instance = UserSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A new shopper whose cart holds the given product_id / quantity pairs, logged in. */
    private Shop.User login(Object... lines) {
        Shop.User user = shop.addUser("1361000" + String.format("%04d", nextPhone++), "pwd12345");
        for (int i = 0; i < lines.length; i += 2) {
            shop.cart(user.member_id).put(Shop.objIdent(shop.products.get(lines[i])), (Integer) lines[i + 1]);
        }
        LoginResult.UserInfo info = new LoginResult.UserInfo();
        info.uuid = shop.openSession(user);
        info.member_id = user.member_id;
        UserSession.getInstance(RuntimeEnvironment.getApplication()).setUser(info);
        return user;
    }

    /** Opens the cart screen, which loads the cart at once, and waits for the rows. */
    private void openCart(int rows) {
        activity = Robolectric.buildActivity(ShoppingCartAcitivity.class).setup().get();
        cart = (ShoppingCartFragment) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ShopTestSupport.waitFor(() -> cart.cartView.getListView().getChildCount() >= rows
                && cart.cartView.getAdapter().getCount() == rows);
    }

    private View row(int i) {
        return cart.cartView.getListView().getChildAt(i);
    }

    private String message() {
        return ((TextView) cart.getLoadPrView().findViewById(R.id.loading_message_text)).getText().toString();
    }

    private static MemberManager member() {
        return UserSession.getInstance(RuntimeEnvironment.getApplication()).getMemberManager();
    }

    private void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() {
        LoginResult.UserInfo nobody = new LoginResult.UserInfo();
        nobody.uuid = "";
        UserSession.getInstance(RuntimeEnvironment.getApplication()).setUser(nobody);
        activity = Robolectric.buildActivity(ShoppingCartAcitivity.class).setup().get();
        cart = (ShoppingCartFragment) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        cart.ensureLoaded(2);
        ShadowLooper.idleMainLooper();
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
        assertEquals(View.GONE, activity.findViewById(R.id.sh_bottom_bar).getVisibility());
    }

    @Test
    public void emptyCartInvitesToLookAround() {
        login();
        openCart(0);
        ShopTestSupport.waitFor(() -> message().equals(activity.getString(R.string.no_product_shopping_cart)));
        cart.getLoadPrView().findViewById(R.id.loading_message_text).performClick();
        ShadowLooper.idleMainLooper();
        // Update 5 goes home: this screen closes and the main screen shows its first tab.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plusAndMinusChangeTheServersQuantityDownToOne() {
        Shop.User user = login("2010", 2);
        member().refreshMemberInfo();
        ShopTestSupport.waitFor(() -> member().getMemberInfo().cart_count == 2);
        openCart(1);
        Map<String, Integer> serverCart = shop.cart(user.member_id);
        String line = Shop.objIdent(shop.products.get("2010"));

        row(0).findViewById(R.id.add_btn).performClick();
        ShopTestSupport.waitFor(() -> serverCart.get(line) == 3);
        ShopTestSupport.waitFor(() -> "3".equals(((PdCounter) row(0).findViewById(R.id.des_counter)).getCount()));
        // The tab badge follows the member's cart count (update 9).
        assertEquals(3, member().getMemberInfo().cart_count);
        assertTrue(sentUpdate(9));

        row(0).findViewById(R.id.des_btn).performClick();
        ShopTestSupport.waitFor(() -> serverCart.get(line) == 2);
        row(0).findViewById(R.id.des_btn).performClick();
        ShopTestSupport.waitFor(() -> serverCart.get(line) == 1);
        ShopTestSupport.waitFor(() -> "1".equals(((PdCounter) row(0).findViewById(R.id.des_counter)).getCount()));
        assertFalse(row(0).findViewById(R.id.des_btn).isClickable());
    }

    private static boolean sentUpdate(int which) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("update_ui_action".equals(intent.getAction()) && intent.getIntExtra("update_ui_which_key", -1) == which) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void deleteRowAfterConfirmation() {
        Shop.User user = login("2004", 1, "2010", 2);
        openCart(2);
        row(0).findViewById(R.id.delete_text).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirmLatestDialog();
        ShopTestSupport.waitFor(() -> cart.cartView.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shop.cart(user.member_id).containsKey(Shop.objIdent(shop.products.get("2004"))));
        assertTrue(sentUpdate(19));
    }

    @Test
    public void deleteRowByLongPress() {
        Shop.User user = login("2004", 1, "2010", 2);
        openCart(2);
        ListView list = cart.cartView.getListView();
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, row(1), 1, 1));
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = (ListView) menu.findViewById(R.id.pop_list).findViewById(R.id.listview);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        ShopTestSupport.waitFor(() -> cart.cartView.getAdapter().getCount() == 1);
        assertEquals(1, shop.cart(user.member_id).size());
        assertTrue(shop.cart(user.member_id).containsKey(Shop.objIdent(shop.products.get("2004"))));
    }

    @Test
    public void checkedRowsShowTheTotalAndTheLimit() {
        login("2010", 2, "2021", 5);
        openCart(2);
        View bar = activity.findViewById(R.id.sh_bottom_bar);
        row(0).findViewById(R.id.is_check).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("￥158.00", ((TextView) bar.findViewById(R.id.last_price_id)).getText().toString());
        assertEquals(View.GONE, bar.findViewById(R.id.limit_view_id).getVisibility());

        // More than one unit and over 2000 in all: the limit shows and checkout is off.
        row(1).findViewById(R.id.is_check).performClick();
        assertEquals("￥2653.00", ((TextView) bar.findViewById(R.id.last_price_id)).getText().toString());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.limit_view_id).getVisibility());
        assertFalse(bar.findViewById(R.id.count_pay_id).isEnabled());

        row(0).findViewById(R.id.is_check).performClick();
        row(1).findViewById(R.id.is_check).performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void checkoutOpensOrderConfirmationWithTheCheckedLines() {
        login("2004", 1, "2010", 2);
        openCart(2);
        row(1).findViewById(R.id.is_check).performClick();
        activity.findViewById(R.id.count_pay_id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DdConternActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next.getStringExtra("activity_from"));
        String line = Shop.objIdent(shop.products.get("2010"));
        assertEquals(line + ",", next.getStringExtra("goods_checked"));
        assertEquals("{\"" + line + "\":{\"quantity\":2}}", next.getStringExtra("goods_json"));
        assertTrue(next.getStringExtra("pd_json").contains(shop.products.get("2010").name));
    }
}
