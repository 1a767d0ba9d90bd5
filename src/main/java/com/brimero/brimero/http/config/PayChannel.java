/*
 * Holds only string constants, which callers pass unchanged as pay_app_id.
 */
package com.brimero.brimero.http.config;

/**
 * The pay_app_id sent with paycenter/dopayment.
 */
public class PayChannel {
    public static final String WECHAT_PAY = "wxpayjsapi";
    public static final String UNIONPAY = "unionpay";
    public static final String ALIPAY = "alipay";
}
