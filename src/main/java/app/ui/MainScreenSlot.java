/*
 * Forwards the same five captured values (a backdrop, a WebView, an action and two ints) to one of
 * three MainScreenKt dialog renderers chosen by mode, appending the composer and the unboxed
 * Integer argument. Mode 0 renders the plugin manager dialog, mode 1 the native settings dialog,
 * and every other mode the WebView dialog.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.belvaro.gj.MainScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainScreenSlot implements Function2 {
    public final int mode;
    public final LayerBackdrop backdrop;
    public final WebView webView;
    public final Function0 action;
    /**
     * firstValue and secondValue are passed unchanged, in this order, right after action, in every
     * branch.
     */
    public final int firstValue;
    public final int secondValue;

    public MainScreenSlot(LayerBackdrop backdrop, WebView webView, Function0 action, int firstValue, int secondValue, int mode) {
        this.mode = mode;
        this.backdrop = backdrop;
        this.webView = webView;
        this.action = action;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Only the callee differs between branches. Each branch unboxes the second argument, so a
        // null Integer throws NullPointerException before any renderer runs.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return MainScreenKt.renderPluginManagerDialog(this.backdrop, this.webView, this.action, this.firstValue, this.secondValue, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return MainScreenKt.renderNativeSettingsDialog(this.backdrop, this.webView, this.action, this.firstValue, this.secondValue, composer, intValue);
            }
            default: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return MainScreenKt.renderWebViewDialog(this.backdrop, this.webView, this.action, this.firstValue, this.secondValue, composer, intValue);
            }
        }
    }
}
