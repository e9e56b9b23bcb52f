/*
 * Forwards a switch's new Boolean value, with the captured context, WebView and mutable state, to
 * onSwitchChange. Id 0 goes to MainScreenKt and any other id to MiuixScreenKt.
 */
package app.ui;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function1;

public final class ScreenStateLambda implements Function1 {
    public final int id;
    public final Context context;
    public final WebView webView;
    public final MutableState state;

    public ScreenStateLambda(Context context, WebView webView, MutableState mutableState, int i) {
        this.id = i;
        this.context = context;
        this.webView = webView;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        // A null or non-Boolean argument throws here, before either handler runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (id) {
            case 0:
                return MainScreenKt.onSwitchChange(this.context, this.webView, this.state, booleanValue);
            default:
                return MiuixScreenKt.onSwitchChange(this.context, this.webView, this.state, booleanValue);
        }
    }
}
