package com.belvaro.tool;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Started at launch; keeps the app's process in the foreground with a quiet notification. */
public final class ForegroundService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager nm = getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel("foreground_channel", "后台运行", NotificationManager.IMPORTANCE_MIN));
        Notification notification = new Notification.Builder(this, "foreground_channel")
                .setSmallIcon(R.mipmap.yl_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在运行")
                .build();
        try { startForeground(1, notification); } catch (Exception ignored) {}
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
