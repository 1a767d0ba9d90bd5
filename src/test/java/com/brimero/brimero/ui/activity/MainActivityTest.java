/*
 * Exercises MainActivity's start and tab bar against the test shop server: the welcome and guide
 * screens, the five pager pages, the two-press back exit, and the cart and user-centre badges
 * after a login. freshSession gives each test the server and a new session. Most tests use
 * startMain, which suppresses the welcome screen. menuItem and badge reach into the second child
 * of tab_menu to click a tab or read its count text. login does what LoginActivity does: it opens
 * a server session for an existing account, sends update 4, and sets that user on UserSession.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.ui.fragment.CategoryFragment;
import com.brimero.brimero.ui.fragment.FirstPageMainView;
import com.brimero.brimero.ui.fragment.SettingsFragment;
import com.brimero.brimero.ui.fragment.ShoppingCartFragment;
import com.brimero.brimero.ui.fragment.UserCenterFragment;
import com.brimero.brimero.ui.widget.TabBottomViewPager;
import com.brimero.shopserver.Shop;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start: welcome, guide, the five tabs, back to leave and the tab badges. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();


    @Before
    public void freshSession() throws Exception {
        // Runs before every test so that each one starts with no logged-in user.
        ShopTestSupport.server();
        ShopTestSupport.newSession();
    }

    private MainActivity startMain() {
        // With the extra set to false, MainActivity does not start WelcomeActivity, so
        // getNextStartedActivity is left for the test's own checks; welcomeThenGuideOncePerVersion
        // shows what happens without the extra.
        Intent intent = new Intent().putExtra("open_welecom_activity", false);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static View menuItem(Activity main, int index) {
        // Index 0 to 4 are home, category, cart, user centre and settings, the order of the pages
        // array in eachTabShowsItsPage.
        ViewGroup menu = (ViewGroup) main.findViewById(R.id.tab_menu);
        return ((ViewGroup) menu.getChildAt(1)).getChildAt(index);
    }

    private static String badge(Activity main, int index) {
        TextView count = (TextView) menuItem(main, index).findViewById(R.id.text_id);
        // A hidden count view reads as "", so an empty string means no badge at all, which is
        // different from a shown "0".
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** Logs the user in as LoginActivity does: the session user, then update 4. */
    private String login(MainActivity main, String account) {
        Shop shop = ShopTestSupport.server().shop();
        LoginResult.UserInfo user = new LoginResult.UserInfo();
        user.login_account = account;
        // The uuid is the id of a server session opened for the looked-up user; member_id comes
        // from the same account.
        user.uuid = shop.openSession(shop.findUser(account));
        user.member_id = shop.findUser(account).member_id;
        UiUpdateSender.sendUpdate(main, 4);
        UserSession.getInstance(main).setUser(user);
        return user.uuid;
    }

    @Test
    public void welcomeThenGuideOncePerVersion() {
        // Built without the extra, MainActivity starts WelcomeActivity first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        assertFalse(welcome.isFinishing());

        // Moving the looper on three seconds runs the welcome screen's delayed step. On this first
        // start of the version, that step finishes the screen and starts GuideActivity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(welcome.isFinishing());
        next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        assertEquals(3, guide.pageViews.size());
        // The go-to-home button on the guide finishes it.
        guide.findViewById(R.id.go_to_firstpage_btn).performClick();
        assertTrue(guide.isFinishing());

        // The next start of the same version shows the welcome screen only.
        Activity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(again.isFinishing());
        // A null here shows that the second welcome screen started nothing, not even
        // GuideActivity.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsPage() {
        MainActivity main = startMain();
        TabBottomViewPager pager = (TabBottomViewPager) main.findViewById(R.id.view_pager);
        Class<?>[] pages = { FirstPageMainView.class, CategoryFragment.class,
                ShoppingCartFragment.class, UserCenterFragment.class, SettingsFragment.class };
        // The pager starts on page 0, so going from the last tab down makes even the first click a
        // real page change, to page 4.
        for (int i = pages.length - 1; i >= 0; i--) {
            menuItem(main, i).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentPagePosition());
            // Each page has to be the expected type and also visible after its tab is clicked.
            assertTrue(pages[i].isInstance(pager.getViews().get(i)));
            assertTrue(pager.getViews().get(i).isShown());
        }
        TextView settingsTitle = (TextView) pager.getViews().get(4).findViewById(R.id.titleText);
        assertEquals("设置", settingsTitle.getText().toString());

        // Update 5 (go home) brings the pager back to the home tab.
        menuItem(main, 4).performClick();
        UiUpdateSender.sendUpdate(main, 5);
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentPagePosition());
    }

    @Test
    public void backTwiceLeavesWithAToastFirst() {
        MainActivity main = startMain();
        // The first back only shows the hint toast and keeps the activity open; the second back,
        // right after it, finishes the activity.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void badgesComeFromMemberAfterLogin() {
        MainActivity main = startMain();
        // Before the login, the cart badge is hidden.
        assertEquals("", badge(main, 2));
        login(main, "13800138000");
        // The badge counts arrive after the login without blocking, so the test waits for the cart
        // badge to show before it compares the numbers.
        ShopTestSupport.waitFor(() -> !badge(main, 2).isEmpty());

        // Cart: the quantities in the cart. User centre: orders to pay, ship, receive or review,
        // and open after-sales.
        Shop shop = ShopTestSupport.server().shop();
        int cart = 0;
        // The cart badge adds up quantities, so two units of one product count as 2, not 1.
        for (int quantity : shop.cart("1").values()) {
            cart += quantity;
        }
        int pending = 0;
        for (Shop.Order order : shop.orders.values()) {
            // Member "1" is the member that the cart and these counts are read for. Only orders
            // with status 1 through 4 count; for example, two orders with status 1 and 3 plus one
            // with status 6 give 2.
            pending += order.member_id.equals("1") && order.status >= 1 && order.status <= 4 ? 1 : 0;
        }
        for (Shop.AfterSale sale : shop.afterSales.values()) {
            // After-sales cases with status "6" or "7" are left out, and every other one adds 1 to
            // the same count.
            pending += sale.member_id.equals("1") && !"6".equals(sale.status) && !"7".equals(sale.status) ? 1 : 0;
        }
        assertEquals(String.valueOf(cart), badge(main, 2));
        assertEquals(String.valueOf(pending), badge(main, 3));
    }
}
