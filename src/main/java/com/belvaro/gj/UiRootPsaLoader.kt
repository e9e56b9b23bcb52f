/*
 * Loads the public-service-ad flag from WebView localStorage into psaEnabled, treating anything
 * except "false" as enabled.
 */
package com.belvaro.gj

import android.webkit.WebView
import androidx.compose.runtime.MutableState

// 根界面公益广告开关的加载逻辑
suspend fun uiRootPsaLoad(webView: WebView, psaEnabled: MutableState<Boolean>) {
    webViewEval(webView, "localStorage.getItem('showPublicServiceAds')") { result ->
        psaEnabled.value = unescapeJsString(result) != "false"
    }
}
