/*
 * Runnable that starts a prepared install intent from the activity held by the JavaScript
 * interface and reports the outcome with a toast. The mode picks which message is shown and which
 * failures are caught.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belvaro.tool.MainActivity;

public final class InstallLauncher implements Runnable {
    public final int mode;
    public final Intent installIntent;
    /**
     * Only its activity field is read; it is the Context used both to start the intent and to show
     * the toasts.
     */
    public final MainActivity.JavaScriptInterface javaScriptInterface;

    public InstallLauncher(MainActivity.JavaScriptInterface javaScriptInterface, Intent installIntent, int mode) {
        this.mode = mode;
        this.javaScriptInterface = javaScriptInterface;
        this.installIntent = installIntent;
    }

    @Override
    public final void run() {
        Context context = javaScriptInterface.activity;
        // Mode 0 shows a message that names a specific app, and every other mode value shows a
        // generic install-screen message.
        switch (mode) {
            case 0:
                try {
                    context.startActivity(installIntent);
                    // The success toast comes after startActivity returns, so a launch that throws
                    // shows only the failure toast.
                    Toast.makeText(context, "正在弹出金龙AI-Pro安装界面...", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Throwable th) {
                    // getMessage() may be null, which gives the text "null" after the prefix.
                    Toast.makeText(context, "安装失败: " + th.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                // Mode 0 catches Throwable, but this branch catches only Exception, so an Error
                // thrown during the launch propagates out of run.
                try {
                    context.startActivity(installIntent);
                    Toast.makeText(context, "正在弹出安装界面...", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(context, "安装失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
