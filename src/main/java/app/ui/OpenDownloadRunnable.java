/*
 * Tells the user that an app was not found and, when asked, tries to open a download page for it.
 * With openDownload set, it first starts a VIEW intent limited to browsable activities, then falls
 * back to an unrestricted VIEW intent, and shows a toast whose wording depends on which path
 * finished. Without openDownload it only shows a long toast asking the user to install the app
 * first.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.belvaro.tool.MainActivity;

public final class OpenDownloadRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean openDownload;
    public final String url;
    public final String appName;

    public OpenDownloadRunnable(MainActivity activity, boolean openDownload, String downloadUrl, String contentTitle) {
        this.activity = activity;
        this.openDownload = openDownload;
        this.url = downloadUrl;
        this.appName = contentTitle;
    }

    @Override
    public final void run() {
        // Toast.makeText needs a thread with a Looper, so run must execute on such a thread.
        String downloadUrl = this.url;
        Context context = this.activity;
        boolean openDownload = this.openDownload;
        String contentTitle = this.appName;
        if (openDownload) {
            // startActivity throws ActivityNotFoundException when no activity matches; the catch
            // accepts any Exception, so every failure leads to the second attempt.
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(downloadUrl));
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception browsableFailure) {
                // Retry without restricting the target to browsable activities
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(downloadUrl));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                } catch (Exception viewFailure) {
                    // Both attempts failed: the long toast includes the URL so the user can visit
                    // it by hand, and the early return skips the success toast.
                    Toast.makeText(context, "打开下载页面失败，请手动访问：" + downloadUrl, Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // Reached after either intent started, so this short toast does not say which attempt
            // succeeded.
            Toast.makeText(context, "未检测到「" + contentTitle + "」，正在打开下载页面", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "未检测到「" + contentTitle + "」应用，请先安装", Toast.LENGTH_LONG).show();
    }
}
