/*
 * Runs a profile script in the WebView and stores the nickname parsed from its raw result into
 * Compose state.
 */
package com.belvaro.gj

import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * 加载用户昵称。
 */
private fun loadNickname(wv: WebView?, mineNickname: MutableState<String>) {
    val js = readLocalProfileJs()
    webViewEval(wv, js) { raw -> applyNicknameCallback(mineNickname, raw) }
}

/**
 * 保存昵称的副作用回调。
 */
private fun applyNicknameCallback(
    mineNickname: MutableState<String>, raw: String,
) {
    mineNickname.value = parseNickname(raw)
}
