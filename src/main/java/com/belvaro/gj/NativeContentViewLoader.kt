/*
 * Reads the showPublicServiceAds flag from WebView localStorage and writes it into Compose state.
 */
package com.belvaro.gj

import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * 加载公益推广显示状态。
 */
private fun loadPsaEnabled(wv: WebView?, nativeShowPsaAds: MutableState<Boolean>) {
    webViewEval(wv, "localStorage.getItem('showPublicServiceAds')") { raw ->
        applyPsaEnabledCallback(nativeShowPsaAds, raw)
    }
}

/**
 * 保存公益推广状态的副作用回调。
 */
private fun applyPsaEnabledCallback(
    nativeShowPsaAds: MutableState<Boolean>, raw: String,
) {
    // Only an unescaped value of exactly "false" disables it; any other value enables it.
    nativeShowPsaAds.value = unescapeJsString(raw) != "false"
}
