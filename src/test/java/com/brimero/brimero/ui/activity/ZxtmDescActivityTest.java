/*
 * Robolectric tests of the special-sale screen ZxtmDescActivity against the test shop. The tests
 * open it with a "type" extra, read the on-sale and upcoming pages from its ZxtmTopPagerView,
 * follow a sale to ZxtmItemListActivity and one of its goods to ProductDescActvity, and toggle a
 * sale reminder through AlarmManager and the notification it posts. setUp starts the server and a
 * new session before each test, so reminder flags in UserSession start unset. Lists fill
 * asynchronously, so the helpers advance the main looper past the refresh delay and poll the
 * adapter count before any row is read.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.resultmodel.ZxtmPdListReuslt;
import com.brimero.brimero.ui.yhview.ZxtmTopPagerView;
import com.brimero.brimero.ui.yhview.list.BaseListView;
import com.brimero.brimero.ui.yhview.list.SaleListView;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Special sales: the on-sale and upcoming lists, a sale's goods, and the sale reminder. */
@RunWith(RobolectricTestRunner.class)
public class ZxtmDescActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();


    @Before
    public void setUp() throws Exception {
        // The session is renewed for every test so that alarm flags set by one test cannot leak
        // into the next.
        ShopTestSupport.server();
        ShopTestSupport.newSession();
    }

    private static ZxtmDescActivity open(int type) {
        // The type value chooses the page shown first. The tests pair open(0) with page 0 (on
        // sale) and open(1) with page 1 (upcoming).
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(ZxtmDescActivity.class, intent).setup().get();
    }

    /** Waits past the list's pull-refresh delay and for its rows. */
    private static void waitForRows(BaseListView list, int count) {
        // Advancing the looper clock by one second lets the delayed refresh run. The final idle
        // lets the list lay out its children, so getChildAt returns rows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() == count);
        ShadowLooper.idleMainLooper();
    }

    private static SaleListView page(ZxtmDescActivity activity, int index) {
        return (SaleListView) ((ZxtmTopPagerView) activity.findViewById(R.id.zxdt_top_view)).getViewList().get(index);
    }

    @Test
    public void onSaleAndUpcomingListsLoadAndPage() {
        ZxtmDescActivity activity = open(0);
        SaleListView onSale = page(activity, 0);
        waitForRows(onSale, 3);
        // The seeded on-sale list has three sales, and the first has special_id "61".
        assertEquals("61", ((ZxtmPdListReuslt.ZxtmPdInfo) onSale.getAdapter().getItem(0)).special_id);
        View row = onSale.getListView().getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_zxtm_deal_right_time).getVisibility());

        // Scrolled to the last row, above the loading footer, the list asks for page 2: empty.
        ListView list = onSale.getListView();
        // Selecting index count - 2 leaves the footer just past the last data row. The 100 ms idle
        // lets the selection settle before the idle scroll state is reported, and that report
        // triggers the page-2 request.
        list.setSelection(list.getCount() - 2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        onSale.getPullListView().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        String noMore = activity.getString(R.string.no_more_data);
        ShopTestSupport.waitFor(() -> noMore.equals(ShadowToast.getTextOfLatestToast()));
        // Page 2 comes back empty, so the three rows stay and only the toast changes.
        assertEquals(3, onSale.getAdapter().getCount());

        ((android.view.ViewGroup) activity.findViewById(R.id.tabtopmenu)).getChildAt(1).performClick();
        SaleListView upcoming = page(activity, 1);
        waitForRows(upcoming, 2);
        View upcomingRow = upcoming.getListView().getChildAt(0);
        assertEquals(View.VISIBLE, upcomingRow.findViewById(R.id.item_zxtm_deal_no_open_layout).getVisibility());
        assertEquals(View.GONE, upcomingRow.findViewById(R.id.item_zxtm_deal_right_time).getVisibility());
    }

    @Test
    public void aSaleOpensItsGoodsAndAGoodItsProduct() {
        ZxtmDescActivity activity = open(0);
        SaleListView onSale = page(activity, 0);
        waitForRows(onSale, 3);
        ListView list = onSale.getListView();
        // Position 1 is the second sale, so the started intent carries special_id "62".
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent sale = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZxtmItemListActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("62", sale.getStringExtra("special_id"));

        ZxtmItemListActivity items = Robolectric.buildActivity(ZxtmItemListActivity.class, sale).setup().get();
        BaseListView goods = (BaseListView) items.findViewById(R.id.zxtm_list_view_id);
        // The sale has four goods. Clicking position 2 opens the product with id "2010".
        waitForRows(goods, 4);
        ListView goodsList = goods.getListView();
        goodsList.performItemClick(goodsList.getChildAt(2), 2, 0);
        Intent product = shadowOf(items).getNextStartedActivity();
        assertEquals(ProductDescActvity.class.getName(), product.getComponent().getClassName());
        assertEquals("2010", product.getStringExtra("product_id"));
    }

    @Test
    public void reminderSetsCancelsAndFiresTheSaleStartsNotification() {
        ZxtmDescActivity activity = open(1);
        SaleListView upcoming = page(activity, 1);
        waitForRows(upcoming, 2);
        ZxtmPdListReuslt.ZxtmPdInfo info = (ZxtmPdListReuslt.ZxtmPdInfo) upcoming.getAdapter().getItem(0);
        // The toggle is the btn view nested in the first row's reminder view. Each click flips the
        // reminder for that sale.
        View button = upcoming.getListView().getChildAt(0).findViewById(R.id.item_zxtm_deal_alram_btn).findViewById(R.id.btn);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        UserSession session = UserSession.getInstance(activity);

        button.performClick();
        assertTrue(session.isAlarmEnabled(info.special_id));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // begin_time is in seconds and the alarm is scheduled in milliseconds, hence the factor of
        // 1000.
        assertEquals(Long.parseLong(info.begin_time) * 1000, alarms.peekNextScheduledAlarm().triggerAtTime);

        button.performClick();
        assertFalse(session.isAlarmEnabled(info.special_id));
        assertEquals(0, alarms.getScheduledAlarms().size());

        // A third click sets the reminder again. Firing that alarm delivers its broadcast, and the
        // idle lets the receiver post notification id 8.
        button.performClick();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(8);
        assertNotNull(notification);
        assertEquals("开始销售啦!", notification.tickerText.toString());
        assertEquals("销售提醒", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(info.name + info.description, notification.extras.getString(Notification.EXTRA_TEXT));
        // The tap intent holds a stack of two intents: MainActivity with the welcome screen turned
        // off, and ZxtmDescActivity above it.
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), tap[0].getComponent().getClassName());
        assertFalse(tap[0].getBooleanExtra("open_welecom_activity", true));
        assertEquals(ZxtmDescActivity.class.getName(), tap[1].getComponent().getClassName());
    }
}
