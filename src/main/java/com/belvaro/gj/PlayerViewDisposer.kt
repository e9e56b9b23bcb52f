/*
 * On disposal, empties and hides the FrameLayout and makes the WebView visible, then stops
 * loading, loads about:blank, removes its child views and destroys it. Destroy comes last because
 * a destroyed WebView must not be called again.
 */
package com.belvaro.gj

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult

class PlayerViewDisposer(
    private val layout: FrameLayout,
    private val webView: WebView,
) : DisposableEffectResult {
    override fun dispose() {
        layout.removeAllViews()
        layout.visibility = View.GONE
        webView.visibility = View.VISIBLE
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.removeAllViews()
        webView.destroy()
    }
}
