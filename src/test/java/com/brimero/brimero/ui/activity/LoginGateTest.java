/*
 * Checks that a logged-out user who opens the to-pay orders entry is sent to LoginActivity, and
 * that after logging in the same entry opens the order list. The test starts MainActivity with the
 * welcome screen skipped, clicks the fourth tab, then clicks the first item of its status menu. It
 * then checks the started intent, its extras and the toast. Next it drives LoginActivity with that
 * same intent, enters credentials and presses login. Once LoginActivity is finishing, it clicks
 * the same item again on the same MainActivity.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.app.UserSession;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A screen that needs a login (UserSession.ensureLoggedIn) opens LoginActivity and goes on after it. */
@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();


    @Test
    public void ordersAskForALoginFirst() throws Exception {
        // The server and a new session are set up first, so no user is logged in when MainActivity
        // starts.
        ShopTestSupport.server();
        ShopTestSupport.newSession();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("open_welecom_activity", false)).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_menu)).getChildAt(1)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup statusMenu = (ViewGroup) main.findViewById(R.id.status_menu);
        statusMenu.getChildAt(0).findViewById(R.id.item_menu_click).performClick();
        ShadowLooper.idleMainLooper();
        // Because no user is logged in, the click starts LoginActivity rather than the order list,
        // and the extra records MainActivity as the screen to return to.
        Intent gate = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), gate.getStringExtra("activity_form"));
        assertEquals(main.getString(R.string.login_msg1), ShadowToast.getTextOfLatestToast());

        // LoginActivity is built from the captured intent, so it receives the same extras the gate
        // put on it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate).setup().get();
        // The shadow ActivityManager is given a single running task whose top activity is
        // LoginActivity before the login click.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(login, LoginActivity.class);
        shadowOf((ActivityManager) login.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ((EditText) login.findViewById(R.id.username_input)).setText("13800138000");
        ((EditText) login.findViewById(R.id.password_input)).setText("brimero123");
        login.findViewById(R.id.login_button).performClick();
        // The second click must wait until LoginActivity finishes, which is the sign that the
        // login went through.
        ShopTestSupport.waitFor(login::isFinishing);

        // The statusMenu view was found before the login and is reused here; now that a user is
        // logged in, the click opens MyDingDanActivity with dd_type 1.
        statusMenu.getChildAt(0).findViewById(R.id.item_menu_click).performClick();
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(MyDingDanActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("dd_type", 0));
    }
}
