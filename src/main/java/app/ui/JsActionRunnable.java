/*
 * Carries out one action requested through a MainActivity.JavaScriptInterface, selected by kind.
 * The actions open system settings screens, call finishAffinity, load a local page in the WebView,
 * install bundled plugins, or check an installed plugin's version before launching it. The version
 * checks in kinds 10 and 11 install nothing themselves. They create a new JsActionRunnable with an
 * install kind from 2 to 5 and hand it to showConfirmDialog instead of running it. Kind 1 and the
 * default post a MainActivityTask to the UI thread rather than acting directly.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

import com.belvaro.tool.MainActivity;

public final class JsActionRunnable implements Runnable {
    /**
     * Selects the branch in run; any value not matched by cases 0 to 11 posts MainActivityTask
     * kind 4.
     */
    public final int kind;
    public final MainActivity.JavaScriptInterface jsInterface;

    public JsActionRunnable(MainActivity.JavaScriptInterface javaScriptInterface, int kind) {
        this.kind = kind;
        this.jsInterface = javaScriptInterface;
    }

    @Override
    public final void run() {
        String aiVersion;
        String aiMessage;
        String shieldMessage;
        // Starts empty, so a null versionName in kind 11 is treated like an empty one.
        String shieldVersion = "";
        int kind = this.kind;
        // The version text shown in the too-old messages when the installed name is empty.
        String displayVersion = "\u672a\u77e5";
        MainActivity.JavaScriptInterface javaScriptInterface = this.jsInterface;
        switch (kind) {
            case 0: {
                Context context = javaScriptInterface.activity;
                Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no settings screen can be started, startActivity throws and the user gets a
                // short toast instead of a crash.
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(context, "\u65e0\u6cd5\u6253\u5f00\u65e0\u969c\u788d\u8bbe\u7f6e", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 1: {
                MainActivity mainActivity = javaScriptInterface.activity;
                // The task is posted rather than run inline, so it executes on the activity's UI
                // thread whatever thread runs this.
                mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 1));
                return;
            }
            case 2:
                // Kinds 2 and 3 behave the same; the install check queues 2 and the update check
                // queues 3.
                javaScriptInterface.installBundledAiPro();
                return;
            case 3:
                javaScriptInterface.installBundledAiPro();
                return;
            case 4:
                // The same holds for kinds 4 and 5, queued by the kind 11 update and install
                // paths.
                javaScriptInterface.installBundledShield();
                return;
            case 5:
                javaScriptInterface.installBundledShield();
                return;
            case 6: {
                Context context = javaScriptInterface.activity;
                Toast.makeText(context, "\u8bf7\u5148\u5141\u8bb8\u300c\u5b89\u88c5\u672a\u77e5\u5e94\u7528\u300d\uff0c\u518d\u70b9\u51fb\u4e00\u6b21\u5373\u53ef\u5b89\u88c5", Toast.LENGTH_LONG).show();
                // Any failure to open the per-package unknown-sources screen is swallowed, after
                // the toast has already been shown.
                try {
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                } catch (Throwable unused) {
                    return;
                }
            }
            case 7: {
                Context context = javaScriptInterface.activity;
                Toast.makeText(context, "\u8bf7\u5141\u8bb8\u5b89\u88c5\u672a\u77e5\u6765\u6e90\u5e94\u7528\uff0c\u7136\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
                // Unlike kind 6, this has no catch, so a failing startActivity propagates out of
                // run.
                Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            case 8:
                javaScriptInterface.activity.finishAffinity();
                return;
            case 9: {
                WebView webView = javaScriptInterface.activity.webView;
                // Without a WebView, nothing happens.
                if (webView != null) {
                    webView.loadUrl("file:///android_asset/shizuku");
                    return;
                }
                return;
            }
            case 10: {
                MainActivity mainActivity = javaScriptInterface.activity;
                try {
                    // getPackageInfo throws when the package is absent. The Throwable catch turns
                    // that, and any other failure, into null, which means not installed. A null
                    // versionName becomes empty.
                    String versionName = mainActivity.getPackageManager().getPackageInfo("com.belvaro.ai", 0).versionName;
                    aiVersion = versionName != null ? versionName.trim() : "";
                } catch (Throwable unused) {
                    aiVersion = null;
                }
                // When the package is not installed, the dialog is offered with an install queued
                // as kind 2.
                if (aiVersion == null) {
                    JsActionRunnable installAction = new JsActionRunnable(javaScriptInterface, 2);
                    mainActivity.showConfirmDialog("\u91d1\u9f99AI-Pro", "\u5c06\u5b89\u88c5 v3.0.0 \u7248\u672c\u63d2\u4ef6\u3002", installAction);
                    return;
                }
                // An installed package with an empty version name is treated as too old, and so is
                // a compareVersions result below zero. The shown version keeps its default
                // text when the name is empty.
                if (aiVersion.isEmpty() || MainActivity.JavaScriptInterface.compareVersions(aiVersion, "3.0.0") < 0) {
                    if (!aiVersion.isEmpty()) {
                        displayVersion = aiVersion;
                    }
                    aiMessage = "\u68c0\u6d4b\u5230\u5df2\u5b89\u88c5\u7248\u672c\u8fc7\u4f4e\uff08v" + displayVersion + " < v3.0.0\uff09\uff0c\u9700\u8981\u66f4\u65b0\u63d2\u4ef6\u3002";
                    JsActionRunnable updateAction = new JsActionRunnable(javaScriptInterface, 3);
                    mainActivity.showConfirmDialog("\u91d1\u9f99AI-Pro", aiMessage, updateAction);
                    return;
                }
                // Only a throw from this explicit-component launch reaches the fallback; a
                // successful start returns first.
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.belvaro.ai", "com.belvaro.ai.MainActivity"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(intent);
                    Toast.makeText(mainActivity, "\u6b63\u5728\u542f\u52a8\u91d1\u9f99AI-Pro", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Throwable componentFailure) {
                    // Fall back to the package's launcher intent
                    try {
                        Intent launchIntentForPackage = mainActivity.getPackageManager().getLaunchIntentForPackage("com.belvaro.ai");
                        if (launchIntentForPackage != null) {
                            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mainActivity.startActivity(launchIntentForPackage);
                            Toast.makeText(mainActivity, "\u6b63\u5728\u542f\u52a8\u91d1\u9f99AI-Pro", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Throwable unused) {
                    }
                    // Reached when getLaunchIntentForPackage returns null or the fallback launch
                    // throws.
                    Toast.makeText(mainActivity, "\u542f\u52a8\u91d1\u9f99AI-Pro\u5931\u8d25\uff0c\u8bf7\u624b\u52a8\u6253\u5f00", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            case 11: {
                MainActivity mainActivity = javaScriptInterface.activity;
                try {
                    // Only NameNotFoundException is caught below, so only that leads to the
                    // install offer; other failures propagate out of run.
                    String versionName = mainActivity.getPackageManager().getPackageInfo("com.belvaro.hd", 0).versionName;
                    if (versionName != null) {
                        shieldVersion = versionName.trim();
                    }
                    // Follows the same rule as kind 10 with a minimum of 9.2.9. An empty name or a
                    // negative compareVersions result offers an update queued as kind 4.
                    if (shieldVersion.isEmpty() || MainActivity.JavaScriptInterface.compareVersions(shieldVersion, "9.2.9") < 0) {
                        if (!shieldVersion.isEmpty()) {
                            displayVersion = shieldVersion;
                        }
                        shieldMessage = "\u68c0\u6d4b\u5230\u5df2\u5b89\u88c5\u7248\u672c\u8fc7\u4f4e\uff08v" + displayVersion + " < v9.2.9\uff09\uff0c\u9700\u8981\u66f4\u65b0\u63d2\u4ef6\u3002";
                        JsActionRunnable updateAction = new JsActionRunnable(javaScriptInterface, 4);
                        mainActivity.showConfirmDialog("\u661f\u6cb3\u5b89\u5168\u62a4\u76fe", shieldMessage, updateAction);
                        return;
                    }
                    // At or above the minimum, a short toast with the version comes before
                    // launchShieldApp.
                    Toast.makeText(mainActivity, "\u661f\u6cb3\u5b89\u5168\u62a4\u76fe\u7248\u672c\u6b63\u5e38\uff08v" + shieldVersion + "\uff09\uff0c\u6b63\u5728\u542f\u52a8", Toast.LENGTH_SHORT).show();
                    javaScriptInterface.launchShieldApp();
                    return;
                } catch (PackageManager.NameNotFoundException unused) {
                    // The install offer is queued as kind 5.
                    JsActionRunnable installAction = new JsActionRunnable(javaScriptInterface, 5);
                    mainActivity.showConfirmDialog("\u661f\u6cb3\u5b89\u5168\u62a4\u76fe", "\u5c06\u5b89\u88c5 v9.2.9 \u7248\u672c\u63d2\u4ef6\u3002", installAction);
                    return;
                }
            }
            default: {
                MainActivity mainActivity = javaScriptInterface.activity;
                mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 4));
                return;
            }
        }
    }
}
