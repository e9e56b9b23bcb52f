/*
 * When disposed, detaches the layout-change listener from the WebView, then removes every listed
 * Runnable from its pending callbacks, so no queued task runs after the effect ends.
 */
package com.belvaro.gj

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult

class PlayerListenerDisposer(
    private val webView: WebView,
    private val listener: View.OnLayoutChangeListener,
    private val callbacks: ArrayList<Runnable>,
) : DisposableEffectResult {
    override fun dispose() {
        webView.removeOnLayoutChangeListener(listener)
        callbacks.forEach { webView.removeCallbacks(it) }
    }
}
