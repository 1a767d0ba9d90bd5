/*
 * Stand-in for the Umeng update configuration (UpdateConfig, obfuscated m): a(boolean) is the
 * debug switch, which changes nothing here.
 */
package com.umeng.update;

public class m {

	public static void a(boolean debug) {
	}
}
