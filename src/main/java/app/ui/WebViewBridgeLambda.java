/*
 * Adapts a two-string callback to one of two handleWebViewMessage functions, passing along a
 * captured WebView and mutable state. Variant 0 uses the MainScreenKt version and any other value
 * uses the MiuixScreenKt version.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function2;

public final class WebViewBridgeLambda implements Function2 {
    public final int variant;
    public final WebView webView;
    public final MutableState stateHolder;

    public WebViewBridgeLambda(WebView webView, MutableState mutableState, int i) {
        this.variant = i;
        this.webView = webView;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // Both arguments are cast to String before dispatch, so a non-String argument throws
        // ClassCastException while null passes through.
        String str = (String) obj;
        String str2 = (String) obj2;
        switch (i) {
            case 0:
                return MainScreenKt.handleWebViewMessage(this.webView, this.stateHolder, str, str2);
            default:
                return MiuixScreenKt.handleWebViewMessage(this.webView, this.stateHolder, str, str2);
        }
    }
}
