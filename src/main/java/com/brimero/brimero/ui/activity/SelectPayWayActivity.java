/*
 * Lets the user pick a payment channel for an order and starts that channel's payment. The order
 * id and amount arrive as intent extras; onPayCommitClick stores the checked position in payType
 * and posts it with the order, with PayWayCallback taking the reply. startPay takes a
 * PayMentResult and launches the matching SDK helper. payType is the shared state: it selects the
 * channel in startPay and the pay_app_id, gates forwarding in onActivityResult, and is passed on
 * to PaySucceedActivity.
 */
package com.brimero.brimero.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.StringUtils;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.config.PayChannel;
import com.brimero.brimero.http.resultmodel.PayMentResult;
import com.brimero.brimero.trust.pay.PayResultListener;
import com.brimero.brimero.trust.pay.unionpay.UnionPayHelper;
import com.brimero.brimero.trust.pay.alipay.AlipayHelper;
import com.brimero.brimero.trust.wechat.WechatHelper;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.yhview.list.SelectPayWayView;

import java.util.LinkedHashMap;

public class SelectPayWayActivity extends BaseActivity implements PayResultListener {
    SelectPayWayView payWayView;
    /**
     * Checked position from payWayView: 0 WeChat, 1 UnionPay, 2 Alipay, as mapped in getPayAppId
     * and startPay; -1 means nothing is checked.
     */
    private int payType;
    /**
     * Keys for the order id, amount and source-screen intent extras.
     */
    public static String extraOrderId = "order_id";
    public static String extraMoney = "money";
    public static String extraActivityFrom = "activity_from";
    private TextView moneyView;

    private Dialog backDialog;

    private WechatHelper wechatPayHelper;   // 微信支付帮助类
    private UnionPayHelper unionPayHelper; // 银联支付帮助类
    private AlipayHelper alipayHelper; // 支付宝支付帮助类

    /**
     * Helpers are created on first use and kept for later attempts; UnionPay and Alipay report
     * back to this activity as PayResultListener, while the WeChat helper gets no listener here.
     */
    void startPay(PayMentResult result) {

        // Each channel reads different payparam fields: prepay_id, nonce_str and sign for WeChat,
        // tn for UnionPay, and subject, body, total_fee, out_trade_no and notify_url for Alipay.
        PayMentResult.PayParamInfo payparam = result.data.payparam;

        // A payType outside 0 to 2 starts nothing.
        switch (payType) {
            case 0:
                if (wechatPayHelper == null) {
                    wechatPayHelper = new WechatHelper(this, false);
                }
                // 调起微信
                wechatPayHelper.sendPayRequest(payparam.prepay_id, payparam.nonce_str, payparam.sign);
                break;
            case 1:
                if (unionPayHelper == null) {
                    unionPayHelper = new UnionPayHelper(this);
                    unionPayHelper.setPayResultListener(this);
                }
                unionPayHelper.startPay(this, payparam.tn, "00");
                break;
            case 2:
                if (alipayHelper == null) {
                    alipayHelper = new AlipayHelper(this);
                    alipayHelper.setPayResultListener(this);
                }
                alipayHelper.pay(
                        payparam.subject,
                        payparam.body,
                        payparam.total_fee,
                        payparam.out_trade_no,
                        payparam.notify_url);
                break;
        }
    }

    /**
     * Posts the session uuid, channel id, order id and amount; PayWayCallback handles the reply.
     */
    private void submitPayment(String payAppId, String orderId, String cur_money) {
        // 提交付款数据
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uuid", UserSession.getInstance(this).getUuid());
        params.put("pay_app_id", payAppId);
        params.put("order_id", orderId);
        params.put("cur_money", cur_money);
        HttpRequestManager.getInstance(this).post("https://www.store.example/index.php/apprestful/paycenter/dopayment", params,
                new PayWayCallback(this));
    }

    /**
     * Maps a position to its PayChannel id, e.g. 2 gives PayChannel.ALIPAY; any other index gives
     * an empty string.
     */
    private String getPayAppId(int index) {
        String pay_app_id = "";
        switch (index) {
            case 0:
                pay_app_id = PayChannel.WECHAT_PAY;
                break;
            case 1:
                pay_app_id = PayChannel.UNIONPAY;
                break;
            case 2:
                pay_app_id = PayChannel.ALIPAY;
                break;
        }
        return pay_app_id;
    }

    @Override
    protected void initData() {
        setTitleText(getResources().getString(R.string.select_pay_way));
        String moneyStr = getIntent().getStringExtra(extraMoney);
        // Prefixes the fullwidth yen sign U+FFE5 to the price from StringUtils.formatPrice.
        moneyView.setText("\uffe5" + StringUtils.formatPrice(moneyStr));
    }

    @Override
    protected void handleUpdate(int flag, Intent intent) {
        super.handleUpdate(flag, intent);
        // Update 10 leads to the same success path as a direct gotoPaySucceed callback.
        if (flag == 10) {
            gotoPaySucceed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_way);
    }

    @Override
    protected void findViews() {
        super.findViews();
        moneyView = (TextView) findViewById(R.id.money);
        payWayView = (SelectPayWayView) findViewById(R.id.payway_view);
    }

    public void onPayCommitClick(View view) {
        // A position of -1, meaning no channel is checked, shows a toast instead of posting.
        payType = payWayView.getCheckedItemPosition();
        if (payType != -1) {
            String orderId = getIntent().getStringExtra(extraOrderId);
            String moneyStr = getIntent().getStringExtra(extraMoney);
            submitPayment(getPayAppId(payType), orderId, moneyStr);
        } else {
            DialogUtils.showToast(this, getResources().getString(R.string.please_select_pay_type));
        }
    }

    @Override
    public void gotoPaySucceed() {
        // The success screen gets payType plus the original order id and amount extras; update 17
        // goes out before it starts.
        Intent payIntent = new Intent(this, PaySucceedActivity.class);
        payIntent.putExtra("pay_type", payType);
        payIntent.putExtra("order_id", getIntent().getStringExtra(extraOrderId));
        payIntent.putExtra("pay_price", getIntent().getStringExtra(extraMoney));
        UiUpdateSender.sendUpdate(this, 17);
        startActivity(payIntent);
    }

    @Override
    public void onPayFailed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (payType == 1) {
            unionPayHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The cancel dialog is built once with PayClickListener and shown again on later presses.
        if (backDialog == null) {
            backDialog = DialogUtils.showMessageDialog(this, new PayClickListener(this), getString(R.string.cancel_pay_tips));
        }
        backDialog.show();
    }
}
