/*
 * Covers three pay channels: the sign that WechatHelper logs, and the listener calls made by
 * AlipayHelper and UnionPayHelper. The tests flip the static paid flags of PayTask and
 * UPPayAssistEx to choose the answer, and an @After method clears them. The listener appends
 * "paid" or "unpaid" to outcomes, and waitForOutcomes pumps the main looper until enough entries
 * have arrived.
 */
package com.brimero.brimero.trust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.brimero.brimero.trust.pay.PayResultListener;
import com.brimero.brimero.trust.pay.alipay.AlipayHelper;
import com.brimero.brimero.trust.pay.unionpay.UnionPayHelper;
import com.brimero.brimero.trust.wechat.WechatHelper;
import com.unionpay.UPPayAssistEx;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rules the pay channels rest on: the WeChat pay sign, and what counts as paid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {

    /** Stands where SelectPayWayActivity stands: it hands activity results to the UnionPay helper. */
    public static class PayingActivity extends Activity {
        /**
         * Assigned after setup and before startPay, because onActivityResult dereferences it.
         */
        UnionPayHelper unionPay;

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            unionPay.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Entries keep the order in which the listener was called, so index 1 is the second pay
     * attempt.
     */
    private final List<String> outcomes = new ArrayList<String>();
    private final PayResultListener listener = new PayResultListener() {
        @Override
        public void gotoPaySucceed() {
            outcomes.add("paid");
        }

        @Override
        public void onPayFailed() {
            outcomes.add("unpaid");
        }
    };

    /**
     * Both flags are static and survive between tests, so each test starts with an unpaid answer.
     */
    @After
    public void unpaidAgain() {
        PayTask.paid = false;
        UPPayAssistEx.paid = false;
    }

    @Test
    public void wechatPaySignIsTheUpperCaseMd5OfTheSortedFieldsAndKey() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The signed timestamp is in seconds and is taken during the call, so it lies between
        // before and after. The loop below tries each second in that range, usually one or two.
        long before = System.currentTimeMillis() / 1000;
        new WechatHelper(activity, false).sendPayRequest("wx2016prepay", "n0nce", null);
        long after = System.currentTimeMillis() / 1000;

        // The helper logs the sign under the tag "orion", and the test reads the first entry.
        String sign = ShadowLog.getLogsForTag("orion").get(0).msg;
        for (long t = before; t <= after; t++) {
            // The fields are joined as key=value pairs in alphabetical key order, and the key is
            // appended last.
            String signed = "appid=YOUR_WECHAT_APP_ID&noncestr=n0nce&package=Sign=WXPay"
                    + "&partnerid=YOUR_PARTNER_ID&prepayid=wx2016prepay&timestamp=" + t
                    + "&key=YOUR_WECHAT_PAY_KEY";
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"));
            // BigInteger with signum 1 reads the digest as positive, and %032X pads it to 32
            // upper-case hex digits, so leading zero bytes still show as zeros.
            if (String.format("%032X", new BigInteger(1, md5)).equals(sign)) {
                return;
            }
        }
        fail("sign " + sign + " is not the MD5 of the pay fields");
    }

    @Test
    public void alipayCountsOnlyStatus9000AsPaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlipayHelper alipay = new AlipayHelper(activity);
        alipay.setPayResultListener(listener);

        // With paid false, the answer is not status 9000, so the listener gets onPayFailed and the
        // failure toast is shown.
        alipay.pay("手机", "1件", "12.00", "20160101001", "http://notify.example/alipay");
        // The result arrives through the main looper, so it has to be pumped before the outcome
        // can be seen.
        waitForOutcomes(1);
        assertEquals("unpaid", outcomes.get(0));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        PayTask.paid = true;
        alipay.pay("手机", "1件", "12.00", "20160101001", "http://notify.example/alipay");
        waitForOutcomes(2);
        assertEquals("paid", outcomes.get(1));
    }

    @Test
    public void unionPayAnswersThroughTheActivityResultAndOnlySuccessIsPaid() {
        PayingActivity activity = Robolectric.buildActivity(PayingActivity.class).setup().get();
        activity.unionPay = new UnionPayHelper(activity);
        activity.unionPay.setPayResultListener(listener);

        // The outcome reaches the listener through PayingActivity.onActivityResult, which is why
        // the helper is stored on the activity.
        activity.unionPay.startPay(activity, "201601010000001", "00");
        waitForOutcomes(1);
        assertEquals("unpaid", outcomes.get(0));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        UPPayAssistEx.paid = true;
        activity.unionPay.startPay(activity, "201601010000001", "00");
        waitForOutcomes(2);
        assertEquals("paid", outcomes.get(1));

        // Results of other screens carry no pay_result and are left alone.
        activity.unionPay.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertEquals(2, outcomes.size());
    }

    private void waitForOutcomes(int count) {
        // Gives up after 200 rounds of 10 ms, about two seconds, and then lets the assertion fail.
        for (int i = 0; i < 200 && outcomes.size() < count; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no pay result", outcomes.size() >= count);
    }
}
