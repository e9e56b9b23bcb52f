package com.belvaro.tool;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

import app.ui.ActionRunnable;

/**
 * One-shot cleanup service: on start it runs ActionRunnable mode 8 (stop background processes,
 * collect garbage, clear the app caches) on a worker thread, then stops itself.
 */
public final class PerformanceService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new ActionRunnable(8, this), "performance-cleanup").start();
        return START_NOT_STICKY;
    }

    public static boolean isProtectedProcess(ActivityManager.RunningAppProcessInfo info, String ownPackage) {
        String name = info.processName;
        return name == null || name.startsWith(ownPackage) || name.equals("system") || name.startsWith("android") || name.startsWith("com.android.");
    }

    public static void clearDirectory(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) for (File f : files) MainActivity.deleteRecursive(f);
    }

    public final void onCleanupFinished() {
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
