package com.brimero.brimero.trust.weibo;

import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.a.c;

/**
 * Used when sharing without the client. Only the completion callback acts; cancel and error are
 * ignored.
 */
class WeiboAuthCallback implements c {
	final WeiboShareHelper owner;

	WeiboAuthCallback(WeiboShareHelper owner) {
		this.owner = owner;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(Bundle values) {
		// 从 Bundle 中解析 Token
		b_2 accessToken = b_2
				.a(values);
		// The parsed token is saved before the toast, and the toast shows the token text.
		WeiboTokenStore.saveToken(owner.context.getApplicationContext(), accessToken);
		Toast.makeText(
				owner.context.getApplicationContext(),
				"onAuthorizeComplete token = "
						+ accessToken.c(), Toast.LENGTH_SHORT).show();

	}

	@Override
	public void a(com.sina.weibo.sdk.c.c e) {
	}
}
