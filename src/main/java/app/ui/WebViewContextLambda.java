/*
 * Defers one of two WebView setup calls until invoked: kind 0 calls
 * MainScreenKt.wallpaperDialogSetup and any other kind calls MiuixScreenKt.configureWebView. Each
 * gets the same captured context, WebView and state, and the call's result is returned.
 */
package app.ui;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function0;

public final class WebViewContextLambda implements Function0 {
    public final int kind;
    public final Context context;
    public final WebView webView;
    public final MutableState state;

    /**
     * kind comes last in the parameter list but is stored first; the other three arguments are
     * kept in the order both targets take them.
     */
    public WebViewContextLambda(Context context, WebView webView, MutableState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.webView = webView;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                WebView webView = this.webView;
                MutableState state = this.state;
                return MainScreenKt.wallpaperDialogSetup(context, webView, state);
            }
            default: {
                Context context = this.context;
                WebView webView = this.webView;
                MutableState state = this.state;
                return MiuixScreenKt.configureWebView(context, webView, state);
            }
        }
    }
}
