package com.brimero.brimero.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.bf;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.activity.ZxtmDescActivity;

public class NotificationHelper {

	/**
	 * Builds a back stack with ZxtmDescActivity opening on top of MainActivity. It uses request
	 * code 1 and the caller's flag.
	 */
	public static PendingIntent createPendingIntent(Context context, int flag) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("open_welecom_activity", false);
		Intent[] intents = new Intent[] { intent,
				new Intent(context, ZxtmDescActivity.class) };
		PendingIntent pendingIntent = PendingIntent.getActivities(context, 1,
				intents, flag);
		return pendingIntent;
	}

	public static void showNotification(Context context, String title,
			String content) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		bf builder = new bf(
				context);
		builder.a(title).b(content)
				.a(createPendingIntent(context, 0x00000010)).c("开始销售啦!")
				.a(System.currentTimeMillis()).c(0).b(true).a(false).b(-1)
				.b(1).a(R.drawable.logo_93_60);
		Notification notification = builder.a();
		// The fixed id 8 makes each notification replace the previous one instead of stacking.
		notificationManager.notify(8, notification);
	}

}
