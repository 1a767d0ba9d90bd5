/*
 * Exercises the pay screen opened on a freshly created unpaid order, as the order confirmation
 * screen opens it. Setup creates a user and an order of 198.00 in status 1 on the shop server,
 * logs the user in, and builds the screen with the order id and amount as extras. payWith selects
 * a pay-way row and presses confirm, and the tests set the static PayTask.paid flag to choose
 * whether the payment answer is paid, which the After method resets. Tests then check the order's
 * recorded pay_app_id and status and which screen is started.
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

import com.alipay.sdk.app.PayTask;
import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.http.config.PayChannel;
import com.brimero.shopserver.Shop;


import org.junit.Rule;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Paying an order just created: choose a way, the pay stand-in's answer, success, abandon. */
@RunWith(RobolectricTestRunner.class)
public class SelectPayWayActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    /**
     * Static so it keeps counting across the instances JUnit creates for each test, giving each
     * test its own phone; the first gets 13640000000.
     */
    private static int next;
    private Shop shop;
    private Shop.Order order;
    private SelectPayWayActivity pay;

    @Before
    public void unpaidOrder() throws Exception {
        shop = ShopTestSupport.server().shop();
        ShopTestSupport.newSession();
        Shop.User user = shop.addUser("1364000" + String.format("%04d", next++), "pwd12345");
        order = new Shop.Order();
        // Building the order id from the member id keeps it distinct for each test's user.
        order.order_id = "P" + user.member_id;
        order.member_id = user.member_id;
        order.status = 1;
        order.total_amount = "198.00";
        order.lines.add(new Shop.Line());
        order.lines.get(0).product_id = "2019";
        order.lines.get(0).quantity = 1;
        shop.orders.put(order.order_id, order);
        ShopTestSupport.logIn(shop, user);

        // As the order confirmation opens it.
        Intent intent = new Intent().putExtra("activity_from", DdConternActivity.class.getName())
                .putExtra("order_id", order.order_id).putExtra("money", "198.00");
        pay = Robolectric.buildActivity(SelectPayWayActivity.class, intent).setup().get();
    }

    @After
    public void unpaidAgain() {
        // PayTask.paid is static, so without this reset a test that sets it would make later tests
        // get a paid answer.
        PayTask.paid = false;
    }

    private void payWith(int way) {
        ListView ways = pay.payWayView.getListView();
        // Clicks the row using its adapter view, with position and id both set to the way index,
        // then presses the pay button.
        ways.performItemClick(ways.getAdapter().getView(way, null, ways), way, way);
        pay.findViewById(R.id.btn_id).performClick();
    }

    @Test
    public void noWayChosenIsRefused() {
        // The amount shown matches the money extra with a ￥ prefix.
        assertEquals("￥198.00", ((TextView) pay.findViewById(R.id.money)).getText().toString());
        pay.findViewById(R.id.btn_id).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(pay.getString(R.string.please_select_pay_type), ShadowToast.getTextOfLatestToast());
        // Refused before any pay way is chosen, the order has no pay_app_id recorded.
        assertNull(order.pay_app_id);
    }

    @Test
    public void unpaidAnswerIsShownAndTheOrderStaysUnpaid() {
        // Way 2 is the row that records PayChannel.ALIPAY on the order.
        payWith(2);
        ShopTestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PayChannel.ALIPAY, order.pay_app_id);
        // An unpaid answer keeps the order at status 1 and starts no screen.
        assertEquals(1, order.status);
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void paidAnswerOpensPaySucceedAndItsButtonsWork() {
        PayTask.paid = true;
        payWith(2);
        // Waits for the started intent without consuming it, then takes it.
        ShopTestSupport.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent done = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySucceedActivity.class.getName(), done.getComponent().getClassName());

        // The success screen, built from that intent, shows the order id and the same ￥198.00.
        PaySucceedActivity succeed = Robolectric.buildActivity(PaySucceedActivity.class, done).setup().get();
        assertEquals(order.order_id, ((TextView) succeed.findViewById(R.id.order_id_text)).getText().toString());
        assertEquals("￥198.00", ((TextView) succeed.findViewById(R.id.pay_price_text)).getText().toString());
        succeed.findViewById(R.id.diangdan_des_btn).performClick();
        Intent detail = shadowOf(succeed).getNextStartedActivity();
        assertEquals(DdDescActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.order_id, detail.getStringExtra("order_id"));
        // go_to_firstpage_btn leads, once the looper runs, to both the success screen and the pay
        // screen finishing.
        succeed.findViewById(R.id.go_to_firstpage_btn).performClick();
        ShadowLooper.idleMainLooper();
        // Update 5 closes every screen but the main one.
        assertTrue(succeed.isFinishing());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void abandoningAsksFirstThenOpensTheOrder() {
        // Back does not leave at once: a confirmation dialog is shown first.
        pay.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());
        // Confirming in the dialog opens the order detail for the same order, which stays unpaid.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        Intent detail = shadowOf(pay).getNextStartedActivity();
        assertEquals(DdDescActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.order_id, detail.getStringExtra("order_id"));
        assertEquals(1, order.status);
    }
}
