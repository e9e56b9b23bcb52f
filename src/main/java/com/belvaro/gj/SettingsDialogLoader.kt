/*
 * The PSA flag comes from WebView localStorage and is applied later in the eval callback, while
 * the haptic switch is read directly from SharedPreferences.
 */
package com.belvaro.gj

/** 加载本地设置（PSA开关状态 + 触感开关从 SharedPreferences 读取） */
suspend fun loadPsaFlag(
    webView: android.webkit.WebView,
    context: android.content.Context,
    showPsa: androidx.compose.runtime.MutableState<Boolean>,
    hapticOn: androidx.compose.runtime.MutableState<Boolean>
) {
    webViewEval(webView, "localStorage.getItem('showPublicServiceAds')") { result -> applyPsaFlag(showPsa, result) }
    // Haptic defaults to on when unset.
    updateSwitchState(hapticOn, context.getSharedPreferences("haptic_prefs", android.content.Context.MODE_PRIVATE).getBoolean("haptic_enabled", true))
}

private fun applyPsaFlag(showPsa: androidx.compose.runtime.MutableState<Boolean>, result: String) {
    // Only a value unescaping to exactly false disables the flag.
    val enabled = unescapeJsString(result) != "false"
    updateFlagState(showPsa, enabled)
}
