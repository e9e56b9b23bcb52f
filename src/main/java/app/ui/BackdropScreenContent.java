/*
 * Stores the arguments for one of two MainScreenKt screen functions and calls that function with
 * them each time it receives a Composer and an int flag word. The constructor that was used fixes
 * kind, and kind picks both the target function and how backdrop is cast back.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.belvaro.gj.MainScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BackdropScreenContent implements Function2 {
    /**
     * Holds a LayerBackdrop for kind 0 and a Function1 for kind 1.
     */
    public final Object backdrop;
    public final int changed;
    public final int extraFlags;
    public final int kind;
    public final Function0 onBack;
    public final Function1 onError;
    public final Function1 onPageLoaded;
    public final Function1 onUrlChange;
    public final WebView webView;

    public BackdropScreenContent(LayerBackdrop layerBackdrop, WebView webView, Function1 onPageLoaded, Function1 onUrlChange, Function0 onBack, Function1 onError, int changed, int extraFlags) {
        this.kind = 0;
        this.backdrop = layerBackdrop;
        this.webView = webView;
        this.onPageLoaded = onPageLoaded;
        this.onUrlChange = onUrlChange;
        this.onBack = onBack;
        this.onError = onError;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                // The cast works because only the kind 0 constructor stores a LayerBackdrop here.
                // The flags argument must be a non-null Integer, since it is unboxed.
                return MainScreenKt.renderMineContent((LayerBackdrop) this.backdrop, this.webView, this.onPageLoaded, this.onUrlChange, this.onBack, this.onError, this.changed, this.extraFlags, (Composer) composer, ((Integer) flags).intValue());
            default:
                return MainScreenKt.renderWebViewContent(this.webView, this.onPageLoaded, this.onBack, this.onUrlChange, this.onError, (Function1) this.backdrop, this.changed, this.extraFlags, (Composer) composer, ((Integer) flags).intValue());
        }
    }

    /**
     * Sets kind 1. Here onBack comes before onUrlChange, the reverse of the first constructor, and
     * the default branch of invoke keeps that same order.
     */
    public BackdropScreenContent(WebView webView, Function1 onPageLoaded, Function0 onBack, Function1 onUrlChange, Function1 onError, Function1 function, int changed, int extraFlags) {
        this.kind = 1;
        this.webView = webView;
        this.onPageLoaded = onPageLoaded;
        this.onBack = onBack;
        this.onUrlChange = onUrlChange;
        this.onError = onError;
        this.backdrop = function;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }
}
