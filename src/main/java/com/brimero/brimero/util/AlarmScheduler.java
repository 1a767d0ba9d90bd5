/*
 * Schedules and cancels one wake-up broadcast per alarm id, aimed at AlarmReceiver with a title
 * and text, and passes each change on to UserSession's enableAlarm or disableAlarm.
 */
package com.brimero.brimero.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.receiver.AlarmReceiver;

public class AlarmScheduler {

    public static void scheduleAlarm(Context context, String alarmId, long alarmTime, String content) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("title", "销售提醒");
        intent.putExtra("content", content);
        // Every PendingIntent here uses request code 0, so putting the id into the action is what
        // keeps alarms with different ids apart.
        intent.setAction("com.brimero.action.notify.alarm" + alarmId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // alarmTime is wall-clock milliseconds since the epoch; RTC_WAKEUP wakes the device when
        // that time passes.
        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime,
                pendingIntent);
        UserSession.getInstance(context).enableAlarm(alarmId);
    }

    public static void cancelAlarm(Context context, String alarmId) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Extras are left out because PendingIntent matching ignores them; the same action is
        // enough to find the alarm that scheduleAlarm set.
        intent.setAction("com.brimero.action.notify.alarm" + alarmId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        UserSession.getInstance(context).disableAlarm(alarmId);
    }

}
