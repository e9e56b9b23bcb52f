/*
 * Evaluates a local-profile script in the WebView and writes the parsed nickname into the given
 * state.
 */
package com.belvaro.gj

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope

suspend fun loadMineNickname(
    webView: WebView,
    nickname: MutableState<String>
) = coroutineScope {
    webViewEval(webView, readLocalProfileJs()) { result ->
        nickname.value = parseNickname(result)
    }
}
