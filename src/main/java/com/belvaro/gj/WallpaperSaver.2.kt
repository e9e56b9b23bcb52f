/*
 * Delegates wallpaper saving to saveWallpaperToInternal and returns its string result.
 */
package com.belvaro.gj

import android.content.Context
import android.net.Uri

suspend fun saveWallpaper(context: Context, uri: Uri): String = saveWallpaperToInternal(context, uri)
