/*
 * Stand-in for the Umeng analytics SDK's configuration (AnalyticsConfig): enableEncrypt(boolean)
 * is the log encryption switch. Nothing is collected, so the switch only has to be accepted.
 */
package com.umeng.analytics;

public class AnalyticsConfig {

	public static void enableEncrypt(boolean enable) {
	}
}
