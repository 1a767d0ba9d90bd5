/*
 * Exercises the register screen in both its modes: signing up a new phone, and binding a phone to
 * an existing account that the login flow sends there. Codes come from the in-process shop server:
 * enterCode asks the screen to send one, waits until the server holds a code of the given type for
 * that phone, and types it in. The tests check the server's records and the account behind the
 * session uuid, not only what the screen shows.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.params.VerifyType;
import com.brimero.shopserver.Shop;

import java.util.concurrent.TimeUnit;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Register and bind-phone screen: verification code, register, agreement, bind a phone. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    private final Shop shop = ShopTestSupport.server().shop();

    @Before
    public void newSession() throws Exception {
        ShopTestSupport.newSession();
    }

    private static void type(RegisterActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static TextView sendButton(RegisterActivity screen) {
        // The send-code control is read as a TextView because the tests need both its countdown
        // text and its clickable state.
        return (TextView) screen.findViewById(R.id.btn_vc_countdown);
    }

    /** Types the phone, asks for a code and types the code the server sent. */
    private void enterCode(RegisterActivity screen, String phone, String type) {
        type(screen, R.id.register_phone_edit, phone);
        sendButton(screen).performClick();
        ShopTestSupport.waitFor(() -> shop.smsCode(phone, type) != null);
        // On this screen the code field also has the id pwd_forget_code_edit.
        type(screen, R.id.pwd_forget_code_edit, shop.smsCode(phone, type));
    }

    @Test
    public void sendingACodeStartsTheCountdown() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        enterCode(screen, "13700137001", VerifyType.SIGNUP);
        // The toast comes only after the server answers, so the test waits for its text instead of
        // idling once.
        ShopTestSupport.waitFor(() -> screen.getString(R.string.verify_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sendButton(screen).isClickable());
        // Advancing the main looper's clock by one second moves the countdown to 59, while the
        // button stays unclickable.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59", sendButton(screen).getText().toString());
    }

    @Test
    public void registerLogsTheNewAccountIn() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        enterCode(screen, "13700137002", VerifyType.SIGNUP);
        type(screen, R.id.register_pwd_edit, "newpass1");
        screen.findViewById(R.id.register_button).performClick();
        ShopTestSupport.waitFor(screen::isFinishing);
        // The server stores the typed password for the new phone, and the session's uuid belongs
        // to that same account, so registering also logged the account in.
        assertEquals("newpass1", shop.findUser("13700137002").password);
        assertEquals("13700137002", shop.userOf(UserSession.getInstance(screen).getUuid()).login);
        assertEquals(screen.getString(R.string.success_logged_tip), ShadowToast.getTextOfLatestToast());
    }

    private static void assertToast(RegisterActivity screen, int stringId) {
        // Idling first makes sure any toast queued by the preceding click has been shown before
        // its text is compared.
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(stringId), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills all three fields and presses register without idling; the caller's assertToast does
     * the idling.
     */
    private static void register(RegisterActivity screen, String phone, String code, String password) {
        type(screen, R.id.register_phone_edit, phone);
        type(screen, R.id.pwd_forget_code_edit, code);
        type(screen, R.id.register_pwd_edit, password);
        screen.findViewById(R.id.register_button).performClick();
    }

    @Test
    public void codeAndRegisterInputAreChecked() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A phone of a single space is refused as empty, not as invalid.
        type(screen, R.id.register_phone_edit, " ");
        sendButton(screen).performClick();
        assertToast(screen, R.string.account_empty_no_phone);
        // This 11-digit number fails the phone check, and the server gets no code request for it,
        // as the null check at the end of the test confirms.
        type(screen, R.id.register_phone_edit, "12345678901");
        sendButton(screen).performClick();
        assertToast(screen, R.string.phone_invalid);

        // With the agreement box still checked, an empty code gives the general input hint.
        register(screen, "13700137003", "", "x1234567");
        assertToast(screen, R.string.input_hint);
        // A ten-digit phone with a code present gives err_phone.
        register(screen, "1370013700", "123456", "x1234567");
        assertToast(screen, R.string.err_phone);
        // The agreement text toggles the box; unchecked, register is refused.
        screen.findViewById(R.id.register_cb_text).performClick();
        // The input matches the accepted form, so the only reason left for refusal is the
        // unchecked agreement.
        register(screen, "13700137003", "123456", "x1234567");
        assertToast(screen, R.string.err_no_agree_service_rule);
        assertNull(shop.smsCode("12345678901", VerifyType.SIGNUP));
        // None of the refused attempts created the account.
        assertNull(shop.findUser("13700137003"));
    }

    @Test
    public void theAgreementOpensInAWebPage() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        screen.findViewById(R.id.register_article).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The agreement page is opened with web_type 2; a missing extra would read as the default
        // 0 and fail here.
        assertEquals(2, web.getIntExtra("web_type", 0));
    }

    @Test
    public void anAccountWithoutPhoneBindsOneAndLogsIn() {
        // An account with no phone and must_bind set is what makes the login send the user to this
        // screen instead of finishing.
        Shop.User user = shop.addUser("nophone01", "bindpass1");
        user.phone = null;
        user.must_bind = true;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // While the login runs, the shadow ActivityManager reports the login screen as top of the
        // only running task.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(login, LoginActivity.class);
        shadowOf((ActivityManager) login.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        ((EditText) login.findViewById(R.id.username_input)).setText("nophone01");
        ((EditText) login.findViewById(R.id.password_input)).setText("bindpass1");
        login.findViewById(R.id.login_button).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        ShopTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // In bind mode the register button reads 绑定 and the password field is not shown.
        assertEquals("绑定", ((Button) screen.findViewById(R.id.register_button)).getText().toString());
        assertFalse(screen.findViewById(R.id.register_pwd_edit).isShown());
        // Binding asks for an ACTIVATION code rather than a SIGNUP one.
        enterCode(screen, "13700137004", VerifyType.ACTIVATION);
        screen.findViewById(R.id.register_button).performClick();
        ShopTestSupport.waitFor(screen::isFinishing);
        // The same user object now holds the new phone with must_bind cleared, and the session is
        // logged in under the account's original login name.
        assertEquals("13700137004", user.phone);
        assertFalse(user.must_bind);
        assertEquals("nophone01", shop.userOf(UserSession.getInstance(screen).getUuid()).login);
    }
}
