/*
 * Builds the Miuix-styled Compose interface that sits over a WebView and exchanges data with the
 * page through webViewEval scripts. MiuixUiRoot reads the saved theme index and wraps everything
 * in MiuixTheme. MiuixUiRootContent then prepares the banner and wallpaper bitmaps and shows a
 * Scaffold whose bottom-bar index picks one of four pages in MiuixTabContent. Page data such as
 * favorites, plugins, nickname and options arrives asynchronously: a loader evaluates a script,
 * and its callback writes MutableState holders the composables were given, so the screen
 * recomposes when the answer lands. Each dialog keeps its own show flag, which starts true and
 * calls the dismiss callback once it turns false; the mine page keeps a single MiuixDialog value,
 * so at most one of its dialogs is open.
 */
package com.belvaro.gj

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import top.yukonga.miuix.kmp.extra.SuperSwitch
import top.yukonga.miuix.kmp.basic.TextButtonColors
import top.yukonga.miuix.kmp.basic.CardDefaults
import top.yukonga.miuix.kmp.basic.CardColors
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belvaro.tool.AssetsEncryptor
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.yukonga.miuix.kmp.basic.Button
import top.yukonga.miuix.kmp.basic.ButtonColors
import top.yukonga.miuix.kmp.basic.ButtonDefaults
import top.yukonga.miuix.kmp.basic.Card
import top.yukonga.miuix.kmp.basic.HorizontalDivider
import top.yukonga.miuix.kmp.basic.NavigationBar
import top.yukonga.miuix.kmp.basic.NavigationItem
import top.yukonga.miuix.kmp.basic.Scaffold
import top.yukonga.miuix.kmp.basic.SmallTitle
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.basic.TextButton
import top.yukonga.miuix.kmp.basic.TextField
import top.yukonga.miuix.kmp.extra.SpinnerEntry
import top.yukonga.miuix.kmp.extra.SuperArrow
import top.yukonga.miuix.kmp.extra.SuperDialog
import top.yukonga.miuix.kmp.extra.SuperSpinner
import top.yukonga.miuix.kmp.theme.ColorSchemeMode
import top.yukonga.miuix.kmp.theme.MiuixTheme
import top.yukonga.miuix.kmp.theme.ThemeController

/**
 * Setting the shared MiuixDialog value is all it takes to open a dialog: MiuixMinePage's when
 * block renders the dialog matching the current value.
 */
private fun openPluginsDialog(dialog: MutableState<MiuixDialog>) {
    dialog.value = MiuixDialog.PLUGINS
}

/**
 * Only the item's url reaches the callback; the name and tag of the ServiceItem are not passed on.
 */
private fun openService(onServiceClick: (String) -> Unit, item: ServiceItem) {
    onServiceClick(item.url)
}

private fun readFlagState(state: MutableState<Boolean>): Boolean = state.value

private fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun openSettingsDialog(dialog: MutableState<MiuixDialog>) {
    dialog.value = MiuixDialog.SETTINGS
}

private fun openWallpaperDialog(dialog: MutableState<MiuixDialog>) {
    dialog.value = MiuixDialog.WALLPAPER
}

private fun openAboutDialog(dialog: MutableState<MiuixDialog>) {
    dialog.value = MiuixDialog.ABOUT
}

private fun openLicensesDialog(dialog: MutableState<MiuixDialog>) {
    dialog.value = MiuixDialog.LICENSES
}

/**
 * Setting NONE makes MiuixMinePage's when block render nothing, so the open dialog leaves
 * composition together with its remembered state.
 */
private fun closeDialog(dialog: MutableState<MiuixDialog>) {
    dialog.value = MiuixDialog.NONE
}

/**
 * Goes through switchUiMode, so any index other than 1 or 2 reaches the callback as 0.
 */
private fun onUiModeSelected(onSwitchUiMode: (Int) -> Unit, index: Int) {
    switchUiMode(index, onSwitchUiMode)
}

/**
 * Adds the favorites page rows to the given LazyListScope. The header and add button always come
 * first. After them the when picks exactly one tail, checked in this order: the loading row while
 * isLoading is true (even if the list is already empty), the empty placeholder, or the sorted
 * cards followed by the clear button and a small spacer. The flag passed as isEditMode is the one
 * ClearFavoritesButton raises, and MiuixFavoritePage uses it to show its clear confirmation.
 */
private fun buildFavoritePage(
    favoriteItems: MutableState<List<FavoriteItem>>,
    showPicker: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    onServiceClick: (String) -> Unit,
    isEditMode: MutableState<Boolean>,
    scope: LazyListScope
) {
    with(scope) {
        item { FavoriteCountHeader(favoriteItems) }
        item { FavoriteAddButton(showPicker, favoriteItems) }
        when {
            isLoading.value -> item(content = favoritesLoadingItem)
            favoriteItems.value.isEmpty() -> {
                item(content = favoritesEmptyItem)
                // Has no content of its own, but in the parent's spacedBy arrangement it still
                // adds one more gap after the placeholder.
                item { }
            }
            else -> {
                // Most recently added favorites first
                val sorted = favoriteItems.value.sortedByDescending { it.addedAt }
                // FavoriteCard indexes into the list it is given, so it must receive this sorted
                // copy and not favoriteItems.value; with addedAt values 5, 9 and 7 the cards
                // appear in the order 9, 7, 5.
                items(sorted.size) { index ->
                    FavoriteCard(sorted, onServiceClick, index)
                }
                // The clear button only appears when there is at least one favorite, because this
                // branch runs only for a non-empty list.
                item { ClearFavoritesButton(isEditMode) }
                item { Spacer(Modifier.height(2.dp)) }
            }
        }
    }
}

/**
 * The count reads state.value, so replacing the list, for example after the page answers a toggle,
 * redraws it; two favorites show as "2 项".
 */
@Composable
private fun FavoriteCountHeader(state: MutableState<List<FavoriteItem>>) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "我的收藏",
            modifier = Modifier.weight(1f),
            color = MiuixTheme.colorScheme.onSurface,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold
        )
        Text(text = "${state.value.size} 项", color = MiuixTheme.colorScheme.primary, fontSize = 13.sp)
    }
}

/**
 * Only raises the picker flag; the label inside switches between its two texts depending on
 * whether the list is empty.
 */
@Composable
private fun FavoriteAddButton(
    showPicker: MutableState<Boolean>,
    favoriteItems: MutableState<List<FavoriteItem>>
) {
    Button(
        onClick = { showPicker.value = true },
        modifier = Modifier.fillMaxWidth(),
        cornerRadius = 22.dp,
        minHeight = 46.dp,
        colors = ButtonColors(MiuixTheme.colorScheme.primary, MiuixTheme.colorScheme.disabledPrimary)
    ) {
        FavoritesActionLabel(favoriteItems)
    }
}

/**
 * Lists every entry of allServices with an add or cancel button. A service counts as added when
 * any favorite has the same name; URLs are not compared. The dialog never changes favorites
 * itself: onToggle starts the change in the page, and a row's label flips only when the caller's
 * list is replaced and this dialog recomposes with it.
 */
@Composable
private fun FavoritePickerDialog(
    favorites: List<FavoriteItem>,
    onToggle: (name: String, url: String) -> Unit,
    onDismiss: () -> Unit
) {
    // Starts true so the dialog shows on entry; MiuixFavoritePage removes this composable when its
    // flag goes false, so the remembered flag is created fresh on every opening.
    val show = remember { mutableStateOf(true) }
    // Once the dialog hides itself, report the dismissal to the caller
    LaunchedEffect(show.value) {
        if (!show.value) onDismiss()
    }
    // onDismissRequest calls onDismiss directly, and the effect above may call it again when show
    // turns false; the caller's callback only sets a flag to false, so a repeat call ends in the
    // same state.
    SuperDialog(show = show, title = "选择要收藏的服务", onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 420.dp)
                .verticalScroll(rememberScrollState())
        ) {
            allServices.forEach { item ->
                val isAdded = favorites.any { it.name == item.name }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.name,
                        modifier = Modifier.weight(1f),
                        color = MiuixTheme.colorScheme.onSurface,
                        fontSize = 14.sp
                    )
                    TextButton(
                        text = if (isAdded) "取消" else "添加",
                        onClick = { onToggle(item.name, item.url) },
                        colors = if (isAdded) {
                            ButtonDefaults.textButtonColors(
                                color = MiuixTheme.colorScheme.secondaryVariant,
                                textColor = MiuixTheme.colorScheme.onSecondaryVariant
                            )
                        } else {
                            ButtonDefaults.textButtonColorsPrimary()
                        },
                        cornerRadius = 17.dp,
                        minWidth = 72.dp,
                        minHeight = 34.dp
                    )
                }
            }
            // all returns true for an empty allServices, so the everything-favorited note also
            // shows when there is no service to list.
            if (allServices.all { item -> favorites.any { it.name == item.name } }) {
                Text(
                    text = "所有服务已收藏",
                    modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                    color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(Modifier.height(10.dp))
            // Part of the scrolling column capped at 420dp, so with a long service list the close
            // button is reached by scrolling past the rows.
            TextButton(text = "关闭", onClick = onDismiss, modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Background of ServiceButton in a light theme.
 */
private val cardColorLight = Color(0xFFF6F4EE)
private val cardColorDark = Color(0xFF3D3A34)

/**
 * Root composable of the Miuix interface. The saved theme index seeds both the remembered index
 * state and the ThemeController, which is created only once; later index changes reach the
 * controller through the LaunchedEffect keyed on the index. The index state is passed down to
 * MiuixUiRootContent, whose setThemeMode writes it and the preference, closing that loop.
 */
@Composable
fun MiuixUiRoot(
    view: WebView,
    onUrlChange: (String) -> Unit = {},
    onBack: () -> Unit = {},
    onSwitchUiMode: (Int) -> Unit = {}
) {
    val context = LocalContext.current
    // 读取保存的主题模式，作为初始配色。
    val themeIndex = remember { mutableIntStateOf(readThemeMode(context)) }
    val controller = remember {
        ThemeController(colorSchemeMode = colorSchemeModeOf(themeIndex.intValue))
    }
    // 主题模式变化时同步写入 controller，刷新配色。
    LaunchedEffect(themeIndex.intValue) {
        controller.colorSchemeMode = colorSchemeModeOf(themeIndex.intValue)
    }
    MiuixTheme(
        controller = controller,
        content = { MiuixUiRootContent(view, context, themeIndex, onUrlChange, onBack, onSwitchUiMode) }
    )
}

/**
 * The home tab: a lazy list of the search card, banners and service categories, with the search
 * dialog layered on top while showDialog is true.
 */
@Composable
private fun MiuixHomePage(adBanners: List<Bitmap>, onOpenUrl: (String) -> Unit) {
    val showDialogState = remember { mutableStateOf(false) }
    // The state object itself is kept so it can be handed to serviceListItems and
    // dismissWithResult, which can open or close the dialog from outside this scope.
    var showDialog by showDialogState
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            serviceListItems(adBanners, showDialogState, onOpenUrl)
        }
        // The dialog and its BackHandler are composed only while the flag is true, so back presses
        // reach the outer handlers again once the dialog is closed.
        if (showDialog) {
            BackHandler { showDialog = false }
            MiuixSearchDialog(
                onSearch = { dismissWithResult(onOpenUrl, showDialogState, it) },
                onDismiss = { showDialog = false }
            )
        }
    }
}

/**
 * Shows the plugin list read from the page. The list loads when the effect starts and again on
 * each ON_RESUME, so returning to the foreground re-reads the installed state. pluginsState and
 * loadedState are handed over as holders because the script callback writes them after this
 * function has returned.
 */
@Composable
private fun MiuixPluginManagerDialog(webView: WebView, onDismiss: () -> Unit) {
    val show = remember { mutableStateOf(true) }
    // 对话框关闭后通知调用方
    LaunchedEffect(show.value) {
        if (!show.value) onDismiss()
    }
    // Starts empty with loadedState false, so pluginDialogContent shows its loading text until the
    // first callback.
    val pluginsState = remember { mutableStateOf<List<PluginInfo>>(emptyList()) }
    val plugins by pluginsState
    val loadedState = remember { mutableStateOf(false) }
    LaunchedEffect(webView) {
        loadInstalledPlugins(webView, pluginsState, loadedState)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // 回到前台时重新读取插件状态
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                loadInstalledPlugins(webView, pluginsState, loadedState)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Without this removal the observer would outlive the dialog and keep re-reading plugins
        // into state that is no longer shown.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Counts only entries whose installed flag is true; three plugins with two installed give 2.
    val installedCount = plugins.count { it.installed }
    SuperDialog(
        show = show,
        title = "插件管理",
        summary = "这里展示可额外安装的插件。已安装的可直接启动或卸载。",
        onDismissRequest = onDismiss,
        content = { pluginDialogContent(onDismiss, loadedState, pluginsState, webView) }
    )
}

/**
 * Index order must match colorSchemeModeOf: 0 System, 1 Light, 2 Dark, 3 MonetSystem, 4
 * MonetLight, 5 MonetDark. readThemeMode uses the list size, 6, as the exclusive upper bound for a
 * saved value.
 */
private val themeOptions =
    listOf("跟随系统", "浅色", "深色", "动态取色·跟随系统", "动态取色·浅色", "动态取色·深色")

/**
 * Position in this list is the selected index MiuixTabContent switches on: 0 home, 1 favorites, 2
 * game library, 3 mine.
 */
private val navigationItems = listOf(
    NavigationItem("首页", Icons.Default.Home),
    NavigationItem("收藏", Icons.Default.Favorite),
    NavigationItem("游戏库", Icons.Default.SportsEsports),
    NavigationItem("我的", Icons.Default.Person),
)

// Selectable UI modes: title to summary.
private val uiModeOptions = listOf(
    "老版本界面" to "网页（HTML）界面",
    "原生界面" to "液态玻璃风格",
    "Miuix 界面" to "小米 HyperOS 风格",
)

private val accentColorLight = Color(0xFFF6F4EE)
/**
 * ServiceItemContent draws a service name in this colour in a light theme, where ServiceButton's
 * background is cardColorLight.
 */
private val accentColorDark = Color(0xFF3D3A34)

/**
 * The favorites tab. favoriteItems, isLoading and the two dialog flags live here and are shared by
 * reference with buildFavoritePage and the dialogs. The picker and the clear action both change
 * favorites through the page and let the script callback replace the list.
 */
@Composable
private fun MiuixFavoritePage(
    webView: WebView,
    onOpenUrl: (String) -> Unit,
) {
    val favoriteItems = remember { mutableStateOf(emptyList<FavoriteItem>()) }
    // Starts true so the first frame shows the loading row and not the empty placeholder.
    val isLoading = remember { mutableStateOf(true) }
    val showFavoritePicker = remember { mutableStateOf(false) }
    val showClearFavoritesConfirm = remember { mutableStateOf(false) }

    // Keyed on the WebView, so favorites load once per WebView instance. The loading flag is
    // cleared when the page's answer has been parsed.
    LaunchedEffect(webView) {
        loadFavoriteContent(webView, favoriteItems, isLoading)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // showClearFavoritesConfirm goes in as buildFavoritePage's isEditMode argument, so
            // tapping the clear button opens the confirmation below.
            buildFavoritePage(favoriteItems, showFavoritePicker, isLoading, onOpenUrl, showClearFavoritesConfirm, this)
        }

        if (showFavoritePicker.value) {
            // Receives the current list value, so each replacement of favoriteItems recomposes the
            // picker with updated labels.
            FavoritePickerDialog(
                favoriteItems.value,
                { title, url -> toggleFavorite(webView, favoriteItems, title, url) },
                { showFavoritePicker.value = false },
            )
        }

        if (showClearFavoritesConfirm.value) {
            MiuixConfirmDialog(
                "清空全部收藏",
                "确定要清空全部收藏吗？",
                // The list is emptied when the page confirms; the dialog closes at once.
                { clearFavoritesAction(webView, favoriteItems, showClearFavoritesConfirm) },
                { showClearFavoritesConfirm.value = false },
            )
        }
    }
}

/**
 * Until loadNickname fills the state the name is blank, so the header starts on the fallback
 * title; a non-blank name N gives "N 的个人中心".
 */
@Composable
private fun UserCenterHeader(name: MutableState<String>) {
    val userName by name
    ScreenHeader(if (userName.isNotBlank()) "$userName 的个人中心" else "用户中心")
}

/**
 * Content of one service button: the name on a single line and, when the item has a tag, a small
 * white-on-red badge after it. A tag that is empty but not null still draws the badge.
 */
@Composable
private fun ServiceItemContent(item: ServiceItem, isDark: Boolean) {
    val name = item.name
    val tag = item.tag
    // In a dark theme the name follows the theme colour. In a light theme it keeps the fixed dark
    // accent.
    val nameColor = if (isDark) MiuixTheme.colorScheme.onTertiaryContainer else accentColorDark
    Text(
        text = name,
        color = nameColor,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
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

/**
 * The settings card on the mine tab. Each arrow row only assigns the shared dialog value, and
 * MiuixMinePage shows the matching dialog. The UI-mode spinner is the one row that opens no
 * dialog: it forwards the chosen index through onUiModeSelected.
 */
@Composable
private fun MineSettingsCard(
    onUiModeChange: (Int) -> Unit,
    dialogState: MutableState<MiuixDialog>,
) {
    var dialog by dialogState
    Card(
        modifier = Modifier.fillMaxWidth(),
        cornerRadius = 20.dp,
        colors = defaultCardColors(),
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
        // Rebuilt on every composition from the fixed uiModeOptions pairs, the first of each pair
        // as title and the second as summary.
        val uiModeEntries = uiModeOptions.map { (title, summary) ->
            SpinnerEntry(title = title, summary = summary)
        }
        // The selected index comes from currentUiModeIndex, which reads the shared uiMode value,
        // so the spinner follows a mode change made elsewhere.
        SuperSpinner(
            uiModeEntries,
            currentUiModeIndex(),
            null,
            null,
            240.dp,
        ) { onUiModeSelected(onUiModeChange, it) }
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        SuperArrow(
            title = "开源软件声明",
            summary = "开源许可与第三方组件声明",
            onClick = { dialog = MiuixDialog.LICENSES },
        )
    }
}

/**
 * One category card. Items are laid out two per row in their given order, and each button takes an
 * equal weight of the row.
 */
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
        colors = defaultCardColors(),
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
                    ServiceButton(item, Modifier.weight(1f), { openService(onServiceClick, item) })
                }
                // With five items the chunks are 2, 2 and 1; only the last row gets the spacer, so
                // its button is as wide as those above it.
                if (rowItems.size == 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}


/**
 * Settings dialog for the theme and two switches. themeMode is the index the spinner shows and
 * setThemeMode persists a new choice. Both option flags start true and keep that value until
 * settingsPsaLoad writes what it read from the page and the preferences.
 */
@Composable
private fun MiuixSettingsDialog(
    webView: WebView,
    themeMode: Int,
    setThemeMode: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val show = remember { mutableStateOf(true) }
    // Once the dialog has been hidden, report the dismissal to the caller
    LaunchedEffect(show.value) {
        if (!show.value) {
            onDismiss()
        }
    }
    val showPsa = remember { mutableStateOf(true) }
    val hapticEnabled = remember { mutableStateOf(true) }
    // Runs at first composition and again whenever a different WebView instance is passed,
    // loading both options from the page and the haptic preference.
    LaunchedEffect(webView) {
        settingsPsaLoad(webView, context, showPsa, hapticEnabled)
    }
    SuperDialog(
        show = show,
        title = "设置",
        onDismissRequest = onDismiss
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 460.dp)
                .verticalScroll(rememberScrollState())
        ) {
            SmallTitle(text = "Miuix 界面外观")
            Card(
                modifier = Modifier.fillMaxWidth(),
                cornerRadius = 18.dp,
                colors = defaultCardColors()
            ) {
                // Entries are built from themeOptions, so positions match colorSchemeModeOf.
                // setThemeMode updates the shared index and the preference, and MiuixUiRoot's
                // effect then pushes the new mode into the ThemeController.
                SuperSpinner(
                    items = themeOptions.map { SpinnerEntry(title = it) },
                    selectedIndex = themeMode,
                    onSelectedIndexChange = setThemeMode
                )
            }
            SmallTitle(text = "通用")
            Card(
                modifier = Modifier.fillMaxWidth(),
                cornerRadius = 18.dp,
                colors = defaultCardColors()
            ) {
                // The switches write into showPsa and hapticEnabled, the same holders
                // settingsPsaLoad fills.
                switchSettingsColumn(webView, context, showPsa, hapticEnabled)
            }
            Spacer(Modifier.height(10.dp))
        }
        // Placed outside the 460dp scrolling column, so the close button stays visible however
        // long the content grows.
        Spacer(Modifier.height(6.dp))
        TextButton(
            text = "关闭",
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Needs RowScope for weight; it is called from the add button's content row.
 */
@Composable
private fun RowScope.FavoritesActionLabel(favorites: MutableState<List<FavoriteItem>>) {
    Text(
        text = if (favorites.value.isEmpty()) "添加收藏" else "管理收藏",
        modifier = Modifier.weight(1f),
        color = MiuixTheme.colorScheme.primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

/**
 * Reads favorites[index], so index must lie inside the list passed in; buildFavoritePage iterates
 * sorted.size over the same sorted list. Tapping the card passes the item's url to onOpen.
 */
@Composable
private fun LazyItemScope.FavoriteCard(favorites: List<FavoriteItem>, onOpen: (String) -> Unit, index: Int) {
    val item = favorites[index]
    Card(
        modifier = Modifier.fillMaxWidth(),
        cornerRadius = 18.dp,
        insideMargin = PaddingValues(18.dp, 14.dp, 18.dp, 14.dp),
        colors = defaultCardColors(),
        onClick = { onOpen(item.url) }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.name,
                modifier = Modifier.weight(1f),
                color = MiuixTheme.colorScheme.onSurface,
                fontSize = 15.sp
            )
            Text(
                text = "›",
                color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                fontSize = 18.sp
            )
        }
    }
}

/**
 * Like dismissDialog, resetDialog and clearDialog below, sets NONE, which closes whatever dialog
 * MiuixMinePage is showing.
 */
private fun hideDialog(state: MutableState<MiuixDialog>) {
    state.value = MiuixDialog.NONE
}

private fun dismissDialog(state: MutableState<MiuixDialog>) {
    state.value = MiuixDialog.NONE
}

/**
 * Maps a spinner index to a UI mode: 1 and 2 pass through, and every other value, negatives
 * included, becomes 0, so an index of 5 calls onSwitchUiMode(0).
 */
fun switchUiMode(index: Int, onSwitchUiMode: (Int) -> Unit) {
    when (index) {
        1 -> onSwitchUiMode(1)
        2 -> onSwitchUiMode(2)
        else -> onSwitchUiMode(0)
    }
}

private fun resetDialog(state: MutableState<MiuixDialog>) {
    state.value = MiuixDialog.NONE
}

/**
 * Out-of-range indexes fall back to System, the same mode readThemeMode's default of 0 gives; for
 * example 4 yields MonetLight and 9 yields System.
 */
private fun colorSchemeModeOf(index: Int): ColorSchemeMode = when (index) {
    1 -> ColorSchemeMode.Light
    2 -> ColorSchemeMode.Dark
    3 -> ColorSchemeMode.MonetSystem
    4 -> ColorSchemeMode.MonetLight
    5 -> ColorSchemeMode.MonetDark
    else -> ColorSchemeMode.System
}

/**
 * Only raises the confirmation flag; the clearing itself happens in clearFavoritesAction after the
 * user confirms. The text uses the theme's error colour.
 */
@Composable
private fun LazyItemScope.ClearFavoritesButton(showClearConfirm: MutableState<Boolean>) {
    TextButton(
        text = "清空全部收藏",
        onClick = { showClearConfirm.value = true },
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.textButtonColors(
            color = MiuixTheme.colorScheme.secondaryVariant,
            textColor = MiuixTheme.colorScheme.error
        )
    )
}

private fun clearDialog(state: MutableState<MiuixDialog>) {
    state.value = MiuixDialog.NONE
}

/**
 * Clamps the shared uiMode value to the spinner's three positions: 1 and 2 are kept and anything
 * else shows as 0.
 */
fun currentUiModeIndex(): Int = when (uiMode.value) {
    1 -> 1
    2 -> 2
    else -> 0
}

/**
 * Returns the same list the UI-mode spinner uses, so callers see titles and summaries in spinner
 * order.
 */
fun styleOptionPairs(): List<Pair<String, String>> = uiModeOptions

/**
 * The script comes from toggleFavoriteJs; until its result has been parsed, the picker still shows
 * the old label for the tapped row.
 */
fun toggleFavorite(webView: WebView, favorites: MutableState<List<FavoriteItem>>, title: String, url: String) {
    // The favorites state is changed by applyParsedFavorites from the script's result, not
    // directly by this call.
    webViewEval(webView, toggleFavoriteJs(title, url)) { result -> applyParsedFavorites(favorites, result) }
}



/**
 * Holds the tab index and the ad flag, builds the banner and wallpaper bitmaps, and supplies
 * setThemeMode. Everything is passed to MiuixTabContent inside a Scaffold whose container colour
 * is transparent, so the background MiuixTabContent draws shows through.
 */
@Composable
private fun MiuixUiRootContent(
    web: WebView,
    context: Context,
    themeMode: MutableIntState,
    onUrlChange: (String) -> Unit,
    onBack: () -> Unit,
    onSwitchUiMode: (Int) -> Unit,
) {
    // 0 is the home tab. The index is remembered here, so it survives tab switches, but each
    // page's own remembered state is dropped when its tab is left.
    val selectedIndex = remember { mutableIntStateOf(0) }
    // Ads count as shown until uiRootPsaLoad reads the page's flag.
    val adVisible = remember { mutableStateOf(true) }

    LaunchedEffect(web) {
        // The page's public-service-ads flag is read once when the effect starts, and again only
        // when a different WebView is passed in.
        uiRootPsaLoad(web, adVisible)
    }

    // 关闭广告时不加载 guanggao2.png
    val adBanners = remember(adVisible.value) {
        // Keeps every asset except guanggao2.png, which passes only while adVisible is true; for
        // assets [a.png, guanggao2.png] with ads off the result is [a.png]. mapNotNull drops any
        // asset whose decryption returns null, and because remember is keyed on the flag, a change
        // of the flag redoes all decryption.
        adImageAssets.filter { it != "guanggao2.png" || adVisible.value }
            .mapNotNull { assetName -> AssetsEncryptor.decryptBitmap(context, assetName) }
    }
    // Reading the shared value during composition makes this function recompose when the wallpaper
    // path is set or cleared.
    val wallpaperPath = nativeWallpaperPath.value
    val nativeBg = remember(wallpaperPath) {
        wallpaperPath?.let {
            // runCatching also catches errors thrown while decoding, such as running out of memory
            // on a large image, so a bad file shows no wallpaper; decodeFile itself returns null
            // for a file it cannot decode.
            val result = runCatching { BitmapFactory.decodeFile(it) }
            if (result.isFailure) null else result.getOrNull()
        }
    }

    // 切换主题模式并写入 miuix_prefs
    val setThemeMode: (Int) -> Unit = remember(context) {
        { mode: Int ->
            themeMode.intValue = mode
            // The in-memory index is already set, so a failing preference write still changes the
            // theme for this session; the exception is dropped.
            try {
                context.getSharedPreferences("miuix_prefs", Context.MODE_PRIVATE)
                    .edit().putInt("theme_mode", mode).apply()
            } catch (e: Exception) {}
        }
    }

    Scaffold(
        bottomBar = {
            if (navBarVisible.value && !isGameLibraryVisible.value) {
                // Shown only while navBarVisible is on and the game library is not showing;
                // selecting an item just stores the index that MiuixTabContent reads.
                NavigationBar(
                    items = navigationItems,
                    selected = selectedIndex.intValue,
                    onClick = { index -> selectedIndex.intValue = index },
                )
            }
        },
        containerColor = Color.Transparent,
    ) { padding ->
        MiuixTabContent(
            nativeBg,
            web,
            onUrlChange,
            onBack,
            onSwitchUiMode,
            setThemeMode,
            adBanners,
            selectedIndex,
            themeMode,
            padding,
        )
    }
}

/**
 * Home rows in order: the search card, the banner carousel when any bitmap decoded, a card for
 * quickServices, one card per entry of allCategories, and a bottom spacer.
 */
private fun LazyListScope.serviceListItems(
    adBanners: List<Bitmap>,
    showDialog: MutableState<Boolean>,
    onServiceClick: (String) -> Unit,
) {
    item {
        // Tapping this card sets the holder MiuixHomePage checks, which opens the search dialog.
        Card(
            modifier = Modifier.fillMaxWidth(),
            cornerRadius = 22.dp,
            insideMargin = PaddingValues(18.dp, 14.dp, 18.dp, 14.dp),
            colors = defaultCardColors(),
            onClick = { showDialog.value = true },
        ) {
            serviceSearchHint()
        }
    }
    // Skipped for an empty list, so AdBanner never builds a pager with zero pages.
    if (adBanners.isNotEmpty()) {
        item { AdBanner(adBanners) }
    }
    item { ServiceCategoryCard("\u5168\u90e8\u670d\u52a1", quickServices, onServiceClick) }
    items(allCategories.size) { index ->
        ServiceCategoryCard(allCategories[index].title, allCategories[index].services, onServiceClick)
    }
    item { Spacer(modifier = Modifier.height(16.dp)) }
}

// 页面回到前台时重新读取插件列表
private fun DisposableEffectScope.observePluginListOnResume(
    owner: LifecycleOwner,
    web: WebView,
    installedPlugins: MutableState<List<PluginInfo>>,
    pluginsLoaded: MutableState<Boolean>,
): DisposableEffectResult {
    // The returned onDispose result is what the enclosing DisposableEffect keeps, so this must be
    // the last expression of that block for the observer to be removed on disposal.
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            loadInstalledPlugins(web, installedPlugins, pluginsLoaded)
        }
    }
    owner.lifecycle.addObserver(observer)
    return onDispose { owner.lifecycle.removeObserver(observer) }
}

/**
 * Body of the plugin dialog: a header with the installed count, one card per plugin, an
 * empty-state text and a close button. Before loading finishes, the header and the empty-state
 * text show the same loading message.
 */
@Composable
private fun pluginDialogContent(
    onClose: () -> Unit,
    pluginsLoaded: MutableState<Boolean>,
    installedPlugins: MutableState<List<PluginInfo>>,
    web: WebView,
) {
    // Once loaded, the header is the escaped prefix followed by installed/total; three plugins
    // with two installed end in 2/3.
    Text(
        text = if (pluginsLoaded.value) "\u5df2\u5b89\u88c5${installedPlugins.value.count { it.installed }}/${installedPlugins.value.size}" else "\u6b63\u5728\u8bfb\u53d6\u63d2\u4ef6\u5217\u8868...",
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        color = MiuixTheme.colorScheme.primary,
    )
    Spacer(modifier = Modifier.size(10.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 360.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // Reads the holder's current list, so a reload on resume replaces all cards in one
        // recomposition.
        installedPlugins.value.forEach { item ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                cornerRadius = 16.dp,
                insideMargin = PaddingValues(horizontal = 14.dp, vertical = 12.dp),
                colors = defaultCardColors(),
            ) {
                PluginItem(item, web)
            }
        }
        // Shown only for an empty list. Its wording depends on pluginsLoaded, like the header.
        if (installedPlugins.value.isEmpty()) {
            Text(
                text = if (pluginsLoaded.value) "\u6682\u65e0\u63d2\u4ef6" else "\u6b63\u5728\u8bfb\u53d6\u63d2\u4ef6\u5217\u8868...",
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


/**
 * One plugin row: name and status on top, description below, buttons on the right. The status is a
 * fixed label when not installed, "v" plus versionName when installed with a non-blank version
 * (versionName 1.2 gives v1.2), and another fixed label when installed without one.
 */
@Composable
private fun PluginItem(info: PluginInfo, view: WebView) {
    val installed = info.installed
    
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(info.name, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = MiuixTheme.colorScheme.onSurface)
                Spacer(Modifier.width(8.dp))
                val statusText = when {
                    !installed -> "未安装"
                    info.versionName.isNotBlank() -> "v" + info.versionName
                    else -> "已安装"
                }
                val statusColor = if (installed) MiuixTheme.colorScheme.primary else MiuixTheme.colorScheme.onSurfaceContainerHigh
                Text(statusText, fontSize = 11.sp, color = statusColor, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(3.dp))
            Text(info.desc, fontSize = 11.sp, color = MiuixTheme.colorScheme.onSurfaceContainerHigh)
        }
        Spacer(Modifier.width(8.dp))
        // Launch and uninstall both go through webViewEval with the plugin's package name; the
        // shown list changes only on the next load, not through these calls.
        if (installed) {
            // 已安装: 显示"启动"和"卸载"按钮
            textActionButton("启动", true) { launchPlugin(view, info) }
            Spacer(Modifier.width(8.dp))
            textActionButton("卸载", false) { uninstallPluginFromWebView(view, info) }
        } else {
            // 未安装: 显示"安装"按钮
            textActionButton("安装", true) {
                // Queued on the main thread, so the script runs after the click handler returns; the
                // Miuix UI shows while the WebView is out of the window, where view.post would wait.
                android.os.Handler(android.os.Looper.getMainLooper()).post {
                    webViewEval(view, """Android.installPlugin("${info.pkg}")""") {}
                }
            }
        }
    }
}

/**
 * Draws the page background and the selected page. The bottom layer is a fixed light gradient; a
 * wallpaper, when present, covers it with a center crop under an 18% black scrim. The page box is
 * inset by the Scaffold padding, so content clears the navigation bar.
 */
@Composable
private fun MiuixTabContent(
    wallpaper: Bitmap?,
    view: WebView,
    onOpenUrl: (String) -> Unit,
    onBack: () -> Unit,
    onSwitchUiMode: (Int) -> Unit,
    setThemeMode: (Int) -> Unit,
    adBanners: List<Bitmap>,
    selectedTab: MutableIntState,
    themeMode: MutableIntState,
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
            if (wallpaper != null) {
                Image(bitmap = wallpaper.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                // Black at 0.18 alpha dims the wallpaper so page content on top stays readable
                // against it.
                Box(modifier = Modifier.fillMaxSize().background(Color(0f, 0f, 0f, 0.18f)))
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // 根据当前选中的页面显示内容
            when (readIndex(selectedTab)) {
                // Index 0 and any value other than 1, 2 or 3 fall to the else branch and show the
                // home page.
                1 -> MiuixFavoritePage(view, onOpenUrl)
                2 -> GameLibraryContent()
                // The theme index is read here as a plain Int, so the mine page recomposes with
                // the new value after setThemeMode writes it.
                3 -> MiuixMinePage(
                    view,
                    onBack,
                    onSwitchUiMode,
                    readIndex(themeMode),
                    setThemeMode,
                )
                else -> MiuixHomePage(adBanners, onOpenUrl)
            }
        }
    }
}

/**
 * Shows the fixed developer texts; dismissal follows the same show-flag pattern as the other
 * dialogs.
 */
@Composable
private fun MiuixAboutDialog(onDismiss: () -> Unit) {
    val show = remember { mutableStateOf(true) }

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
        DeveloperCreditsContent(onDismiss)
    }
}

/**
 * The package name goes inside single quotes in the script, and the callback ignores the result.
 */
private fun launchPlugin(view: WebView, info: PluginInfo) {
    webViewEval(view, "Android.launchPlugin('" + info.pkg + "')") {}
}

private val lightBackgroundColor = Color(0xFFF6F4EE)
private val darkBackgroundColor = Color(0xFF3D3A34)

/**
 * Shows aboutTexts entries 0 to 7 in order with their own colours and sizes, so aboutTexts must
 * hold at least eight strings or the indexing throws. The acknowledge button sits outside the
 * 420dp scrolling column and calls onClose.
 */
@Composable
private fun DeveloperCreditsContent(onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 420.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = aboutTexts[0],
            color = MiuixTheme.colorScheme.primary,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = aboutTexts[1],
            color = MiuixTheme.colorScheme.primary,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = aboutTexts[2],
            color = MiuixTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(14.dp))
        Text(
            text = aboutTexts[3],
            color = MiuixTheme.colorScheme.secondary,
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = aboutTexts[4],
            color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
        Text(
            text = aboutTexts[5],
            color = MiuixTheme.colorScheme.primaryVariant,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = aboutTexts[6],
            color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
        Text(
            text = aboutTexts[7],
            color = MiuixTheme.colorScheme.primaryVariant,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
    }

    Spacer(modifier = Modifier.height(4.dp))
    TextButton(
        text = "知道了",
        onClick = onClose,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.textButtonColorsPrimary()
    )
}

/**
 * Clears the flag before reporting, so the search dialog is already marked closed when onResult
 * receives the chosen URL.
 */
private fun dismissWithResult(onResult: (String) -> Unit, state: MutableState<Boolean>, value: String) {
    state.value = false
    onResult(value)
}

private fun setStateFalse(state: MutableState<Boolean>) {
    state.value = false
}

/**
 * Same pattern as launchPlugin: the package name in single quotes and the result ignored.
 */
private fun uninstallPluginFromWebView(wv: WebView, item: PluginInfo) {
    webViewEval(wv, "Android.uninstallPlugin('${item.pkg}')") { }
}

/**
 * Evaluates nothing when pluginInstallJs returns an empty script.
 */
private fun installPluginIntoWebView(item: PluginInfo, wv: WebView) {
    val js = pluginInstallJs(item.pkg)
    if (js.isNotEmpty()) {
        webViewEval(wv, js) { }
    }
}

/**
 * Two-level licenses dialog. selected holds the index of an ossDocs entry, or -1 for the list
 * view, and body is that document's text read through readOssDoc. OssLicenseContent chooses
 * between list and detail by the same index.
 */
@Composable
private fun LicensesDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val openState = remember { mutableStateOf(true) }
    LaunchedEffect(openState.value) {
        if (!openState.value) {
            onDismiss()
        }
    }
    // -1 means no document is chosen, so the dialog shows the list with an empty body.
    val selected = remember { mutableIntStateOf(-1) }
    val idx = selected.intValue
    // Only re-read the document when the selection changes
    val body = remember(idx) {
        val docs = ossDocs
        // Any index outside ossDocs gives an empty body without reading an asset; with three docs,
        // index 2 reads docs[2].assetPath and -1 gives "".
        if (idx !in docs.indices) "" else readOssDoc(context, docs[idx].assetPath)
    }

    SuperDialog(
        show = openState,
        title = "开源软件声明",
        onDismissRequest = onDismiss
    ) {
        OssLicenseContent(onDismiss, selected, body)
    }
}

/**
 * Auto-advancing banner carousel. The pager's page count follows the list size, and the effect is
 * keyed on that count, so a new count restarts the loop.
 */
@Composable
private fun AdBanner(bitmapList: List<Bitmap>) {
    val pagerState = rememberPagerState(pageCount = { bitmapList.size })
    // Advance to the next image every two seconds while there is more than one
    LaunchedEffect(pagerState.pageCount) {
        // Returning here for zero or one image keeps the modulo below from dividing by zero and
        // stops a single banner from scrolling to itself.
        if (bitmapList.size <= 1) return@LaunchedEffect
        while (true) {
            delay(2000)
            // Wraps from the last page to the first: with three images the pages go 0, 1, 2, 0 at
            // two-second steps. scrollToPage jumps without animation, and the loop ends only when
            // the effect is cancelled, since delay is cancellable.
            val next = (pagerState.currentPage + 1) % bitmapList.size
            pagerState.scrollToPage(next)
        }
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        cornerRadius = 20.dp,
        colors = defaultCardColors()
    ) {
        PagerContent(pagerState, bitmapList)
    }
}

/**
 * Draws the pager as a 1:1 square with rounded corners and overlays the page dots at its bottom
 * edge.
 */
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
            // One dot per image; with three images and page 1 current, the widths are 6, 14 and 6
            // dp and only the middle dot is fully white.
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


/**
 * Wallpaper dialog. hasWallpaper is seeded once from the shared path and then updated by the
 * import and removal helpers; pending is true while an import runs, blocks a second pick and
 * changes the button label. The flow is: button, launchImagePicker, the system content picker,
 * onWallpaperPicked, then wallpaperPickLoad in a coroutine of this dialog's scope.
 */
@Composable
private fun MiuixWallpaperDialog(view: WebView, onDismiss: () -> Unit) {
    val show = remember { mutableStateOf(true) }
    LaunchedEffect(show.value) { if (!show.value) onDismiss() }
    val context = LocalContext.current
    val hasWallpaper = remember { mutableStateOf(nativeWallpaperPath.value != null) }
    val pending = remember { mutableStateOf(false) }
    val taskScope = rememberCoroutineScope()
    // The result callback is remembered per scope and context, so the same lambda is handed to the
    // launcher on each recomposition.
    val pickImageLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        remember(taskScope, context) { { uri: Uri? -> onWallpaperPicked(taskScope, pending, context, hasWallpaper, uri) } }
    )
    SuperDialog(
        show = show,
        title = "壁纸随心换",
        onDismissRequest = onDismiss,
        content = { WallpaperDialogContent(pickImageLauncher, context, view, onDismiss, hasWallpaper, pending) }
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

/**
 * Shows one bitmap from the list at Image's default content scale; index must lie inside
 * bitmapArray.
 */
@Composable
private fun WallpaperPage(bitmapArray: List<Bitmap>, pagerScope: PagerScope, index: Int) {
    val bitmap = bitmapArray[index]
    Image(
        bitmap.asImageBitmap(),
        null,
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * The script falls back to the string '[]' when the Android object or its getInstalledPlugins
 * method is missing, so a page without the bridge yields an empty array text and not a script
 * error.
 */
private fun loadInstalledPlugins(webView: WebView, plugins: MutableState<List<PluginInfo>>, loaded: MutableState<Boolean>) {
    webViewEval(
        webView,
        "(typeof Android!=='undefined'&&Android.getInstalledPlugins)?Android.getInstalledPlugins():'[]'",
    ) { result -> onPluginsLoaded(plugins, loaded, result) }
}

private fun isChecked2(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setChecked(state: MutableState<Boolean>, v: Boolean) {
    state.value = v
}

/**
 * Detail view when the selected index lies inside ossDocs, list view otherwise; the close button
 * at the end is shared by both. Tapping a document in the list stores its index, which also makes
 * LicensesDialog read that document's text; the back button stores -1 again.
 */
@Composable
private fun OssLicenseContent(onDismiss: () -> Unit, selectedIndex: MutableIntState, fullText: String) {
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
            // The title is read from ossDocs by the index already checked above, so it is in range
            // here.
            Text(
                text = ossDocs[readIndex(selectedIndex)].title,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                color = MiuixTheme.colorScheme.onSurface,
            )
            Spacer(Modifier.size(8.dp))
            Text(
                text = fullText,
                color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                fontSize = 11.sp,
                lineHeight = 16.sp,
            )
            Spacer(Modifier.size(12.dp))
        }
        Spacer(Modifier.size(4.dp))
        TextButton(
            text = "返回声明列表",
            onClick = { clearSelection(selectedIndex) },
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
                text = ossIntroText,
                color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                fontSize = 12.sp,
                lineHeight = 18.sp,
            )

            Spacer(Modifier.size(12.dp))

            Text(
                text = "一、本应用使用的开源软件",
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                color = MiuixTheme.colorScheme.onSurface,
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
                            color = MiuixTheme.colorScheme.onSurface,
                        )
                        Text(
                            text = entry.license,
                            fontSize = 11.sp,
                            color = MiuixTheme.colorScheme.primary,
                        )
                    }
                    Text(
                        text = entry.note,
                        color = MiuixTheme.colorScheme.onSurfaceContainerHigh,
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
                color = MiuixTheme.colorScheme.onSurface,
            )

            Spacer(Modifier.size(4.dp))

            // ── 每个开源项目全文 → 点击进入详情子页 ──
            ossDocs.forEachIndexed { idx, doc ->
                SuperArrow(
                    title = doc.title,
                    summary = "查看全文",
                    onClick = { selectItem(idx, selectedIndex) },
                )
            }
        }
    }

    Spacer(Modifier.size(6.dp))

    // ── 关闭 ──
    TextButton(
        text = "关闭",
        onClick = onDismiss,
        modifier = Modifier.fillMaxWidth()
    )
}

private val LightSurfaceColor = Color(0xFFF6F4EE)

/**
 * Decrypts the chosen code image from assets. remember is keyed on the selection, so each toggle
 * decrypts the other image again; when decryption returns null, AppreciateContent leaves the image
 * out.
 */
@Composable
private fun MiuixAppreciateDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val show = remember { mutableStateOf(true) }
    // Notify the caller once the dialog has been hidden.
    LaunchedEffect(show.value) {
        if (!show.value) {
            onDismiss()
        }
    }
    val isAlipaySelected = remember { mutableStateOf(false) }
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

/**
 * The loaded flag is set after the list, even when parsing gives an empty list, so the dialog
 * moves from its loading text to the no-plugins text.
 */
private fun onPluginsLoaded(
    plugins: MutableState<List<PluginInfo>>,
    pluginsLoaded: MutableState<Boolean>,
    result: String,
) {
    plugins.value = parsePlugins(unescapeJsString(result))
    pluginsLoaded.value = true
}

/**
 * -1 lies outside every index range, so OssLicenseContent returns to the list and LicensesDialog's
 * body becomes an empty string.
 */
private fun clearSelection(selectedIndex: MutableIntState) {
    selectedIndex.intValue = -1
}

/**
 * Search dialog. The raw text lives in query and keyword is its trimmed form; matches are
 * recomputed only when the keyword changes, so typing "  map " searches "map", and adding a
 * trailing space does not search again.
 */
@Composable
private fun MiuixSearchDialog(onSearch: (String) -> Unit, onDismiss: () -> Unit) {
    val show = remember { mutableStateOf(true) }
    val query = remember { mutableStateOf("") }
    val keyword = query.value.trim()
    val matches = remember(keyword) { searchServices(keyword) }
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
        SearchResults(keyword, matches, onDismiss, query, onSearch)
    }
}

/**
 * Receives the picker result. The importing flag is set before the coroutine starts, so a second
 * result arriving in between is dropped; wallpaperPickLoad receives the same flag.
 */
private fun onWallpaperPicked(
    scope: CoroutineScope,
    isImporting: MutableState<Boolean>,
    context: Context,
    hasCustomWallpaper: MutableState<Boolean>,
    uri: Uri?,
) {
    // Ignore a cancelled pick and any pick made while an import is still running.
    if (uri != null && !isImporting.value) {
        isImporting.value = true
        scope.launch {
            wallpaperPickLoad(context, uri, hasCustomWallpaper, isImporting)
        }
    }
}

/**
 * The code image when it decoded, a button that swaps between the two images, and a close button.
 * The content description follows the same flag as the image.
 */
@Composable
private fun AppreciateContent(
    image: Bitmap?,
    onClose: () -> Unit,
    isAlipaySelected: MutableState<Boolean>,
) {
    val selected = isAlipaySelected.value
    Text(
        text = appreciateText,
        modifier = Modifier.fillMaxWidth(),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        color = MiuixTheme.colorScheme.onSurface,
    )
    Spacer(modifier = Modifier.height(14.dp))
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
    // Flipping the flag also changes the key of the image's remember in MiuixAppreciateDialog, so
    // the other image is decrypted and shown.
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

/**
 * The mine tab. summary holds the nickname from loadNickname, and dialog decides which single
 * dialog, if any, shows after the list. Both are remembered inside this tab, so leaving it closes
 * any open dialog, and a later visit loads the nickname again.
 */
@Composable
private fun MiuixMinePage(
    view: WebView,
    onBack: () -> Unit,
    onSwitchUiMode: (Int) -> Unit,
    themeMode: Int,
    setThemeMode: (Int) -> Unit,
) {
    val summary = remember { mutableStateOf("") }
    val dialog = remember { mutableStateOf(MiuixDialog.NONE) }
    LaunchedEffect(view) {
        loadNickname(view, summary)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        minePageItems(summary, onSwitchUiMode, dialog)
    }
    // Each branch's dismiss callback resets to NONE, which removes the dialog from composition and
    // discards its remembered flags.
    when (dialog.value) {
        MiuixDialog.APPRECIATE -> MiuixAppreciateDialog(onDismiss = { dialog.value = MiuixDialog.NONE })
        MiuixDialog.SETTINGS -> MiuixSettingsDialog(
            view,
            themeMode,
            setThemeMode,
            { dialog.value = MiuixDialog.NONE },
        )
        MiuixDialog.WALLPAPER -> MiuixWallpaperDialog(view, { dialog.value = MiuixDialog.NONE })
        MiuixDialog.PLUGINS -> MiuixPluginManagerDialog(view, { dialog.value = MiuixDialog.NONE })
        MiuixDialog.ABOUT -> MiuixAboutDialog({ dialog.value = MiuixDialog.NONE })
        MiuixDialog.LICENSES -> LicensesDialog({ dialog.value = MiuixDialog.NONE })
        MiuixDialog.NONE -> Unit
    }
}

/**
 * Wallpaper dialog body. The status line follows hasCustomWallpaper; the upload button ignores
 * taps and shows a busy label while isImporting is true.
 */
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
        onClick = { launchImagePicker(launcher, isImporting) },
        modifier = Modifier.fillMaxWidth(),
        cornerRadius = 22.dp,
        minHeight = 44.dp,
        colors = ButtonColors(MiuixTheme.colorScheme.primary, MiuixTheme.colorScheme.disabledPrimary),
    ) {
        ActionSlot(isImporting)
    }
    Spacer(modifier = Modifier.height(10.dp))
    TextButton(
        text = "恢复默认壁纸",
        onClick = { removeNativeWallpaper(context, view, hasCustomWallpaper) },
        modifier = Modifier.fillMaxWidth(),
    )
    Spacer(modifier = Modifier.height(6.dp))
    TextButton(
        text = "关闭",
        onClick = onClose,
        modifier = Modifier.fillMaxWidth(),
    )
}

// MiuixScreen 卡片颜色

// 切换布尔状态
private fun toggle(state: MutableState<Boolean>) {
    state.value = !state.value
}

// 未在处理中时才打开图片选择
private fun launchImagePicker(
    launcher: ManagedActivityResultLauncher<String, Uri?>,
    uploading: MutableState<Boolean>
) {
    if (!uploading.value) {
        // The MIME filter limits the system picker to images.
        launcher.launch("image/*")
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
        // A failed delete is ignored; the path, the preference and the page copy are cleared
        // regardless.
        runCatching { File(path).delete() }
    }
    // Clearing the shared path makes MiuixUiRootContent's remembered wallpaper null, so the
    // background falls back to the gradient.
    nativeWallpaperPath.value = null
    context.getSharedPreferences("native_wallpaper_prefs", Context.MODE_PRIVATE).edit()
        .remove("wallpaper_path").apply()
    // Also removes the page's own copy kept under shop_wallpaper_base64 in localStorage.
    webViewEval(webView, "localStorage.removeItem('shop_wallpaper_base64');") { }
    hasWallpaper.value = false
}

/**
 * Service button whose background depends on theme darkness: the theme primary in a dark theme,
 * cardColorLight in a light one. The same darkness test picks the name colour in
 * ServiceItemContent.
 */
@Composable
private fun ServiceButton(
    service: ServiceItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val isDark = isColorDark()

    // 深色模式使用主题色，浅色模式使用固定卡片色
    val bgColor = when (isDark) {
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
        ServiceItemContent(service, isDark)
    }
}

/**
 * Generic confirmation dialog. Confirming does not close it by itself; onConfirm must clear the
 * flag that shows the dialog, as clearFavoritesAction does.
 */
@Composable
private fun MiuixConfirmDialog(
    title: String,
    summary: String,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit
) {
    val show = remember { mutableStateOf(true) }
    // 对话框关闭后通知调用方
    LaunchedEffect(show.value) {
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

/**
 * Two equally weighted buttons: cancel on the left, a primary-coloured confirm on the right.
 */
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

/**
 * query is the trimmed keyword used for the checks, searchQuery the raw text bound to the field.
 * Three states follow: a hint for an empty keyword, a no-results text, or a scrolling list capped
 * at 360dp. A blank category title is passed on as a null summary.
 */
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
    // Whitespace-only input trims to empty, so it shows the hint and not a no-results text.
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
    // Label inside the upload button; switches to the busy text while an import runs.
    Text(
        text = if (uploading.value) "处理中..." else "上传本地图片",
        color = MiuixTheme.colorScheme.primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        modifier = Modifier.weight(1f))
}

/**
 * Header used by UserCenterHeader; the subtitle and its 4dp gap appear only for a non-null
 * subtitle.
 */
@Composable
fun ScreenHeader(title: String = "", subtitle: String? = null) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 4.dp, top = 8.dp, bottom = 12.dp)) {
        Text(title, color = MiuixTheme.colorScheme.onSurface, fontSize = 26.sp, fontWeight = FontWeight.Bold)
        if (subtitle != null) {
            Spacer(Modifier.height(4.dp))
            Text(subtitle, color = MiuixTheme.colorScheme.onSurfaceVariantSummary, fontSize = 13.sp)
        }
    }
}

private fun invokeIntCallback(function: (Int) -> Unit, i: Int): Unit {
    function(i)
    return Unit
}

// Relative luminance of the theme background; below 0.5 counts as dark.
@Composable
private fun isColorDark(): Boolean = MiuixTheme.colorScheme.background.luminance() < 0.5f

/**
 * A null parse result leaves the current list in place, so an unreadable answer does not wipe the
 * favorites shown.
 */
private fun applyParsedFavorites(state: MutableState<List<FavoriteItem>>, result: String): Unit {
    val list: List<FavoriteItem>? = parseFavorites(result)
    if (list != null) {
        setFavoriteItems(state, list)
    }
    return Unit
}

/**
 * Each switch writes its state first and then its store: the ads switch writes the page's
 * localStorage, the haptic switch writes a preference and a page global.
 */
@Composable
private fun switchSettingsColumn(view: WebView, context: Context, showPsa: MutableState<Boolean>,
                                 hapticEnabled: MutableState<Boolean>) {
    SuperSwitch(readBooleanState(showPsa), { onAdsToggled(view, showPsa, it) }, "\u516c\u76ca\u5e7f\u544a",
        "\u5c55\u793a\u516c\u76ca\u5e7f\u544a")
    HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
    SuperSwitch(readHapticState(hapticEnabled), { onHapticToggled(context, view, hapticEnabled, it) }, "\u9707\u611f\u53cd\u9988",
        "\u70b9\u51fb\u6309\u94ae\u65f6\u8f7b\u5fae\u9707\u52a8")
}

/**
 * Returns the saved index when it lies in 0 to 5 and 0 otherwise; a stored 7 or a failing
 * preference read both give 0.
 */
private fun readThemeMode(context: Context): Int {
    try {
        val mode = context.getSharedPreferences("miuix_prefs", Context.MODE_PRIVATE).getInt("theme_mode", 0)
        if (mode >= 0 && mode < themeOptions.size) {
            return mode
        }
    } catch (e: Exception) {
    }
    return 0
}

fun noOpTextWrapper(s: String): Unit {
    return noOpText(s)
}

private fun collapseState(state: MutableState<Boolean>): Unit {
    setExpandedState(state, false)
    return Unit
}

@Composable
private fun platformStatsCard() {
    val context = LocalContext.current
    // The cache is read once and kept, not read again on every recomposition.
    val pair = remember { readPlatformStatsCache(context) }
    // The second value of the cached pair is shown until the fetch finishes; with no cache, or a
    // null second value, the placeholder ¥0.00 is shown.
    val state = remember { mutableStateOf(if (pair == null || pair.second == null) "\u00a50.00" else pair.second) }
    // The fetch writes the shown total and then the cache; a null fetch keeps the cached or
    // placeholder text.
    LaunchedEffect(context) { loadPlatformStats(context, state) }
    // The card uses the theme primary as background with onPrimary content, and
    // platformStatsContent draws its text in onPrimary to match.
    Card(
        modifier = Modifier.fillMaxWidth(),
        cornerRadius = 20.dp,
        insideMargin = PaddingValues(18.dp, 16.dp, 18.dp, 16.dp),
        colors = CardDefaults.defaultColors(MiuixTheme.colorScheme.primary, MiuixTheme.colorScheme.onPrimary),
    ) {
        platformStatsContent(state)
    }
}

/**
 * The switch moves at once because the state is written before the script runs.
 */
private fun onAdsToggled(view: WebView, state: MutableState<Boolean>, show: Boolean): Unit {
    setBooleanValue(state, show)
    // The Boolean is concatenated into the script as text. For example, show = false produces
    // localStorage.setItem('showPublicServiceAds', 'false');, so the page reads back the string
    // 'false', not a Boolean.
    webViewEval(view, "localStorage.setItem('showPublicServiceAds', '" + show + "');") { }
    return Unit
}

@Composable
private fun defaultCardColors(): CardColors {
    return CardDefaults.defaultColors()
}

private fun clearFavoritesAction(view: WebView, state: MutableState<List<FavoriteItem>>, showConfirm: MutableState<Boolean>): Unit {
    // The trailing 'ok' makes the script evaluate to a string; once it comes back the list is
    // emptied.
    webViewEval(view, "localStorage.setItem('shop_user_favorites','[]');'ok'") { clearFavoritesState(state, it) }
    // The confirmation closes immediately, before the script's result comes back and empties the
    // list.
    setFlagState(showConfirm, false)
    return Unit
}

private fun readStringState(state: MutableState<String>): String {
    return state.value
}

private fun noOpStringCallback(s: String): Unit {
    return Unit
}

/**
 * The returned string is ignored, so any result empties the list.
 */
private fun clearFavoritesState(state: MutableState<List<FavoriteItem>>, s: String): Unit {
    setFavoriteItems(state, emptyList())
    return Unit
}

private fun writeStringState(state: MutableState<String>, s: String) {
    state.value = s
}

/**
 * Writes the choice to three places in order: the switch state, the haptic_enabled preference and
 * the page global; enabled = false evaluates window.__hapticEnabled=false;.
 */
private fun onHapticToggled(context: Context, view: WebView, state: MutableState<Boolean>, enabled: Boolean): Unit {
    setFlagValue(state, enabled)
    context.getSharedPreferences("haptic_prefs", Context.MODE_PRIVATE).edit().putBoolean("haptic_enabled", enabled).apply()
    webViewEval(view, "window.__hapticEnabled=" + enabled + ";") { }
    return Unit
}

private fun clearFlagState(state: MutableState<Boolean>): Unit {
    setFlagState(state, false)
    return Unit
}

@Composable
private fun platformStatsContent(state: MutableState<String>) {
    Text("\u76f8\u4fe1\u7f8e\u597d\u7684\u4e8b\u60c5\u603b\u4f1a\u53d1\u751f",
        color = MiuixTheme.colorScheme.onPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    Spacer(Modifier.height(8.dp))
    Text("\u5e73\u53f0\u603b\u6350\u6b3e\uff1a" + readStringState(state), color = MiuixTheme.colorScheme.onPrimary,
        fontSize = 13.sp)
}

private fun noOpText(s: String): Unit {
    return Unit
}

private fun readFavoriteItems(state: MutableState<List<FavoriteItem>>): List<FavoriteItem> {
    return state.value
}

/**
 * Small text button for plugin actions: primary colours when primary is true, otherwise the
 * secondary-variant pair the picker's cancel button also uses.
 */
@Composable
private fun textActionButton(text: String, primary: Boolean, onClick: () -> Unit) {
    val colors: TextButtonColors = if (primary) {
        ButtonDefaults.textButtonColorsPrimary()
    } else {
        ButtonDefaults.textButtonColors(
            color = MiuixTheme.colorScheme.secondaryVariant,
            textColor = MiuixTheme.colorScheme.onSecondaryVariant
        )
    }
    TextButton(text = text, onClick = onClick, colors = colors, cornerRadius = 16.dp, minWidth = 64.dp, minHeight = 32.dp)
}

/** The mine page: greeting header, platform stats, the donation notice and the settings rows. */
private fun LazyListScope.minePageItems(
    summary: MutableState<String>,
    onSwitchUiMode: (Int) -> Unit,
    dialog: MutableState<MiuixDialog>,
) {
    // Rows render in this order; MineSettingsCard receives the same dialog holder that
    // MiuixMinePage switches on.
    item { UserCenterHeader(summary) }
    item { platformStatsCard() }
    item(content = donationNoticeItem)
    item { MineSettingsCard(onSwitchUiMode, dialog) }
}

// One-line state accessors the Miuix pages and their loaders call.
private fun setFlagValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
