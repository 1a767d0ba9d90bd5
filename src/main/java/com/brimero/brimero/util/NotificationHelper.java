/*
 * Posts the sale-reminder notification on its own channel; tapping it opens MainActivity with
 * ZxtmDescActivity stacked on top.
 */
package com.brimero.brimero.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.activity.ZxtmDescActivity;

public class NotificationHelper {

	public static PendingIntent createPendingIntent(Context context, int flag) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("open_welecom_activity", false);
		// getActivities builds a back stack from the array: the last intent is shown, and pressing
		// back returns to MainActivity, which receives open_welecom_activity as false.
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
		// Creating a channel whose id already exists updates that channel instead of adding
		// another, which is why this can run on every call.
		notificationManager.createNotificationChannel(new NotificationChannel("sale_alarm", "销售提醒", NotificationManager.IMPORTANCE_DEFAULT));
		Notification.Builder builder = new Notification.Builder(
				context, "sale_alarm");
		builder.setContentTitle(title).setContentText(content)
				.setContentIntent(createPendingIntent(context, 0x00000010 | PendingIntent.FLAG_IMMUTABLE)).setTicker("开始销售啦!")
				.setWhen(System.currentTimeMillis()).setPriority(0).setAutoCancel(true).setOngoing(false).setDefaults(-1)
				.setDefaults(1).setSmallIcon(R.drawable.logo_93_60);
		Notification notification = builder.build();
		// The fixed id 8 means each new notification replaces the previous one instead of
		// stacking.
		notificationManager.notify(8, notification);
	}

}
