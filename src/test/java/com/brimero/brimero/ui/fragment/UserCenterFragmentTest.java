/*
 * Tests the user centre tab of MainActivity in the logged-out and logged-in states: the login
 * entry, the account number, the first order-status count, logout with its push tag, and the
 * portrait picker. openUserCenterTab opens the fourth tab before each test. login then makes a
 * session for an existing shop account without going through LoginActivity, and it waits until the
 * member data has loaded, so later checks see a filled-in screen. statusCount reads one count
 * badge under the status menu, with "" for a hidden one.
 */
package com.brimero.brimero.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.ui.activity.LoginActivity;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.activity.TakePhotsHelperActivity;
import com.brimero.shopserver.Shop;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The user centre tab: login entry, account and order counts, log out, portrait. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    private MainActivity main;

    @Before
    public void openUserCenterTab() throws Exception {
        ShopTestSupport.server();
        ShopTestSupport.newSession();
        Intent intent = new Intent().putExtra("open_welecom_activity", false);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup menu = (ViewGroup) main.findViewById(R.id.tab_menu);
        ((ViewGroup) menu.getChildAt(1)).getChildAt(3).performClick();
        // Runs the tab-switch work posted to the main looper before any test looks at the views.
        ShadowLooper.idleMainLooper();
    }

    /** Logs in as LoginActivity does (update 4, the session user) and waits for user/member. */
    private String login(String account) {
        Shop shop = ShopTestSupport.server().shop();
        LoginResult.UserInfo user = new LoginResult.UserInfo();
        user.login_account = account;
        user.member_id = shop.findUser(account).member_id;
        user.uuid = shop.openSession(shop.findUser(account));
        // The UI update is sent before setUser, in the same order LoginActivity uses.
        UiUpdateSender.sendUpdate(main, 4);
        UserSession.getInstance(main).setUser(user);
        // A pending count above zero is the sign that the member data has loaded; without this
        // wait the counts would still be blank.
        ShopTestSupport.waitFor(() -> UserSession.getInstance(main).getMemberManager().getPendingCount() > 0);
        return user.uuid;
    }

    private String statusCount(int index) {
        ViewGroup items = (ViewGroup) main.findViewById(R.id.status_menu);
        TextView count = (TextView) items.getChildAt(index).findViewById(R.id.text_id);
        // A hidden badge reads as "" so an empty count can be asserted like a value.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    public void loggedOutShowsTheLoginEntry() {
        View login = main.findViewById(R.id.user_center_go_login);
        assertTrue(login.isShown());
        assertFalse(main.findViewById(R.id.logout).isShown());
        login.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsTheAccountAndTheOrderCounts() {
        login("13800138000");
        assertTrue(main.findViewById(R.id.user_portrait_id).isShown());
        assertEquals("13800138000", ((TextView) main.findViewById(R.id.ID_id)).getText().toString());
        int toPay = 0;
        // The expected to-pay count comes straight from the shop's orders: those of member "1"
        // with status 1.
        for (Shop.Order order : ShopTestSupport.server().shop().orders.values()) {
            toPay += order.member_id.equals("1") && order.status == 1 ? 1 : 0;
        }
        assertEquals(String.valueOf(toPay), statusCount(0));
        assertTrue(main.findViewById(R.id.logout).isShown());
    }

    @Test
    public void logoutEndsTheSessionAndRemovesThePushTag() {
        String uuid = login("13800138000");
        // Logging in tags the push service with the session uuid; logout must remove that tag.
        assertTrue(PushManager.getTags().contains(uuid));

        main.findViewById(R.id.logout).findViewById(R.id.btn).performClick();
        // Logout asks for confirmation first; OK on that dialog does the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(UserSession.getInstance(main).isLoggedIn());
        assertFalse(PushManager.getTags().contains(uuid));
        assertEquals("", statusCount(0));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_menu)).getChildAt(1);
        // The badge on the user centre tab is hidden after logout as well.
        assertEquals(View.GONE, tabs.getChildAt(3).findViewById(R.id.text_id).getVisibility());
        assertTrue(main.findViewById(R.id.user_center_go_login).isShown());
        assertFalse(main.findViewById(R.id.logout).isShown());
    }

    @Test
    public void portraitStartsThePickerAndShowsThePickedImage() throws Exception {
        login("13800138000");
        main.findViewById(R.id.user_portrait_id).performClick();
        ListView sources = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Source item 1 starts the helper with take_photo_type 2, which opens the gallery picker
        // (ACTION_PICK).
        sources.performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TakePhotsHelperActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("take_photo_type", 0));

        TakePhotsHelperActivity helper =
                Robolectric.buildActivity(TakePhotsHelperActivity.class, intent).setup().get();
        assertEquals(Intent.ACTION_PICK,
                shadowOf(helper).getNextStartedActivityForResult().intent.getAction());
        // The gallery and crop screens hand back the cropped file's path.
        File picked = new File(main.getCacheDir(), "portrait.png");
        // ImageIO from the desktop JVM writes a real 40×30 PNG, so the decoded bitmap's width can
        // be checked below.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picked);
        // Calls the helper's path callback directly, standing in for the gallery and crop screens.
        helper.onPathSelected(picked.getPath());

        ImageView portrait = (ImageView) main.findViewById(R.id.user_portrait_id);
        ShopTestSupport.waitFor(() -> {
            Drawable shown = portrait.getDrawable();
            // The width of 40 proves this exact file was decoded into the portrait view.
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 40;
        });
    }

    @Test
    public void aGalleryImageWithNoFilePathClosesThePickerLikeACancel() {
        Intent intent = new Intent(main, TakePhotsHelperActivity.class).putExtra("take_photo_type", 2);
        TakePhotsHelperActivity helper =
                Robolectric.buildActivity(TakePhotsHelperActivity.class, intent).setup().get();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The media store answers the picked image with no row, so there is no file path.
        shadowOf(helper).receiveResult(shadowOf(helper).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(picked));
        // A result with no resolvable path must end the helper, the same as a cancel would.
        assertTrue(helper.isFinishing());
    }
}
