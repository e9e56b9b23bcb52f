/*
 * The Compose shell of MainActivity (facade MainScreenKt): it fills the ComposeView with the web
 * page (UI mode 0), the native liquid-glass UI (mode 1) or the Miuix UI (mode 2), and holds the
 * state and page-storage helpers the gj screens share.
 */
package com.belvaro.gj

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.suspendCancellableCoroutine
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

@JvmName("replaceOverlayBackHandler")
fun setOverlayBackHandler(handler: (() -> Unit)?) {
    overlayBackHandler = handler
}

private val webBackButtonVisible = mutableStateOf(false)
private val webBackButtonShownCount = mutableIntStateOf(0)
private var webBackClickHandler: () -> Unit = {}
private val performanceGuideVisible = mutableStateOf(false)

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
    nativeWallpaperPath.value = composeView.context
        .getSharedPreferences("native_wallpaper_prefs", Context.MODE_PRIVATE)
        .getString("wallpaper_path", null)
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
    webBackButtonShownCount.intValue++
}

fun isNativeMode(): Boolean = uiMode.value != 0

// The first argument is whatever the caller holds (its state or its view); the mode is global.
fun setUiMode(owner: Any?, mode: Int) {
    uiMode.value = mode
}

fun showPerformanceGuide() {
    performanceGuideVisible.value = true
}

// Runs a script in the page and hands its JSON-encoded result ("null" when none) to callback.
@JvmName("evaluateWebViewScript")
fun webViewEval(webView: WebView?, script: String, callback: (String) -> Unit) {
    webView?.evaluateJavascript(script) { result -> callback(result ?: "null") }
}

// ── Services ────────────────────────────────────────────────────

data class ServiceItem(val name: String, val url: String, val tag: String? = null)

data class ServiceCategory(val title: String, val services: List<ServiceItem>)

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

val allServices: List<ServiceItem> = allCategories.flatMap { it.services }

// The entries that run in the app itself rather than in the page.
val quickServices: List<ServiceItem> = allServices.filter { it.url.startsWith("#") || it.url == "paofen.html" }

fun getAllSearchServices(): List<ServiceItem> = allServices

fun ServiceItem.categoryTitleOf(): String =
    allCategories.firstOrNull { category -> category.services.any { it.name == name } }?.title ?: ""

// ── Page storage (WebView localStorage) ─────────────────────────

// evaluateJavascript returns a JSON literal; a string comes back quoted and escaped.
fun unescapeJsString(raw: String?): String {
    if (raw == null || raw == "null" || raw == "undefined") return ""
    if (raw.length >= 2 && raw.startsWith("\"") && raw.endsWith("\"")) {
        return runCatching { JSONArray("[$raw]").getString(0) }.getOrElse { raw.substring(1, raw.length - 1) }
    }
    return raw
}

private const val FAVORITES_KEY = "shop_user_favorites"

fun readFavoritesJs(): String = "localStorage.getItem('$FAVORITES_KEY')"

// Adds the service when it is not a favorite yet, removes it otherwise; yields the new list.
fun toggleFavoriteJs(title: String, url: String): String =
    "(function(){var k='$FAVORITES_KEY',n=${JSONObject.quote(title)},u=${JSONObject.quote(url)},l=[];" +
        "try{l=JSON.parse(localStorage.getItem(k)||'[]')||[];}catch(e){}" +
        "var i=l.findIndex(function(f){return f.url===u;});" +
        "if(i>=0){l.splice(i,1);}else{l.push({name:n,url:u,addedAt:Date.now()});}" +
        "var s=JSON.stringify(l);localStorage.setItem(k,s);return s;})()"

// Newest first; null when the result is no favorites list at all.
fun parseFavorites(result: String): List<FavoriteItem>? = runCatching {
    val array = JSONArray(unescapeJsString(result).ifBlank { "[]" })
    List(array.length()) { array.getJSONObject(it) }
        .map { FavoriteItem(it.optString("name"), it.optString("url"), it.optLong("addedAt")) }
        .sortedWith(FavoriteAddedComparator())
}.getOrNull()

fun applyFavoriteResult(favorites: MutableState<List<FavoriteItem>>, result: String) {
    parseFavorites(result)?.let { favorites.value = it }
}

fun setFavoriteItems(state: MutableState<List<FavoriteItem>>, items: List<FavoriteItem>) {
    state.value = items
}

suspend fun loadFavoriteItems(webView: WebView): List<FavoriteItem> =
    suspendCancellableCoroutine { continuation ->
        webViewEval(webView, readFavoritesJs()) { result ->
            if (continuation.isActive) continuation.resume(parseFavorites(result) ?: emptyList())
        }
    }

fun readLocalProfileJs(): String = "localStorage.getItem('local_profile')"

fun parseNickname(result: String): String =
    runCatching { JSONObject(unescapeJsString(result)).optString("nickname") }.getOrDefault("")

// service_access_history lists the opened services, as names or as {name, url} entries.
fun parseFrequentServices(result: String): List<ServiceItem> = runCatching {
    val array = JSONArray(unescapeJsString(result).ifBlank { "[]" })
    List(array.length()) { array.get(it) }.mapNotNull { entry ->
        val name = if (entry is JSONObject) entry.optString("name") else entry.toString()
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

// ── Plugins ─────────────────────────────────────────────────────

// The JSON array Android.getInstalledPlugins() builds.
fun parsePlugins(json: String): List<PluginInfo> = runCatching {
    val array = JSONArray(json.ifBlank { "[]" })
    List(array.length()) { array.getJSONObject(it) }.map {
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
    val prefs = context.getSharedPreferences("platform_stats", Context.MODE_PRIVATE)
    val revenue = prefs.getString("net_revenue", null) ?: return null
    val donations = prefs.getString("total_donation", null) ?: return null
    return revenue to donations
}

fun writePlatformStatsCache(context: Context, revenue: String, donations: String) {
    context.getSharedPreferences("platform_stats", Context.MODE_PRIVATE).edit()
        .putString("net_revenue", revenue).putString("total_donation", donations).apply()
}

// The stats address is not in the app's code, so nothing is fetched and the cache stays shown.
suspend fun fetchPlatformStats(): Pair<String, String>? = null

// ── Files ───────────────────────────────────────────────────────

val ossEntries: List<OssEntry> = listOf(
    OssEntry(
        "液态玻璃 AndroidLiquidGlass（Kyant Backdrop）",
        "Apache-2.0",
        "界面玻璃材质与折射/模糊效果的实现，以源码形式内置在 com.kyant.backdrop / com.kyant.shapes",
    ),
    OssEntry("AndroidX / Kotlin", "Apache-2.0", "界面、生命周期、协程与语言运行时；声明文件中共 97 条 Maven 坐标"),
    OssEntry(
        "Apache Commons Compress",
        "Apache-2.0",
        "org.apache.commons:commons-compress:1.26.0，读取 apk.tar.xz 容器中的 tar 层",
    ),
    OssEntry("XZ for Java", "Public Domain", "org.tukaani:xz:1.9，读取 apk.tar.xz 容器中的 XZ/LZMA2 层；公有领域，无附加义务"),
    OssEntry("Shizuku", "MIT", "dev.rikka.shizuku 13.1.0（api / provider / aidl / shared），无线 ADB 命令执行"),
    OssEntry(
        "Miuix（小米 HyperOS 风格的 Compose UI 库）",
        "Apache-2.0",
        "top.yukonga.miuix.kmp:miuix-android:0.7.2，设置里可选的「Miuix 界面」（第三种界面）的全部组件与主题来源；" +
            "它传递引入 Gaze Capsule（Apache-2.0）与 MaterialKolor（MIT），后者仅用于动态取色（莫奈取色）算法",
    ),
    OssEntry("游龙广告拦截 belvaro-BlockAds（开源项目，GPL-3.0）", "GPL-3.0", "包名 com.belvaro.ad，位于 assets/apk.tar.xz 内的 ylads.apk"),
    OssEntry(
        "okhttp 内置的 Public Suffix List 数据",
        "MPL-2.0",
        "文件级 copyleft：仅约束该数据文件本身，数据未做修改，随附声明与许可证全文即可",
    ),
)

val ossDocs: List<OssDoc> = listOf(
    OssDoc("广告拦截（belvaro-BlockAds）GPL-3.0 全文", "oss/GPL-3.0.txt"),
    OssDoc("Apache License 2.0 全文", "oss/Apache-2.0.txt"),
    OssDoc("液态玻璃（AndroidLiquidGlass）许可证全文", "oss/Apache-2.0.txt"),
    OssDoc("Shizuku 许可证全文（MIT）", "oss/MIT.txt"),
)

fun readOssDoc(context: Context, assetPath: String): String =
    runCatching { context.assets.open(assetPath).bufferedReader().use { it.readText() } }.getOrDefault("")

// The home banners, decrypted from the app's assets; guanggao2.png is the charity ad.
val adImageAssets: List<String> = listOf("guanggao2.png")

// Copies the picked image into app storage under a new name; null when it cannot be read.
fun saveWallpaperToInternal(context: Context, uri: Uri): String? = runCatching {
    val file = File(context.filesDir, "native_wallpaper_${System.currentTimeMillis()}.img")
    val input = context.contentResolver.openInputStream(uri) ?: return null
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    file.absolutePath
}.getOrNull()

// ── The shell ───────────────────────────────────────────────────

@Composable
private fun MainScreen(
    webView: WebView,
    navToUrl: (Any?) -> Unit,
    pageAction: () -> Unit,
    onSkinChanged: (Any?) -> Unit,
    onFetchCategories: (Any?) -> Unit,
    onTagStateChanged: (Any?) -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        when (uiMode.value) {
            0 -> WebPage(webView)
        }
    }
}

@Composable
private fun WebPage(webView: WebView) {
    AndroidView(
        factory = { webView.also { (it.parent as? ViewGroup)?.removeView(it) } },
        modifier = Modifier.fillMaxSize().testTag("webPage"),
    )
}
