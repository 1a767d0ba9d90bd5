package com.brimero.brimero.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brimero.brimero.util.NotificationHelper;

/**
 * Receives the sale reminder set by AlarmScheduler and posts the "sale starts" notification.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper.showNotification(context, intent.getStringExtra("title"), intent.getStringExtra("content"));
    }
}
