/*
 * Copies a picked image into internal storage on the IO dispatcher, then makes it the native
 * wallpaper by saving its path to preferences and updating state.
 */
package com.belvaro.gj

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设置原生背景壁纸：在 IO 线程保存图片到内部存储，
 * 删除旧背景文件，更新 SharedPreferences 和 Compose 状态。
 */
private suspend fun saveNativeWallpaper(
    context: Context,
    rootUri: Uri,
    nativeHasWallpaper: MutableState<Boolean>,
    nativeWallpaperLoading: MutableState<Boolean>,
) {
    val path = withContext(Dispatchers.IO) {
        saveWallpaperToInternal(context, rootUri)
    }
    // When the path is null, the old file, the stored path and the wallpaper flag stay unchanged.
    if (path != null) {
        val oldPath = nativeWallpaperPath.value
        if (oldPath != null) {
            // Deletion errors are swallowed, so the new path is still saved.
            runCatching { File(oldPath).delete() }
        }
        nativeWallpaperPath.value = path
        context.getSharedPreferences("native_wallpaper_prefs", Context.MODE_PRIVATE)
            .edit().putString("wallpaper_path", path).apply()
        nativeHasWallpaper.value = true
    }
    // Loading ends whether or not the save succeeded.
    nativeWallpaperLoading.value = false
}
