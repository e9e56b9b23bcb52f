/*
 * Sets the loading flag, then evaluates a favorites-reading script in the WebView; the callback
 * parses the result into the favorites state and clears loading.
 */
package com.belvaro.gj

import android.webkit.WebView

suspend fun loadFavoritePage(
    webView: WebView,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    favorites: androidx.compose.runtime.MutableState<List<FavoriteItem>>
) {
    updateBooleanState(loading, true)
    val readFavoritesReq = readFavoritesJs()
    webViewEval(webView, readFavoritesReq) { result ->
        applyFavorites(favorites, loading, result)
    }
}

private fun applyFavorites(
    favorites: androidx.compose.runtime.MutableState<List<FavoriteItem>>,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    result: String
) {
    // A null parse returns early, leaving both favorites and loading as they were.
    val parsed = parseFavorites(result) ?: return
    saveFavorites(favorites, parsed)
    updateBooleanState(loading, false)
}
