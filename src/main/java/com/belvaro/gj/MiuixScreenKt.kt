package com.belvaro.gj

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import top.yukonga.miuix.kmp.basic.Card
import top.yukonga.miuix.kmp.basic.HorizontalDivider
import top.yukonga.miuix.kmp.basic.NavigationItem
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.extra.SpinnerEntry
import top.yukonga.miuix.kmp.extra.SuperArrow
import top.yukonga.miuix.kmp.extra.SuperSpinner
import top.yukonga.miuix.kmp.theme.MiuixTheme

private val themeOptions =
    listOf("跟随系统", "浅色", "深色", "动态取色·跟随系统", "动态取色·浅色", "动态取色·深色")

private val navigationItems = listOf(
    NavigationItem(Icons.Default.Home, "首页"),
    NavigationItem(Icons.Default.Favorite, "收藏"),
    NavigationItem(Icons.Default.SportsEsports, "游戏库"),
    NavigationItem(Icons.Default.Person, "我的"),
)

// Selectable UI modes: title to summary.
private val uiModeOptions = listOf(
    "老版本界面" to "网页（HTML）界面",
    "原生界面" to "液态玻璃风格",
    "Miuix 界面" to "小米 HyperOS 风格",
)

private val accentColor = Color(0xFFF6F4EE)
private val accentColor2 = Color(0xFF3D3A34)

@Composable
private fun MiuixFavoritePage(
    webView: WebView,
    onOpenUrl: (String) -> Unit,
) {
    // Plain remember keeps these values only while this page stays in the composition. Leaving and
    // re-entering the page starts again from the loading state.
    var favoriteItems by remember { mutableStateOf(emptyList<FavoriteItem>()) }
    var isLoading by remember { mutableStateOf(true) }
    var showFavoritePicker by remember { mutableStateOf(false) }
    var showClearFavoritesConfirm by remember { mutableStateOf(false) }

    // Keyed on the WebView, so favorites load once per WebView instance. The loading flag is
    // cleared only after loadFavoriteItems returns.
    LaunchedEffect(webView) {
        favoriteItems = loadFavoriteItems(webView)
        isLoading = false
    }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The header is always the first item, so clear-all stays reachable while loading and
            // when the list is empty.
            item { FavoriteHeader(onClearAll = { showClearFavoritesConfirm = true }) }

            when {
                isLoading -> item { FavoriteLoading() }
                favoriteItems.isEmpty() -> item {
                    FavoriteEmptyState(onAdd = { showFavoritePicker = true })
                }
                else -> items(favoriteItems) { item ->
                    FavoriteCard(item, onClick = { onOpenUrl(item.url) })
                }
            }
        }

        if (showFavoritePicker) {
            FavoritePickerDialog(
                favoriteItems,
                { title, url -> favoriteItems = addFavorite(webView, title, url) },
                { showFavoritePicker = false },
            )
        }

        if (showClearFavoritesConfirm) {
            ConfirmDialogContent(
                "清空全部收藏",
                "确定要清空全部收藏吗？",
                {
                    // As with adding, the cleared list comes back from clearFavorites. The dialog
                    // is closed only after that call returns.
                    favoriteItems = clearFavorites(webView)
                    showClearFavoritesConfirm = false
                },
                { showClearFavoritesConfirm = false },
            )
        }
    }
}

@Composable
private fun UserCenterHeader(name: MutableState<String>) {
    // Reading through the delegate ties recomposition to name, so the header updates when the
    // caller changes it.
    val userName by name
    // A blank name, whether empty or whitespace only, falls back to the generic title instead of
    // showing " 的个人中心".
    ScreenHeader(if (userName.isNotBlank()) "$userName 的个人中心" else "用户中心")
}

@Composable
private fun ServiceItemContent(item: ServiceItem, plugin: Boolean) {
    val name = item.name
    val tag = item.tag
    // Plugin entries follow the theme colour. Built-in entries keep the fixed dark accent in every
    // theme.
    val nameColor = if (plugin) MiuixTheme.colorScheme.onTertiaryContainer else accentColor2
    Text(
        text = name,
        color = nameColor,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
    // The red badge appears only for a non-null tag. Its padding comes before and after the clip,
    // giving outer spacing plus inner padding.
    if (tag != null) {
        Text(
            text = tag,
            color = Color.White,
            fontSize = 9.sp,
            modifier = Modifier
                .padding(start = 4.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(Color(0xFFE5333A))
                .padding(horizontal = 4.dp, vertical = 1.dp),
        )
    }
}

@Composable
private fun MineSettingsCard(
    onUiModeChange: (Int) -> Unit,
    dialogState: MutableState<MiuixDialog>,
) {
    // The delegate writes to the caller's state, so setting an enum value here only records which
    // dialog to open.
    var dialog by dialogState
    Card(
        modifier = Modifier.fillMaxWidth(),
        cornerRadius = 20.dp,
        colors = ServiceCardColors(),
    ) {
        SuperArrow(
            title = "赞赏我们",
            summary = "感谢支持",
            onClick = { dialog = MiuixDialog.APPRECIATE },
        )
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        SuperArrow(
            title = "插件管理",
            summary = "查看/卸载已安装插件",
            onClick = { dialog = MiuixDialog.PLUGINS },
        )
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        SuperArrow(
            title = "设置",
            onClick = { dialog = MiuixDialog.SETTINGS },
        )
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        SuperArrow(
            title = "壁纸随心换",
            onClick = { dialog = MiuixDialog.WALLPAPER },
        )
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        SuperArrow(
            title = "关于我们",
            onClick = { dialog = MiuixDialog.ABOUT },
        )
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        // The spinner works by position: currentUiModeIndex() and the value passed to
        // onUiModeChange are indices into uiModeOptions. Reordering that list changes which mode
        // each index selects.
        val uiModeEntries = uiModeOptions.map { (title, summary) ->
            SpinnerEntry(title = title, summary = summary)
        }
        SuperSpinner(
            uiModeEntries,
            currentUiModeIndex(),
            null,
            null,
            240.dp,
        ) { onUiModeChange(it) }
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        SuperArrow(
            title = "开源软件声明",
            summary = "开源许可与第三方组件声明",
            onClick = { dialog = MiuixDialog.LICENSES },
        )
    }
}

@Composable
private fun ServiceCategoryCard(
    title: String,
    items: List<ServiceItem>,
    onServiceClick: (String) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        cornerRadius = 20.dp,
        insideMargin = PaddingValues(16.dp, 16.dp, 16.dp, 6.dp),
        colors = ServiceCardColors(),
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 12.dp),
            color = MiuixTheme.colorScheme.onTertiaryContainer,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // Two services per row; a lone item gets a spacer so it keeps half the width.
        items.chunked(2).forEach { rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                rowItems.forEach { item ->
                    ServiceButton(item, Modifier.weight(1f), { onServiceClick(item.name) })
                }
                if (rowItems.size == 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
