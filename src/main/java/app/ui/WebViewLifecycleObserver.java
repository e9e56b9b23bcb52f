/*
 * Forwards lifecycle events, together with a WebView and two Compose state holders, to a
 * screen-specific handler. Mode 0 goes to MainScreenKt.onPluginManagerLifecycleEvent and any other
 * mode goes to MiuixScreenKt.onLifecycleEvent. The observer keeps no state of its own beyond these
 * references, so each event is handled entirely by the called function.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

public final class WebViewLifecycleObserver implements LifecycleEventObserver {
    public final int mode;
    public final MutableState stateA;
    public final MutableState stateB;
    public final WebView webView;

    public WebViewLifecycleObserver(WebView webView, MutableState stateA, MutableState stateB, int mode) {
        this.mode = mode;
        this.webView = webView;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.mode) {
            case 0:
                // The owner and event are passed through unchanged, after the WebView and both
                // states in the order they were given to the constructor.
                MainScreenKt.onPluginManagerLifecycleEvent(this.webView, this.stateA, this.stateB, lifecycleOwner, event);
                return;
            default:
                MiuixScreenKt.onLifecycleEvent(this.webView, this.stateA, this.stateB, lifecycleOwner, event);
                return;
        }
    }
}
