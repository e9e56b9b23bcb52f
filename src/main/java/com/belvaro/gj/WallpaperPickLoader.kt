/*
 * Copies a picked image into app storage on the IO dispatcher. It then replaces the current
 * wallpaper, persists the new path and finally clears the processing flag.
 */
package com.belvaro.gj

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 壁纸选择器
suspend fun wallpaperPickLoad(
    context: Context,
    uri: Uri,
    hasWallpaper: MutableState<Boolean>,
    processing: MutableState<Boolean>,
) {
    val path = withContext(Dispatchers.IO) { saveWallpaperToInternal(context, uri) }
    // If the copy fails, the old wallpaper and hasWallpaper stay unchanged, but processing is
    // still reset.
    if (path != null) {
        // 删除旧文件
        nativeWallpaperPath.value?.let { old -> runCatching { File(old).delete() } }
        nativeWallpaperPath.value = path
        // 存入 SharedPreferences
        context.getSharedPreferences("native_wallpaper_prefs", Context.MODE_PRIVATE)
            .edit().putString("wallpaper_path", path).apply()
        hasWallpaper.value = true
    }
    processing.value = false
}
