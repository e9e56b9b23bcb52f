/*
 * Saves a picked wallpaper on the IO dispatcher. When a path comes back, the old file is deleted,
 * the shared path and preferences point to the new file, and the wallpaper flag is set.
 */
package com.belvaro.gj

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.File

suspend fun saveNativeWallpaper(
    context: Context,
    uri: Uri,
    hasWallpaper: MutableState<Boolean>,
    isProcessing: MutableState<Boolean>
) {
    val filePath = saveWallpaperInBackground(context, uri)
    if (filePath != null) {
        // Remove the previously stored wallpaper file, ignoring failures
        nativeWallpaperPath.value?.let { runCatching { File(it).delete() } }
        nativeWallpaperPath.value = filePath
        context.getSharedPreferences("native_wallpaper_prefs", Context.MODE_PRIVATE)
            .edit().putString("wallpaper_path", filePath).apply()
        hasWallpaper.value = true
    }
    // Runs whether or not the save returned a path, so processing always ends.
    isProcessing.value = false
}
