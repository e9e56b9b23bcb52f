package com.belvaro.gj

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.extra.SuperDialog
import top.yukonga.miuix.kmp.theme.MiuixTheme

private val accentColor = Color(0xFFF6F4EE)
private val accentColor2 = Color(0xFF3D3A34)

@Composable
private fun PluginItem(info: PluginInfo, view: WebView) {
    val installed = info.installed
    
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the text column take the leftover width, keeping the buttons at full
        // size on the right.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(info.name, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = MiuixTheme.colorScheme.f())
                Spacer(Modifier.width(8.dp))
                // For example, an installed plugin with versionName "1.2" shows "v1.2", a blank
                // version shows "已安装", and an uninstalled one shows "未安装".
                val statusText = when {
                    !installed -> "未安装"
                    info.versionName.isNotBlank() -> "v" + info.versionName
                    else -> "已安装"
                }
                val statusColor = if (installed) MiuixTheme.colorScheme.j() else MiuixTheme.colorScheme.h()
                Text(statusText, fontSize = 11.sp, color = statusColor, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(3.dp))
            Text(info.desc, fontSize = 11.sp, color = MiuixTheme.colorScheme.h())
        }
        Spacer(Modifier.width(8.dp))
        if (installed) {
            // 已安装: 显示"启动"和"卸载"按钮
            Y2("启动", true) { launchPlugin(view, info) }
            Spacer(Modifier.width(8.dp))
            Y2("卸载", false) { uninstallPluginFromWebView(view, info) }
        } else {
            // 未安装: 显示"安装"按钮
            Y2("安装", true) {
                // Queued on the WebView, so the script runs on its thread after the click handler
                // returns.
                view.post {
                    webViewEval(view, """Android.installPlugin("${info.pkg}")""") {}
                }
            }
        }
    }
}

@Composable
private fun PluginPage(
    dotBitmap: Bitmap?,
    view: WebView,
    onOpenUrl: (String) -> Unit,
    onCheckUpdate: () -> Unit,
    onTabChange: (Int) -> Unit,
    onNavigateTools: (Int) -> Unit,
    featuredAppsSource: List<Bitmap>,
    uiPaletteState: MutableIntState,
    mainPageState: MutableIntState,
    paddingValues: PaddingValues
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // 背景渐变
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFFF7F8FA),
                            Color(0xFFEDEFF3)
                        )
                    )
                )
        ) {
            // 背景图片及半透明遮罩
            if (dotBitmap != null) {
                Image(bitmap = dotBitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                // Drawn after the image so the 18% black layer sits over it; with no bitmap, only
                // the gradient shows.
                Box(modifier = Modifier.fillMaxSize().background(Color(0f, 0f, 0f, 0.18f)))
            }
        }

        // Declared after the background so it draws on top; padding is applied here only, so the
        // background still fills the whole screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // 根据当前选中的页面显示内容
            when (getThemeMode(uiPaletteState)) {
                1 -> MiuixFavoritePage(view, onOpenUrl)
                2 -> GameLibraryContent()
                3 -> MiuixMinePage(
                    view,
                    onCheckUpdate,
                    onTabChange,
                    getSelectedIndex(mainPageState),
                    onNavigateTools,
                )
                else -> BitmapPreviewRow(featuredAppsSource, onOpenUrl)
            }
        }
    }
}

@Composable
private fun MiuixAboutDialog(onDismiss: () -> Unit) {
    // Starts true so the dialog appears as soon as it is composed.
    val show = remember { mutableStateOf(true) }

    // SuperDialog can set show to false on its own, so this effect forwards that to onDismiss; it
    // stays idle while show remains true.
    LaunchedEffect(show.value) {
        if (!show.value) {
            onDismiss()
        }
    }

    SuperDialog(
        show = show,
        title = "关于我们",
        onDismissRequest = onDismiss
    ) {
        androidx.compose.material3.OutlinedButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text("确认", fontWeight = FontWeight.Bold)
        }
    }
}

private fun launchPlugin(view: WebView, info: PluginInfo) {
    webViewEval(view, "Android.launchPlugin('" + info.pkg + "')") {}
}
