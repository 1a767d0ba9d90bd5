/*
 * Stand-in for the Umeng update listener (UmengUpdateListener): onUpdateReturned(status,
 * response); status 0 update, 1 no update, 2 no wifi, 3 time-out.
 */
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int status, UpdateResponse response);
}
