/*
 * Tests MyDingDanActivity and the screens it opens: the status tabs with paging, the
 * DdDescActivity order detail, cancelling with a reason from the list and from the detail,
 * deleting cancelled orders, paying, logistics in WlInfoActivity and per-item review in
 * PingJiaActivity. The @Before method logs in a new user, order writes that user's orders straight
 * into the shop, and openList opens the list on one tab and waits for its first load. row finds a
 * laid-out row by the order id tagged on its goods view, and click presses a YhButton inside it.
 * confirmCause drives the cancel-reason dialog. In these tests the tab index matches the order
 * status: 0 is all orders, 1 unpaid, 2 to ship, 3 shipped and 4 to review; status 6 is cancelled
 * and 5 is reviewed.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.http.resultmodel.OrderListResult;
import com.brimero.brimero.ui.widget.YhButton;
import com.brimero.brimero.ui.yhview.MyDingDanView;
import com.brimero.brimero.ui.yhview.list.BaseListView;
import com.brimero.brimero.ui.yhview.list.CancelDdCausesView;
import com.brimero.brimero.ui.yhview.list.DdViews;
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

/** My orders: the status tabs, the order detail, cancel, delete, pay, logistics and review. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    /**
     * This counter is shared by all tests and pre-incremented, so the first account is 17700000001
     * and each test gets a user with no orders yet.
     */
    private static int users;
    private Shop shop;
    private String memberId;

    @Before
    public void login() {
        shop = ShopTestSupport.server().shop();
        Shop.User u = shop.addUser("1770000" + String.format("%04d", ++users), "pw123456");
        memberId = u.member_id;
        ShopTestSupport.logIn(shop, u);
    }

    /** Puts an order of this user with the given status and products into the server. */
    private String order(int status, String... productIds) {
        Shop.Order o = new Shop.Order();
        // The id is "77", then the member id, then the number of orders already in the shop as
        // three digits. For example, member 12 with 5 stored orders gets "7712005". Each put
        // raises that number, so ids do not repeat.
        o.order_id = "77" + memberId + String.format("%03d", shop.orders.size());
        o.member_id = memberId;
        o.status = status;
        // Each new order is one second older than the last, so among orders made in one test the
        // first one made counts as the newest. aRowCancelsTheOrderItShowsAfterARefresh adds 100
        // seconds to get the opposite order.
        o.createtime = System.currentTimeMillis() / 1000 - shop.orders.size();
        // Every order uses shop address "1" as its consignee.
        o.consignee = shop.addresses.get("1");
        for (String pid : productIds) {
            Shop.Line l = new Shop.Line();
            l.product_id = pid;
            l.quantity = 1;
            l.price = shop.products.get(pid).price;
            o.lines.add(l);
        }
        // The cost and total take the price of the first line only; the pay test uses this total
        // as the amount it expects.
        o.cost_item = o.total_amount = o.lines.get(0).price;
        o.cost_tax = o.cost_freight = o.discount = "0.00";
        shop.orders.put(o.order_id, o);
        return o.order_id;
    }

    private static void settle() {
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    private static DdViews tab(MyDingDanActivity activity, int index) {
        MyDingDanView view = (MyDingDanView) activity.findViewById(R.id.order_view);
        return (DdViews) view.getViewList().get(index);
    }

    /** Opens the order list as the user centre does (no tab extra for all orders) and waits for its first page. */
    private MyDingDanActivity openList(int ddType) {
        Intent intent = new Intent();
        // With ddType 0 no extra is set, which opens the all-orders tab; the tab to wait on is
        // then index 0.
        if (ddType > 0) {
            intent.putExtra("dd_type", ddType);
        }
        MyDingDanActivity activity = Robolectric.buildActivity(MyDingDanActivity.class, intent).setup().get();
        DdViews list = tab(activity, ddType);
        ShopTestSupport.waitFor(() -> {
            settle();
            // The wait ends when rows appear or when the loading or empty view is shown, so a tab
            // with no orders also finishes.
            return list.getAdapter().getCount() > 0 || list.getLoadPrView().getVisibility() == View.VISIBLE;
        });
        settle();
        return activity;
    }

    /** The laid-out row of an order in a list. */
    private static View row(BaseListView list, String orderId) {
        ListView lv = list.getListView();
        for (int i = 0; i < lv.getChildCount(); i++) {
            // Only order rows have false_dd_list_view, and its tag is the OrderInfo the row shows.
            // The match therefore follows the current data, not the row's position.
            View goods = lv.getChildAt(i).findViewById(R.id.false_dd_list_view);
            if (goods != null && orderId.equals(((OrderListResult.OrderInfo) goods.getTag()).order_id)) {
                return lv.getChildAt(i);
            }
        }
        // If no row matches, the error fails the test.
        throw new AssertionError("no row for " + orderId);
    }

    private static void click(View row, int buttonId) {
        ((YhButton) row.findViewById(buttonId)).getButton().performClick();
    }

    /** Picks a cause in the cancel dialog, types the free text and confirms. */
    private static void confirmCause(Dialog dialog, int position, String text) {
        CancelDdCausesView causes = (CancelDdCausesView) dialog.findViewById(R.id.body);
        // A negative position skips choosing a cause, and a null text skips typing. Either way the
        // dialog keeps what was chosen or typed earlier.
        if (position >= 0) {
            // The list's item-click handler is called directly with no view, using the position as
            // both position and id.
            causes.getListView().performItemClick(null, position, position);
            settle();
        }
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.other_cause_input)).setText(text);
        }
        dialog.findViewById(R.id.ok).performClick();
        settle();
    }

    private static String messageOf(BaseListView list) {
        // Reads the message of the list's loading or empty view.
        return ((TextView) list.getLoadPrView().findViewById(R.id.loading_message_text)).getText().toString();
    }

    private static void pullUp(BaseListView list) {
        ListView lv = list.getListView();
        lv.setSelection(lv.getCount() - 1);
        settle();
        ViewGroup pull = list.getPullListView();
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void listsOrdersByStatusTabPageByPage() {
        // Eleven unpaid orders: 10 on the first page and 1 on the second.
        for (int i = 0; i < 11; i++) {
            order(1, "2001");
        }
        MyDingDanActivity activity = openList(1);
        DdViews unpaid = tab(activity, 1);
        assertEquals(10, unpaid.getAdapter().getCount());

        pullUp(unpaid);
        ShopTestSupport.waitFor(() -> unpaid.getAdapter().getCount() == 11);
        settle();
        pullUp(unpaid);
        // A third pull finds nothing and shows the more_empty_message toast.
        ShopTestSupport.waitFor(() -> activity.getString(R.string.more_empty_message).equals(ShadowToast.getTextOfLatestToast()));

        MyDingDanView tabs = (MyDingDanView) activity.findViewById(R.id.order_view);
        ((ViewGroup) activity.findViewById(R.id.tabtopmenu)).getChildAt(2).findViewById(R.id.item_menu_click).performClick();
        // The new user has no orders waiting to ship, so tab 2 must show its empty message instead
        // of rows.
        DdViews toShip = tab(activity, 2);
        ShopTestSupport.waitFor(() -> {
            settle();
            return toShip.getLoadPrView().getVisibility() == View.VISIBLE
                    && activity.getString(R.string.order_empty_info).equals(messageOf(toShip));
        });
        // The tab click also moves the pager to page 2.
        assertEquals(2, tabs.getViewPager().getCurrentItem());
    }

    @Test
    public void opensAnOrderWithItsStatusAndGoods() {
        // An order waiting to ship, with two products, so the detail lists two goods.
        String id = order(2, "2001", "2005");
        MyDingDanActivity list = openList(2);
        row(tab(list, 2), id).findViewById(R.id.false_dd_list_view).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DdDescActivity.class.getName(), detail.getComponent().getClassName());

        DdDescActivity activity = openDetail(detail);
        assertEquals(activity.getString(R.string.order_daifahuo), text(activity, R.id.dd_status_id));
        // The order-number view ends with the id; whatever comes before it is not checked.
        assertTrue(text(activity, R.id.dd_number_id).endsWith(id));
        BaseListView goods = (BaseListView) activity.findViewById(R.id.productsView);
        assertEquals(2, goods.getAdapter().getCount());
        // The goods follow the order of the lines, so item 1 is product 2005.
        assertEquals(shop.products.get("2005").name, ((OrderListResult.Orderobject) goods.getAdapter().getItem(1)).name);
        // The after-sales button (helper w13's screen) gets the order id.
        ((YhButton) activity.findViewById(R.id.rightButton)).getButton().performClick();
        Intent afterSales = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyShouhouActivity.class.getName(), afterSales.getComponent().getClassName());
        assertEquals(id, afterSales.getStringExtra("order_id"));
    }

    private static DdDescActivity openDetail(Intent intent) {
        DdDescActivity activity = Robolectric.buildActivity(DdDescActivity.class, intent).setup().get();
        // The detail screen sets its detail field once the server's answer is in; the views are
        // read only after that.
        ShopTestSupport.waitFor(() -> activity.detail != null);
        settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cancelsAnUnpaidOrderFromTheListWithAReason() {
        String id = order(1, "2001");
        MyDingDanActivity activity = openList(1);
        click(row(tab(activity, 1), id), R.id.btn_can_dd);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Confirming with no cause gives the please_select_causes toast.
        confirmCause(dialog, -1, null);
        assertEquals(activity.getString(R.string.please_select_causes), ShadowToast.getTextOfLatestToast());
        // Cause 7 needs text as well. Without it the toast asks for a reason, and the order is
        // still status 1 on the server.
        confirmCause(dialog, 7, null);
        assertEquals("请填写取消订单原因", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shop.orders.get(id).status);

        // Position -1 keeps the cause 7 chosen before, so only the text is added; that is why
        // reason_type ends up "7".
        confirmCause(dialog, -1, "地址写错了");
        ShopTestSupport.waitFor(() -> "成功取消订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, shop.orders.get(id).status);
        assertEquals("7", shop.orders.get(id).reason_type);
        assertEquals("地址写错了", shop.orders.get(id).reason_desc);
        settle();
        // After the cancel, the same row on the unpaid tab shows the cancelled status instead of
        // disappearing.
        assertEquals(activity.getString(R.string.order_cancle),
                ((TextView) row(tab(activity, 1), id).findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void cancelsAnUnpaidOrderFromTheDetailWithAReason() {
        String id = order(1, "2001");
        MyDingDanActivity list = openList(1);
        row(tab(list, 1), id).findViewById(R.id.false_dd_list_view).performClick();
        DdDescActivity activity = openDetail(shadowOf(list).getNextStartedActivity());
        ((YhButton) activity.findViewById(R.id.leftButton)).getButton().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        confirmCause(dialog, -1, null);
        // The detail's dialog uses a different prompt string, selcte_one, when no cause is chosen.
        assertEquals(activity.getString(R.string.selcte_one), ShadowToast.getTextOfLatestToast());
        // An empty string is rejected just like no text.
        confirmCause(dialog, 7, "");
        assertEquals("请填写取消订单原因", ShadowToast.getTextOfLatestToast());

        // Cause 7 stays chosen from the previous confirm, as in the list test.
        confirmCause(dialog, -1, "不想要了");
        ShopTestSupport.waitFor(() -> shop.orders.get(id).status == 6);
        assertEquals("7", shop.orders.get(id).reason_type);
        assertEquals("不想要了", shop.orders.get(id).reason_desc);
        // The detail's own status view changes to cancelled after the server accepts.
        ShopTestSupport.waitFor(() -> activity.getString(R.string.order_cancle).equals(text(activity, R.id.dd_status_id)));
        // Update 12 marks the order cancelled in the list too.
        ShopTestSupport.waitFor(() -> ((OrderListResult.OrderInfo) tab(list, 1).getAdapter().getItem(0)).order_status == 6);
    }

    @Test
    public void deletesACancelledOrderAfterConfirming() {
        String id = order(6, "2001");
        // The all-orders tab is used because a cancelled order (status 6) has no tab of its own
        // here.
        MyDingDanActivity activity = openList(0);
        // On a cancelled row the ok button deletes. On an unpaid row the same button opens
        // payment, as payingAnUnpaidOrderOpensThePaymentScreen shows.
        click(row(tab(activity, 0), id), R.id.ok);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.delete_dd_confirm), ((TextView) confirm.findViewById(R.id.titile_id)).getText().toString());
        confirm.findViewById(R.id.text_ok).performClick();
        ShopTestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server drops the order, and the list has no rows left.
        assertNull(shop.orders.get(id));
        assertEquals(0, tab(activity, 0).getAdapter().getCount());
    }

    @Test
    public void aRowDeletesTheOrderItShowsAfterAnEarlierDelete() {
        String first = order(6, "2001");
        String second = order(6, "2003");
        MyDingDanActivity activity = openList(0);
        DdViews all = tab(activity, 0);
        // After the first delete the same row shows the second order.
        for (String id : new String[] {first, second}) {
            // The row count is read before each delete. The wait needs the server's removal and
            // exactly one row fewer, so a stale list fails it.
            int rows = all.getAdapter().getCount();
            // row looks up the tagged id, so in the second pass it finds the second order in
            // whatever row it now occupies.
            click(row(all, id), R.id.ok);
            ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
            ShopTestSupport.waitFor(() -> {
                settle();
                return shop.orders.get(id) == null && all.getAdapter().getCount() == rows - 1;
            });
        }
        assertEquals(0, all.getAdapter().getCount());
    }

    @Test
    public void aRowCancelsTheOrderItShowsAfterARefresh() {
        String first = order(1, "2001");
        MyDingDanActivity activity = openList(1);
        DdViews unpaid = tab(activity, 1);
        click(row(unpaid, first), R.id.btn_can_dd);
        // The dialog is closed without confirming, so the first order stays unpaid.
        ShadowDialog.getLatestDialog().dismiss();
        // A newer order takes the first row on the next refresh.
        String newer = order(1, "2003");
        // The extra 100 seconds puts the newer order ahead of the first one after the refresh.
        shop.orders.get(newer).createtime += 100;
        unpaid.refreshWithAnimation();
        ShopTestSupport.waitFor(() -> {
            settle();
            return unpaid.getAdapter().getCount() == 2;
        });
        settle();
        click(row(unpaid, newer), R.id.btn_can_dd);
        // Cause 0 needs no text and is accepted right away.
        confirmCause(ShadowDialog.getLatestDialog(), 0, null);
        ShopTestSupport.waitFor(() -> "成功取消订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, shop.orders.get(newer).status);
        // The cancel reached the order now shown in that row; the first order is still unpaid.
        assertEquals(1, shop.orders.get(first).status);
    }

    @Test
    public void payingAnUnpaidOrderOpensThePaymentScreen() {
        String id = order(1, "2001");
        MyDingDanActivity activity = openList(1);
        // On an unpaid row the ok button opens SelectPayWayActivity instead of asking about a
        // delete.
        click(row(tab(activity, 1), id), R.id.ok);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPayWayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra(SelectPayWayActivity.extraOrderId));
        // The amount passed to payment is the order's total_amount as stored on the server.
        assertEquals(shop.orders.get(id).total_amount, pay.getStringExtra(SelectPayWayActivity.extraMoney));
    }

    @Test
    public void tracksAShippedOrder() {
        String id = order(3, "2016");
        String[] logs = {"【上海】您的订单已出库", "【上海】快件正在派送中"};
        for (int i = 0; i < logs.length; i++) {
            Shop.Log log = new Shop.Log();
            // The two log entries are one second apart, with the second one being the later.
            log.time = System.currentTimeMillis() / 1000 - 100 + i;
            log.context = logs[i];
            shop.orders.get(id).logs.add(log);
        }
        MyDingDanActivity list = openList(3);
        click(row(tab(list, 3), id), R.id.btn_can_dd);
        Intent track = shadowOf(list).getNextStartedActivity();
        assertEquals(WlInfoActivity.class.getName(), track.getComponent().getClassName());

        WlInfoActivity activity = Robolectric.buildActivity(WlInfoActivity.class, track).setup().get();
        ShopTestSupport.waitFor(() -> {
            settle();
            // Of the two entries, the newest fills the head view and the list holds the other, so
            // the count is 1.
            return activity.infoListView.getAdapter().getCount() == 1;
        });
        assertEquals(logs[1], text(activity, R.id.wl_head_context));

        WlInfoActivity empty = Robolectric.buildActivity(WlInfoActivity.class,
                new Intent().putExtra("order_id", order(2, "2008"))).setup().get();
        // An order with no logs shows the no-logistics message in the loading view.
        ShopTestSupport.waitFor(() -> {
            settle();
            return "暂无物流信息".equals(((TextView) empty.getLoadProgressView().findViewById(R.id.loading_message_text)).getText().toString());
        });
    }

    @Test
    public void reviewsAReceivedOrderWithStarsAndTextPerItem() {
        String id = order(4, "2003", "2013");
        MyDingDanActivity list = openList(4);
        click(row(tab(list, 4), id), R.id.btn_can_dd);
        Intent review = shadowOf(list).getNextStartedActivity();
        PingJiaActivity activity = Robolectric.buildActivity(PingJiaActivity.class, review).setup().get();
        settle();
        ListView rows = ((BaseListView) activity.findViewById(R.id.dis_view)).getListView();
        // The review screen lays out one row per order line, so two lines give two rows.
        assertEquals(2, rows.getChildCount());
        // Row 0 clicks star child 3 and row 1 star child 2; the server records 4 and 3 points,
        // which is the child index plus one.
        for (int i = 0; i < 2; i++) {
            View item = rows.getChildAt(i);
            ((ViewGroup) item.findViewById(R.id.stars1)).getChildAt(3 - i).performClick();
            ((EditText) item.findViewById(R.id.comment_edittext)).setText("评价" + i);
        }
        activity.findViewById(R.id.btn_id).performClick();
        ShopTestSupport.waitFor(() -> "评价成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A submitted review moves the order to status 5.
        assertEquals(5, shop.orders.get(id).status);
        int found = 0;
        for (Shop.Comment c : shop.comments) {
            if (id.equals(c.order_id)) {
                // Comments are matched to rows by goods id: product 2003 was the first line and so
                // is row 0.
                int i = c.goods_id.equals(shop.products.get("2003").goods_id) ? 0 : 1;
                assertEquals("评价" + i, c.comment);
                // Row i clicked star 3 - i, so it must score 4 - i points.
                assertEquals(4 - i, c.goods_point);
                found++;
            }
        }
        assertEquals(2, found);
        // The review screen closes itself after a successful submit.
        assertTrue(activity.isFinishing());
        // Update 18 takes the order off the list's to-review tab.
        ShopTestSupport.waitFor(() -> tab(list, 4).getAdapter().getCount() == 0);
    }
}
