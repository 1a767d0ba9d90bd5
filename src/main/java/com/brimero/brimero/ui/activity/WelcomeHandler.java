package com.brimero.brimero.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.util.AppUtils;

class WelcomeHandler extends Handler {
	final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Sends update 20 and finishes the welcome screen before checking whether to show the
		// guide.
		UiUpdateSender.sendUpdate(activity, 20);
		activity.finish();
		String app_version_code = UserSession.getInstance(activity)
				.getOldAppVersionName();
		// The stored version name must be non-null. The new name is saved, so the guide shows once
		// per version.
		if (!app_version_code.equals((AppUtils.getVersionName(activity)))) {
			Intent intent = new Intent(activity,
					GuideActivity.class);
			activity.startActivity(intent);
			UserSession.getInstance(activity).setOldAppVersionName(
					AppUtils.getVersionName(activity));
		}
	}
}
