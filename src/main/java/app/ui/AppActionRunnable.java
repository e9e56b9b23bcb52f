/*
 * Each action takes the hosting activity from bridge.activity: 0 asks the system to uninstall
 * packageName, 1 reports a failed download, 2 launches an installed package, 3 hands it to
 * openOrInstallPlugin, and any other value treats packageName as blob data for the download
 * manager. The uninstall and launch branches end every failed attempt in a toast or a return.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belvaro.tool.DownloadManager;
import com.belvaro.tool.MainActivity;

// Runs one of several app actions, chosen by action, for the package named by packageName.
public final class AppActionRunnable implements Runnable {
    public final int action;
    public final MainActivity.JavaScriptInterface bridge;
    public final String packageName;

    /**
     * The argument order differs from the field order: bridge, then packageName, then action.
     */
    public AppActionRunnable(MainActivity.JavaScriptInterface javaScriptInterface, String packageName, int action) {
        this.action = action;
        this.bridge = javaScriptInterface;
        this.packageName = packageName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.JavaScriptInterface javaScriptInterface = this.bridge;
        String str = this.packageName;
        // Any action value outside 0 to 3 takes the default download branch.
        switch (this.action) {
            case 0:
                MainActivity mainActivity = javaScriptInterface.activity;
                try {
                    // EXTRA_RETURN_RESULT asks for a result, and NEW_TASK is set on each intent
                    // started here; if starting fails, the app details settings screen is tried,
                    // and if that fails too a short toast is shown.
                    Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE");
                    intent.setData(Uri.parse("package:" + str));
                    intent.putExtra("android.intent.extra.RETURN_RESULT", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    try {
                        Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent2.setData(Uri.parse("package:" + str));
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainActivity.startActivity(intent2);
                        return;
                    } catch (Exception unused2) {
                        Toast.makeText(mainActivity, "无法打开卸载界面", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            case 1:
                // A long toast with packageName appended to a fixed failure text.
                Toast.makeText(javaScriptInterface.activity, "下载失败: " + str, Toast.LENGTH_LONG).show();
                return;
            case 2:
                MainActivity mainActivity2 = javaScriptInterface.activity;
                // Linear search: the first row whose column 1 equals packageName supplies the
                // activity class from column 3 and the display name from column 0; with no match
                // the class is empty and the name falls back to packageName. For a row {N, p, _,
                // C} and packageName p the result is class C and name N.
                String[][] table = MainActivity.pluginTable;
                int length = table.length;
                int i = 0;
                String activityClass;
                String displayName;
                while (true) {
                    if (i < length) {
                        String[] row = table[i];
                        if (row[1].equals(str)) {
                            activityClass = row[3];
                            displayName = row[0];
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        activityClass = "";
                        displayName = str;
                        break;
                    }
                }
                try {
                    // getPackageInfo throws for a package that is not installed, which ends the
                    // action with a toast naming displayName.
                    mainActivity2.getPackageManager().getPackageInfo(str, 0);
                } catch (Exception ignored) {
                    Toast.makeText(mainActivity2, "「" + displayName + "」尚未安装", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The explicit component is tried first; any Throwable falls through to the
                // package's launch intent, and a null launch intent or a second failure reaches
                // the final toast.
                if (!activityClass.isEmpty()) {
                    try {
                        Intent intent3 = new Intent();
                        intent3.setComponent(new ComponentName(str, activityClass));
                        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainActivity2.startActivity(intent3);
                        return;
                    } catch (Throwable ignored) {
                    }
                }
                try {
                    Intent launchIntentForPackage = mainActivity2.getPackageManager().getLaunchIntentForPackage(str);
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainActivity2.startActivity(launchIntentForPackage);
                        return;
                    }
                } catch (Throwable ignored) {
                }
                Toast.makeText(mainActivity2, "无法启动「" + displayName + "」", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                MainActivity mainActivity3 = javaScriptInterface.activity;
                String label;
                // Two fixed package names get fixed labels and any other uses packageName itself;
                // only the first of the two also gets a download URL, and the rest pass null.
                if ("com.belvaro.computer".equals(str)) {
                    label = "手机变电脑";
                } else {
                    label = "com.belvaro.ai".equals(str) ? "金龙AI-Pro" : str;
                }
                mainActivity3.openOrInstallPlugin(str, label, "com.belvaro.computer".equals(str) ? "https://tools.example/computer" : null);
                return;
            default:
                // With no download manager nothing happens. pendingBlobData is set before
                // either branch, so it is stored even when the download waits for the permission
                // request.
                DownloadManager downloadManager = javaScriptInterface.activity.downloadManager;
                if (downloadManager != null) {
                    // The download manager's own activity, not bridge.activity, is used for the
                    // permission check and request.
                    MainActivity activity = downloadManager.activity;
                    downloadManager.pendingBlobData = str;
                    // POST_NOTIFICATIONS is only a runtime permission from API 33 on, so older
                    // devices start at once. 2001 is the request code
                    // the permission result arrives with.
                    if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                        downloadManager.startDownload();
                        return;
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2001);
                        return;
                    }
                }
                return;
        }
    }
}
