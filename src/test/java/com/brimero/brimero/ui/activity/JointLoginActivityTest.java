/*
 * Tests the flow for a Weibo sign-in the shop has no binding for. The select screen is opened with
 * the parameters the login screen passes, and the intent it starts is handed to either
 * JointLoginActivity, which binds an existing account by password, or RegisterActivity, which
 * creates an account with an SMS code. Success is checked on the server: the user's trust set
 * gains "weibo:" plus the uid, and the session uuid maps back to that user. Each test uses its own
 * uid, so a binding made in one test cannot affect another.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.params.VerifyType;
import com.brimero.shopserver.Shop;

import java.util.LinkedHashMap;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A Weibo account the server doesn't know yet: bind it to an existing account, or register. */
@RunWith(RobolectricTestRunner.class)
public class JointLoginActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    private final Shop shop = ShopTestSupport.server().shop();

    @Before
    public void newSession() throws Exception {
        ShopTestSupport.newSession();
    }

    /** JointLoginSelectActivity as LoginActivity opens it on code 50001 (Weibo, source 1). */
    private static JointLoginSelectActivity openSelect(String uid) {
        // A LinkedHashMap is Serializable, so it travels as an intent extra and keeps insertion
        // order. LoginActivityTest reads the same extra back as a Map.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("ltype", "weibo");
        params.put("uid", uid);
        params.put("access_token", "weibo-access-token");
        params.put("refresh_token", "weibo-refresh-token");
        params.put("expires_in", "157679999");
        params.put("remind", "");
        Intent intent = new Intent().putExtra(JointLoginSelectActivity.loginParamsExtra, params)
                .putExtra(JointLoginSelectActivity.loginTypeExtra, 1);
        return Robolectric.buildActivity(JointLoginSelectActivity.class, intent).setup().get();
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void bindingAnExistingAccountLogsIn() {
        JointLoginSelectActivity select = openSelect("5600000001");
        select.findViewById(R.id.joint_select_joint_now).performClick();
        JointLoginActivity joint = Robolectric.buildActivity(JointLoginActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) joint.findViewById(R.id.trust_hint_id)).getText().toString().contains("新浪微博"));
        type(joint, R.id.usernameEdit, "13800138000");
        type(joint, R.id.passwordEdit, "brimero123");
        joint.findViewById(R.id.joint_login_button).performClick();
        // Logs in with the account 13800138000, which must already exist on the server; the same
        // account is used in LoginActivityTest.
        ShopTestSupport.waitFor(joint::isFinishing);
        assertTrue(shop.findUser("13800138000").trust.contains("weibo:5600000001"));
        assertEquals("13800138000", shop.userOf(UserSession.getInstance(joint).getUuid()).login);
        assertEquals(joint.getString(R.string.bd_ok), ShadowToast.getTextOfLatestToast());
        // The select screen finishes only after queued main-thread work runs, so the looper is
        // drained before that check.
        ShadowLooper.idleMainLooper();
        assertTrue(select.isFinishing());
    }

    @Test
    public void registeringANewAccountBindsIt() {
        JointLoginSelectActivity select = openSelect("5600000002");
        select.findViewById(R.id.joint_select_register).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        TextView tip = (TextView) register.findViewById(R.id.register_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertTrue(tip.getText().toString().contains("新浪微博"));
        type(register, R.id.register_phone_edit, "13700137021");
        register.findViewById(R.id.btn_vc_countdown).performClick();
        // The countdown button asks the server for a SIGNUP code; the test polls until the shop
        // has stored one for this number.
        ShopTestSupport.waitFor(() -> shop.smsCode("13700137021", VerifyType.SIGNUP) != null);
        // Types the code the shop issued for this number and purpose, which the register request
        // then checks.
        type(register, R.id.pwd_forget_code_edit, shop.smsCode("13700137021", VerifyType.SIGNUP));
        type(register, R.id.register_pwd_edit, "newpass3");
        register.findViewById(R.id.register_button).performClick();
        ShopTestSupport.waitFor(register::isFinishing);
        Shop.User user = shop.findUser("13700137021");
        assertTrue(user.trust.contains("weibo:5600000002"));
        // Checks that registering both created the account and logged it in, since the session
        // uuid maps to the same user.
        assertEquals(user, shop.userOf(UserSession.getInstance(register).getUuid()));
    }

    @Test
    public void emptyAccountIsRefusedAndBackAsksBeforeGivingUp() {
        JointLoginSelectActivity select = openSelect("5600000003");
        select.findViewById(R.id.joint_select_joint_now).performClick();
        JointLoginActivity joint = Robolectric.buildActivity(JointLoginActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        type(joint, R.id.usernameEdit, "13800138000");
        // The password is left empty, so the refusal comes without any server call, and draining
        // the looper once shows the toast.
        joint.findViewById(R.id.joint_login_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(joint.getString(R.string.user_info_cannot_be_empty), ShadowToast.getTextOfLatestToast());

        // Back is pressed on the select screen, not the bind screen: leaving needs confirmation
        // there, and text_ok finishes it.
        select.onBackPressed();
        assertFalse(select.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        assertTrue(select.isFinishing());
    }
}
