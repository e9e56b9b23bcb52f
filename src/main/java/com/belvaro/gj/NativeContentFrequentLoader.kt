/*
 * Reads the service access history from the page's localStorage and replaces the frequent-services
 * state with the list parsed from it.
 */
package com.belvaro.gj

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope

suspend fun loadFrequentServices(
    webView: WebView,
    frequent: MutableState<List<ServiceItem>>
) = coroutineScope {
    webViewEval(
        webView,
        "localStorage.getItem('service_access_history')"
    ) { result ->
        frequent.value = parseFrequentServices(result)
    }
}
