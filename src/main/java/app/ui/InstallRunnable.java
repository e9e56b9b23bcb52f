/*
 * Runs work on a Runnable from three separate variants. Variant 0 starts an install Intent and
 * shows a short toast, or shows a long toast with the error message if starting it throws. Variant
 * 1 only shows a long toast about an install package that failed to read, using the text and the
 * Throwable in payload. The default variant passes its WebView, script text and Function1 callback
 * to evaluateWebViewScript. Each localized message comes from a format string through
 * Tr.translateFormat, with text as the first argument.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Toast;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.Tr;
import com.belvaro.tool.MainActivity;

import kotlin.jvm.functions.Function1;

public final class InstallRunnable implements Runnable {
    public final int variant;
    /**
     * The type of target and payload depends on variant: a JavaScriptInterface and an Intent or
     * Throwable for variants 0 and 1, and a WebView and a Function1 for the default.
     */
    public final Object target;
    public final String text;
    public final Object payload;

    public InstallRunnable(MainActivity.JavaScriptInterface target, Intent payload, String text) {
        this.variant = 0;
        this.target = target;
        this.payload = payload;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        Object payload = this.payload;
        String text = this.text;
        Object target = this.target;
        switch (variant) {
            case 0: {
                MainActivity.JavaScriptInterface javaScriptInterface = (MainActivity.JavaScriptInterface) target;
                Intent intent = (Intent) this.payload;
                Context context = javaScriptInterface.activity;
                // Any Throwable from startActivity is caught here, so a missing handler or a
                // permission failure becomes a toast instead of a crash. The success toast appears
                // only after startActivity returns.
                try {
                    context.startActivity(intent);
                    Toast.makeText(context, Tr.INSTANCE.translateFormat("正在弹出%s安装界面...", text), Toast.LENGTH_SHORT).show();
                    break;
                } catch (Throwable error) {
                    Tr translations = Tr.INSTANCE;
                    Toast.makeText(context, translations.translateFormat("安装失败: %s", error.getMessage()), Toast.LENGTH_LONG).show();
                    break;
                }
            }
            case 1: {
                MainActivity.JavaScriptInterface javaScriptInterface = (MainActivity.JavaScriptInterface) target;
                MainActivity mainActivity = javaScriptInterface.activity;
                Throwable error = (Throwable) this.payload;
                Tr translations = Tr.INSTANCE;
                // If the Throwable has no message, getMessage() gives null, which fills the second
                // format slot.
                Toast.makeText(mainActivity, translations.translateFormat("读取%s安装包失败: %s", text, error.getMessage()), Toast.LENGTH_LONG).show();
                break;
            }
            default:
                MainScreenKt.evaluateWebViewScript((WebView) target, text, (Function1) payload);
                break;
        }
    }

    public InstallRunnable(Object target, String text, Object payload, int variant) {
        this.variant = variant;
        this.target = target;
        this.text = text;
        this.payload = payload;
    }
}
