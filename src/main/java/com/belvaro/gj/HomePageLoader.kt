/*
 * Reads the service access history from WebView localStorage; when the evaluation callback fires,
 * the result is parsed into a service list and stored in the home page state.
 */
package com.belvaro.gj

import android.webkit.WebView

/** 加载常用服务（供首页调用） */
suspend fun loadFrequentServicesForHome(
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
    setServiceList(frequentServices, parseFrequentServices(result))
}
