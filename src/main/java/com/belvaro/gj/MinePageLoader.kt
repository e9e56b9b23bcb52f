/*
 * Evaluates a profile-reading script in the WebView; when the callback delivers the result, a
 * nickname is parsed from it and written into the nickname state.
 */
package com.belvaro.gj

import android.webkit.WebView

/** 加载 nickname */
suspend fun loadNickname(
    webView: WebView,
    nickname: androidx.compose.runtime.MutableState<String>
) {
    val readNicknameReq = readLocalProfileJs()
    webViewEval(webView, readNicknameReq) { result ->
        applyNickname(nickname, result)
    }
}

private fun applyNickname(
    nickname: androidx.compose.runtime.MutableState<String>,
    result: String
) {
    setStringState(nickname, parseNickname(result))
}
