/*
 * Moves the internal wallpaper save onto the IO dispatcher and passes its nullable path result
 * through; saveWallpaper delegates on the caller's thread.
 */
package com.belvaro.gj

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveWallpaperInBackground(context: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
    saveWallpaperToInternal(context, uri)
}

suspend fun saveWallpaper(context: Context, uri: Uri): String? = saveWallpaperToInternal(context, uri)
