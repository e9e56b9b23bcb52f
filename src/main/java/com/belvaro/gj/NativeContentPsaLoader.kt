/*
 * Reads the showPublicServiceAds entry from the page's localStorage through a script evaluation
 * and writes the resulting on/off value into the given state.
 */
package com.belvaro.gj

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope

suspend fun loadNativeContentPsa(
    webView: WebView,
    psa: MutableState<Boolean>
) = coroutineScope {
    webViewEval(
        webView,
        "localStorage.getItem('showPublicServiceAds')"
    ) { result ->
        // Enabled unless the stored value is exactly "false"
        psa.value = unescapeJsString(result) != "false"
    }
}
