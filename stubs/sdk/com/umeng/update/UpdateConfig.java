/*
 * Stand-in for the Umeng update configuration (UpdateConfig): setDebug(boolean) is the debug
 * switch, which changes nothing here.
 */
package com.umeng.update;

public class UpdateConfig {

	public static void setDebug(boolean debug) {
	}
}
