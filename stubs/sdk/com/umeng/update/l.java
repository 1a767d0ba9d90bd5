/*
 * Stand-in for the Umeng update listener (UmengUpdateListener, obfuscated l):
 * a(status, response) is onUpdateReturned; status 0 update, 1 no update, 2 no wifi, 3 time-out.
 */
package com.umeng.update;

public interface l {
	void a(int status, p response);
}
