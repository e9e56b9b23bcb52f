/*
 * The Compose shell of MainActivity (facade MainScreenKt): it fills the ComposeView with the web
 * page (UI mode 0), the native liquid-glass UI (mode 1) or the Miuix UI (mode 2), and holds the
 * state and page-storage helpers the gj screens share.
 */
package com.belvaro.gj

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.belvaro.tool.AssetsEncryptor
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import kotlin.coroutines.resume

// ── Shared state ────────────────────────────────────────────────

// 0 = web page, 1 = native liquid glass, 2 = Miuix
val uiMode: MutableState<Int> = mutableStateOf(0)

// Bottom navigation bar of the native and Miuix UIs; MainActivity hides it on web sub-pages.
val navBarVisible: MutableState<Boolean> = mutableStateOf(true)

// A full-screen overlay (dialog or sheet) of the native UI is showing.
val overlayVisible: MutableState<Boolean> = mutableStateOf(false)

// File of the user's wallpaper (native_wallpaper_prefs/wallpaper_path), null for the default one.
val nativeWallpaperPath: MutableState<String?> = mutableStateOf(null)

// Text colour of the native bottom bar, chosen to stay readable over the wallpaper.
val homeAdaptiveTextColor: MutableState<Color> = mutableStateOf(Color(0xFF666666))

// Back press handler of the overlay on top (performance screen, native dialogs); null when none.
var overlayBackHandler: (() -> Unit)? by mutableStateOf(null)

/**
 * The property overlayBackHandler already compiles to a JVM setter named setOverlayBackHandler
 * that takes the same function type, so this function needs its own JVM name to avoid a signature
 * clash. Kotlin callers still use the source name, and it writes the same snapshot state that
 * MainScreen's first BackHandler and NativeDialog read.
 */
@JvmName("replaceOverlayBackHandler")
fun setOverlayBackHandler(handler: (() -> Unit)?) {
    overlayBackHandler = handler
}

/**
 * Read only by WebPage: while true, the round back button is drawn over the web view in UI mode 0.
 * It changes only through setWebBackButtonVisible.
 */
private val webBackButtonVisible = mutableStateOf(false)
/**
 * A counter rather than a flag, so every call to onWebBackButtonShown changes the key of WebPage's
 * LaunchedEffect. That restarts the opaque-then-fade cycle even when the button is already
 * visible.
 */
private val webBackButtonShownCount = mutableIntStateOf(0)
/**
 * Starts as a no-op, so a tap on the back button before setWebBackClickHandler is called does
 * nothing. The latest handler replaces any earlier one.
 */
private var webBackClickHandler: () -> Unit = {}
/**
 * Set to true by showPerformanceGuide and back to false by the onBack that MainScreen gives
 * PerformanceScreen. While true, that screen is drawn above whichever UI mode is active.
 */
internal val performanceGuideVisible = mutableStateOf(false)

// ── Called by MainActivity ──────────────────────────────────────

fun setMainContent(
    composeView: ComposeView,
    webView: WebView,
    navToUrl: (Any?) -> Unit,
    pageAction: () -> Unit,
    onSkinChanged: (Any?) -> Unit,
    onFetchCategories: (Any?) -> Unit,
    onTagStateChanged: (Any?) -> Unit,
) {
    // Read before setContent so that the first composed frame of the native background already
    // uses the saved wallpaper. A missing key leaves the path null, and NativeBackground falls
    // back to the gradient.
    nativeWallpaperPath.value = composeView.context
        .getSharedPreferences("native_wallpaper_prefs", Context.MODE_PRIVATE)
        .getString("wallpaper_path", null)
    // The callbacks are handed on unchanged. MainScreen then recomposes from the global states
    // above, so later mode or visibility changes need no new setContent call.
    composeView.setContent {
        MainScreen(webView, navToUrl, pageAction, onSkinChanged, onFetchCategories, onTagStateChanged)
    }
}

fun setWebBackClickHandler(handler: () -> Unit) {
    webBackClickHandler = handler
}

fun setWebBackButtonVisible(visible: Boolean) {
    webBackButtonVisible.value = visible
}

// Shows the web back button fully opaque again; it fades after a while.
fun onWebBackButtonShown() {
    // Incrementing rather than assigning gives a new key value on every call. For example, a count
    // of 3 becomes 4, and WebPage snaps the alpha back to 1 and restarts the three-second wait.
    webBackButtonShownCount.intValue++
}

/**
 * Any non-zero mode counts as native, so both mode 1 and mode 2 return true.
 */
fun isNativeMode(): Boolean = uiMode.value != 0

// The first argument is whatever the caller holds (its state or its view); the mode is global.
fun setUiMode(owner: Any?, mode: Int) {
    // owner is ignored, so every caller, whatever it passes, writes the one global uiMode that
    // MainScreen's when reads to choose the screen.
    uiMode.value = mode
}

fun showPerformanceGuide() {
    performanceGuideVisible.value = true
}

// Runs a script in the page and hands its JSON-encoded result ("null" when none) to callback.
@JvmName("evaluateWebViewScript")
fun webViewEval(webView: WebView?, script: String, callback: (String) -> Unit) {
    // With a null webView nothing runs and callback is never called, so callers that wait for the
    // callback, such as loadFavoriteItems, must pass a live view. A null result from the platform
    // becomes the literal text "null", so every parser sees one uniform value.
    webView?.evaluateJavascript(script) { result -> callback(result ?: "null") }
}

// ── Services ────────────────────────────────────────────────────

data class ServiceItem(val name: String, val url: String, val tag: String? = null)

/**
 * A titled group whose list order is the order ServiceGroupCard lays the entries out, two per row.
 */
data class ServiceCategory(val title: String, val services: List<ServiceItem>)

/**
 * Catalogue order is the display order on the home page and in the favorites picker. Several
 * entries share the same url, so favorites, history and category lookups match by name, which
 * makes the name the effective key.
 */
val allCategories: List<ServiceCategory> = listOf(
    ServiceCategory(
        "性能提升",
        listOf(
            ServiceItem("vivo", "vivo.html"),
            ServiceItem("OPPO/1+/真我", "oppo.html"),
            ServiceItem("小米/红米", "xiaomi.html"),
            ServiceItem("荣耀", "rongyao.html"),
            ServiceItem("性能跑分测试", "paofen.html"),
        ),
    ),
    ServiceCategory(
        "工具栏",
        listOf(
            ServiceItem("帧率监测", "#fps"),
            ServiceItem("广告拦截", "#adblock"),
            ServiceItem("游龙安全护盾", "#shield"),
            ServiceItem("手机变电脑", "index.html"),
            ServiceItem("金属探测仪", "index.html"),
        ),
    ),
    ServiceCategory(
        "实用工具栏",
        listOf(
            ServiceItem("时光计算器", "index.html"),
            ServiceItem("手持弹幕", "index.html"),
            ServiceItem("图片工具箱", "index.html"),
            ServiceItem("ZIP解压", "index.html"),
            ServiceItem("二维码生成器", "index.html"),
            ServiceItem("奖状生成器", "index.html"),
            ServiceItem("万能格式转换", "index.html"),
            ServiceItem("转盘决定", "index.html"),
        ),
    ),
    ServiceCategory(
        "娱乐",
        listOf(
            ServiceItem("黑客系统", "index.html"),
            ServiceItem("AI五子棋", "index.html"),
            ServiceItem("上帝模式", "index.html"),
            ServiceItem("奶蛙", "index.html"),
            ServiceItem("支付宝到账提示音", "index.html"),
            ServiceItem("怀旧街机", "index.html"),
            ServiceItem("超级玛丽", "index.html"),
        ),
    ),
)

/**
 * Flattened in category order: 5 + 5 + 8 + 7 gives the 25 entries that search and the favorites
 * picker walk.
 */
val allServices: List<ServiceItem> = allCategories.flatMap { it.services }

// The entries that run in the app itself rather than in the page.
val quickServices: List<ServiceItem> = allServices.filter { it.url.startsWith("#") || it.url == "paofen.html" }

/**
 * Returns the same list as allServices, so searchServices looks through all 25 entries.
 */
fun getAllSearchServices(): List<ServiceItem> = allServices

// Matching is a case-insensitive substring test on the service name; an empty keyword matches nothing.
fun searchServices(keyword: String): List<ServiceItem> =
    if (keyword.isEmpty()) emptyList() else getAllSearchServices().filter { it.name.contains(keyword, ignoreCase = true) }

/**
 * Looks the service up by name only, so an item built from history with some other url but a known
 * name, such as 帧率监测, still yields 工具栏. A name found in no category yields an empty string.
 */
fun ServiceItem.categoryTitleOf(): String =
    allCategories.firstOrNull { category -> category.services.any { it.name == name } }?.title ?: ""

// ── Page storage (WebView localStorage) ─────────────────────────

// evaluateJavascript returns a JSON literal; a string comes back quoted and escaped.
fun unescapeJsString(raw: String?): String {
    // localStorage.getItem on a missing key evaluates to null, which arrives as the text "null".
    // Treating that, "undefined" and a null raw as empty lets the parsers fall back to an empty
    // array or an empty nickname.
    if (raw == null || raw == "null" || raw == "undefined") return ""
    // Only a value wrapped in double quotes is a JSON string literal. Numbers, booleans, arrays or
    // objects returned directly pass through unchanged at the end.
    if (raw.length >= 2 && raw.startsWith("\"") && raw.endsWith("\"")) {
        // Wrapping the literal in brackets lets JSONArray decode every escape: a quoted [1,2]
        // comes back as [1,2], and an escaped quote inside becomes a plain one. If the decoder
        // rejects it, only the outer quotes are stripped and inner escapes stay as they are.
        return runCatching { JSONArray("[$raw]").getString(0) }.getOrElse { raw.substring(1, raw.length - 1) }
    }
    return raw
}

/**
 * The localStorage key shared by the read, toggle and clear-all scripts. Per the toggle script,
 * the page keeps the favorites there as a JSON array of objects with name, url and addedAt.
 */
private const val FAVORITES_KEY = "shop_user_favorites"

/**
 * Evaluates to the stored string or to null. evaluateJavascript returns it JSON-quoted, so the
 * result must go through parseFavorites, which unescapes it first.
 */
fun readFavoritesJs(): String = "localStorage.getItem('$FAVORITES_KEY')"

// Adds the service when it is not a favorite yet, removes it otherwise; yields the new list.
fun toggleFavoriteJs(title: String, url: String): String =
    "(function(){var k='$FAVORITES_KEY',n=${JSONObject.quote(title)},u=${JSONObject.quote(url)},l=[];" +
        "try{l=JSON.parse(localStorage.getItem(k)||'[]')||[];}catch(e){}" +
        "var i=l.findIndex(function(f){return f.name===n;});" +
        "if(i>=0){l.splice(i,1);}else{l.push({name:n,url:u,addedAt:Date.now()});}" +
        "var s=JSON.stringify(l);localStorage.setItem(k,s);return s;})()"

// Newest first; null when the result is no favorites list at all.
fun parseFavorites(result: String): List<FavoriteItem>? = runCatching {
    // A missing key ends up blank here and is read as an empty array, giving an empty list rather
    // than null. Text that is not a JSON array, or an element that is not an object, throws inside
    // runCatching and yields null. The clear-all confirm uses that null to leave the current list
    // unchanged.
    val array = JSONArray(unescapeJsString(result).ifBlank { "[]" })
    // Missing fields default through optString and optLong to empty text and 0, so an entry
    // without addedAt carries 0 into FavoriteAddedComparator.
    List(array.length()) { array.getJSONObject(it) }
        .map { FavoriteItem(it.optString("name"), it.optString("url"), it.optLong("addedAt")) }
        .sortedWith(FavoriteAddedComparator())
}.getOrNull()

/**
 * Assigning value notifies every composable that read this state, so they recompose. The one-line
 * setters below work the same way and differ only in name and value type.
 */
fun setFavoriteItems(state: MutableState<List<FavoriteItem>>, items: List<FavoriteItem>) {
    state.value = items
}

/**
 * Turns the callback-based evaluateJavascript into a suspend call: the coroutine waits until the
 * page answers. The isActive check skips resuming a coroutine that was cancelled meanwhile. An
 * unparsable answer resumes with an empty list, not null.
 */
suspend fun loadFavoriteItems(webView: WebView): List<FavoriteItem> =
    suspendCancellableCoroutine { continuation ->
        webViewEval(webView, readFavoritesJs()) { result ->
            if (continuation.isActive) continuation.resume(parseFavorites(result) ?: emptyList())
        }
    }

/**
 * Reads the page's stored profile object, of which only the nickname field is used, through
 * parseNickname.
 */
fun readLocalProfileJs(): String = "localStorage.getItem('local_profile')"

/**
 * A missing key, text that is not an object, or a missing field all give empty text. For example,
 * a stored {"nickname":"A"} returns A. The text "null" unescapes to empty text, which JSONObject
 * rejects, so it lands in the default.
 */
fun parseNickname(result: String): String =
    runCatching { JSONObject(unescapeJsString(result)).optString("nickname") }.getOrDefault("")

// service_access_history lists the opened services, as names or as {name, url} entries.
fun parseFrequentServices(result: String): List<ServiceItem> = runCatching {
    // Uses the same blank-to-empty-array rule as parseFavorites, but any failure here gives an
    // empty list instead of null.
    val array = JSONArray(unescapeJsString(result).ifBlank { "[]" })
    // Each entry is either a bare name or an object. Non-string scalars are turned into text with
    // toString and then matched like names.
    List(array.length()) { array.get(it) }.mapNotNull { entry ->
        val name = if (entry is JSONObject) entry.optString("name") else entry.toString()
        // A name found in the catalogue yields the catalogue item, with its url rather than the
        // stored one. An unknown name is kept only if its entry carries a non-empty url. Example:
        // ["vivo", {"name":"X","url":"x.html"}, {"name":"Y"}, "vivo"] gives vivo and X; Y is
        // dropped, and distinctBy removes the second vivo, keeping the first occurrence.
        allServices.firstOrNull { it.name == name }
            ?: (entry as? JSONObject)?.optString("url")?.takeIf { it.isNotEmpty() }?.let { ServiceItem(name, it) }
    }.distinctBy { it.name }
}.getOrDefault(emptyList())

fun setServiceList(state: MutableState<List<ServiceItem>>, items: List<ServiceItem>) {
    state.value = items
}

fun updateBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun saveFavorites(state: MutableState<List<FavoriteItem>>, items: List<FavoriteItem>) {
    state.value = items
}

fun setServiceItems(state: MutableState<List<ServiceItem>>, items: List<ServiceItem>) {
    state.value = items
}

fun setStringState(state: MutableState<String>, value: String) {
    state.value = value
}

fun setTitleState(state: MutableState<String>, value: String) {
    state.value = value
}

fun updateSwitchState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun updateFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setExpandedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setBooleanValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Reading value during composition subscribes the calling composable, so it recomposes when the
 * state later changes.
 */
fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

fun readHapticState(state: MutableState<Boolean>): Boolean = state.value

// ── Plugins ─────────────────────────────────────────────────────

// The JSON array Android.getInstalledPlugins() builds.
fun parsePlugins(json: String): List<PluginInfo> = runCatching {
    // The plugins dialog passes the already-unescaped bridge answer. Blank text becomes an empty
    // array, and any parse error, including an element that is not an object, gives an empty list,
    // which the dialog shows as 暂无插件.
    val array = JSONArray(json.ifBlank { "[]" })
    List(array.length()) { array.getJSONObject(it) }.map {
        // Missing fields become empty text or false, so an entry without installed is listed as
        // not installed and gets the 安装 button.
        PluginInfo(
            it.optString("name"),
            it.optString("pkg"),
            it.optString("desc"),
            it.optBoolean("installed"),
            it.optString("versionName"),
        )
    }
}.getOrDefault(emptyList())

// The bridge call that installs (or opens) a plugin; empty for a package it does not know.
fun pluginInstallJs(pkg: String): String = when (pkg) {
    "com.belvaro.ad" -> "Android.openAdBlockApp()"
    "com.belvaro.hd" -> "Android.launchOrInstallShieldApp()"
    "com.belvaro.ai" -> "Android.launchOrInstallAiProApp()"
    "com.belvaro.computer" -> "Android.openExternalApp('com.belvaro.computer')"
    else -> ""
}

// ── Platform stats (net revenue, total donations) ───────────────

fun readPlatformStatsCache(context: Context): Pair<String, String>? {
    // writePlatformStatsCache always writes both values together. If either key is absent, the
    // whole cache counts as missing and null is returned.
    val prefs = context.getSharedPreferences("platform_stats", Context.MODE_PRIVATE)
    val revenue = prefs.getString("net_revenue", null) ?: return null
    val donations = prefs.getString("total_donation", null) ?: return null
    // first holds the net revenue and second the total donations. NativePlatformStatsCard shows
    // only the second.
    return revenue to donations
}

fun writePlatformStatsCache(context: Context, revenue: String, donations: String) {
    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // read right after sees the new pair.
    context.getSharedPreferences("platform_stats", Context.MODE_PRIVATE).edit()
        .putString("net_revenue", revenue).putString("total_donation", donations).apply()
}

// The first commit names no stats address; it is taken from the app's update host. Any failure
// gives null, so the cached or placeholder text stays shown.
suspend fun fetchPlatformStats(): Pair<String, String>? = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher so the blocking HTTP read stays off the main thread. withContext
    // hands the result back on the caller's dispatcher.
    runCatching {
        // Any exception from the request, text that is not JSON, or a missing key (getString
        // throws) makes runCatching return null.
        val json = JSONObject(httpGetText("https://updates.example/platform_stats.json"))
        json.getString("net_revenue") to json.getString("total_donation")
    }.getOrNull()
}

// ── Files ───────────────────────────────────────────────────────

// 广告轮播图（加密资源）；关闭公益广告时不加载 guanggao2.png
val adImageAssets = listOf("guanggao2.png")

// ── 关于 / 赞赏 (texts both the native and the Miuix UI show) ─────
val aboutTexts = listOf(
    "---开发者人员---",
    "软件开发-创始人-UI设计-功能设计：",
    "李明【网名：远山】",
    "感谢您对我们的支持与陪伴，我们会继续努力营造更好的未来！",
    "本软件运用了开源项目【液态玻璃】，开源地址：",
    "https://github.com/Kyant0/AndroidLiquidGlass",
    "本软件「Miuix 界面」运用了开源项目【Miuix】（Apache-2.0），开源地址：",
    "https://github.com/compose-miuix-ui/miuix",
)

const val appreciateText = "感谢您的支持！您的赞赏将用于服务器维护与慈善捐款。"

// ── 开源软件声明 ────────────────────────────────────────────────
const val ossIntroText = "本应用在开发中使用了以下开源软件，谨向所有作者致谢。完整许可声明随 APK 一起分发，可点击查看全文。"

/**
 * Each entry supplies the name, licence and note that NativeLicensesDialog prints, in list order,
 * as a bold heading line with a grey note beneath it.
 */
val ossEntries = listOf(
    OssEntry("液态玻璃 AndroidLiquidGlass（Kyant Backdrop）", "见许可证全文",
        "界面玻璃材质与折射/模糊效果的实现，以源码形式内置在 com.kyant.backdrop / com.kyant.shapes"),
    OssEntry("AndroidX / Kotlin", "Apache-2.0", "界面、生命周期、协程与语言运行时；声明文件中共 97 条 Maven 坐标"),
    OssEntry("Apache Commons Compress", "Apache-2.0",
        "org.apache.commons:commons-compress:1.26.0，读取 apk.tar.xz 容器中的 tar 层"),
    OssEntry("XZ for Java", "Public Domain",
        "org.tukaani:xz:1.9，读取 apk.tar.xz 容器中的 XZ/LZMA2 层；公有领域，无附加义务"),
    OssEntry("Shizuku", "MIT", "dev.rikka.shizuku 13.1.0（api / provider / aidl / shared），无线 ADB 命令执行"),
    OssEntry("游龙广告拦截 belvaro-BlockAds（开源项目，GPL-3.0）", "GPL-3.0",
        "「广告拦截」不再自研，改为随包内置的独立开源项目 APK：包名 com.belvaro.ad，版本 7.0.1（code 71），" +
            "位于 assets/apk.tar.xz 内的 ylads.apk，首次使用或本地版本较低时自动安装。"),
    OssEntry("Miuix（小米 HyperOS 风格的 Compose UI 库）", "Apache-2.0",
        "top.yukonga.miuix.kmp:miuix-android:0.7.2，设置里可选的「Miuix 界面」（第三种界面）的" +
            "全部组件与主题来源；开源地址 https://github.com/compose-miuix-ui/miuix 。" +
            "它传递引入 Gaze Capsule（Apache-2.0）与 MaterialKolor（MIT），后者仅用于动态取色（莫奈取色）算法"),
    OssEntry("okhttp 内置的 Public Suffix List 数据", "MPL-2.0",
        "文件级 copyleft：仅约束该数据文件本身，数据未做修改，随附声明与许可证全文即可"),
)

/**
 * Each pair is a title and an asset path. NativeLicensesDialog selects one by its index in this
 * list, so reordering changes only which text a row opens.
 */
val ossDocs = listOf(
    OssDoc("宿主第三方组件声明", "oss/third_party_notices.txt"),
    OssDoc("广告拦截（belvaro-BlockAds）GPL-3.0 全文", "oss/GPL-3.0.txt"),
    OssDoc("Apache License 2.0 全文", "oss/Apache-2.0.txt"),
    OssDoc("液态玻璃（AndroidLiquidGlass）许可证全文", "oss/AndroidLiquidGlass-LICENSE.txt"),
    OssDoc("Shizuku 许可证全文（MIT）", "oss/Shizuku-LICENSE.txt"),
)

/** Reads a notice text shipped in assets; a missing or unreadable file gives the reason instead. */
fun readOssDoc(context: Context, assetPath: String): String = try {
    // use closes the reader even when reading throws. Any exception, such as a missing asset, is
    // turned into readable text, so the dialog shows the reason instead of failing.
    context.assets.open(assetPath).bufferedReader().use { it.readText() }
} catch (e: Exception) {
    "无法读取声明文件 $assetPath\n${e.javaClass.simpleName}: ${e.message}"
}

// Copies the picked image into app storage under a new name; null when it cannot be read.
fun saveWallpaperToInternal(context: Context, uri: Uri): String? = runCatching {
    // The timestamp in the name gives each picked image its own file, so an earlier wallpaper file
    // is not overwritten here.
    val file = File(context.filesDir, "native_wallpaper_${System.currentTimeMillis()}.img")
    // runCatching is inline, so this return leaves the whole function with null when the resolver
    // yields no stream.
    val input = context.contentResolver.openInputStream(uri) ?: return null
    // use closes both streams. Any IO failure is caught by runCatching and yields null instead of
    // a path.
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    // An absolute path, which is the form NativeBackground hands to BitmapFactory.decodeFile.
    file.absolutePath
}.getOrNull()

// ── The shell ───────────────────────────────────────────────────

// Switches between the native and the Miuix UI and keeps the choice for the next start.
fun saveUiMode(context: Context, mode: Int) {
    // Updates the global mode first so MainScreen recomposes at once. setUiMode ignores its owner
    // argument, hence null.
    setUiMode(null, mode)
    // Stored under ui_mode_prefs/ui_mode with apply, so the disk write does not block the click
    // that triggered it.
    context.getSharedPreferences("ui_mode_prefs", Context.MODE_PRIVATE).edit().putInt("ui_mode", mode).apply()
}

/**
 * The root composable: it picks the screen from uiMode, installs the back handling and layers the
 * performance guide above everything.
 */
@Composable
private fun MainScreen(
    webView: WebView,
    navToUrl: (Any?) -> Unit,
    pageAction: () -> Unit,
    onSkinChanged: (Any?) -> Unit,
    onFetchCategories: (Any?) -> Unit,
    onTagStateChanged: (Any?) -> Unit,
) {
    val context = LocalContext.current
    Box(Modifier.fillMaxSize()) {
        // A mode other than 0, 1 or 2 matches no branch and leaves the box without a page. The
        // back handlers and the guide below still apply.
        when (uiMode.value) {
            0 -> WebPage(webView)
            1 -> NativeUi(webView, navToUrl, pageAction, onSkinChanged, onTagStateChanged)
            2 -> Box(Modifier.fillMaxSize().testTag("miuixUi")) {
                // The Miuix UI's mode choice: the web page goes through the activity, Miuix and
                // native switch here.
                MiuixUiRoot(webView, { navToUrl(it) }, pageAction) { mode ->
                    if (mode == 0) pageAction() else saveUiMode(context, mode)
                }
                // Called inside the Miuix box after MiuixUiRoot, so whatever it draws sits above
                // the Miuix content.
                popupHostLayer()
            }
        }
        // An overlay takes back presses first; otherwise back leaves the native UIs for the page.
        BackHandler(enabled = overlayBackHandler != null) { overlayBackHandler?.invoke() }
        // The two handlers are never enabled together, because this one requires
        // overlayBackHandler to be null, so their registration order does not matter. In mode 0,
        // or while the game library shows, neither fires and back passes to whatever else the
        // activity registers.
        BackHandler(enabled = uiMode.value != 0 && overlayBackHandler == null && !isGameLibraryVisible.value) {
            // This is the same pageAction the Miuix UI calls for mode 0 and the native 老版本界面 row
            // uses, so back, that row and that Miuix choice all lead to one place.
            pageAction()
        }
        // Drawn last inside the Box so it covers the active mode. Closing it only clears the flag.
        if (performanceGuideVisible.value) {
            PerformanceScreen(onBack = { performanceGuideVisible.value = false })
        }
    }
}

@Composable
private fun WebPage(webView: WebView) {
    Box(Modifier.fillMaxSize()) {
        // The same WebView instance is passed each time the mode returns to 0. A View may have
        // only one parent, so the factory detaches it from its previous parent before AndroidView
        // attaches it; otherwise attaching would throw IllegalStateException.
        AndroidView(
            factory = { webView.also { (it.parent as? ViewGroup)?.removeView(it) } },
            modifier = Modifier.fillMaxSize().testTag("webPage"),
        )
        // When this flag turns false, the block leaves composition and its Animatable is dropped.
        // Showing the button again starts from a fresh one at full opacity.
        if (webBackButtonVisible.value) {
            // Fully opaque when shown, then faded after three seconds like the activity's button.
            val alpha = remember { Animatable(1f) }
            // Keyed on the counter, so each increment cancels the running effect and starts over.
            // A button that has faded to 0.35 snaps back to 1, waits 3000 ms and fades again.
            LaunchedEffect(webBackButtonShownCount.intValue) {
                alpha.snapTo(1f)
                delay(3000)
                alpha.animateTo(0.35f)
            }
            // Padding comes before size, so the 44 dp circle sits 16 dp from the left and 58 dp
            // from the top of the page. Alpha is read inside graphicsLayer, so the fade updates
            // the layer without recomposing.
            Box(
                Modifier
                    .padding(start = 16.dp, top = 58.dp)
                    .size(44.dp)
                    .graphicsLayer { this.alpha = alpha.value }
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.85f))
                    .clickable { webBackClickHandler() }
                    .testTag("webBackButton"),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = Color(0xFF333333))
            }
        }
    }
}

// ── Native liquid-glass UI (mode 1) ─────────────────────────────

@Composable
private fun NativeUi(
    webView: WebView,
    navToUrl: (Any?) -> Unit,
    pageAction: () -> Unit,
    onSkinChanged: (Any?) -> Unit,
    onTagStateChanged: (Any?) -> Unit,
) {
    // The backdrop records what NativeBackground draws through layerBackdrop. GlassCard draws a
    // blurred copy of that recorded layer beneath its content, and the same backdrop is passed to
    // GlassBottomBar.
    val backdrop = rememberLayerBackdrop()
    // The bar index lives only while NativeUi is composed, so leaving mode 1 and coming back
    // starts again at tab 0.
    var tab by remember { mutableIntStateOf(0) }
    Box(Modifier.fillMaxSize().testTag("nativeUi")) {
        NativeBackground(Modifier.fillMaxSize().layerBackdrop(backdrop))
        // The bar index is mapped through tabIndexToPageIndex. Mapped values 0 to 2 select the
        // home, favorites and mine pages; any other value shows GameLibraryContent.
        when (tabIndexToPageIndex(tab)) {
            0 -> NativeHomePage(webView, backdrop, navToUrl)
            1 -> NativeFavoritesPage(webView, backdrop, navToUrl)
            2 -> NativeMinePage(webView, backdrop, pageAction, onSkinChanged)
            else -> GameLibraryContent()
        }
        // The bar gives way to the game player and to the native dialogs.
        if (navBarVisible.value && !isGameLibraryVisible.value && !overlayVisible.value) {
            // Placed last so it draws over the pages. The new index is stored before
            // onTagStateChanged hears of it, and the callback gets the bar index, not the mapped
            // page index.
            GlassBottomBar(backdrop, Modifier.align(Alignment.BottomCenter), tab) { index ->
                tab = index
                onTagStateChanged(index)
            }
        }
    }
}

// The user's wallpaper, or a soft grey gradient; the bar text turns light over a dark wallpaper.
@Composable
private fun NativeBackground(modifier: Modifier) {
    val path = nativeWallpaperPath.value
    // Decoded once per path. A file that is gone or is not an image gives null, because decodeFile
    // returns null and any exception is caught, and then the gradient shows.
    val bitmap = remember(path) { path?.let { runCatching { BitmapFactory.decodeFile(it) }.getOrNull() } }
    LaunchedEffect(bitmap) {
        // Scaling to one filtered pixel reduces the image to a single representative colour. For a
        // mostly black wallpaper its luminance is far below 0.5, so the bar text turns light grey.
        // With no bitmap, dark is false and the colour resets to the default grey.
        val dark = bitmap != null && Color(Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0)).luminance() < 0.5f
        homeAdaptiveTextColor.value = if (dark) Color(0xFFEEEEEE) else Color(0xFF666666)
    }
    if (bitmap != null) {
        // Crop fills the whole area and cuts off whatever overflows, rather than leaving empty
        // bars.
        Image(bitmap.asImageBitmap(), contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
    } else {
        Box(modifier.background(Brush.verticalGradient(listOf(Color(0xFFE9EDF2), Color(0xFFCBD3DD)))))
    }
}

@Composable
private fun GlassCard(backdrop: Backdrop, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val shape = RoundedCornerShape(24.dp)
    // The caller's modifier is applied before the glass, so a clickable passed in, as on the home
    // search card, covers the whole card. The 16 dp padding comes after drawBackdrop, so the
    // content is inset inside the glass.
    Column(
        modifier
            .fillMaxWidth()
            .drawBackdrop(backdrop, { shape }, effects = { blur(12.dp.toPx()) }, onDrawSurface = {
                drawRect(Color.White.copy(alpha = 0.55f))
            })
            .padding(16.dp),
        content = content,
    )
}

@Composable
private fun PageTitle(text: String) {
    Text(text, fontSize = 26.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222), modifier = Modifier.padding(4.dp))
}

/**
 * Padding comes after clickable, so the 12 dp vertical margin is part of the touch area across the
 * full row width.
 */
@Composable
private fun NativeRow(text: String, onClick: () -> Unit) {
    Text(
        text,
        fontSize = 16.sp,
        color = Color(0xFF222222),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
    )
}

@Composable
private fun PageColumn(content: LazyListScope.() -> Unit) {
    // Starts at 0 and is driven by animateNativeContentAppear each time the page enters
    // composition.
    val appear = remember { Animatable(0f) }
    LaunchedEffect(Unit) { animateNativeContentAppear(appear) }
    // The layer maps the appear value to fade and slide: 0.5 gives alpha 0.5 and a 30 px downward
    // shift, and 1 leaves the column in place. The 140 dp bottom padding lets the last card scroll
    // clear of the bottom edge, where the bar is drawn.
    LazyColumn(
        modifier = Modifier.fillMaxSize().graphicsLayer {
            alpha = appear.value
            translationY = (1f - appear.value) * 60f
        },
        contentPadding = PaddingValues(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 140.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}

@Composable
private fun ServiceGroupCard(backdrop: Backdrop, title: String, services: List<ServiceItem>, onOpen: (String) -> Unit) {
    GlassCard(backdrop) {
        Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
        // chunked(2) pairs the entries, so five services give rows of 2, 2 and 1.
        services.chunked(2).forEach { row ->
            Row(Modifier.fillMaxWidth().padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                row.forEach { item ->
                    Text(
                        item.name,
                        fontSize = 14.sp,
                        color = Color(0xFF222222),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(14.dp))
                            .background(Color.White.copy(alpha = 0.6f))
                            .clickable { onOpen(item.url) }
                            .padding(vertical = 12.dp),
                    )
                }
                // A lone entry in the last row gets an equal-weight spacer beside it, so it keeps
                // half the width instead of stretching across the row.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun NativeHomePage(webView: WebView, backdrop: Backdrop, navToUrl: (Any?) -> Unit) {
    val context = LocalContext.current
    // Starts true, so the banner is requested before the page's setting has been read.
    // loadNativeContentPsa then updates it.
    val showPsa = remember { mutableStateOf(true) }
    val frequent = remember { mutableStateOf(emptyList<ServiceItem>()) }
    var searching by remember { mutableStateOf(false) }
    // The two loads run one after the other in this coroutine. They run again only when a
    // different view is passed or the page re-enters composition, for example after a tab switch.
    LaunchedEffect(webView) {
        loadNativeContentPsa(webView, showPsa)
        loadFrequentServices(webView, frequent)
    }
    // The charity banner shows while the page's showPublicServiceAds setting is on.
    val banner = remember(showPsa.value) {
        // Keyed on the flag, so the asset is decrypted again each time the flag turns on. A null
        // result from decryptBitmap simply leaves the banner out.
        if (showPsa.value) AssetsEncryptor.decryptBitmap(context, "guanggao2.png") else null
    }
    PageColumn {
        item { PageTitle("首页") }
        item { GlassCard(backdrop, Modifier.clickable { searching = true }) { serviceNameHint() } }
        if (banner != null) {
            item {
                Image(
                    banner.asImageBitmap(),
                    contentDescription = "公益广告",
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(24.dp)),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
        // navToUrl receives the tapped item's url text, for example #fps for 帧率监测 or paofen.html
        // for the benchmark entry.
        item { ServiceGroupCard(backdrop, "全部服务", quickServices, navToUrl) }
        if (frequent.value.isNotEmpty()) {
            item { ServiceGroupCard(backdrop, "常用服务", frequent.value, navToUrl) }
        }
        // Each category becomes its own lazy item, in catalogue order, after the quick and
        // frequent cards.
        items(allCategories) { category -> ServiceGroupCard(backdrop, category.title, category.services, navToUrl) }
    }
    // Drawn after PageColumn so it covers the page. Picking a result closes the dialog before
    // navigating.
    if (searching) NativeSearchDialog(onOpen = { url -> searching = false; navToUrl(url) }, onDismiss = { searching = false })
}

// Case-insensitive name search over every service, as the Miuix search dialog does.
@Composable
private fun NativeSearchDialog(onOpen: (String) -> Unit, onDismiss: () -> Unit) {
    var query by remember { mutableStateOf("") }
    // Trimmed before searching, so "  vivo " finds vivo and a query of only spaces counts as
    // empty.
    val keyword = query.trim()
    // The search runs again only when the trimmed keyword changes, not on every recomposition.
    val matches = remember(keyword) { searchServices(keyword) }
    NativeDialog("搜索服务", onDismiss) {
        TextField(query, { query = it }, Modifier.fillMaxWidth(), placeholder = serviceNameHint, singleLine = true)
        when {
            // Checked before matches because an empty keyword also yields an empty list. In the
            // other order, the prompt would read as 未找到相关服务.
            keyword.isEmpty() -> Text("输入关键字搜索服务", color = Color(0xFF666666))
            matches.isEmpty() -> Text("未找到相关服务", color = Color(0xFF666666))
            else -> DialogList { matches.forEach { item -> NativeRow(item.name) { onOpen(item.url) } } }
        }
    }
}

@Composable
private fun NativeFavoritesPage(webView: WebView, backdrop: Backdrop, navToUrl: (Any?) -> Unit) {
    // Starts true so the loading text shows until loadFavoritePage updates the states.
    val loading = remember { mutableStateOf(true) }
    val favorites = remember { mutableStateOf(emptyList<FavoriteItem>()) }
    var confirmClear by remember { mutableStateOf(false) }
    var picking by remember { mutableStateOf(false) }
    LaunchedEffect(webView) { loadFavoritePage(webView, loading, favorites) }
    PageColumn {
        item { PageTitle("我的收藏") }
        // The label depends on whether the list is empty, but both labels open the same picker.
        item { GlassCard(backdrop) { NativeRow(if (favorites.value.isEmpty()) "添加收藏" else "管理收藏") { picking = true } } }
        item {
            GlassCard(backdrop) {
                when {
                    loading.value -> Text(Tr.translate("正在加载收藏..."), color = Color(0xFF666666))
                    favorites.value.isEmpty() -> Text(Tr.translate("还没有收藏任何服务"), color = Color(0xFF666666))
                    else -> favorites.value.forEach { item -> NativeRow(item.name) { navToUrl(item.url) } }
                }
            }
        }
        if (favorites.value.isNotEmpty()) {
            item { GlassCard(backdrop) { NativeRow("清空全部收藏") { confirmClear = true } } }
        }
    }
    if (picking) {
        // Each service adds or removes itself; the list follows the page's answer.
        NativeDialog("选择要收藏的服务", onDismiss = { picking = false }) {
            DialogList {
                allServices.forEach { item ->
                    val added = favorites.value.any { it.name == item.name }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(item.name, Modifier.weight(1f), fontSize = 14.sp, color = Color(0xFF222222))
                        TextButton(onClick = { toggleFavorite(webView, favorites, item.name, item.url) }) { Text(if (added) "取消" else "添加") }
                    }
                }
                // Shown when every catalogue name is already among the favorites. Matching is by
                // name, as everywhere in this file.
                if (allServices.all { item -> favorites.value.any { it.name == item.name } }) {
                    Text("所有服务已收藏", color = Color(0xFF777777))
                }
            }
        }
    }
    if (confirmClear) {
        NativeDialog("清空全部收藏", onDismiss = { confirmClear = false }) {
            Text("确定要清空全部收藏吗？", color = Color(0xFF444444))
            // The confirm script writes an empty array and evaluates to the text '[]', which comes
            // back JSON-quoted. parseFavorites turns it into an empty list, and the page shows its
            // empty message. The dialog closes at once without waiting for that answer.
            DialogButtons(
                onConfirm = {
                    webViewEval(webView, "localStorage.setItem('$FAVORITES_KEY','[]');'[]'") { result ->
                        parseFavorites(result)?.let { saveFavorites(favorites, it) }
                    }
                    confirmClear = false
                },
                onDismiss = { confirmClear = false },
            )
        }
    }
}

/**
 * One value per dialog of the mine page. Holding a single value means at most one dialog is open,
 * and NONE shows none.
 */
private enum class NativeDialogType { NONE, SETTINGS, WALLPAPER, PLUGINS, APPRECIATE, ABOUT, LICENSES }

@Composable
private fun NativeMinePage(webView: WebView, backdrop: Backdrop, pageAction: () -> Unit, onSkinChanged: (Any?) -> Unit) {
    val context = LocalContext.current
    val nickname = remember { mutableStateOf("") }
    var dialog by remember { mutableStateOf(NativeDialogType.NONE) }
    // Runs once per WebView. Until a non-blank nickname arrives, the title reads 用户中心.
    LaunchedEffect(webView) { loadMineNickname(webView, nickname) }
    PageColumn {
        item { PageTitle(if (nickname.value.isNotBlank()) "${nickname.value} 的个人中心" else "用户中心") }
        item { NativePlatformStatsCard(backdrop) }
        item {
            GlassCard(backdrop) {
                NativeRow("赞赏我们") { dialog = NativeDialogType.APPRECIATE }
                NativeRow("插件管理") { dialog = NativeDialogType.PLUGINS }
                NativeRow("设置") { dialog = NativeDialogType.SETTINGS }
                NativeRow("壁纸随心换") { dialog = NativeDialogType.WALLPAPER }
                NativeRow("关于我们") { dialog = NativeDialogType.ABOUT }
                NativeRow("开源软件声明") { dialog = NativeDialogType.LICENSES }
            }
        }
        item {
            GlassCard(backdrop) {
                Text("界面模式", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
                // Passes pageAction itself, which is the same action back takes in the native UIs.
                NativeRow("老版本界面 · 网页（HTML）界面", pageAction)
                // Switches to mode 2 and saves it. MainScreen recomposes, and this page leaves
                // composition.
                NativeRow("Miuix 界面 · 小米 HyperOS 风格") { saveUiMode(context, 2) }
            }
        }
    }
    // One close lambda shared by all the dialogs. Resetting to NONE removes the open dialog, which
    // runs NativeDialog's dispose step.
    val close = { dialog = NativeDialogType.NONE }
    when (dialog) {
        NativeDialogType.SETTINGS -> NativeSettingsDialog(webView, close)
        NativeDialogType.WALLPAPER -> NativeWallpaperDialog(onSkinChanged, close)
        NativeDialogType.PLUGINS -> NativePluginsDialog(webView, close)
        NativeDialogType.APPRECIATE -> NativeAppreciateDialog(close)
        // Both the 知道了 button and a tap on the dim area call close.
        NativeDialogType.ABOUT -> NativeDialog("关于我们", close) {
            DialogList { aboutTexts.forEach { Text(it, fontSize = 14.sp, color = Color(0xFF444444)) } }
            TextButton(onClick = close) { Text("知道了") }
        }
        NativeDialogType.LICENSES -> NativeLicensesDialog(close)
        NativeDialogType.NONE -> {}
    }
}

// The cached total first, then whatever the fetch brings.
@Composable
private fun NativePlatformStatsCard(backdrop: Backdrop) {
    val context = LocalContext.current
    // The cache is read once, when the card first composes. Without a cached pair, the placeholder
    // ¥0.00 shows until loadPlatformStats writes into total.
    val total = remember { mutableStateOf(readPlatformStatsCache(context)?.second ?: "¥0.00") }
    LaunchedEffect(context) { loadPlatformStats(context, total) }
    GlassCard(backdrop) {
        Text("相信美好的事情总会发生", fontSize = 14.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
        Text("平台总捐款：${total.value}", fontSize = 13.sp, color = Color(0xFF444444))
    }
}

// The QR codes are encrypted assets; without them only the text and the switch show.
@Composable
private fun NativeAppreciateDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    var alipay by remember { mutableStateOf(false) }
    // Decrypted again each time the toggle flips. A null result hides the image but keeps the text
    // and the switch button.
    val image = remember(alipay) { AssetsEncryptor.decryptBitmap(context, if (alipay) "zfb.jpg" else "zanshang.png") }
    NativeDialog("赞赏我们", onDismiss) {
        Text(appreciateText, color = Color(0xFF444444))
        if (image != null) {
            Image(
                image.asImageBitmap(),
                contentDescription = if (alipay) "支付宝赞赏码" else "微信赞赏码",
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)),
            )
        }
        TextButton(onClick = { alipay = !alipay }) { Text(if (alipay) "使用微信？点这里" else "使用支付宝？点这里") }
    }
}

// The list of components and notices; a notice opens its full text read from assets.
@Composable
private fun NativeLicensesDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // -1 means no notice is selected. getOrNull turns any index outside ossDocs into null, which
    // shows the list.
    var selected by remember { mutableIntStateOf(-1) }
    val doc = ossDocs.getOrNull(selected)
    // The text is read from assets once per selected notice. Read errors come back as text from
    // readOssDoc rather than as exceptions.
    val body = remember(doc) { doc?.let { readOssDoc(context, it.assetPath) } ?: "" }
    NativeDialog("开源软件声明", onDismiss) {
        DialogList {
            if (doc != null) {
                Text(doc.title, fontSize = 13.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
                Text(body, fontSize = 11.sp, color = Color(0xFF555555))
            } else {
                Text(ossIntroText, fontSize = 12.sp, color = Color(0xFF777777))
                Text("一、本应用使用的开源软件", fontSize = 13.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
                ossEntries.forEach { entry ->
                    Text("${entry.name} · ${entry.license}", fontSize = 12.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
                    Text(entry.note, fontSize = 11.sp, color = Color(0xFF777777))
                }
                Text("二、完整许可声明全文", fontSize = 13.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
                ossDocs.forEachIndexed { index, item -> NativeRow(item.title) { selected = index } }
            }
        }
        // Only this button returns to the list. System back and a tap outside run onDismiss and
        // close the whole dialog, because NativeDialog registers onDismiss as the back handler.
        if (doc != null) TextButton(onClick = { selected = -1 }) { Text("返回声明列表") }
    }
}

// A glass sheet over a dim layer; back and a tap outside close it.
@Composable
private fun NativeDialog(title: String, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // Keyed on Unit, so this runs once when the dialog enters composition. The flag hides the
    // native bottom bar, and back presses go to onDismiss. A different onDismiss passed on a later
    // recomposition is not picked up.
    DisposableEffect(Unit) {
        overlayVisible.value = true
        overlayBackHandler = onDismiss
        // On leaving composition the back handler is cleared, so MainScreen's mode handler takes
        // back presses again. The visibility flag is then handled by OverlayVisibilityDisposer.
        onDispose {
            overlayBackHandler = null
            OverlayVisibilityDisposer().dispose()
        }
    }
    // The dim layer fills the screen, and a tap on it dismisses the dialog.
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.35f)).clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            Modifier
                .padding(24.dp)
                .clip(RoundedCornerShape(28.dp))
                .background(Color(0xF2FFFFFF))
                .clickable(enabled = false) {}
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
            content()
        }
    }
}

@Composable
private fun DialogButtons(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Arrangement.End places cancel then confirm at the right end of the row.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onDismiss) { Text("取消") }
        TextButton(onClick = onConfirm) { Text("确定") }
    }
}

// A dialog's long content scrolls within a bounded height.
@Composable
private fun DialogList(content: @Composable ColumnScope.() -> Unit) {
    // Content up to 420 dp tall shows as it is. Longer content scrolls within that height.
    Column(Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState()), content = content)
}

@Composable
private fun SwitchRow(title: String, summary: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column the leftover width, which pushes the switch to the end
        // of the row.
        Column(Modifier.weight(1f)) {
            Text(title, fontSize = 16.sp, color = Color(0xFF222222))
            Text(summary, fontSize = 12.sp, color = Color(0xFF777777))
        }
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

@Composable
private fun NativeSettingsDialog(webView: WebView, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Both switches start on until loadNativeSettings fills them from the page and preferences.
    val showPsa = remember { mutableStateOf(true) }
    val haptic = remember { mutableStateOf(true) }
    LaunchedEffect(webView) { loadNativeSettings(webView, context, showPsa, haptic) }
    NativeDialog("设置", onDismiss) {
        SwitchRow("公益广告", "展示公益广告", showPsa.value) { enabled ->
            showPsa.value = enabled
            // The Boolean interpolates as true or false inside quotes, so the page stores text.
            // The home page's banner flag is separate state, filled by its own load when that page
            // composes.
            webViewEval(webView, "localStorage.setItem('showPublicServiceAds', '$enabled');") {}
        }
        SwitchRow("震感反馈", "点击按钮时轻微震动", haptic.value) { enabled ->
            haptic.value = enabled
            // Saved in haptic_prefs for the app side and also pushed to the page global, so both
            // sides see the new value.
            context.getSharedPreferences("haptic_prefs", Context.MODE_PRIVATE).edit().putBoolean("haptic_enabled", enabled).apply()
            webViewEval(webView, "window.__hapticEnabled=$enabled;") {}
        }
    }
}

@Composable
private fun NativeWallpaperDialog(onSkinChanged: (Any?) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Captures whether a wallpaper exists when the dialog opens. The save and restore paths below
    // update it.
    val hasWallpaper = remember { mutableStateOf(nativeWallpaperPath.value != null) }
    val processing = remember { mutableStateOf(false) }
    // A null uri means the picker was cancelled, so only the busy flag is reset.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) {
            processing.value = false
        } else {
            scope.launch {
                // saveNativeWallpaper finishes first, so the listener then receives the global
                // path as that call left it.
                saveNativeWallpaper(context, uri, hasWallpaper, processing)
                onSkinChanged(nativeWallpaperPath.value)
            }
        }
    }
    NativeDialog("壁纸随心换", onDismiss) {
        Text(if (hasWallpaper.value) "当前已设置自定义壁纸" else "未设置自定义壁纸，当前为默认背景", color = Color(0xFF444444))
        // Marked busy before the picker opens, which disables both buttons until the result
        // arrives.
        TextButton(enabled = !processing.value, onClick = {
            processing.value = true
            picker.launch("image/*")
        }) { Text(if (processing.value) "处理中..." else "上传本地图片") }
        // Restoring deletes the file and clears the global path, so NativeBackground shows the
        // gradient and resets the bar text colour. It then removes the saved key and reports null
        // to the listener.
        TextButton(enabled = hasWallpaper.value && !processing.value, onClick = {
            nativeWallpaperPath.value?.let { runCatching { File(it).delete() } }
            nativeWallpaperPath.value = null
            context.getSharedPreferences("native_wallpaper_prefs", Context.MODE_PRIVATE).edit().remove("wallpaper_path").apply()
            hasWallpaper.value = false
            onSkinChanged(null)
        }) { Text("恢复默认壁纸") }
    }
}

@Composable
private fun NativePluginsDialog(webView: WebView, onDismiss: () -> Unit) {
    val plugins = remember { mutableStateOf(emptyList<PluginInfo>()) }
    val loaded = remember { mutableStateOf(false) }
    // The guard returns '[]' when the bridge object or its method is absent. A string answer
    // arrives JSON-quoted and is unescaped; an array returned directly arrives as bare JSON and
    // passes through unescapeJsString unchanged.
    val refresh = {
        webViewEval(webView, "(typeof Android!=='undefined'&&Android.getInstalledPlugins)?Android.getInstalledPlugins():'[]'") { result ->
            plugins.value = parsePlugins(unescapeJsString(result))
            // loaded turns true after the first answer, so the loading text shows only until then.
            loaded.value = true
        }
    }
    // Installing or uninstalling happens in another screen, so the list reloads on return.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // An observer added to a lifecycle that is already resumed receives ON_RESUME right away,
        // so this also does the first load when the dialog opens.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) refresh() }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Compose disposes the returned value when the dialog leaves composition or the lifecycle
        // owner changes.
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }
    NativeDialog("插件管理", onDismiss) {
        Text("这里展示可额外安装的插件。已安装的可直接启动或卸载。", fontSize = 12.sp, color = Color(0xFF777777))
        when {
            !loaded.value -> Text("正在读取插件列表...", color = Color(0xFF666666))
            plugins.value.isEmpty() -> Text("暂无插件", color = Color(0xFF666666))
            else -> plugins.value.forEach { plugin ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(plugin.name, fontSize = 16.sp, color = Color(0xFF222222))
                        Text(if (plugin.installed) "已安装 ${plugin.versionName}" else "未安装", fontSize = 12.sp, color = Color(0xFF777777))
                    }
                    if (plugin.installed) {
                        // The package name is placed inside single quotes in the script passed to
                        // the bridge.
                        TextButton(onClick = { webViewEval(webView, "Android.launchPlugin('${plugin.pkg}')") {} }) { Text("启动") }
                        TextButton(onClick = { webViewEval(webView, "Android.uninstallPlugin('${plugin.pkg}')") {} }) { Text("卸载") }
                    } else {
                        // The script comes from pluginInstallJs, which gives empty text for a
                        // package outside its four cases.
                        TextButton(onClick = { webViewEval(webView, pluginInstallJs(plugin.pkg)) {} }) { Text("安装") }
                    }
                }
            }
        }
    }
}
