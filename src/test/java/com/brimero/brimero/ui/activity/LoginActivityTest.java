/*
 * Tests the login screen against the in-process server: password login, its refusals, and the QQ,
 * Weibo and WeChat buttons. Each test resets the session, builds a fresh LoginActivity and tells
 * the shadow ActivityManager that this screen is the task's top activity. assertLoggedInAs checks
 * success three ways: the screen finishes, the session uuid maps on the server to the expected
 * login, and the success toast shows. QQ resolves to 13900139000 and WeChat to 13800138000, while
 * a Weibo uid with no binding leads to JointLoginSelectActivity.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.wxapi.WXEntryActivity;
import com.brimero.shopserver.Shop;

import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The login screen: password login and its checks, and QQ / Weibo / WeChat sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    private LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        // server() is called without using the result, before the session reset and before the
        // screen is built.
        ShopTestSupport.server();
        ShopTestSupport.newSession();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The device reports the login screen on top of the task (asked for on update 4).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(login, LoginActivity.class);
        // A one-item list, so the running tasks report only the login screen.
        shadowOf((ActivityManager) login.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    private void signIn(String account, String password) {
        ((EditText) login.findViewById(R.id.username_input)).setText(account);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    private void assertLoggedInAs(String account) {
        // Waits for finish first, since the uuid is only stored after the server replies.
        ShopTestSupport.waitFor(login::isFinishing);
        String uuid = UserSession.getInstance(login).getUuid();
        assertEquals(account, ShopTestSupport.server().shop().userOf(uuid).login);
        assertEquals(login.getString(R.string.login_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginSavesTheSession() {
        signIn("13800138000", "brimero123");
        assertLoggedInAs("13800138000");
        assertEquals("13800138000", UserSession.getInstance(login).getAccount());
        // Update 4 tells the user centre and the cart to refresh.
        assertTrue(shadowOf(login.getApplication()).getBroadcastIntents().stream()
                .anyMatch(update -> update.getIntExtra("update_ui_which_key", 0) == 4));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        // Empty password, then empty account: both are refused with the same local toast and no
        // server call, so draining the looper once is enough.
        signIn("13800138000", "");
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.fill_acctoun_pwd), ShadowToast.getTextOfLatestToast());
        signIn("", "brimero123");
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.fill_acctoun_pwd), ShadowToast.getTextOfLatestToast());

        signIn("13800138000", "wrong-password");
        // A wrong password does need the server, so the test polls for its error toast, and the
        // session must stay logged out.
        ShopTestSupport.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance(login).isLoggedIn());
    }

    @Test
    public void qqSignInOfABoundAccountLogsIn() {
        // No fields are typed; the QQ button alone logs in the account bound on the server.
        login.findViewById(R.id.login_qq).performClick();
        assertLoggedInAs("13900139000");
    }

    @Test
    public void weiboSignInNotYetBoundOpensJointLoginSelect() {
        Shop.User bound = ShopTestSupport.server().shop().trustUser("weibo:5512345678");
        // Removes the binding so the server treats the uid as unknown; finally puts it back
        // because the shop is shared by later tests.
        bound.trust.remove("weibo:5512345678");
        try {
            login.findViewById(R.id.login_weibo).performClick();
            // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
            // still receives it.
            ShopTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        } finally {
            bound.trust.add("weibo:5512345678");
        }
        Intent select = shadowOf(login).getNextStartedActivity();
        assertEquals(JointLoginSelectActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(1, select.getIntExtra(JointLoginSelectActivity.loginTypeExtra, 0));
        Map<?, ?> params = (Map<?, ?>) select.getSerializableExtra(JointLoginSelectActivity.loginParamsExtra);
        assertEquals("5512345678", params.get("uid"));
        assertFalse(UserSession.getInstance(login).isLoggedIn());
    }

    @Test
    public void weixinSignInExchangesTheCodeInWXEntryActivity() {
        login.findViewById(R.id.login_weixin).performClick();
        // The started intent is handed to WXEntryActivity, and after it finishes the login screen
        // finishes too, logged in as 13800138000.
        Intent answer = shadowOf(login).getNextStartedActivity();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        ShopTestSupport.waitFor(entry::isFinishing);
        assertLoggedInAs("13800138000");
    }
}
