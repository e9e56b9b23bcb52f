/*
 * Runs one of several package actions for the JavaScript interface, chosen by id: uninstall,
 * plugin install, a download-failure message, launching a listed app, launching or installing the
 * AI plugin, requesting an install, or starting a download. Every branch works through the
 * interface's this$0 activity and reports failures as a translated toast instead of throwing. The
 * AI-plugin branch builds further instances of this class with ids 1 and 2 and hands them to
 * confirmInstall, so the same type serves both as the action and as the follow-up run once the
 * user confirms.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belvaro.gj.Tr;
import com.belvaro.tool.DownloadManager;
import com.belvaro.tool.MainActivity;

public final class PackageActionTask implements Runnable {
    public final int id;
    public final MainActivity.JavaScriptInterface jsInterface;
    public final String packageName;

    public PackageActionTask(MainActivity.JavaScriptInterface jsInterface, String packageName, int id) {
        this.id = id;
        this.jsInterface = jsInterface;
        this.packageName = packageName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0: {
                MainActivity.JavaScriptInterface javaScriptInterface = this.jsInterface;
                String packageName = this.packageName;
                Context context = javaScriptInterface.this$0;
                // If the uninstall request cannot be started, the app details settings page is
                // tried next, and only when both fail does the user see an error toast.
                try {
                    Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE");
                    intent.setData(Uri.parse("package:" + packageName));
                    intent.putExtra("android.intent.extra.RETURN_RESULT", true);
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        settingsIntent.setData(Uri.parse("package:" + packageName));
                        settingsIntent.addFlags(268435456);
                        context.startActivity(settingsIntent);
                    } catch (Exception settingsError) {
                        String translate = Tr.INSTANCE.translate("无法打开卸载界面");
                        Toast.makeText(context, translate, 0).show();
                    }
                }
                return;
            }
            case 1:
                this.jsInterface.installPlugin(this.packageName);
                return;
            case 2:
                this.jsInterface.installPlugin(this.packageName);
                return;
            case 3: {
                MainActivity.JavaScriptInterface javaScriptInterface = this.jsInterface;
                String format = Tr.INSTANCE.translateFormat("下载失败: %s", this.packageName);
                Toast.makeText(javaScriptInterface.this$0, format, 1).show();
                return;
            }
            case 4: {
                MainActivity.JavaScriptInterface javaScriptInterface = this.jsInterface;
                String packageName = this.packageName;
                Context context = javaScriptInterface.this$0;
                String appName = packageName;
                String activityName = "";
                // A package found in KNOWN_APPS supplies its display name from column 0 and an
                // explicit activity from column 3; otherwise the raw package name is shown and the
                // explicit launch is skipped because activityName stays empty.
                for (String[] app : MainActivity.KNOWN_APPS) {
                    if (app[1].equals(packageName)) {
                        activityName = app[3];
                        appName = Tr.INSTANCE.translate(app[0]);
                        break;
                    }
                }
                try {
                    // getPackageInfo throws for a package that is not installed, which ends the
                    // action with a not-installed toast before any launch is tried.
                    context.getPackageManager().getPackageInfo(packageName, 0);
                } catch (Exception e) {
                    String format = Tr.INSTANCE.translateFormat("「%s」尚未安装", appName);
                    Toast.makeText(context, format, 0).show();
                    return;
                }
                // A failure of the explicit component launch is swallowed so the package's default
                // launch intent is tried next; only if that intent is null or also fails does the
                // cannot-start toast appear.
                if (!activityName.isEmpty()) {
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName, activityName));
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                        return;
                    } catch (Throwable th) {
                    }
                }
                try {
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(268435456);
                        context.startActivity(launchIntentForPackage);
                        return;
                    }
                } catch (Throwable th) {
                }
                String format = Tr.INSTANCE.translateFormat("无法启动「%s」", appName);
                Toast.makeText(context, format, 0).show();
                return;
            }
            case 5: {
                // launch the AI plugin, or offer to install or update it
                MainActivity.JavaScriptInterface javaScriptInterface = this.jsInterface;
                String packageName = this.packageName;
                MainActivity activity = javaScriptInterface.this$0;
                // installedVersion stays null only when the package lookup throws, meaning not
                // installed; an installed package with no version name becomes the empty string,
                // which is handled as too old.
                String installedVersion = null;
                try {
                    String versionName = activity.getPackageManager().getPackageInfo("com.belvaro.ai", 0).versionName;
                    installedVersion = versionName != null ? versionName.trim() : "";
                } catch (Throwable th) {
                }
                // Not installed leads to an install confirmation whose follow-up is a task with id
                // 1; an outdated version leads to an update confirmation with id 2; both
                // follow-ups end in installPlugin.
                if (installedVersion == null) {
                    String message = Tr.INSTANCE.translateFormat("将安装 v%s 版本插件。", "3.0.0");
                    activity.confirmInstall(packageName, message, new PackageActionTask(javaScriptInterface, packageName, 1));
                } else if (!installedVersion.isEmpty() && MainActivity.JavaScriptInterface.compareVersions(installedVersion, "3.0.0") >= 0) {
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.belvaro.ai", "com.belvaro.ai.MainActivity"));
                        intent.addFlags(268435456);
                        activity.startActivity(intent);
                        Toast.makeText(activity, Tr.INSTANCE.translateFormat("正在启动%s", packageName), 0).show();
                    } catch (Throwable th) {
                        // If the explicit activity cannot be started, the plugin's launch intent
                        // is tried; a null intent or another failure falls through to a long toast
                        // asking the user to open it by hand.
                        try {
                            Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("com.belvaro.ai");
                            if (launchIntentForPackage != null) {
                                launchIntentForPackage.addFlags(268435456);
                                activity.startActivity(launchIntentForPackage);
                                Toast.makeText(activity, Tr.INSTANCE.translateFormat("正在启动%s", packageName), 0).show();
                                return;
                            }
                        } catch (Throwable th2) {
                        }
                        String format = Tr.INSTANCE.translateFormat("启动%s失败，请手动打开", packageName);
                        Toast.makeText(activity, format, 1).show();
                    }
                } else {
                    // An empty version is shown as the translated word for unknown in the update
                    // message.
                    String shownVersion = installedVersion.isEmpty() ? Tr.INSTANCE.translate("未知") : installedVersion;
                    String message = Tr.INSTANCE.translateFormat("检测到已安装版本过低（v%s < v%s），需要更新插件。", shownVersion, "3.0.0");
                    activity.confirmInstall(packageName, message, new PackageActionTask(javaScriptInterface, packageName, 2));
                }
                return;
            }
            case 6: {
                MainActivity.JavaScriptInterface javaScriptInterface = this.jsInterface;
                String packageName = this.packageName;
                String appName = packageName;
                // Two known packages get translated display names and any other keeps its package
                // name; only the computer package gets a download URL, all others pass null.
                if ("com.belvaro.computer".equals(packageName)) {
                    appName = Tr.INSTANCE.translate("手机变电脑");
                } else if ("com.belvaro.ai".equals(packageName)) {
                    appName = Tr.INSTANCE.translate("金龙AI-Pro");
                }
                String url = "com.belvaro.computer".equals(packageName) ? "https://downloads.example/computer" : null;
                MainActivity activity = javaScriptInterface.this$0;
                activity.requestInstall(packageName, appName, url);
                return;
            }
            default: {
                MainActivity.JavaScriptInterface javaScriptInterface = this.jsInterface;
                String packageName = this.packageName;
                DownloadManager downloadManager = javaScriptInterface.this$0.downloadManager;
                // Without a download manager the action does nothing.
                if (downloadManager != null) {
                    MainActivity activity = downloadManager.activity;
                    // The package name is stored on the manager before the permission check, so
                    // the download that starts now, or after the permission request, knows its
                    // target.
                    downloadManager.packageName = packageName;
                    // Before API 33 no notification permission is needed; from 33 on the download
                    // starts only when ContextCompat.a returns 0, otherwise ActivityCompat.c is
                    // called with request code 2001 and nothing is downloaded in this call.
                    if (Build.VERSION.SDK_INT < 33 || ContextCompat.a(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                        downloadManager.startDownload();
                    } else {
                        ActivityCompat.c(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2001);
                    }
                }
                return;
            }
        }
    }
}
