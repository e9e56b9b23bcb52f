/*
 * Replays one of two MiuixScreenKt composables with captured arguments each time it receives a
 * Composer and an int flag word. The first constructor sets kind 0, which routes to webPage. The
 * second sets kind 1, which routes to WebViewSettings.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;

import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MiuixScreenContent implements Function2 {
    public final int changed;
    public final int flags;
    public final int kind;
    public final Function0 onBack;
    public final Function1 onRefresh;
    public final Function1 onUrlChange;
    public final WebView webView;

    public MiuixScreenContent(WebView webView, Function0 onBack, Function1 onUrlChange, int flags, Function1 onRefresh, int changed) {
        this.kind = 0;
        this.webView = webView;
        this.onBack = onBack;
        this.onUrlChange = onUrlChange;
        this.flags = flags;
        this.onRefresh = onRefresh;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object composerFlags) {
        // Both branches pass the fields in the same order, so only the constructor parameter order
        // differs between the kinds. The flags field is a captured value, not the composerFlags
        // argument, and composerFlags must be a non-null Integer.
        switch (this.kind) {
            case 0:
                return MiuixScreenKt.webPage(this.webView, this.onBack, this.onUrlChange, this.flags, this.onRefresh, this.changed, (Composer) composer, ((Integer) composerFlags).intValue());
            default:
                return MiuixScreenKt.WebViewSettings(this.webView, this.onBack, this.onUrlChange, this.flags, this.onRefresh, this.changed, (Composer) composer, ((Integer) composerFlags).intValue());
        }
    }

    /**
     * Takes onUrlChange before onBack, the reverse of the other constructor.
     */
    public MiuixScreenContent(WebView webView, Function1 onUrlChange, Function0 onBack, Function1 onRefresh, int flags, int changed) {
        this.kind = 1;
        this.webView = webView;
        this.onUrlChange = onUrlChange;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.flags = flags;
        this.changed = changed;
    }
}
