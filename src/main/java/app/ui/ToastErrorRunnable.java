/*
 * Runnable that shows a long Toast through the activity of a JavaScript interface, reporting a
 * failed install-package operation together with the exception's message. Variant 0 shows the
 * read-failure text and any other variant shows the write-failure text.
 */
package app.ui;

import android.widget.Toast;

import com.belvaro.tool.MainActivity;

public final class ToastErrorRunnable
implements Runnable {
    public final int variant;
    public final Exception error;
    public final MainActivity.JavaScriptInterface jsInterface;

    public ToastErrorRunnable(MainActivity.JavaScriptInterface javaScriptInterface, Exception exception, int variant) {
        this.variant = variant;
        this.jsInterface = javaScriptInterface;
        this.error = exception;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Exception e = this.error;
        MainActivity.JavaScriptInterface javaScriptInterface = this.jsInterface;
        switch (variant) {
            default: {
                // Toast.makeText needs a thread with a Looper, and a null message appears as the
                // text "null".
                Toast.makeText(javaScriptInterface.activity, "写入安装包失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            // Case 0 has no body and leaves the switch to show the read-failure text below.
            case 0: 
        }
        Toast.makeText(javaScriptInterface.activity, "读取安装包失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
