/*
 * Reads the public-service-ad flag from WebView localStorage and sets the PSA state once the
 * evaluation callback returns.
 */
package com.belvaro.gj

import android.webkit.WebView

/** 加载 PSA（公益广告）开关状态 */
suspend fun loadPsaEnabled(
    webView: WebView,
    psaEnabled: androidx.compose.runtime.MutableState<Boolean>
) {
    webViewEval(webView, "localStorage.getItem('showPublicServiceAds')") { result ->
        applyPsaEnabled(psaEnabled, result)
    }
}

private fun applyPsaEnabled(
    psaEnabled: androidx.compose.runtime.MutableState<Boolean>,
    result: String
) {
    // Only exactly false disables it; any other result enables it.
    val enabled = unescapeJsString(result) != "false"
    setFlagValue(psaEnabled, enabled)
}

private fun setFlagValue(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}
