/*
 * Schedules and cancels one wake-up broadcast per order number, delivered to AlarmReceiver, and
 * records each change through UserSession's enableAlarm and disableAlarm. The order number is
 * appended to the intent action, so alarms for different orders stay separate even though they
 * share request code 0.
 */
package com.brimero.brimero.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.receiver.AlarmReceiver;

public class AlarmUtils {


    public static void openAlarm(Context context, String orderNo, long nowtime, String extra){
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("title", "销售提醒");
        intent.putExtra("content",extra);
        intent.setAction("com.brimero.action.notify.alarm"+orderNo) ;
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP treats nowtime as wall-clock milliseconds and wakes the device; setting again
        // with an equal PendingIntent replaces the earlier alarm for that order.
        am.set(AlarmManager.RTC_WAKEUP, nowtime, sender);
        UserSession.getInstance(context).enableAlarm(orderNo);
    }

    public static void cancleAlarm(Context context, String orderNo) {

        // must match the intent used in openAlarm, component included
        Intent it = new Intent(context, AlarmReceiver.class);
        it.setAction("com.brimero.action.notify.alarm"+orderNo);
        // Extras are not compared when Android matches PendingIntents, so leaving out title and
        // content here still finds the alarm set by openAlarm.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, it, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
        UserSession.getInstance(context).disableAlarm(orderNo);
    }
}
