/*
 * Builds the order string from quoted key="value" pairs, runs PayTask.pay on a new thread and
 * posts the returned text back through a Handler on the main looper. onPayResult extracts
 * resultStatus from that text and calls gotoPaySucceed or onPayFailed. setPayResultListener has to
 * be called before the result arrives, because onPayResult calls the listener directly.
 */
package com.brimero.brimero.trust.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.brimero.brimero.trust.pay.PayResultListener;

/**
 * 支付宝支付: builds the order string, pays off the main thread (the call blocks) and tells the
 * listener on the main thread. Only resultStatus 9000 counts as paid.
 */
public class AlipayHelper {
    private static final String PARTNER = "YOUR_ALIPAY_PARTNER";
    private static final String SELLER = "YOUR_ALIPAY_SELLER";

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PayResultListener payResultListener;

    public AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    public void setPayResultListener(PayResultListener listener) {
        this.payResultListener = listener;
    }

    /**
     * Each value goes between double quotes exactly as given, so total_fee is the price text in
     * the caller's own format.
     */
    public void pay(String subject, String body, String price, String outTradeNo, String notifyUrl) {
        final String orderInfo = "partner=\"" + PARTNER + "\""
                + "&seller_id=\"" + SELLER + "\""
                + "&out_trade_no=\"" + outTradeNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + notifyUrl + "\""
                + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread until the payment UI returns its result string.
                final String result = new PayTask(activity).pay(orderInfo, true);
                // The handler is bound to the main looper, so the Toast and the listener run on
                // the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(result);
                    }
                });
            }
        }).start();
    }

    private void onPayResult(String result) {
        if ("9000".equals(readResultStatus(result))) {
            payResultListener.gotoPaySucceed();
        } else {
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            payResultListener.onPayFailed();
        }
    }

    /**
     * The answer reads resultStatus={code};memo={..};result={..}.
     */
    private static String readResultStatus(String result) {
        String key = "resultStatus={";
        // For "resultStatus={9000};memo={};result={...}", start moves past "resultStatus={", end
        // finds the next '}', and the result is "9000". A null result, a missing key or a missing
        // brace gives null, which onPayResult treats as a failure.
        int start = result == null ? -1 : result.indexOf(key);
        if (start < 0) {
            return null;
        }
        start += key.length();
        int end = result.indexOf('}', start);
        return end < 0 ? null : result.substring(start, end);
    }
}
