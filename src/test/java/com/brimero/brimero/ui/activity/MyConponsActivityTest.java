/*
 * Tests MyConponsActivity: its three coupon tabs, choosing a coupon for an order in
 * DdConternActivity, and redeeming a code. freshSession gives each test a new user with three
 * coupons written straight into the shop: coupon 3 unused, coupon 1 marked used and coupon 4
 * unused. The tab test expects them under tabs 0, 1 and 2 respectively. tab picks the
 * YouHuiQuanListView for a tab, name renders a row and reads its coupon_price text, and showTab
 * switches tabs through tabtopmenu and then lets the looper run.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.ui.yhview.list.YouHuiQuanListView;
import com.brimero.shopserver.Shop;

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

/** My coupons: the three states, using one on an order, redeeming a code. */
@RunWith(RobolectricTestRunner.class)
public class MyConponsActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    /**
     * The post-increment makes the first user 13630000000 and the next 13630000001, so no two
     * tests share an account.
     */
    private static int next;
    private Shop shop;
    private Shop.User user;

    @Before
    public void freshSession() throws Exception {
        shop = ShopTestSupport.server().shop();
        // The session is reset before the new user exists; the login comes only after the coupons
        // are in place.
        ShopTestSupport.newSession();
        user = shop.addUser("1363000" + String.format("%04d", next++), "pwd12345");
        coupon("3", false);
        coupon("1", true);
        coupon("4", false);
        ShopTestSupport.logIn(shop, user);
    }

    private void coupon(String cpnsId, boolean used) {
        Shop.MemberCoupon mc = new Shop.MemberCoupon();
        // The code combines the member id and the coupon id, so each user's coupons have their own
        // keys in memberCoupons.
        mc.memc_code = "T" + user.member_id + "C" + cpnsId;
        mc.member_id = user.member_id;
        mc.cpns_id = cpnsId;
        mc.used = used;
        shop.memberCoupons.put(mc.memc_code, mc);
    }

    private static YouHuiQuanListView tab(MyConponsActivity a, int i) {
        return (YouHuiQuanListView) a.couponView.getViewList().get(i);
    }

    private static String name(YouHuiQuanListView list, int row) {
        ListView lv = list.getListView();
        // The row is built with getView instead of read from a laid-out child, so this works for a
        // tab that is not on screen.
        return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(R.id.coupon_price)).getText().toString();
    }

    private static void showTab(MyConponsActivity a, int i) {
        ViewGroup menu = (ViewGroup) a.findViewById(R.id.tabtopmenu);
        menu.getChildAt(i).findViewById(R.id.item_menu_click).performClick();
        // 300 ms of looper time lets the tab switch and its load start before the caller waits on
        // the count.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void listsUnusedUsedAndExpiredCoupons() {
        MyConponsActivity a = Robolectric.buildActivity(MyConponsActivity.class).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Only coupon 3 appears on the first tab, so its single row must show that coupon's name.
        ShopTestSupport.waitFor(() -> tab(a, 0).getAdapter().getCount() == 1);
        assertEquals(shop.coupons.get("3").cpns_name, name(tab(a, 0), 0));
        // Slot 0 is not used; tab 1 must show coupon 1 and tab 2 coupon 4, each as its only row.
        String[] expected = { null, shop.coupons.get("1").cpns_name, shop.coupons.get("4").cpns_name };
        for (int i = 1; i <= 2; i++) {
            final int t = i;
            showTab(a, t);
            ShopTestSupport.waitFor(() -> tab(a, t).getAdapter().getCount() == 1);
            assertEquals(expected[t], name(tab(a, t), 0));
        }
    }

    @Test
    public void usingACouponRecomputesTheOrderTotals() {
        Shop.Address home = new Shop.Address();
        home.addr_id = "c" + user.member_id;
        home.member_id = user.member_id;
        home.name = "甲";
        // def_addr "1" marks this as the user's default address; the order screen has to pick it,
        // as the wait on dd.addrId checks.
        home.def_addr = "1";
        home.province = home.city = home.area = home.addr = "";
        shop.addresses.put(home.addr_id, home);
        shop.cart(user.member_id).put("goods_1010_2010", 2);
        // The extras describe two units of goods_1010_2010 at 79.00 each (158.00). The screen then
        // waits for the server's total of 186.80.
        Intent order = new Intent().putExtra("activity_from", MainActivity.class.getName())
                .putExtra("goods_json", "{\"goods_1010_2010\":{\"quantity\":2}}")
                .putExtra("goods_checked", "goods_1010_2010,")
                .putExtra("pd_json", "{\"list\":[{\"name\":\"p\",\"quantity\":2,\"price\":\"79.00\"}]}");
        DdConternActivity dd = Robolectric.buildActivity(DdConternActivity.class, order).setup().get();
        // Both the address and the server's total have to arrive before the coupon is picked;
        // otherwise the later check would have no base to compare against.
        ShopTestSupport.waitFor(() -> home.addr_id.equals(dd.addrId) && "186.80".equals(dd.totalAmount));

        // The coupon menu on the order screen opens MyConponsActivity as a picker.
        dd.findViewById(R.id.couponMenu).performClick();
        Intent pick = shadowOf(dd).getNextStartedActivity();
        assertEquals(MyConponsActivity.class.getName(), pick.getComponent().getClassName());
        MyConponsActivity a = Robolectric.buildActivity(MyConponsActivity.class, pick).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ShopTestSupport.waitFor(() -> tab(a, 0).getAdapter().getCount() == 1);
        ListView lv = tab(a, 0).getListView();
        // Clicking the row of coupon 3 opens a confirm dialog, and its OK button applies the
        // coupon.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();

        // The picker finishes once a coupon is chosen; the idle that follows lets the order screen
        // handle the result.
        ShopTestSupport.waitFor(a::isFinishing);
        ShadowLooper.idleMainLooper();
        // The 5.00 coupon comes off the server's total.
        assertEquals("181.80", dd.totalAmount);
        assertEquals("￥181.80", ((TextView) dd.findViewById(R.id.total_price_text)).getText().toString());
        assertEquals(shop.coupons.get("3").description,
                ((TextView) dd.findViewById(R.id.couponMenu).findViewById(R.id.right)).getText().toString());
    }

    @Test
    public void redeemingACodeAddsTheCoupon() {
        MyConponsActivity a = Robolectric.buildActivity(MyConponsActivity.class).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ShopTestSupport.waitFor(() -> tab(a, 0).getAdapter().getCount() == 1);
        a.findViewById(R.id.btn_id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.couponCode_editText)).setText("  ");
        dialog.findViewById(R.id.confirm_textview_dialog).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.couponCode_editText)).setText("BABY150");
        dialog.findViewById(R.id.confirm_textview_dialog).performClick();
        ShopTestSupport.waitFor(() -> a.getString(R.string.receive_coupon_succeed).equals(ShadowToast.getTextOfLatestToast()));
        // The server records a redemption as member id, a pipe and the code.
        assertTrue(shop.redeemed.contains(user.member_id + "|BABY150"));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // After the reload, the unused tab holds coupon 3 plus the redeemed one, which makes 2.
        ShopTestSupport.waitFor(() -> tab(a, 0).getAdapter().getCount() == 2);
    }
}
