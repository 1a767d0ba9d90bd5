/*
 * Holds the WeChat app id and secret as mutable static strings.
 */
package com.brimero.brimero.trust.wechat;

/**
 * 微信应用设置
 */
public class WechatConfig {

    public static String appId = "YOUR_WECHAT_APP_ID";
    public static String appSecret = "YOUR_WECHAT_APP_SECRET";
}
