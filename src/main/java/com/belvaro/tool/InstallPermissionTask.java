package com.belvaro.tool;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.ui.InstallLauncher;
import app.ui.ToastErrorRunnable;

/**
 * Worker task that installs a bundled plugin once the install permission is there: unpacks its APK
 * from the asset apk.tar.xz with progress and hands it to the system installer through the
 * FileProvider. Mode 0 is AI-Pro (ai.apk), mode 1 the shield (hd.apk), mode 2 the ad blocker
 * (ylads.apk).
 */
public final class InstallPermissionTask implements Runnable {
    public final MainActivity.JavaScriptInterface jsInterface;
    public final int mode;

    public InstallPermissionTask(MainActivity.JavaScriptInterface jsInterface, int mode) {
        this.jsInterface = jsInterface;
        this.mode = mode;
    }

    @Override
    public final void run() {
        MainActivity activity = jsInterface.activity;
        String apkName = mode == 0 ? "ai.apk" : mode == 1 ? "hd.apk" : "ylads.apk";
        MainActivity.PluginPrepProgress progress = activity.new PluginPrepProgress();
        try {
            File apk = activity.extractPluginApk(apkName, progress);
            if (mode == 1) {
                jsInterface.installApkFile(apk, progress);
            } else {
                File copy = activity.copyApkToCache(apk, apkName, progress);
                activity.runOnUiThread(new PluginProgressTask(1, progress, "正在呼起系统安装界面..."));
                Uri apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", copy);
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.runOnUiThread(new InstallLauncher(jsInterface, installIntent, mode == 0 ? 0 : 1));
            }
        } catch (Exception e) {
            activity.runOnUiThread(new ToastErrorRunnable(jsInterface, e, 0));
        }
        progress.dismiss();
    }
}
