/*
 * Robolectric tests for the order-confirmation screen, run against the in-process Shop from
 * ShopTestSupport. Each test seeds addresses and one cart line straight into the shop, then opens
 * DdConternActivity with the extras a checkout passes. The screen's server calls finish
 * asynchronously, so tests poll with ShopTestSupport.waitFor until a text view or a public field
 * (addrId, totalAmount) shows the expected value. freshSession runs before every test and gives it
 * its own user, cart and login. The Drain rule wraps every test.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.http.resultmodel.LocationListResult;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.shopserver.Shop;


import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Order confirmation: address, totals, delivery, the no-address checks, submit and leave. */
@RunWith(RobolectricTestRunner.class)
public class DdConternActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    /**
     * Static, so it keeps counting across test instances. Formatted to four digits after a
     * seven-digit prefix, it gives an 11-digit login per test: 13620000000 for the first,
     * 13620000001 for the second.
     */
    private static int next;
    private Shop shop;
    private Shop.User user;
    /**
     * Cart key seeded with quantity 2 in freshSession and repeated in fromCart's goods_json and
     * goods_checked; the submit test checks that ordering removes it from the cart.
     */
    private final String line = "goods_1010_2010";

    @Before
    public void freshSession() throws Exception {
        // Order matters: the session is reset before the user is added, the cart is filled and
        // only then does logIn run.
        shop = ShopTestSupport.server().shop();
        ShopTestSupport.newSession();
        user = shop.addUser("1362000" + String.format("%04d", next++), "pwd12345");
        shop.cart(user.member_id).put(line, 2);
        ShopTestSupport.logIn(shop, user);
    }

    /**
     * Writes the address directly into shop.addresses, so the app only ever sees it through the
     * server. The id joins member id and name, so two names give two distinct ids for one user.
     * def "1" marks the default.
     */
    private Shop.Address address(String name, String def) {
        Shop.Address a = new Shop.Address();
        a.addr_id = "t" + user.member_id + name;
        a.member_id = user.member_id;
        a.name = name;
        a.mobile = "13912345678";
        a.zip = "200000";
        a.province = "上海";
        a.city = "上海市";
        a.area = "徐汇区";
        // The screen shows province, city, area and addr joined with no separator, giving
        // "上海上海市徐汇区漕溪路乙" in the first test.
        a.addr = "漕溪路" + name;
        a.def_addr = def;
        shop.addresses.put(a.addr_id, a);
        return a;
    }

    /** The screen as the cart's checkout opens it for 2 × product 2010. */
    private DdConternActivity fromCart() {
        // goods_checked is the key followed by a trailing comma. pd_json carries a list of
        // products, while the product-page path in singleProductUsesTheProductTotal sends a single
        // object.
        Intent intent = new Intent().putExtra("activity_from", MainActivity.class.getName())
                .putExtra("goods_json", "{\"" + line + "\":{\"quantity\":2}}")
                .putExtra("goods_checked", line + ",")
                .putExtra("pd_json", "{\"list\":[{\"name\":\"p\",\"quantity\":2,\"price\":\"79.00\",\"udf_tax\":\"11.9\"}]}");
        // setup() runs create through resume, which starts the address and total requests; their
        // results arrive later, hence the waits in each test.
        return Robolectric.buildActivity(DdConternActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Two addresses are seeded, and the one with def_addr "1" is shown even though it was added
     * second.
     */
    @Test
    public void cartOrderShowsDefaultAddressAndTheServersTotal() {
        address("甲", "0");
        address("乙", "1");
        DdConternActivity dd = fromCart();
        // 158.00 goods + 18.80 tax + 10.00 freight (under the free limit).
        ShopTestSupport.waitFor(() -> text(dd, R.id.total_price_text).equals("￥186.80"));
        ShopTestSupport.waitFor(() -> text(dd, R.id.name_id).equals("乙"));
        assertEquals("上海上海市徐汇区漕溪路乙", text(dd, R.id.desc_location_id));
    }

    /**
     * Opened as from the product page. The total comes from pd_json's 499.00 at zero tax, with no
     * cart extras at all.
     */
    @Test
    public void singleProductUsesTheProductTotal() {
        address("甲", "1");
        Intent intent = new Intent().putExtra("activity_from", ProductDescActvity.class.getName())
                .putExtra("goods_id", "1021").putExtra("product_id", "2021")
                .putExtra("pd_json", "{\"name\":\"p\",\"quantity\":\"1\",\"price\":\"499.00\",\"udf_tax\":\"0\"}");
        DdConternActivity dd = Robolectric.buildActivity(DdConternActivity.class, intent).setup().get();
        ShopTestSupport.waitFor(() -> text(dd, R.id.name_id).equals("甲"));
        // totalAmount holds the bare number, while total_price_text adds the "￥" prefix.
        ShopTestSupport.waitFor(() -> "499.00".equals(dd.totalAmount));
        assertEquals("￥499.00", text(dd, R.id.total_price_text));
    }

    @Test
    public void anotherAddressComesBackFromTheAddressBook() {
        address("甲", "1");
        Shop.Address other = address("乙", "0");
        DdConternActivity dd = fromCart();
        ShopTestSupport.waitFor(() -> text(dd, R.id.name_id).equals("甲"));
        // The click must start the address book in picking mode, marked by activity_from naming
        // this screen; LocationManageTest checks the other side of this exchange.
        dd.findViewById(R.id.addressView).performClick();
        Intent book = shadowOf(dd).getNextStartedActivity();
        assertEquals(LocationManageActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(DdConternActivity.class.getName(), book.getStringExtra("activity_from"));

        // The address book sends the picked address as update 3.
        LocationListResult.LocationInfo picked = new LocationListResult.LocationInfo();
        picked.addr_id = other.addr_id;
        picked.name = other.name;
        picked.province = other.province;
        picked.city = other.city;
        picked.area = other.area;
        picked.addr = other.addr;
        // Plays the address book's reply directly, with update code 3, the code the picker is
        // checked to broadcast.
        UiUpdateSender.sendUpdateWithData(dd, 3, picked);
        // No server call follows, so draining the main looper once is enough for the update to be
        // applied.
        ShadowLooper.idleMainLooper();
        assertEquals("乙", text(dd, R.id.name_id));
        assertEquals(other.addr_id, dd.addrId);
    }

    @Test
    public void deliveryIsChosenFromTheServersList() {
        Shop.Address home = address("甲", "1");
        DdConternActivity dd = fromCart();
        // Waits for addrId first, because the delivery intent carries it as addr_id.
        ShopTestSupport.waitFor(() -> home.addr_id.equals(dd.addrId));
        dd.findViewById(R.id.deliveryMenu).performClick();
        Intent intent = shadowOf(dd).getNextStartedActivity();
        assertEquals(home.addr_id, intent.getStringExtra("addr_id"));

        PeiSongWaySelectActivity ways = Robolectric.buildActivity(PeiSongWaySelectActivity.class, intent).setup().get();
        ListView list = ways.deliveryListView.getListView();
        // The count must match the full server list before a row can be clicked.
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() == shop.deliveries.size());
        // getView builds row 1 directly instead of relying on laid-out children; position and id
        // are both 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(ways.isFinishing());
        // 158.00 + 18.80 + 22.00 express.
        ShopTestSupport.waitFor(() -> text(dd, R.id.total_price_text).equals("￥198.80"));
        assertEquals("顺丰速运", text(dd.findViewById(R.id.deliveryMenu), R.id.right));
    }

    /**
     * Overload for a view, used to read the "right" label inside the delivery menu row.
     */
    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutAnAddressEachStepRefuses() {
        DdConternActivity dd = fromCart();
        // Waiting for the total ensures loading has ended, so the missing address is really known.
        ShopTestSupport.waitFor(() -> text(dd, R.id.total_price_text).equals("￥186.80"));
        for (int id : new int[] { R.id.deliveryMenu, R.id.couponMenu, R.id.contern_btn_id }) {
            // Reset per control, so the assertion reads the toast from this click only.
            ShadowToast.reset();
            dd.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(dd.getString(R.string.choose_receive_address), ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity consumes the intent, so each check sees only that click's
            // start, if any.
            assertNull(shadowOf(dd).getNextStartedActivity());
        }
    }

    @Test
    public void submitCreatesTheOrderAndOpensPayment() {
        Shop.Address home = address("甲", "1");
        DdConternActivity dd = fromCart();
        // Both the address and the total must have loaded, or submit would run on partial state.
        ShopTestSupport.waitFor(() -> home.addr_id.equals(dd.addrId) && "186.80".equals(dd.totalAmount));
        int before = shop.orders.size();
        dd.findViewById(R.id.contern_btn_id).performClick();
        ShopTestSupport.waitFor(dd::isFinishing);
        assertEquals(before + 1, shop.orders.size());
        Intent pay = shadowOf(dd).getNextStartedActivity();
        assertEquals(SelectPayWayActivity.class.getName(), pay.getComponent().getClassName());
        Shop.Order order = shop.orders.get(pay.getStringExtra("order_id"));
        assertEquals(user.member_id, order.member_id);
        assertEquals(1, order.status);
        assertEquals(home.addr_id, order.consignee.addr_id);
        // The money passed on is the confirmed 186.80, and order status 1 is what the shop stores
        // for the new order.
        assertEquals("186.80", pay.getStringExtra("money"));
        assertFalse(shop.cart(user.member_id).containsKey(line));
    }

    @Test
    public void leavingAsksFirst() {
        DdConternActivity dd = fromCart();
        // Back does not finish at once; a dialog shows first, and only its text_ok button finishes
        // the screen.
        dd.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(dd.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        assertTrue(dd.isFinishing());
    }
}
