/*
 * Posts the sales notification. doNotify builds it with the given title and text, and tapping it
 * opens MainActivity with ZxtmDescActivity above it, using the stack built by getDefalutIntent.
 */
package com.brimero.brimero.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.activity.ZxtmDescActivity;

public class NotificationUtils {

    public static void doNotify(Context context, String thisTitle, String thisContent){

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder mBuilder =
                new Notification.Builder(context);
        // setDefaults replaces rather than adds, so the later DEFAULT_SOUND is the value kept;
        // auto-cancel removes the notification once it is tapped.
        mBuilder
                .setContentTitle(thisTitle)
                .setContentText(thisContent)
                .setContentIntent(getDefalutIntent(context, PendingIntent.FLAG_IMMUTABLE))
                .setTicker("开始销售啦!")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(R.mipmap.ic_launcher);
        // The fixed id 8 makes each call replace the previous notification instead of adding
        // another.
        mNotificationManager.notify(8,mBuilder.build());
    }

    public static PendingIntent getDefalutIntent(Context context, int flags) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("open_welecom_activity",false);
        Intent intent11 = new Intent(context, ZxtmDescActivity.class);
        // getActivities starts all the intents together: the last one, ZxtmDescActivity, is on top
        // and MainActivity is beneath it, so Back returns to MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, 1, new Intent[]{intent,intent11}, flags);
        return pendingIntent;
    }

}
