/*
 * Stand-in for the Umeng analytics SDK's configuration switch (AnalyticsConfig, called under its
 * obfuscated name a_2). Nothing is collected, so the switch only has to be accepted.
 */
package com.umeng.a;

public class a_2 {

	public static void a(boolean enable) {
	}
}
