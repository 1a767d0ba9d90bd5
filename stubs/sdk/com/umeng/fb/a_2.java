/*
 * Stand-in for the Umeng feedback agent under its obfuscated name a_2: c() is sync() and e() is
 * startFeedbackActivity().
 */
package com.umeng.fb;

import android.content.Context;

public class a_2 extends FeedbackAgent {

	public a_2(Context context) {
		super(context);
	}

	public void c() {
		sync();
	}

	public void e() {
		startFeedbackActivity();
	}
}
