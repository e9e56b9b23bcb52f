package com.belvaro.gj

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.basic.TextButton
import top.yukonga.miuix.kmp.extra.SuperArrow
import top.yukonga.miuix.kmp.extra.SuperDialog
import top.yukonga.miuix.kmp.theme.MiuixTheme
import app.ui.GameHeaderContent
import app.ui.IndexSelectAction
import app.ui.IntStateLambda
import app.ui.PluginListCallback
import app.ui.UriPickLambda

private val cardColorLight = Color(0xFFF6F4EE)
private val cardColorDark = Color(0xFF3D3A34)

@Composable
private fun MiuixWallpaperDialog(view: WebView, onDismiss: () -> Unit) {
    val show = remember { mutableStateOf(true) }
    // Keyed on show.value, so this runs once on entry with true and does nothing; onDismiss fires
    // only after the dialog sets show to false.
    LaunchedEffect(show.value) { if (!show.value) onDismiss() }
    val context = LocalContext.current
    // Read once on first composition; later changes to nativeWallpaperPath do not reach this flag
    // unless something else sets it.
    val hasWallpaper = remember { mutableStateOf(nativeWallpaperPath.value != null) }
    val pending = remember { mutableStateOf(false) }
    val taskScope = rememberCoroutineScope()
    val pickImageLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        remember(taskScope, context) { UriPickLambda(taskScope, pending, context, hasWallpaper, 1) }
    )
    SuperDialog(
        show = show,
        title = "壁纸随心换",
        onDismissRequest = onDismiss,
        content = { GameHeaderContent(pickImageLauncher, context, view, onDismiss, hasWallpaper, pending) }
    )
}

private fun readIndex(state: MutableIntState): Int {
    return state.intValue
}

private fun setIndex(state: MutableIntState, v: Int) {
    state.intValue = v
}

private fun ignoreText(s: String) {
}

@Composable
private fun WallpaperPage(bitmapArray: List<Bitmap>, pagerScope: PagerScope, index: Int) {
    // index must lie within bitmapArray; an out-of-range index throws IndexOutOfBoundsException.
    val bitmap = bitmapArray[index]
    Image(
        bitmap.asImageBitmap(),
        null,
        modifier = Modifier.fillMaxSize()
    )
}

private fun loadInstalledPlugins(repoInput: WebView, view: MutableState<List<PluginInfo>>, installLog: MutableState<Boolean>) {
    // The script yields the string '[]' when the Android bridge or its getInstalledPlugins method
    // is absent, so the callback still gets a list-shaped result.
    webViewEval(
        repoInput,
        "(typeof Android!=='undefined'&&Android.getInstalledPlugins)?Android.getInstalledPlugins():'[]'",
        PluginListCallback(1, view, installLog)
    )
}

private fun isChecked2(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setChecked(state: MutableState<Boolean>, v: Boolean) {
    state.value = v
}

@Composable
private fun OssLicenseContent(onDismiss: () -> Unit, selectedIndex: MutableIntState, fullText: String) {
    // Any value outside ossDocs.indices, such as -1 or a stale index past the end, shows the list
    // instead of a detail page.
    val isDetail = readIndex(selectedIndex) in ossDocs.indices
    if (isDetail) {
        // ── 详情页 ──
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 430.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = ossDocs[readIndex(selectedIndex)].title,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                color = MiuixTheme.colorScheme.c(),
            )
            Spacer(Modifier.size(8.dp))
            // The body text comes from the fullText parameter, not from ossDocs, so the caller
            // must pass the text that matches the selected entry.
            Text(
                text = fullText,
                color = MiuixTheme.colorScheme.d(),
                fontSize = 11.sp,
                lineHeight = 16.sp,
            )
            Spacer(Modifier.size(12.dp))
        }
        Spacer(Modifier.size(4.dp))
        TextButton(
            text = "返回声明列表",
            onClick = remember { IntStateLambda(3, selectedIndex) },
            modifier = Modifier.fillMaxWidth()
        )
    } else {
        // ── 列表 ────────────────────────────────
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 430.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = "本应用在开发中使用了以下开源软件，谨向所有作者致谢。完整许可声明随 APK 一起分发，可点击查看全文。",
                color = MiuixTheme.colorScheme.d(),
                fontSize = 12.sp,
                lineHeight = 18.sp,
            )

            Spacer(Modifier.size(12.dp))

            Text(
                text = "一、本应用使用的开源软件",
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                color = MiuixTheme.colorScheme.c(),
            )

            Spacer(Modifier.size(6.dp))

            // ── 开源软件列表 ──
            ossEntries.forEach { entry ->
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = entry.name,
                            modifier = Modifier.weight(1f),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            color = MiuixTheme.colorScheme.c(),
                        )
                        Text(
                            text = entry.license,
                            fontSize = 11.sp,
                            color = MiuixTheme.colorScheme.j(),
                        )
                    }
                    Text(
                        text = entry.note,
                        color = MiuixTheme.colorScheme.h(),
                        fontSize = 11.sp,
                        lineHeight = 16.sp
                    )
                }
            }

            Spacer(Modifier.size(12.dp))

            Text(
                text = "二、完整许可声明全文",
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                color = MiuixTheme.colorScheme.c(),
            )

            Spacer(Modifier.size(4.dp))

            // ── 每个开源项目全文 → 点击进入详情子页 ──
            ossDocs.forEachIndexed { idx, doc ->
                SuperArrow(
                    title = doc.title,
                    summary = "查看全文",
                    onClick = remember(idx) { IndexSelectAction(idx, selectedIndex, 1) },
                )
            }
        }
    }

    // This spacer and the close button are outside the if/else, so both the list and the detail
    // page show them.
    Spacer(Modifier.size(6.dp))

    // ── 关闭 ──
    TextButton(
        text = "关闭",
        onClick = onDismiss,
        modifier = Modifier.fillMaxWidth()
    )
}
