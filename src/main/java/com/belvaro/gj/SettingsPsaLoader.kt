/*
 * Fills the settings toggles: the public-service-ad flag from WebView localStorage, and the haptic
 * flag from SharedPreferences.
 */
package com.belvaro.gj

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState

// 设置页面的加载逻辑
suspend fun settingsPsaLoad(webView: WebView, context: Context, showPsa: MutableState<Boolean>, hapticOn: MutableState<Boolean>) {
    // Any unescaped result other than "false" turns the ad toggle on.
    webViewEval(webView, "localStorage.getItem('showPublicServiceAds')") { result ->
        showPsa.value = unescapeJsString(result) != "false"
    }
    val sp = context.getSharedPreferences("haptic_prefs", Context.MODE_PRIVATE)
    // Defaults to on when no value has been saved.
    hapticOn.value = sp.getBoolean("haptic_enabled", true)
}
