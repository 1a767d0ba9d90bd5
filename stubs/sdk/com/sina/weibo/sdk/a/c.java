/*
 * Stand-in for the Weibo SDK's sign-in listener (WeiboAuthListener, obfuscated
 * com.sina.weibo.sdk.a.c): a(Bundle) is onComplete, a(WeiboException) onWeiboException, a()
 * onCancel.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface c {
	void a(Bundle values);

	void a(com.sina.weibo.sdk.c.c e);

	void a();
}
