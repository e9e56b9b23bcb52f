package com.belvaro.gj

import android.content.Context
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File
import top.yukonga.miuix.kmp.basic.Button
import top.yukonga.miuix.kmp.basic.ButtonColors
import top.yukonga.miuix.kmp.basic.ButtonDefaults
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.basic.TextButton
import top.yukonga.miuix.kmp.basic.TextField
import top.yukonga.miuix.kmp.extra.SuperArrow
import top.yukonga.miuix.kmp.extra.SuperDialog
import top.yukonga.miuix.kmp.theme.MiuixTheme

// MiuixScreen 卡片颜色
private val cardColorLight = Color(0xFFF6F4EE)
private val cardColorDark = Color(0xFF3D3A34)

// 切换布尔状态
private fun toggle(state: MutableState<Boolean>) {
    state.value = !state.value
}

// 未在处理中时才打开图片选择
private fun launchImagePicker(
    launcher: ManagedActivityResultLauncher<Unit, *>,
    uploading: MutableState<Boolean>
) {
    // Taps while an upload is in progress are ignored, so a second picker never opens over a
    // running one.
    if (!uploading.value) {
        launcher.launch(Unit)
    }
}

// 删除本地壁纸文件、偏好设置以及网页端缓存的壁纸
private fun removeNativeWallpaper(
    context: Context,
    webView: WebView,
    hasWallpaper: MutableState<Boolean>
) {
    val path = nativeWallpaperPath.value
    if (path != null) {
        // Deletion failure is swallowed so the preference and state below are still cleared, even
        // when the file is already gone.
        runCatching { File(path).delete() }
    }
    // Reset whether or not a path was set, so the screen never points at a deleted file.
    nativeWallpaperPath.value = null
    context.getSharedPreferences("native_wallpaper_prefs", Context.MODE_PRIVATE).edit()
        .remove("wallpaper_path").apply()
    // The web page keeps its own base64 copy of the wallpaper; without this it would keep showing
    // after the native file is removed. The result is ignored.
    webViewEval(webView, "localStorage.removeItem('shop_wallpaper_base64');") { }
    hasWallpaper.value = false
}

@Composable
private fun ServiceButton(
    service: ServiceItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val status = isDarkMode()

    // 深色模式使用主题色，浅色模式使用固定卡片色
    val bgColor = when (status) {
        true -> MiuixTheme.colorScheme.primary
        false -> cardColorLight
    }

    Button(
        onClick = onClick,
        modifier = modifier,
        cornerRadius = 16.dp,
        minHeight = 46.dp,
        colors = ButtonColors(bgColor, MiuixTheme.colorScheme.disabledSecondary),
    ){
        ServiceItemContent(service, status)
    }
}

// 服务页列表内容
private fun LazyListScope.ScreenItems(
    waterMarkEnabled: MutableState<Boolean>,
    onItemClick: (ServiceItem) -> Unit,
    hasPluginsChanged: MutableState<Boolean>
) {
    item {
        ServiceGroupHeader(waterMarkEnabled)
    }

    item {
        ServiceGroupList(onItemClick, hasPluginsChanged)
    }

    item {
        SearchRow()
    }
    item { EmptyFavoritesView() }
}

@Composable
private fun MiuixConfirmDialog(
    title: String,
    summary: String,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Starts visible. The caller hides the dialog by dropping this composable, not by changing the
    // state.
    val show = remember { mutableStateOf(true) }
    // 对话框关闭后通知调用方
    LaunchedEffect(show.value) {
        // The effect also runs once on first composition, when the value is still true, so it only
        // reports once the dialog itself sets the state to false.
        if (!show.value) {
            onDismissRequest()
        }
    }
    SuperDialog(
        show = show,
        title = title,
        summary = summary,
        onDismissRequest = onDismissRequest
    ) {
        ConfirmDialogButtons(onDismissRequest, onConfirm)
    }
}

@Composable
private fun ConfirmDialogButtons(onCancel: () -> Unit, onConfirm: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        TextButton(text = "取消", onClick = onCancel, modifier = Modifier.weight(1f))
        TextButton(
            text = "确定",
            onClick = onConfirm,
            modifier = Modifier.weight(1f),
            colors = ButtonDefaults.textButtonColorsPrimary()
        )
    }
}

@Composable
private fun SearchResults(
    query: String,
    searchResults: List<ServiceItem>,
    onDismiss: () -> Unit,
    searchQuery: MutableState<String>,
    onItemClick: (String) -> Unit
) {
    TextField(
        value = searchQuery.value,
        onValueChange = { searchQuery.value = it },
        modifier = Modifier.fillMaxWidth()
    )
    Spacer(Modifier.height(12.dp))
    // An empty query shows the hint instead of "not found", even though the result list is also
    // empty then.
    if (query.isEmpty()) {
        Text(
            "输入关键字搜索服务", color = MiuixTheme.colorScheme.onSurface, fontSize = 13.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp))
    } else if (searchResults.isEmpty()) {
        Text(
            "未找到相关服务", color = MiuixTheme.colorScheme.onSurface, fontSize = 13.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp))
    } else {
        Column(
            modifier = Modifier.fillMaxWidth().heightIn(max = 360.dp).verticalScroll(
                rememberScrollState()),
            verticalArrangement = Arrangement.Top) {
            searchResults.forEach { service ->
                SuperArrow(
                    onClick = { onItemClick(service.url) },
                    title = service.name,
                    summary = service.categoryTitleOf().takeIf { it.isNotEmpty() }
                )
            }
        }
    }
    Spacer(Modifier.height(12.dp))
    TextButton(text = "关闭", onClick = onDismiss, modifier = Modifier.fillMaxWidth())
}

@Composable
private fun RowScope.ActionSlot(uploading: MutableState<Boolean>) {
    Text(
        text = if (uploading.value) "处理中..." else "上传本地图片",
        color = MiuixTheme.colorScheme.primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        modifier = Modifier.weight(1f))
}
