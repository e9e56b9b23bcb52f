package com.belvaro.gj

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import top.yukonga.miuix.kmp.basic.ButtonDefaults
import top.yukonga.miuix.kmp.basic.Card
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.basic.TextButton
import top.yukonga.miuix.kmp.extra.SuperDialog
import top.yukonga.miuix.kmp.theme.MiuixTheme

private val lightBackgroundColor = Color(0xFFF6F4EE)
private val darkBackgroundColor = Color(0xFF3D3A34)

@Composable
private fun DeveloperCreditsContent(onClose: () -> Unit) {
    // Capped at 420dp and scrollable, so long credits scroll inside the dialog rather than pushing
    // the button off screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 420.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = "---开发者人员---",
            color = MiuixTheme.colorScheme.primary,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "软件开发-创始人-UI设计-功能设计：",
            color = MiuixTheme.colorScheme.primary,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "李明【网名：远山】",
            color = MiuixTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(14.dp))
        Text(
            text = "感谢您对我们的支持与陪伴，我们会继续努力营造更好的未来！",
            color = MiuixTheme.colorScheme.secondary,
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "本软件运用了开源项目【液态玻璃】，开源地址：",
            color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
        Text(
            text = "https://github.com/Kyant0/AndroidLiquidGlass",
            color = MiuixTheme.colorScheme.primaryVariant,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "本软件「Miuix 界面」运用了开源项目【Miuix】（Apache-2.0），开源地址：",
            color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
        Text(
            text = "https://github.com/compose-miuix-ui/miuix",
            color = MiuixTheme.colorScheme.primaryVariant,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
    }

    // Kept outside the scrolling column so the close button stays visible whatever the scroll
    // position.
    Spacer(modifier = Modifier.height(4.dp))
    TextButton(
        text = "知道了",
        onClick = onClose,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.textButtonColorsPrimary()
    )
}

/**
 * Hides the dialog before passing the value on, so the callback already sees it closed.
 */
private fun dismissWithResult(onResult: (String) -> Unit, state: MutableState<Boolean>, value: String) {
    state.value = false
    onResult(value)
}

private fun setStateFalse(state: MutableState<Boolean>) {
    state.value = false
}

private fun uninstallPluginFromWebView(wv: WebView, item: PluginInfo) {
    // The script's result is ignored.
    wv.webViewEval("Android.uninstallPlugin('${item.pkg}')") { }
}

private fun installPluginIntoWebView(item: PluginInfo, wv: WebView) {
    val js = pluginInstallJs(item.pkg)
    // An empty script means there is nothing to run for this package, so no evaluation is made.
    if (js.isNotEmpty()) {
        wv.webViewEval(js) { }
    }
}

@Composable
private fun LicensesDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val openState = remember { mutableStateOf(true) }
    // Closing through the dialog's state flips openState to false, and this effect then reports it
    // with onDismiss. Nothing runs while it stays true.
    LaunchedEffect(openState.value) {
        if (!openState.value) {
            onDismiss()
        }
    }
    // -1 means no document is chosen, which leaves the body empty.
    val selected = remember { mutableIntStateOf(-1) }
    val idx = selected.intValue
    // Only re-read the document when the selection changes
    val body = remember(idx) {
        val docs = ossDocs
        // An index outside the list gives an empty body instead of throwing.
        if (idx !in docs.indices) "" else readOssDoc(context, docs[idx].assetPath)
    }

    SuperDialog(
        show = openState,
        title = "开源软件声明",
        onDismissRequest = onDismiss
    ) {
        Text(text = body)
    }
}

@Composable
private fun AdBanner(bitmapList: List<Bitmap>) {
    val pagerState = rememberPagerState(pageCount = { bitmapList.size })
    // Advance to the next image every two seconds while there is more than one
    LaunchedEffect(pagerState.pageCount) {
        // An empty or one-image list has nothing to rotate, and returning here also keeps the
        // modulo below from dividing by zero.
        if (bitmapList.size <= 1) return@LaunchedEffect
        while (true) {
            delay(2000)
            // Wraps from the last page back to the first; with 3 images, page 2 goes to (2 + 1) %
            // 3 = 0.
            val next = (pagerState.currentPage + 1) % bitmapList.size
            // Jumps straight to the page without an animated scroll.
            pagerState.scrollToPage(next)
        }
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        cornerRadius = 20.dp,
        colors = cardColors()
    ) {
        PagerContent(pagerState, bitmapList)
    }
}

@Composable
private fun ColumnScope.PagerContent(
    pagerState: PagerState,
    bitmapList: List<Bitmap>
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(14.dp))
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            Image(
                bitmap = bitmapList[page].asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // Page indicator: the current page's dot is wider and fully opaque
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            for (index in bitmapList.indices) {
                Box(
                    modifier = Modifier
                        .width(if (pagerState.currentPage == index) 14.dp else 6.dp)
                        .height(6.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(
                            if (pagerState.currentPage == index) Color.White
                            else Color.White.copy(alpha = 0.5f)
                        )
                )
            }
        }
    }
}
