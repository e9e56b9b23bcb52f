/*
 * Function1 that takes a Context and returns the result of handing the stored WebView and that
 * Context to a screen function. Variant 0 calls GameLibraryKt.attachWebView and any other value
 * calls MainScreenKt.mainScreenWebView. An argument that is not a Context throws
 * ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.webkit.WebView;

import com.belvaro.gj.GameLibraryKt;
import com.belvaro.gj.MainScreenKt;

import kotlin.jvm.functions.Function1;

public final class WebViewContextAction
implements Function1 {
    public final int variant;
    public final WebView webView;

    public WebViewContextAction(WebView webView, int variant) {
        this.variant = variant;
        this.webView = webView;
    }

    @Override
    public final Object invoke(Object object) {
        int variant = this.variant;
        WebView webView = this.webView;
        switch (variant) {
            default: {
                return MainScreenKt.mainScreenWebView(webView, (Context)object);
            }
            case 0: {
                Context wv = (Context)object;
                return GameLibraryKt.attachWebView(webView, wv);
            }
        }
    }
}
