/*
 * When disposed, removes every Runnable in the list from the WebView's pending callbacks, so none
 * still queued runs later.
 */
package com.belvaro.gj

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult

class PlayerCallbackDisposer(
    private val callbacks: ArrayList<Runnable>,
    private val webView: WebView,
) : DisposableEffectResult {
    override fun dispose() {
        callbacks.forEach { webView.removeCallbacks(it) }
    }
}
