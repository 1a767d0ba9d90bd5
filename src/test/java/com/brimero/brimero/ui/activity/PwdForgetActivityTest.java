/*
 * Drives the forgot-password screen as a user reaches it from the login screen, against the
 * in-process shop server. The setup opens the login screen, taps its forgot link and builds the
 * reset screen from the intent that tap started, so the screen gets the same extras the real flow
 * passes. One test resets a password with the SMS code the server issued and then proves the new
 * password logs in. The other checks that a missing phone, a rejected phone and a missing password
 * are each refused with a toast and change nothing on the server.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.EditText;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.params.VerifyType;
import com.brimero.shopserver.Shop;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password: reset with a code, then log in with the new password. */
@RunWith(RobolectricTestRunner.class)
public class PwdForgetActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    private final Shop shop = ShopTestSupport.server().shop();
    private LoginActivity login;
    private PwdForgetActivity screen;

    @Before
    public void openFromLogin() throws Exception {
        ShopTestSupport.newSession();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forget_pwd).performClick();
        // getNextStartedActivity takes the intent the forgot-link click queued, so the reset
        // screen starts with exactly what the login screen sent.
        screen = Robolectric.buildActivity(PwdForgetActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void resetWithTheCodeThenTheNewPasswordLogsIn() {
        shop.addUser("13700137011", "oldpass1");
        type(R.id.pwd_forget_phone_edit, "13700137011");
        screen.findViewById(R.id.btn_vc_countdown).performClick();
        // The code is known only to the server, so the test waits until the shop has recorded a
        // FORGOT code for this phone and then types that same code.
        ShopTestSupport.waitFor(() -> shop.smsCode("13700137011", VerifyType.FORGOT) != null);
        type(R.id.pwd_forget_code_edit, shop.smsCode("13700137011", VerifyType.FORGOT));
        type(R.id.pwd_forget_pwd_edit, "newpass2");
        screen.findViewById(R.id.pwd_forget_reset_button).performClick();
        // The screen finishing is the sign that the reset went through, so the toast is read only
        // after that.
        ShopTestSupport.waitFor(screen::isFinishing);
        assertEquals("密码重置成功!", ShadowToast.getTextOfLatestToast());

        // While the login runs, the shadow ActivityManager reports one running task whose top
        // activity is the login screen.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(login, LoginActivity.class);
        shadowOf((ActivityManager) login.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ((EditText) login.findViewById(R.id.username_input)).setText("13700137011");
        ((EditText) login.findViewById(R.id.password_input)).setText("newpass2");
        login.findViewById(R.id.login_button).performClick();
        ShopTestSupport.waitFor(login::isFinishing);
        // The session's uuid resolves on the server to this phone's account, which can only happen
        // if the new password was accepted.
        assertEquals("13700137011", shop.userOf(UserSession.getInstance(login).getUuid()).login);
    }

    @Test
    public void emptyFieldsAndABadPhoneAreRefused() {
        type(R.id.pwd_forget_phone_edit, "");
        screen.findViewById(R.id.btn_vc_countdown).performClick();
        // idleMainLooper runs the queued main-thread work, so the refusal toast has been shown
        // before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.account_empty_no_phone), ShadowToast.getTextOfLatestToast());
        // An 11-digit number can still fail the phone check, as this one does.
        type(R.id.pwd_forget_phone_edit, "19900001111");
        screen.findViewById(R.id.btn_vc_countdown).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.phone_invalid), ShadowToast.getTextOfLatestToast());

        type(R.id.pwd_forget_phone_edit, "13800138000");
        type(R.id.pwd_forget_code_edit, "123456");
        // Phone and code are filled but the password is left blank, so the refusal is the
        // missing-input hint.
        screen.findViewById(R.id.pwd_forget_reset_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.pwd_forget_input_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The screen stays open and the seeded account keeps its password, so the refused reset
        // left the account untouched.
        assertEquals("brimero123", shop.findUser("13800138000").password);
    }
}
