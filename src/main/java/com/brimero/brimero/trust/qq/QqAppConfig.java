/*
 * Holds the QQ app id that QqLoginShareHelper passes to Tencent.createInstance.
 */
package com.brimero.brimero.trust.qq;

public class QqAppConfig {
	public static String appId = "YOUR_QQ_APP_ID";
}
