/*
 * PageWebView is a WebView whose evaluateJavascript records every script. It answers with the
 * first map entry whose key appears in the script; when given a storage map, it otherwise runs the
 * script in Rhino against a localStorage backed by that map. Answers come back JSON-quoted, and a
 * missing answer comes back as "null". MiuixScreenTest renders MiuixUiRoot on such a page and
 * checks the Miuix UI against it. The tests cover tabs, fetching and caching of platform stats,
 * the saved language and theme, favorites read from and written to page storage, wallpaper
 * picking, the licence view and plugin bridge calls. A rule chain registers the host activity with
 * the package manager before the compose rule launches it.
 */
package com.belvaro.gj

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextLayoutResult
import hostserver.PlaceholderHosts
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.mozilla.javascript.Context as JsContext
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A page that records every script and answers the storage and bridge reads the Miuix UI makes;
 * given a [storage], the scripts it has no answer for run in Rhino against that localStorage.
 */
class PageWebView(
    context: Context,
    private val answers: Map<String, String>,
    private val storage: MutableMap<String, String>? = null,
) : WebView(context) {
    val scripts = mutableListOf<String>()
    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        scripts += script
        // Matching is by substring, so a key such as "getInstalledPlugins" answers any script
        // containing it. When several keys match, the map's iteration order decides.
        val answer = answers.entries.firstOrNull { script.contains(it.key) }?.value
            ?: storage?.let { runInPage(script, it) }
        // The answer is quoted as a JSON string, so [] comes back as "[]" with quotes, the way
        // WebView returns a string result.
        resultCallback?.onReceiveValue(if (answer == null) "null" else JSONObject.quote(answer))
    }

    private fun runInPage(script: String, storage: MutableMap<String, String>): String? {
        // Enter and exit are paired through the finally block, even when the script throws.
        val js = JsContext.enter()
        try {
            js.languageVersion = JsContext.VERSION_ES6
            // Each script gets a fresh scope, so only the storage map carries state from one
            // script to the next.
            val scope = js.initStandardObjects()
            ScriptableObject.putProperty(scope, "store", JsContext.javaToJS(storage, scope))
            // getItem returns null for a missing key, and setItem stores values as strings.
            js.evaluateString(scope, "var localStorage={getItem:function(k){var v=store.get(k);" +
                "return v==null?null:String(v);},setItem:function(k,v){store.put(k,String(v));}};", "page", 1, null)
            // A script that throws yields null instead of failing the test.
            val result = runCatching { js.evaluateString(scope, script, "page", 1, null) }.getOrNull()
            // An undefined result counts as no answer; anything else is converted to its JS string
            // form, so 'ok' becomes ok.
            return if (result == null || result is Undefined) null else JsContext.toString(result)
        } finally {
            JsContext.exit()
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class MiuixScreenTest {
    private val context: Context get() = org.robolectric.RuntimeEnvironment.getApplication()
    /**
     * Not annotated itself, because the chain below wraps it so it starts after the activity is
     * registered.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    // The host activity is registered with the package manager before the rule starts it.
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(context.packageManager).addOrUpdateActivity(
                ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = context.packageName })
        }
    }).around(rule)

    /**
     * Resets the shared shell state, renders the Miuix root on a new page and waits for it to
     * settle.
     */
    private fun open(answers: Map<String, String> = emptyMap(), storage: MutableMap<String, String>? = null): PageWebView {
        val page = PageWebView(context, answers, storage)
        // The shell's shared state may be left over from another test in this process.
        isGameLibraryVisible.value = false
        navBarVisible.value = true
        nativeWallpaperPath.value = null
        rule.setContent { MiuixUiRoot(page) }
        rule.waitForIdle()
        return page
    }

    /**
     * Runs the node's GetTextLayoutResult action, which fills the list, then reads the colour from
     * the first layout's style.
     */
    private fun SemanticsNodeInteraction.textColor(): Color {
        val results = mutableListOf<TextLayoutResult>()
        fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results[0].layoutInput.style.color
    }

    @Test fun opensOnHomeAndTabsSwitchPages() {
        open()
        rule.onNodeWithText("全部服务").assertExists()
        rule.onNodeWithText("我的").performClick()
        rule.onNodeWithText("用户中心").assertExists()
        rule.onNodeWithText("壁纸随心换").assertExists()
        rule.onNodeWithText("全部服务").assertDoesNotExist()
    }

    @Test fun platformStatsAreFetchedShownAndCachedAndA404KeepsTheCachedTotal() {
        val prefs = context.getSharedPreferences("platform_stats", Context.MODE_PRIVATE)
        PlaceholderHosts(File("stubs/hostserver")).use {
            open()
            rule.onNodeWithText("我的").performClick()
            rule.waitForIdle()
            // The total_donation key appears only once the fetched stats have been written to
            // prefs.
            rule.waitUntil(20000) { prefs.contains("total_donation") }
        }
        rule.onNodeWithText("平台总捐款：¥12,480.00").assertExists()
        assertEquals("¥8,650.00" to "¥12,480.00", readPlatformStatsCache(context))
        // stubs/ holds no updates.example folder: the stats file is a 404.
        val shown = mutableStateOf("¥12,480.00")
        // Calls the loader directly with a state already holding a total; after the 404 both that
        // state and the cache are unchanged.
        PlaceholderHosts(File("stubs")).use { runBlocking { loadPlatformStats(context, shown) } }
        assertEquals("¥12,480.00", shown.value)
        assertEquals("¥8,650.00" to "¥12,480.00", readPlatformStatsCache(context))
    }

    @Test fun searchHintIsShownInTheSavedLanguage() {
        // The language is stored with the onboarding prefs and loaded into Tr. The finally block
        // restores Chinese because that state outlives this test.
        OnboardingPrefs.completeOnboarding(context, "en")
        Tr.loadLanguage(context)
        try {
            open()
            rule.onNodeWithText("Search services...").assertExists()
        } finally {
            OnboardingPrefs.completeOnboarding(context, "zh-CN")
            Tr.loadLanguage(context)
        }
    }

    @Test fun themeChoiceIsSavedAndApplied() {
        open()
        rule.onNodeWithText("我的").performClick()
        // The header colour under the default theme, kept for comparison after the switch.
        val lightHeader = rule.onNodeWithText("用户中心").textColor()
        rule.onNodeWithText("设置").performClick()
        rule.onNodeWithText("跟随系统").performClick()
        rule.onNodeWithText("动态取色·深色").performClick()
        rule.waitForIdle()
        val prefs = context.getSharedPreferences("miuix_prefs", Context.MODE_PRIVATE)
        // Picking 动态取色·深色 stores theme mode 5.
        assertEquals(5, prefs.getInt("theme_mode", 0))
        assertTrue(rule.onNodeWithText("用户中心").textColor() != lightHeader)
    }

    @Test fun favoritesComeFromThePageNewestFirstAndAddAndClearWriteThePage() {
        // Two saved favorites: addedAt 1 for the old one and 2 for the new one.
        val storage = mutableMapOf("shop_user_favorites" to
            """[{"name":"旧收藏","url":"https://a.example/old","addedAt":1},""" +
            """{"name":"新收藏","url":"https://a.example/new","addedAt":2}]""")
        val page = open(storage = storage)
        rule.onNodeWithText("收藏").performClick()
        val newTop = rule.onNodeWithText("新收藏").fetchSemanticsNode().boundsInRoot.top
        val oldTop = rule.onNodeWithText("旧收藏").fetchSemanticsNode().boundsInRoot.top
        // The higher addedAt is listed first.
        assertTrue(newTop < oldTop)

        // Two services that share a url: adding the second keeps the first.
        val shared = allServices.filter { it.url == "index.html" }.take(2)
        rule.onNodeWithText("管理收藏").performClick()
        // The same index into the 添加 buttons is clicked twice; the next line expects the second
        // click to have toggled shared[1].
        repeat(2) { rule.onAllNodesWithText("添加")[allServices.indexOf(shared[0])].performScrollTo().performClick() }
        assertEquals(toggleFavoriteJs(shared[1].name, shared[1].url), page.scripts.last())
        rule.onNodeWithText("关闭").performScrollTo().performClick()
        // 2 seeded favorites plus the 2 added ones gives 4.
        rule.onNodeWithText("4 项").assertExists()
        // The toggle scripts ran in Rhino, so the stored JSON now holds both names.
        assertTrue(shared.all { storage.getValue("shop_user_favorites").contains(it.name) })

        rule.onNodeWithText("清空全部收藏").performScrollTo().performClick()
        rule.onNodeWithText("确定").performClick()
        rule.waitForIdle()
        // The exact script that clears the favorites; Rhino runs it and it leaves "[]" in the map.
        assertEquals("localStorage.setItem('shop_user_favorites','[]');'ok'", page.scripts.last())
        assertEquals("[]", storage["shop_user_favorites"])
        rule.onNodeWithText("新收藏").assertDoesNotExist()
        rule.onNodeWithText("还没有收藏任何服务").assertExists()
    }

    @Test fun wallpaperPickSavesAFileAndResetRemovesIt() {
        // A small file to hand back as the picked image.
        val picked = File(context.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val page = open()
        rule.onNodeWithText("我的").performClick()
        rule.onNodeWithText("壁纸随心换").performClick()
        rule.onNodeWithText("上传本地图片").performClick()
        rule.waitForIdle()
        val activity = rule.activity
        val request = shadowOf(activity).nextStartedActivityForResult!!
        // Returns the file's Uri to the picker request as a successful result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The copy is saved asynchronously, so the test waits until the path is set.
        rule.waitUntil(5000) { nativeWallpaperPath.value != null }
        val saved = File(nativeWallpaperPath.value!!)
        assertTrue(saved.exists())
        rule.onNodeWithText("当前已设置自定义壁纸").assertExists()

        rule.onNodeWithText("恢复默认壁纸").performClick()
        rule.waitForIdle()
        // Resetting deletes the saved file, clears the path and removes the wallpaper key from
        // page storage.
        assertFalse(saved.exists())
        assertNull(nativeWallpaperPath.value)
        assertEquals("localStorage.removeItem('shop_wallpaper_base64');", page.scripts.last())
    }

    @Test fun licenceDocumentOpensFromTheAssets() {
        open()
        rule.onNodeWithText("我的").performClick()
        rule.onNodeWithText("开源软件声明").performScrollTo().performClick()
        rule.onNodeWithText("Apache License 2.0 全文").performScrollTo().performClick()
        // A substring match on the licence text read from the assets.
        rule.onNodeWithText("Apache License\n", substring = true).assertExists()
    }

    @Test fun pluginActionsGoToTheBridge() {
        // One installed plugin and one not installed, which gives the 已安装1/2 count below.
        val plugins = """[{"name":"广告拦截","pkg":"com.belvaro.ad","desc":"d","installed":true,"versionName":"7.0.1"},""" +
            """{"name":"星河安全护盾","pkg":"com.belvaro.hd","desc":"d","installed":false,"versionName":""}]"""
        val page = open(mapOf("getInstalledPlugins" to plugins))
        rule.onNodeWithText("我的").performClick()
        rule.onNodeWithText("插件管理").performClick()
        rule.onNodeWithText("已安装1/2").assertExists()
        rule.onNodeWithText("启动").performClick()
        // Launch passes the package in single quotes, while install below passes it JSON-style in
        // double quotes.
        assertEquals("Android.launchPlugin('com.belvaro.ad')", page.scripts.last())
        rule.onNodeWithText("安装").performClick()
        rule.waitForIdle()
        assertEquals("Android.installPlugin(\"com.belvaro.hd\")", page.scripts.last())
    }
}
