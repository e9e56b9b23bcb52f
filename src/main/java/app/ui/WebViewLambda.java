/*
 * Defers a call on a WebView and two MutableState objects until invoked: kind 0 runs
 * MainScreenKt.syncFavoriteWebState and every other kind runs MiuixScreenKt.initWebView, both with
 * the same three captured values in the same order.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function0;

public final class WebViewLambda implements Function0 {
    public final int kind;
    public final WebView webView;
    public final MutableState stateFirst;
    public final MutableState stateSecond;

    /**
     * stateFirst and stateSecond keep their positions in both target calls, so swapping them here
     * swaps them for each target.
     */
    public WebViewLambda(WebView webView, MutableState stateFirst, MutableState stateSecond, int kind) {
        this.kind = kind;
        this.webView = webView;
        this.stateFirst = stateFirst;
        this.stateSecond = stateSecond;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WebView webView = this.webView;
                MutableState stateFirst = this.stateFirst;
                MutableState stateSecond = this.stateSecond;
                return MainScreenKt.syncFavoriteWebState(webView, stateFirst, stateSecond);
            }
            default: {
                WebView webView = this.webView;
                MutableState stateFirst = this.stateFirst;
                MutableState stateSecond = this.stateSecond;
                return MiuixScreenKt.initWebView(webView, stateFirst, stateSecond);
            }
        }
    }
}
