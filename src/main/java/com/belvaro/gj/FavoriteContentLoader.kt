/*
 * Loads favorites from a script run in the WebView. The loading flag is raised first. When the
 * result parses to a list, the list is stored and loading is cleared; a result that fails to parse
 * leaves loading on.
 */
package com.belvaro.gj

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope

suspend fun loadFavoriteContent(
    webView: WebView,
    favorites: MutableState<List<FavoriteItem>>,
    loading: MutableState<Boolean>
) = coroutineScope {
    loading.value = true
    webView.evaluateJsCallback(favorites, loading)
}

private fun WebView.evaluateJsCallback(
    favorites: MutableState<List<FavoriteItem>>,
    loading: MutableState<Boolean>
) {
    webViewEval(this, readFavoritesJs()) { result ->
        // Loading only ends once a result could be parsed
        val list = parseFavorites(result)
        if (list != null) {
            favorites.value = list
            loading.value = false
        }
    }
}
