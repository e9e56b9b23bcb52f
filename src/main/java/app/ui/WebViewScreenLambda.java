/*
 * Composable-slot function that passes a stored WebView, callback and flags, plus the Composer and
 * changed value it receives, to one of two MiuixScreenKt panel functions: WebViewPanel for kind 0
 * and WebViewPanelAlternate for any other kind.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebViewScreenLambda implements Function2 {
    public final int kind;
    public final WebView webView;
    public final Function0 callback;
    public final int flags;

    public WebViewScreenLambda(WebView webView, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.webView = webView;
        this.callback = callback;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // A null or non-Integer second argument throws here, before either panel function is
        // called.
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                return MiuixScreenKt.WebViewPanel(this.webView, this.callback, this.flags, composer, changed);
            default:
                return MiuixScreenKt.WebViewPanelAlternate(this.webView, this.callback, this.flags, composer, changed);
        }
    }
}
