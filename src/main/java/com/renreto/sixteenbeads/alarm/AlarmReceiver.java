/*
 * Posts the reminder notification when its broadcast arrives. It stops at once if notifications
 * are turned off, builds the notification on a channel on Android 8 and later (or without one
 * before that), and posts it under a fixed id.
 */
package com.renreto.sixteenbeads.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.renreto.sixteenbeads.AndroidLauncher;
import com.renreto.sixteenbeads.R;

import unnamed.NotificationHelper;

/**
 * Posts the daily reminder when the alarm fires, if the user allows notifications.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "reminder";
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper helper = NotificationHelper.create(context);
        if (!helper.areNotificationsEnabled()) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves a single channel, so repeating
            // this on every alarm is harmless and makes sure the channel exists before the builder
            // names it.
            helper.manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Newer Android versions require a mutability flag on pending intents; a tap opens the
        // launcher activity, and setAutoCancel then removes the notification.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, AndroidLauncher.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(android.R.drawable.star_on)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Your beads are waiting. Come back and play!")
                .setContentIntent(open)
                .setAutoCancel(true);
        // Because the id is fixed, a reminder posted while the last one is still shown replaces it
        // rather than stacking.
        helper.manager.notify(NOTIFICATION_ID, builder.build());
    }
}
