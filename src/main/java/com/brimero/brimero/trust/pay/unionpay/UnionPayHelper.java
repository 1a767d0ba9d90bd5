package com.brimero.brimero.trust.pay.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brimero.brimero.trust.pay.PayResultListener;
import com.unionpay.UPPayAssistEx;

/**
 * 银联支付: starts the UnionPay plugin with the trade number; the plugin answers through the
 * activity's onActivityResult, which hands it to onActivityResult here. Only pay_result "success"
 * counts as paid.
 */
public class UnionPayHelper {
    private final Context context;
    private PayResultListener payResultListener;

    public UnionPayHelper(Context context) {
        this.context = context;
    }

    public void setPayResultListener(PayResultListener listener) {
        this.payResultListener = listener;
    }

    /**
     * mode "00" is the production environment, "01" the test one.
     */
    public void startPay(Activity activity, String tn, String mode) {
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }

    /**
     * Results without a pay_result extra are not from UnionPay and are left alone.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null || !data.hasExtra("pay_result")) {
            return;
        }
        if ("success".equalsIgnoreCase(data.getStringExtra("pay_result"))) {
            payResultListener.gotoPaySucceed();
        } else {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
            payResultListener.onPayFailed();
        }
    }
}
