/*
 * Tests for the main shell built by setMainContent, which shows a web page, a native UI or a Miuix
 * UI for ui modes 0, 1 and 2. showShell resets the shell's global state and sets the mode. It then
 * hosts the shell in a fresh ComposeView and passes callbacks: one records each page the shell
 * opens, and another counts requests to return to the web page. The tests cover switching modes,
 * saving the Miuix choice, back handling through overlays, the web back button, the performance
 * guide, and search and favorites. A fixed screen size is set so layouts match across runs.
 */
package com.belvaro.gj

import android.content.Context
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * JUnit builds a new instance for each test, so every test gets its own activity and counters.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private var toWeb = 0
    /**
     * Receives the argument of each open callback, for example "paofen.html" after a search.
     */
    private val opened = mutableListOf<Any?>()

    private fun showShell(mode: Int, page: WebView = WebView(activity)) {
        // The shell's state is global: start from what a fresh process has.
        overlayBackHandler = null
        overlayVisible.value = false
        navBarVisible.value = true
        performanceGuideVisible.value = false
        setUiMode(null, mode)
        setWebBackButtonVisible(false)
        val view = ComposeView(activity)
        activity.setContentView(view)
        // The first callback records opened pages and the second counts switches back to the web
        // page. The remaining three are no-ops.
        setMainContent(view, page, { opened += it }, { toWeb++ }, {}, {}, {})
    }

    @Test
    fun eachModeShowsItsScreen() {
        showShell(0)
        rule.onNodeWithTag("webPage").assertExists()
        setUiMode(null, 1)
        rule.onNodeWithTag("nativeUi").assertExists()
        rule.onNodeWithTag("webPage").assertDoesNotExist()
        setUiMode(null, 2)
        rule.onNodeWithTag("miuixUi").assertExists()
        rule.onNodeWithTag("nativeUi").assertDoesNotExist()
        // Mode 2 still counts as native, as mode 1 does.
        assertTrue(isNativeMode())
    }

    @Test
    fun switchToMiuixIsSaved() {
        showShell(1)
        rule.onNodeWithText("我的").performClick()
        rule.onNodeWithText("Miuix 界面 · 小米 HyperOS 风格").performClick()
        val prefs = activity.getSharedPreferences("ui_mode_prefs", Context.MODE_PRIVATE)
        // The choice is persisted in ui_mode_prefs as well as applied to the live uiMode state.
        assertEquals(2, prefs.getInt("ui_mode", -1))
        assertEquals(2, uiMode.value)
    }

    @Test
    fun backClosesOverlayThenLeavesNativeUi() {
        showShell(1)
        rule.onNodeWithText("我的").performClick()
        rule.onNodeWithText("设置").performClick()
        rule.onNodeWithText("震感反馈").assertExists()
        // The first back only closes the settings overlay, so toWeb is still 0. The second back
        // leaves the native UI and raises it to 1.
        activity.onBackPressedDispatcher.onBackPressed()
        rule.onNodeWithText("震感反馈").assertDoesNotExist()
        assertEquals(0, toWeb)
        activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        assertEquals(1, toWeb)
    }

    @Test
    fun webBackButtonRunsTheActivityHandler() {
        var clicks = 0
        // The handler is set before showShell, which does not reset it.
        setWebBackClickHandler { clicks++ }
        showShell(0)
        rule.onNodeWithTag("webBackButton").assertDoesNotExist()
        setWebBackButtonVisible(true)
        // Both calls are needed here: the first makes the button visible and the second notifies
        // the shell that it is shown.
        onWebBackButtonShown()
        rule.onNodeWithTag("webBackButton").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun performanceGuideOpensOverThePageAndBackCloses() {
        showShell(0)
        showPerformanceGuide()
        rule.onNodeWithText("品牌专属").assertExists()
        activity.onBackPressedDispatcher.onBackPressed()
        rule.onNodeWithText("品牌专属").assertDoesNotExist()
        rule.onNodeWithTag("webPage").assertExists()
    }

    @Test
    fun searchOpensAServiceAndThePickerAddsAFavorite() {
        val service = allServices.first()
        // The favorites JSON the page returns once the toggle script runs.
        val added = """[{"name":"${service.name}","url":"${service.url}","addedAt":1}]"""
        // The page answers the toggle script with one favorite and the initial read with an empty
        // list.
        showShell(1, PageWebView(activity, mapOf(toggleFavoriteJs(service.name, service.url) to added, readFavoritesJs() to "[]")))
        rule.onNodeWithText("输入服务名称，如：跑分").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("跑分")
        rule.onAllNodesWithText("性能跑分测试").onLast().performClick()
        // Picking a result opens its page through the callback and closes the search screen.
        assertEquals(listOf<Any?>("paofen.html"), opened)
        rule.onNodeWithText("搜索服务").assertDoesNotExist()

        rule.onNodeWithText("收藏").performClick()
        rule.onNodeWithText("添加收藏").performClick()
        // Clicks the first 添加 button; once the picker closes, that service's name appears in the
        // favorites.
        rule.onAllNodesWithText("添加")[0].performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        rule.onNodeWithText(service.name).assertExists()
    }
}
