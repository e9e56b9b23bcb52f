/*
 * Loads two settings for the native screen. The public-service-ads flag comes from the page's
 * localStorage through a script evaluation, and the haptic toggle comes from shared preferences.
 */
package com.belvaro.gj

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope

suspend fun loadNativeSettings(
    webView: WebView,
    context: Context,
    showPublicServiceAds: MutableState<Boolean>,
    hapticEnabled: MutableState<Boolean>
) = coroutineScope {
    webViewEval(
        webView,
        "localStorage.getItem('showPublicServiceAds')"
    ) { result ->
        // Enabled unless the stored value is exactly "false"
        showPublicServiceAds.value = unescapeJsString(result) != "false"
    }
    // Haptics default to on when nothing has been stored yet.
    val hapticPrefs = context.getSharedPreferences("haptic_prefs", Context.MODE_PRIVATE)
    hapticEnabled.value = hapticPrefs.getBoolean("haptic_enabled", true)
}
