package com.belvaro.gj

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belvaro.tool.AssetsEncryptor
import top.yukonga.miuix.kmp.basic.Card
import top.yukonga.miuix.kmp.basic.NavigationBar
import top.yukonga.miuix.kmp.basic.Scaffold
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.basic.TextButton
import top.yukonga.miuix.kmp.theme.MiuixTheme

private val accentColor = Color(0xFFF6F4EE)

private val accentColor2 = Color(0xFF3D3A34)

@Composable
private fun MiuixUiRootContent(
    web: WebView,
    context: Context,
    themeMode: MutableIntState,
    launchPlugin: (String) -> Unit,
    openPluginDialog: () -> Unit,
    onWallpaperChanged: (String) -> Unit,
) {
    val selectedIndex = remember { mutableIntStateOf(0) }
    val adVisible = remember { mutableStateOf(true) }

    LaunchedEffect(web) {
        // Visibility is read once when the effect starts, and again only when a different WebView
        // is passed in.
        adVisible.value = web.visibility == View.VISIBLE
    }

    // 关闭广告时不加载 guanggao2.png
    val adBanners = remember(adVisible.value) {
        // Every asset except guanggao2.png is always kept; that one stays only while adVisible is
        // true. Keying remember on adVisible rebuilds the list when it flips, and assets that fail
        // to decrypt are dropped, so the list can be shorter than adImageAssets or empty.
        adImageAssets.filter { it != "guanggao2.png" || adVisible.value }
            .mapNotNull { assetName -> AssetsEncryptor.decryptBitmap(context, assetName) }
    }
    val wallpaperPath = nativeWallpaperPath.value
    val nativeBg = remember(wallpaperPath) {
        wallpaperPath?.let {
            // Null comes back when there is no path, when decodeFile returns null for an
            // unreadable file, or when it throws. Keyed on the path, so each file is decoded once.
            val result = runCatching { BitmapFactory.decodeFile(it) }
            if (result.isFailure) null else result.getOrNull()
        }
    }

    // 切换主题模式并写入 miuix_prefs
    val setThemeMode: (Int) -> Unit = remember(context) {
        { mode: Int ->
            themeMode.intValue = mode
            // A failed write is swallowed. themeMode is already set, so the UI still switches even
            // if the choice is not saved.
            try {
                context.getSharedPreferences("miuix_prefs", Context.MODE_PRIVATE)
                    .edit().putInt("theme_mode", mode).apply()
            } catch (e: Exception) {}
        }
    }

    Scaffold(
        bottomBar = {
            if (navBarVisible.value && !isGameLibraryVisible.value) {
                NavigationBar(
                    items = navigationItems,
                    selected = selectedIndex.intValue,
                    onClick = { index -> selectedIndex.intValue = index },
                )
            }
        },
        containerColor = Color.Transparent,
    ) { padding ->
        MiuixUiBody(
            nativeBg,
            web,
            launchPlugin,
            openPluginDialog,
            onWallpaperChanged,
            setThemeMode,
            adBanners,
            selectedIndex,
            themeMode,
            padding,
        )
    }
}

private fun LazyListScope.serviceListItems(
    adBanners: List<Bitmap>,
    showDialog: MutableState<Boolean>,
    onServiceClick: (String) -> Unit,
) {
    item {
        Card(
            modifier = Modifier.fillMaxWidth(),
            cornerRadius = 22.dp,
            insideMargin = PaddingValues(18.dp, 14.dp, 18.dp, 14.dp),
            colors = cardColors(),
            onClick = { showDialog.value = true },
        ) {
            Text(text = "插件管理")
        }
    }
    // The banner row is added only when at least one image decoded.
    if (adBanners.isNotEmpty()) {
        item { AdBanner(adBanners) }
    }
    item { ServiceGroup("\u5168\u90e8\u670d\u52a1", quickServices, onServiceClick) }
    // One group per category, in list order, after the quick services group.
    items(allCategories.size) { index ->
        ServiceGroup(allCategories[index].title, allCategories[index].services, onServiceClick)
    }
    item { Spacer(modifier = Modifier.height(16.dp)) }
}

// 页面回到前台时重新读取插件列表
private fun DisposableEffectScope.observePluginListOnResume(
    owner: LifecycleOwner,
    web: WebView,
    installedPlugins: MutableState<List<PluginInfo>>,
    showPluginDialog: MutableState<Boolean>,
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            refreshPluginList(web, installedPlugins, showPluginDialog)
        }
    }
    // If the owner is already resumed, adding the observer replays ON_RESUME, so a refresh also
    // runs right after registration.
    owner.lifecycle.addObserver(observer)
    // Removing the observer on dispose stops refreshes once this composition leaves.
    return onDispose { owner.lifecycle.removeObserver(observer) }
}

@Composable
private fun pluginDialogContent(
    onClose: () -> Unit,
    showPluginDialog: MutableState<Boolean>,
    installedPlugins: MutableState<List<PluginInfo>>,
    web: WebView,
) {
    Text(
        text = if (showPluginDialog.value) "\u5df2\u5b89\u88c5installedCount/${installedPlugins.value.size}" else "\u6b63\u5728\u8bfb\u53d6\u63d2\u4ef6\u5217\u8868...",
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        color = MiuixTheme.colorScheme.primary,
    )
    Spacer(modifier = Modifier.size(10.dp))
    // The list grows up to 360dp and scrolls past that.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 360.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        installedPlugins.value.forEach { item ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                cornerRadius = 16.dp,
                insideMargin = PaddingValues(horizontal = 14.dp, vertical = 12.dp),
                colors = cardColors(),
            ) {
                Text(
                    text = item.name,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = MiuixTheme.colorScheme.onSurface,
                )
                // Descriptions are trimmed, so null or whitespace-only ones show neither the
                // spacer nor the text.
                val desc = item.description?.trim()
                if (!desc.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.size(2.dp))
                    Text(
                        text = desc,
                        fontSize = 11.sp,
                        color = MiuixTheme.colorScheme.onSurfaceSecondary,
                        maxLines = 2,
                    )
                }
            }
        }
        // Shown only for an empty list. Its wording depends on showPluginDialog, like the header.
        if (installedPlugins.value.isEmpty()) {
            Text(
                text = if (showPluginDialog.value) "\u6682\u65e0\u63d2\u4ef6" else "\u6b63\u5728\u8bfb\u53d6\u63d2\u4ef6\u5217\u8868...",
                fontSize = 13.sp,
                color = MiuixTheme.colorScheme.onSurfaceSecondary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
            )
        }
    }
    Spacer(modifier = Modifier.size(6.dp))
    TextButton(
        text = "\u5173\u95ed",
        onClick = onClose,
        modifier = Modifier.fillMaxWidth(),
    )
}
