package com.belvaro.gj

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import top.yukonga.miuix.kmp.extra.SuperDialog
import top.yukonga.miuix.kmp.theme.MiuixTheme
import top.yukonga.miuix.kmp.theme.ThemeController

private val cardColorLight = Color(0xFFF6F4EE)
private val cardColorDark = Color(0xFF3D3A34)

@Composable
fun MiuixUiRoot(
    view: WebView,
    onUrlChange: (String) -> Unit = {},
    onBack: () -> Unit = {},
    onProgress: (Int) -> Unit = {}
) {
    val context = LocalContext.current
    // 读取保存的主题模式，作为初始配色。
    val themeIndex = remember { mutableIntStateOf(savedThemeIndex(context)) }
    // Remembered without a key, so one controller lives for the whole composition. Later theme
    // changes must be written into it by the effect below, not by creating a new controller.
    val controller = remember {
        ThemeController(colorSchemeMode = indexToColorScheme(themeIndex.intValue))
    }
    // 主题模式变化时同步写入 controller，刷新配色。
    LaunchedEffect(themeIndex.intValue) {
        controller.colorSchemeMode = indexToColorScheme(themeIndex.intValue)
    }
    MiuixTheme(
        controller = controller,
        content = { GameHeaderContent(view, context, themeIndex, onUrlChange, onBack, onProgress) }
    )
}

@Composable
private fun MiuixBitmapListScreen(bitmaps: List<Bitmap>, onSearch: (String) -> Unit) {
    val showDialogState = remember { mutableStateOf(false) }
    // The state object itself is kept so it can be handed to buildServiceList and
    // dismissWithResult, which can open or close the dialog from outside this scope.
    var showDialog by showDialogState
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            buildServiceList(bitmaps, showDialogState, onSearch, this)
        }
        if (showDialog) {
            // Registered only while the dialog is shown, so Back closes the dialog before any
            // outer handler sees it.
            BackHandler { showDialog = false }
            MiuixSearchDialog(
                onSearch = { dismissWithResult(onSearch, showDialogState, it) },
                onDismiss = { showDialog = false }
            )
        }
    }
}

@Composable
private fun MiuixPluginManagerDialog(webView: WebView, onDismiss: () -> Unit) {
    // Starts true, so the dialog is visible as soon as it is composed.
    val show = remember { mutableStateOf(true) }
    // 对话框关闭后通知调用方
    LaunchedEffect(show.value) {
        if (!show.value) onDismiss()
    }
    val pluginsState = remember { mutableStateOf<List<PluginInfo>>(emptyList()) }
    val plugins by pluginsState
    val loadedState = remember { mutableStateOf(false) }
    // Keyed on webView, so the list is loaded once per WebView instance and not on every
    // recomposition.
    LaunchedEffect(webView) {
        refreshPluginWebView(webView, pluginsState, loadedState)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // 回到前台时重新读取插件状态
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                refreshPluginWebView(webView, pluginsState, loadedState)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed when the dialog leaves composition or the owner changes, so
        // refreshes stop with it.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val installedCount = plugins.count { it.installed }
    SuperDialog(
        show = show,
        title = "插件管理",
        summary = "这里展示可额外安装的插件。已安装的可直接启动或卸载。",
        onDismissRequest = onDismiss,
        content = { PluginManagerContent(onDismiss, loadedState, pluginsState, webView) }
    )
}
