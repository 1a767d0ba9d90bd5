/*
 * Exercises the flash-sale screen against the test shop server, which is started before each test.
 * One test waits for the tab pager and checks that each session becomes a tab whose label ends
 * with its state. It then finds the running session's page in the pager, watches its countdown
 * tick on the main looper, opens a product and shows the share dialog. The other test empties the
 * server's seckill list, expects the empty message and no pager, and puts the list back in finally
 * because the server data outlives the test.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.ui.yhview.list.PhoneMsRunListView;
import com.brimero.shopserver.Shop;

import java.util.ArrayList;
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

/** The flash sale: one tab per session, the countdown, the empty state, a product and the share. */
@RunWith(RobolectricTestRunner.class)
public class PhoneMsActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();


    @Before
    public void setUp() {
        ShopTestSupport.server();
    }

    /**
     * Reads a TextView under parent by id. A missing view makes the test fail with an exception
     * rather than an assertion.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Concatenates the six digit views (hours, minutes, then seconds) into one string, so that two
     * readings can be compared to see a tick.
     */
    private static String countdown(View head) {
        return text(head, R.id.tv_tens_hr) + text(head, R.id.tv_units_hr) + text(head, R.id.tv_tens_min)
                + text(head, R.id.tv_units_min) + text(head, R.id.tv_tens_sc) + text(head, R.id.tv_units_sc);
    }

    @Test
    public void sessionsBecomeTabsWithCountdownAndAGoodOpensItsProduct() {
        PhoneMsActivity activity = Robolectric.buildActivity(PhoneMsActivity.class).setup().get();
        // tabViewPager stays null until the sessions have loaded, so this wait is the load signal.
        ShopTestSupport.waitFor(() -> activity.tabViewPager != null);
        ViewGroup menu = (ViewGroup) activity.findViewById(R.id.tabtopmenu);
        assertEquals(4, menu.getChildCount());
        // These are the states of the four server sessions in tab order. Each label has a line
        // break before its state text, hence the endsWith check.
        String[] states = {"已结束", "抢购中", "即将开抢", "即将开抢"};
        for (int i = 0; i < states.length; i++) {
            assertTrue(text(menu.getChildAt(i), R.id.text).endsWith("\n" + states[i]));
        }

        menu.getChildAt(1).performClick();
        ShopTestSupport.waitFor(() -> true);
        ViewGroup pager = (ViewGroup) activity.findViewById(R.id.viewpager);
        PhoneMsRunListView running = null;
        // The pager can hold several session pages. The one whose getIsRunning is true is the
        // running session; if more than one reports it, the last one found is kept.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof PhoneMsRunListView
                    && ((PhoneMsRunListView) pager.getChildAt(i)).getIsRunning()) {
                running = (PhoneMsRunListView) pager.getChildAt(i);
            }
        }
        assertNotNull(running);
        assertEquals("距离本场结束", text(running, R.id.disPlayText));
        // Idling the main looper for a second advances the countdown, so two readings a second
        // apart must differ.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String first = countdown(running);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals(first, countdown(running));

        // Child 1 of the running list's views; in the server data its button opens product 2003.
        View row = running.getListView().getChildAt(1);
        row.findViewById(R.id.item_ms_btn).findViewById(R.id.btn).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDescActvity.class.getName(), product.getComponent().getClassName());
        assertEquals("2003", product.getStringExtra("product_id"));

        // The right action in the title bar opens the share dialog; the WeChat platform view
        // proves the share choices are filled in.
        activity.findViewById(R.id.rightAction).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertNotNull(share.findViewById(R.id.share_platform_wx));
    }

    @Test
    public void noSessionsShowsTheEmptyText() {
        // The shop returns its live list, so clearing it empties the sessions the activity
        // fetches. The copy lets finally restore the list for later tests.
        List<Shop.Special> seckills = ShopTestSupport.server().shop().seckills;
        List<Shop.Special> saved = new ArrayList<>(seckills);
        seckills.clear();
        try {
            PhoneMsActivity activity = Robolectric.buildActivity(PhoneMsActivity.class).setup().get();
            String empty = activity.getString(R.string.no_ms);
            ShopTestSupport.waitFor(() -> empty.equals(text(activity.getWindow().getDecorView(), R.id.loading_message_text)));
            // With no sessions the pager is never created, so the field stays null.
            assertEquals(null, activity.tabViewPager);
        } finally {
            seckills.addAll(saved);
        }
    }
}
