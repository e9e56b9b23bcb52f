/*
 * Shows a game library: a server list of games with a local file cache, a search box, a recently
 * played section and a ranked list, and a WebView player for the chosen game. On first
 * composition, GameLibraryContent's LaunchedEffect calls initGameLibrary, which shows the cached
 * list at once and then calls launchGameLoad to fetch the list on Dispatchers.IO. Tapping a row
 * runs the open lambda, which gets the game's code through fetchGameCode (a per-game file cache
 * keyed by version), records the id in the recent-games preferences and sets playing, so
 * composition switches to GamePlayer. loadState keeps list loads from overlapping, and openingId
 * allows one game fetch at a time.
 */
package com.belvaro.gj

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

// 游戏库：服务器上的游戏列表（缓存在本地），每个游戏的代码按版本缓存，在内置播放器里运行
private const val GAME_SERVER = "https://updates.example/games/"
/**
 * Both the list and every game's code path are resolved against GAME_SERVER.
 */
private const val GAME_LIST_URL = GAME_SERVER + "games.json"
private const val GAME_LIST_CACHE = "game_list.json"
private const val GAME_CODE_DIR = "game_code"
private const val GAME_PREFS = "game_library_prefs"
private const val RECENT_GAMES_KEY = "recent_games"
/**
 * saveRecentGame keeps at most this many ids, newest first.
 */
private const val RECENT_GAMES_MAX = 4

/** True while a game is open in the player; the UI roots hide their navigation bar then. */
val isGameLibraryVisible = mutableStateOf(false)

/**
 * All state is remembered here, so it survives recomposition but starts over when this composable
 * leaves and re-enters composition.
 */
@Composable
fun GameLibraryContent() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val loadState = remember { mutableStateOf(GameLoadState.IDLE) }
    val doc = remember { mutableStateOf<GameDoc?>(null) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val query = remember { mutableStateOf("") }
    // Read from preferences once, during the first composition.
    val recentIds = remember { mutableStateOf(loadRecentGames(context)) }
    // Holds the cached code and the base URL resolved from the item's code path; null means the
    // list is shown.
    val playing = remember { mutableStateOf<Pair<CachedGameCode, String>?>(null) }
    // Id of the game whose code is being fetched; while it is non-null, further taps are ignored
    // and only that row shows a spinner.
    val openingId = remember { mutableStateOf<String?>(null) }

    // Called before the early return below, so it stays in composition while a game plays and does
    // not run again when the player closes.
    LaunchedEffect(Unit) { initGameLibrary(scope, loadState, context, doc, errorMessage) }

    val game = playing.value
    if (game != null) {
        GamePlayer(game.first, game.second) { playing.value = null }
        return
    }

    val games = visibleGames(doc.value, query.value)
    // Recent ids are resolved against the visible games, so an id that is disabled or no longer
    // listed drops out, and the order follows recentIds. A non-blank query hides the section.
    val recentGames = if (query.value.isBlank()) {
        recentIds.value.mapNotNull { id -> games.firstOrNull { it.id == id } }
    } else emptyList()
    // Example: while game A is loading, a tap on game B does nothing. openingId is cleared before
    // the result is checked, so taps work again after success and after failure.
    val open: (GameItem) -> Unit = { item ->
        if (openingId.value == null) {
            openingId.value = item.id
            scope.launch {
                val fetch = withContext(Dispatchers.IO) { fetchGameCode(context, item) }
                openingId.value = null
                val code = fetch.parsed
                if (code != null) {
                    // saveRecentGame returns the list it stored, so the state and the preferences
                    // hold the same order.
                    recentIds.value = saveRecentGame(context, item.id)
                    playing.value = code to resolveGameUrl(item.code)
                } else {
                    // fetchGameCode sets a reason whenever parsed is null, so the empty fallback
                    // is not expected to show.
                    Toast.makeText(context, fetch.reason ?: "", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.weight(1f),
                    placeholder = gameSearchPlaceholder,
                    singleLine = true,
                )
                // The button is disabled while loading. launchGameLoad also checks the state
                // itself, because the retry button calls it as well.
                IconButton(
                    onClick = { launchGameLoad(scope, loadState, context, doc, errorMessage) },
                    enabled = loadState.value != GameLoadState.LOADING,
                    content = refreshGamesIcon,
                )
            }
        }
        // The error row is shown above the list. A failed load leaves doc unchanged, so a cached
        // list can still appear below it.
        if (loadState.value == GameLoadState.ERROR) {
            item {
                StatusPlaceholder {
                    Text(errorMessage.value ?: "", color = Color(0xFFD32F2F), fontSize = 13.sp)
                    TextButton(onClick = { launchGameLoad(scope, loadState, context, doc, errorMessage) }) {
                        Text("重试")
                    }
                }
            }
        }
        when {
            // Branches: no doc and no error shows the loading item. A doc with no enabled game
            // shows the empty item. Otherwise the else branch runs, which with no doc and an error
            // adds nothing, so only the error row is visible.
            doc.value == null && loadState.value != GameLoadState.ERROR -> item(content = gameListLoadingItem)
            // This checks every game, not the query-filtered list, so a query that matches nothing
            // shows neither the empty message nor the ranking title.
            doc.value != null && doc.value!!.games.none { it.enabled } -> item(content = gameListEmptyItem)
            else -> {
                if (recentGames.isNotEmpty()) {
                    item(content = recentlyPlayedTitleItem)
                    // Keys in a LazyColumn must be unique, and a game can appear in both sections,
                    // so recent rows use a prefixed key.
                    items(recentGames, key = { "recent_" + it.id }) { GameRow(it, openingId.value == it.id, open) }
                }
                if (games.isNotEmpty()) item(content = rankingTitleItem)
                items(games, key = { it.id }) { GameRow(it, openingId.value == it.id, open) }
            }
        }
    }
}

/** Enabled games, best rank first, narrowed to names containing the query. */
private fun visibleGames(doc: GameDoc?, query: String): List<GameItem> =
    doc?.games.orEmpty()
        .filter { it.enabled && (query.isBlank() || it.name.contains(query.trim(), ignoreCase = true)) }
        .sortedBy { it.rank }

/**
 * The whole row stays clickable while opening; the open lambda ignores the extra taps.
 */
@Composable
private fun GameRow(item: GameItem, opening: Boolean, onOpen: (GameItem) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onOpen(item) }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(item.name, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
            Text(item.category + " · " + item.desc, fontSize = 12.sp, color = Color(0xFF999999))
        }
        if (opening) CircularProgressIndicator(modifier = Modifier.size(20.dp))
    }
}

@Composable
fun StatusPlaceholder(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content() }
}

@Composable
fun SectionTitle(title: String) {
    Text(
        title,
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 4.dp),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        color = Color(0xFF222222),
    )
}

/**
 * A missing cache file or unreadable JSON throws inside the try, and doc is left unchanged.
 */
private fun initGameLibrary(
    scope: CoroutineScope,
    loadState: MutableState<GameLoadState>,
    context: Context,
    doc: MutableState<GameDoc?>,
    errorMessage: MutableState<String?>,
) {
    // The cached list shows at once; the server's list replaces it when it arrives.
    val cached = try {
        parseGameDoc(File(context.filesDir, GAME_LIST_CACHE).readText())
    } catch (e: Exception) {
        null
    }
    if (cached != null) doc.value = cached
    launchGameLoad(scope, loadState, context, doc, errorMessage)
}

private fun launchGameLoad(
    scope: CoroutineScope,
    loadState: MutableState<GameLoadState>,
    context: Context,
    doc: MutableState<GameDoc?>,
    errorMessage: MutableState<String?>,
) {
    // Both the refresh button and the retry button go through this guard, so two fetches never run
    // at once.
    if (loadState.value == GameLoadState.LOADING) return
    loadState.value = GameLoadState.LOADING
    scope.launch {
        try {
            val fetch = withContext(Dispatchers.IO) { fetchGameList(context) }
            // On success the fetched list replaces whatever was shown, cached or not.
            doc.value = fetch.doc
            loadState.value = GameLoadState.IDLE
        } catch (e: Exception) {
            setErrorMessage(errorMessage, "游戏列表加载失败：" + (e.message ?: e.javaClass.simpleName))
            loadState.value = GameLoadState.ERROR
        }
    }
}

fun setErrorMessage(state: MutableState<String?>, message: String) {
    state.value = message
}

/**
 * The parse runs before the write, so invalid JSON throws before the cache file is touched.
 */
private fun fetchGameList(context: Context): GameListFetch {
    val raw = httpGetText(GAME_LIST_URL)
    val doc = parseGameDoc(raw)
    // Only a list that parses replaces the cached one.
    File(context.filesDir, GAME_LIST_CACHE).writeText(raw)
    return GameListFetch(raw, doc)
}

/**
 * A missing "games" array, or a game without "id" or "code", throws. The other fields fall back to
 * their defaults: empty strings, rank and codeVersion 0, and enabled true.
 */
private fun parseGameDoc(raw: String): GameDoc {
    val json = JSONObject(raw)
    val array = json.getJSONArray("games")
    val games = (0 until array.length()).map { i ->
        val g = array.getJSONObject(i)
        GameItem(
            id = g.getString("id"),
            name = g.optString("name"),
            icon = g.optString("icon"),
            cover = g.optString("cover"),
            desc = g.optString("desc"),
            category = g.optString("category"),
            rank = g.optInt("rank"),
            code = g.getString("code"),
            codeVersion = g.optInt("codeVersion"),
            enabled = g.optBoolean("enabled", true),
        )
    }
    return GameDoc(json.optInt("version"), json.optString("updatedAt"), games)
}

/** The cached code while its version matches the list's, else the code fetched again and cached. */
private fun fetchGameCode(context: Context, item: GameItem): GameCodeFetch {
    // Characters outside A-Za-z0-9_.- become "_", so the id "a/b" is stored as "a_b.json". Two ids
    // can map to the same file, which is why the stored id is compared as well.
    val file = File(File(context.filesDir, GAME_CODE_DIR), item.id.replace(Regex("[^A-Za-z0-9_.-]"), "_") + ".json")
    val cached = try {
        val json = JSONObject(file.readText())
        CachedGameCode(json.getString("id"), json.getInt("version"), json.getString("html"))
    } catch (e: Exception) {
        null
    }
    // Example: the list says codeVersion 3 and the file holds version 2, so the code is downloaded
    // again and the file overwritten.
    if (cached != null && cached.id == item.id && cached.version == item.codeVersion) return GameCodeFetch(cached, null)
    return try {
        // The download runs before the directory is made and the file written, so a failed
        // download leaves the old file in place.
        val code = CachedGameCode(item.id, item.codeVersion, httpGetText(resolveGameUrl(item.code)))
        file.parentFile?.mkdirs()
        // Written with the same keys that are read back above.
        file.writeText(JSONObject().put("id", code.id).put("version", code.version).put("html", code.html).toString())
        GameCodeFetch(code, null)
    } catch (e: Exception) {
        // Failures in both the download and the write end up as a reason string and are never
        // thrown.
        GameCodeFetch(null, "游戏加载失败：" + (e.message ?: e.javaClass.simpleName))
    }
}

/**
 * A relative path resolves under the server base; for example "snake/index.html" becomes the base
 * followed by that path. A path that is itself an absolute URL replaces the base.
 */
private fun resolveGameUrl(path: String): String = URL(URL(GAME_SERVER), path).toString()

/**
 * Blocking network call; both callers run it inside withContext(Dispatchers.IO).
 */
internal fun httpGetText(url: String): String {
    val connection = URL(url).openConnection() as HttpURLConnection
    try {
        connection.connectTimeout = 10000
        connection.readTimeout = 15000
        val code = connection.responseCode
        // Any status other than 200 throws, and the callers turn that into their error text.
        if (code != HttpURLConnection.HTTP_OK) throw IllegalStateException("HTTP $code")
        // Kotlin's bufferedReader decodes as UTF-8 by default, and use closes the reader.
        return connection.inputStream.bufferedReader().use { it.readText() }
    } finally {
        // Runs on both the success path and the throwing path.
        connection.disconnect()
    }
}

/**
 * Ids are stored as one comma-joined string. An empty value splits to a single empty entry, which
 * the filter removes.
 */
private fun loadRecentGames(context: Context): List<String> =
    context.getSharedPreferences(GAME_PREFS, Context.MODE_PRIVATE)
        .getString(RECENT_GAMES_KEY, "").orEmpty().split(',').filter { it.isNotEmpty() }

private fun saveRecentGame(context: Context, id: String): List<String> {
    // Example: stored "b,a,c,d", opening c gives "c,b,a,d"; opening a new e gives "e,b,a,c" after
    // take(4).
    val recent = (listOf(id) + loadRecentGames(context).filter { it != id }).take(RECENT_GAMES_MAX)
    context.getSharedPreferences(GAME_PREFS, Context.MODE_PRIVATE)
        .edit().putString(RECENT_GAMES_KEY, recent.joinToString(",")).apply()
    return recent
}

/** Requests to the game server count as the game's own; the id is the first path segment. */
fun isGameUrl(url: String): Boolean = url.startsWith(GAME_SERVER)

/**
 * Example: the base followed by "snake/index.html?v=2" gives "snake". A URL without the base
 * prefix is only cut at the first '?', '#' or '/'.
 */
fun normalizeGameId(url: String): String =
    url.removePrefix(GAME_SERVER).substringBefore('?').substringBefore('#').substringBefore('/')

/** Puts the player WebView into a full-size FrameLayout host. */
fun attachWebView(webView: WebView, context: Context): FrameLayout {
    // A View can have only one parent, so the WebView is detached from any earlier host before it
    // is added here.
    val layout = FrameLayout(context)
    (webView.parent as? ViewGroup)?.removeView(webView)
    layout.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    return layout
}

/**
 * The WebView is remembered per code, so different code gets a new WebView. The HTML loads with
 * the game's URL as its base, so its relative requests go to the game server.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun GamePlayer(code: CachedGameCode, baseUrl: String, onClose: () -> Unit) {
    val context = LocalContext.current
    val log = remember(code) { PlayerNetworkLog() }
    val summary = remember { mutableStateOf("") }
    val webView = remember(code) {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                // WebView calls this off the main thread. Returning null lets every request go to
                // the network; it is only logged, with its Range header if any.
                override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                    log.logRequest(request.url.toString(), request.requestHeaders?.get("Range"))
                    return null
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    log.addLine("loaded " + code.id + " v" + code.version)
                }
            }
            loadDataWithBaseURL(baseUrl, code.html, "text/html", "utf-8", null)
        }
    }
    val layout = remember(webView) { attachWebView(webView, context) }

    // Back closes the player and returns to the list instead of leaving the screen.
    BackHandler(onBack = onClose)
    // The flag is true only while the player is composed, and onDispose clears it however the
    // player closes.
    DisposableEffect(Unit) {
        isGameLibraryVisible.value = true
        onDispose { isGameLibraryVisible.value = false }
    }
    // Declared first so it is disposed last, after the listener and callbacks are removed.
    DisposableEffect(layout) { PlayerViewDisposer(layout, webView) }
    // Only real size changes are logged. Each posted Runnable is kept so it can be handed to
    // PlayerListenerDisposer together with the listener.
    DisposableEffect(webView) {
        val callbacks = ArrayList<Runnable>()
        val listener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                val line = Runnable { log.addLine("view " + (right - left) + "x" + (bottom - top)) }
                callbacks.add(line)
                v.post(line)
            }
        }
        webView.addOnLayoutChangeListener(listener)
        PlayerListenerDisposer(webView, listener, callbacks)
    }
    DisposableEffect(webView) {
        val callbacks = ArrayList<Runnable>()
        // The Runnable posts itself again every 1000 ms, so the summary keeps refreshing until it
        // is removed from the WebView's queue.
        val refresh = object : Runnable {
            override fun run() {
                summary.value = log.getSummary()
                webView.postDelayed(this, 1000)
            }
        }
        // The same instance is reposted each time, so the single entry in callbacks is enough to
        // remove it.
        callbacks.add(refresh)
        webView.post(refresh)
        PlayerCallbackDisposer(callbacks, webView)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(factory = { layout }, modifier = Modifier.fillMaxSize())
        // The overlay appears only once the log reports a non-empty summary.
        if (summary.value.isNotEmpty()) {
            Text(
                summary.value,
                modifier = Modifier.align(Alignment.BottomStart).background(Color(0x99000000)).padding(4.dp),
                color = Color.White,
                fontSize = 10.sp,
            )
        }
    }
}

/**
 * The content is read from gameListLoading when the item composes, so declaring it further down is
 * fine.
 */
val gameListLoadingItem: @Composable LazyItemScope.() -> Unit = { StatusPlaceholder(gameListLoading) }

/**
 * Section title items. GameLibraryContent adds the recent title before the ranking title.
 */
val rankingTitleItem: @Composable LazyItemScope.() -> Unit =
    { SectionTitle("\u6392\u884c\u699c") }

val recentlyPlayedTitleItem: @Composable LazyItemScope.() -> Unit =
    { SectionTitle("\u6700\u8fd1\u5728\u73a9") }

/**
 * Spinner, a 12dp gap, then text. The color is ARGB, so the leading FF keeps it fully opaque.
 */
val gameListLoading: @Composable () -> Unit = {
    CircularProgressIndicator(modifier = Modifier.size(28.dp))
    Spacer(Modifier.height(12.dp))
    Text("\u6b63\u5728\u52a0\u8f7d\u6e38\u620f\u5217\u8868\u2026", color = Color(0xFF666666), fontSize = 13.sp)
}

val gameSearchPlaceholder: @Composable () -> Unit =
    { Text("\u641c\u7d22\u6e38\u620f\u540d\u79f0\u2026", fontSize = 14.sp) }

val gameListEmpty: @Composable () -> Unit =
    { Text("\u670d\u52a1\u5668\u4e0a\u8fd8\u6ca1\u6709\u4e0a\u67b6\u7684\u6e38\u620f", color = Color(0xFF999999), fontSize = 13.sp) }

/**
 * Used by the branch for a list with no enabled games.
 */
val gameListEmptyItem: @Composable LazyItemScope.() -> Unit =
    { StatusPlaceholder(gameListEmpty) }

/**
 * The string is the icon's accessibility description, so screen readers announce it.
 */
val refreshGamesIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Refresh, "\u5237\u65b0\u6e38\u620f\u5217\u8868",
        Modifier.size(22.dp), tint = Color(0xFF222222)
    )
}
