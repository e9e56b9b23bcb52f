/*
 * Reads the service access history from WebView localStorage; in the evaluation callback the
 * result is parsed and the list is stored in the root UI's frequent-services state.
 */
package com.belvaro.gj

import android.webkit.WebView

/** 加载常用服务 */
suspend fun loadFrequentServicesForUiRoot(
    webView: WebView,
    frequentServices: androidx.compose.runtime.MutableState<List<ServiceItem>>
) {
    webViewEval(webView, "localStorage.getItem('service_access_history')") { result ->
        applyFrequentServices(frequentServices, result)
    }
}

private fun applyFrequentServices(
    frequentServices: androidx.compose.runtime.MutableState<List<ServiceItem>>,
    result: String
) {
    setServiceItems(frequentServices, parseFrequentServices(result))
}
