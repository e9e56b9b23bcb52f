/*
 * A Compose restart lambda: it keeps the arguments of one composable call and, when invoked with a
 * Composer and an int, calls the matching MainScreenKt function again with them. The constructor
 * that is used fixes kind and so picks restartWebContent or restartBackdropWebContent, and target
 * holds a Function1 in the first case and a LayerBackdrop in the second.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.kyant.backdrop.backdrops.LayerBackdrop;
import com.belvaro.gj.MainScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebScreenLambda implements Function2 {
    /**
     * Set by the constructor: 0 for the first one and 1 for the LayerBackdrop one.
     */
    public final int kind;
    public final WebView webView;
    public final Function1 primaryHandler;
    public final Function0 action;
    public final Function1 secondaryHandler;
    public final Function1 extraHandler;
    /**
     * Typed as Object because its type depends on kind; invoke casts it back, so it has to match
     * kind.
     */
    public final Object target;
    public final int changed;
    public final int defaults;

    public WebScreenLambda(final WebView webView, final Function1 primaryHandler, final Function0 action, final Function1 secondaryHandler, final Function1 extraHandler, final Function1 target, final int changed, final int defaults) {
        this.kind = 0;
        this.webView = webView;
        this.primaryHandler = primaryHandler;
        this.action = action;
        this.secondaryHandler = secondaryHandler;
        this.extraHandler = extraHandler;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The parameter order differs from the first constructor, with both handlers placed before
     * action.
     */
    public WebScreenLambda(final LayerBackdrop target, final WebView webView, final Function1 primaryHandler, final Function1 secondaryHandler, final Function0 action, final Function1 extraHandler, final int changed, final int defaults) {
        this.kind = 1;
        this.target = target;
        this.webView = webView;
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
        this.action = action;
        this.extraHandler = extraHandler;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default:
                // Both Object arguments must be a Composer and a boxed int; anything else throws
                // ClassCastException at the cast.
                return MainScreenKt.restartWebContent(this.webView, this.primaryHandler, this.action, this.secondaryHandler, this.extraHandler, (Function1) this.target, this.changed, this.defaults, (Composer) o, (int) o2);
            case 1:
                return MainScreenKt.restartBackdropWebContent((LayerBackdrop) this.target, this.webView, this.primaryHandler, this.secondaryHandler, this.action, this.extraHandler, this.changed, this.defaults, (Composer) o, (int) o2);
        }
    }
}
