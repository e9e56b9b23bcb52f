/*
 * Routes a DisposableEffect callback to one of two lifecycle observers, passing the captured
 * lifecycle owner, WebView and two MutableState objects together with the effect scope. Mode 0
 * calls MainScreenKt.observeWebViewLifecycle, and any other mode calls
 * MiuixScreenKt.observeLifecycleWebView.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import com.belvaro.gj.MainScreenKt;
import com.belvaro.gj.MiuixScreenKt;

import kotlin.jvm.functions.Function1;

public final class DisposableEffectLambda implements Function1 {
    public final int mode;
    public final LifecycleOwner owner;
    public final WebView webView;
    public final MutableState state;
    public final MutableState otherState;

    public DisposableEffectLambda(LifecycleOwner owner, WebView webView, MutableState state, MutableState otherState, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.webView = webView;
        this.state = state;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableState mutableState = this.otherState;
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        // The observer's return value is handed straight back as the effect's result, so whatever
        // disposal it carries runs when the effect leaves composition.
        switch (this.mode) {
            case 0:
                return MainScreenKt.observeWebViewLifecycle(this.owner, this.webView, this.state, mutableState, disposableEffectScope);
            default:
                return MiuixScreenKt.observeLifecycleWebView(this.owner, this.webView, this.state, mutableState, disposableEffectScope);
        }
    }
}
