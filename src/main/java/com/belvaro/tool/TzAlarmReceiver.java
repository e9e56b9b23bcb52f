/*
 * Schedules a repeating half-hour alarm and, on each broadcast, runs TzNotifier.checkAndNotify.
 */
package com.belvaro.tool;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/** Repeating alarm that runs TzNotifier's check every half hour, also while the app is closed. */
public final class TzAlarmReceiver extends BroadcastReceiver {

    public static void schedule(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so calling schedule
        // again replaces the earlier alarm instead of adding one. ELAPSED_REALTIME does not wake
        // the device, and the first run comes after 30 minutes.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, TzAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_HOUR, AlarmManager.INTERVAL_HALF_HOUR, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TzNotifier.checkAndNotify(context);
    }
}
