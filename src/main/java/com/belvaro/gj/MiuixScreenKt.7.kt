package com.belvaro.gj

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvaro.tool.AssetsEncryptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import top.yukonga.miuix.kmp.basic.Button
import top.yukonga.miuix.kmp.basic.ButtonColors
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.basic.TextButton
import top.yukonga.miuix.kmp.extra.SuperDialog
import top.yukonga.miuix.kmp.theme.MiuixTheme

private val LightSurfaceColor = Color(0xFFF6F4EE)

@Composable
private fun MiuixAppreciateDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Starts true because the caller composes this dialog only when it should be visible. Hiding
    // it sets this to false, which triggers the effect below.
    val show = remember { mutableStateOf(true) }
    // Notify the caller once the dialog has been hidden.
    LaunchedEffect(show.value) {
        if (!show.value) {
            onDismiss()
        }
    }
    val isAlipaySelected = remember { mutableStateOf(false) }
    // Keyed on the toggle, so the bitmap is decrypted once per switch between the two assets and
    // not on every recomposition.
    val image = remember(isAlipaySelected.value) {
        AssetsEncryptor.decryptBitmap(context, if (isAlipaySelected.value) "zfb.jpg" else "zanshang.png")
    }
    SuperDialog(
        show = show,
        title = "赞赏我们",
        onDismissRequest = onDismiss,
    ) {
        AppreciateContent(image, onDismiss, isAlipaySelected)
    }
}

private fun selectItem(index: Int, selectedIndex: MutableIntState) {
    selectedIndex.intValue = index
}

private fun onPluginsLoaded(
    plugins: MutableState<List<PluginInfo>>,
    pluginsLoaded: MutableState<Boolean>,
    result: String,
) {
    // The raw result goes through unescapeJsString before parsing. The loaded flag is set only
    // after the list is assigned, so anything waiting on the flag sees the parsed plugins.
    plugins.value = parsePlugins(unescapeJsString(result))
    pluginsLoaded.value = true
}

private fun clearSelection(selectedIndex: MutableIntState) {
    // -1 marks that no item is selected.
    selectedIndex.intValue = -1
}

@Composable
private fun MiuixSearchDialog(onSearch: (String) -> Unit, onDismiss: () -> Unit) {
    val show = remember { mutableStateOf(true) }
    val query = remember { mutableStateOf("") }
    // Trimming means a query of only spaces counts as empty and matches nothing.
    val keyword = query.value.trim()
    // Recomputed only when the trimmed keyword changes, so edits that add or remove surrounding
    // spaces do not filter the services again.
    val matches = remember(keyword) {
        if (keyword.isEmpty()) {
            emptyList()
        } else {
            // Matching is a case-insensitive substring test on the service name.
            getAllSearchServices().filter { it.name.contains(keyword, ignoreCase = true) }
        }
    }
    // Notify the caller once the dialog has been hidden.
    LaunchedEffect(show.value) {
        if (!show.value) {
            onDismiss()
        }
    }
    SuperDialog(
        show = show,
        title = "搜索服务",
        onDismissRequest = onDismiss,
    ) {
        SearchDialogContent(keyword, matches, onDismiss, query, onSearch)
    }
}

private fun onWallpaperPicked(
    scope: CoroutineScope,
    isImporting: MutableState<Boolean>,
    context: Context,
    hasCustomWallpaper: MutableState<Boolean>,
    uri: Uri?,
) {
    // Ignore a cancelled pick and any pick made while an import is still running.
    if (uri != null && !isImporting.value) {
        // Set before launching so that a second pick arriving before the coroutine starts is
        // already rejected by the check above.
        isImporting.value = true
        scope.launch {
            importWallpaper(context, uri, hasCustomWallpaper, isImporting)
        }
    }
}

@Composable
private fun AppreciateContent(
    image: Bitmap?,
    onClose: () -> Unit,
    isAlipaySelected: MutableState<Boolean>,
) {
    val selected = isAlipaySelected.value
    Text(
        text = "感谢您的支持！您的赞赏将用于服务器维护与慈善捐款。",
        modifier = Modifier.fillMaxWidth(),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        color = MiuixTheme.colorScheme.onSurface,
    )
    Spacer(modifier = Modifier.height(14.dp))
    // A null bitmap drops both the image and its spacer, leaving only the text and the buttons.
    if (image != null) {
        Image(
            bitmap = image.asImageBitmap(),
            contentDescription = if (selected) "支付宝赞赏码" else "微信赞赏码",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp)),
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
    TextButton(
        text = if (selected) "使用微信？点这里" else "使用支付宝？点这里",
        onClick = { isAlipaySelected.value = !isAlipaySelected.value },
        modifier = Modifier.fillMaxWidth(),
    )
    Spacer(modifier = Modifier.height(4.dp))
    TextButton(
        text = "关闭",
        onClick = onClose,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun MiuixMinePage(
    view: WebView,
    onBack: () -> Unit,
    onNavigate: (Int) -> Unit,
    settingsValue: Int,
    onSettingsValueChange: (Int) -> Unit,
) {
    val summary = remember { mutableStateOf("") }
    // Only one dialog can be open at a time. Each dialog's dismiss callback resets this to NONE,
    // which removes that dialog from composition.
    val dialog = remember { mutableStateOf(MiuixDialog.NONE) }
    // Keyed on the WebView, so the summary loads again only when a different view instance is
    // passed in.
    LaunchedEffect(view) {
        loadMineSummary(view, summary)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        minePageItems(summary, onNavigate, dialog)
    }
    when (dialog.value) {
        MiuixDialog.APPRECIATE -> MiuixAppreciateDialog(onDismiss = { dialog.value = MiuixDialog.NONE })
        MiuixDialog.SETTINGS -> MiuixSettingsDialog(
            view,
            settingsValue,
            onSettingsValueChange,
            { dialog.value = MiuixDialog.NONE },
        )
        MiuixDialog.WALLPAPER -> MiuixWallpaperDialog(view, { dialog.value = MiuixDialog.NONE })
        MiuixDialog.PLUGINS -> MiuixPluginsDialog(view, { dialog.value = MiuixDialog.NONE })
        MiuixDialog.ABOUT -> MiuixAboutDialog({ dialog.value = MiuixDialog.NONE })
        MiuixDialog.LICENSES -> MiuixLicensesDialog({ dialog.value = MiuixDialog.NONE })
        // With no dialog selected, only the list is shown.
        MiuixDialog.NONE -> Unit
    }
}

@Composable
private fun WallpaperDialogContent(
    launcher: ManagedActivityResultLauncher<String, Uri?>,
    context: Context,
    view: WebView,
    onClose: () -> Unit,
    hasCustomWallpaper: MutableState<Boolean>,
    isImporting: MutableState<Boolean>,
) {
    Text(
        text = if (hasCustomWallpaper.value) "当前已设置自定义壁纸" else "未设置自定义壁纸，当前为默认背景",
        fontSize = 14.sp,
        color = MiuixTheme.colorScheme.onSurface,
    )
    Spacer(modifier = Modifier.height(16.dp))
    Button(
        onClick = { pickWallpaper(launcher, isImporting) },
        modifier = Modifier.fillMaxWidth(),
        cornerRadius = 22.dp,
        minHeight = 44.dp,
        colors = ButtonColors(MiuixTheme.colorScheme.primary, MiuixTheme.colorScheme.disabledPrimary),
    ) {
        PickWallpaperButtonLabel(isImporting)
    }
    Spacer(modifier = Modifier.height(10.dp))
    TextButton(
        text = "恢复默认壁纸",
        onClick = { resetWallpaper(context, view, hasCustomWallpaper) },
        modifier = Modifier.fillMaxWidth(),
    )
    Spacer(modifier = Modifier.height(6.dp))
    TextButton(
        text = "关闭",
        onClick = onClose,
        modifier = Modifier.fillMaxWidth(),
    )
}
