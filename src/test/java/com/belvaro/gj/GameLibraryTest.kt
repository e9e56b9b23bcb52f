/*
 * Robolectric and Compose tests for the game library screen. The game list and game code are
 * served from the stubs/hostserver folder by PlaceholderHosts, and only inside each use block, so
 * fetches outside that block fail. The tests check rank order, hiding and name filtering, the
 * error-and-retry path, and reuse of cached game code. openGame clicks a name, waits for a WebView
 * to appear in the activity's view tree, and returns the HTML loaded into it. closeGame presses
 * back and waits for the list again.
 */
package com.belvaro.gj

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import hostserver.PlaceholderHosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GameLibraryTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Built lazily, so the activity starts only when a test first touches it.
     */
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }
    private val served = File("stubs/hostserver")

    private fun show() = activity.setContent { GameLibraryContent() }

    /**
     * Waits up to 20 seconds for at least one node showing the text.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(20000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Vertical position of the node in the root, used to compare the order of list entries on
     * screen.
     */
    private fun y(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y

    @Test
    fun servedListShowsEnabledGamesByRankAndFiltersByName() {
        PlaceholderHosts(served).use {
            show()
            waitForText("贪吃蛇")
        }
        // Smaller y means higher on screen: the 排行榜 header sits above tetris, which sits above
        // snake.
        assertTrue(y("排行榜") < y("俄罗斯方块") && y("俄罗斯方块") < y("贪吃蛇"))
        // This entry is in the served data but must not be listed.
        rule.onNodeWithText("旧版赛车").assertDoesNotExist()
        // Typing into the only text field filters the list by name.
        rule.onNode(hasSetTextAction()).performTextInput("贪吃")
        rule.onNodeWithText("俄罗斯方块").assertDoesNotExist()
        rule.onNodeWithText("贪吃蛇").assertExists()
    }

    @Test
    fun failedFetchShowsTheErrorAndRetryLoadsAgain() {
        // No hosts are served yet, so the first fetch fails and the retry button appears.
        show()
        waitForText("重试")
        rule.onNodeWithText("游戏列表加载失败", substring = true).assertExists()
        PlaceholderHosts(served).use {
            rule.onNodeWithText("重试").performClick()
            waitForText("贪吃蛇")
        }
        rule.onNodeWithText("重试").assertDoesNotExist()
    }

    private fun openGame(name: String): String {
        rule.onAllNodesWithText(name).onFirst().performClick()
        rule.waitUntil(20000) { playerWebView() != null }
        // The shadow records the HTML passed to loadDataWithBaseURL, which is the game code that
        // was opened.
        return shadowOf(playerWebView()).lastLoadDataWithBaseURL.data
    }

    private fun closeGame() {
        activity.onBackPressedDispatcher.onBackPressed()
        waitForText("排行榜")
    }

    /**
     * Depth-first search that returns the first WebView found under the given view, or null if
     * there is none.
     */
    private fun playerWebView(view: View = activity.window.decorView): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun gameCodeIsCachedAndReusedWhileItsVersionStays() {
        // Seeds the game code cache in the app's files directory before the screen loads.
        val codeDir = File(activity.filesDir, "game_code").apply { mkdirs() }
        // Cached under an older version than the list's 2: fetched again.
        File(codeDir, "tetris.json").writeText("""{"id":"tetris","version":1,"html":"old tetris"}""")
        val snake = File(served, "updates.example/games/snake/index.html").readText()
        PlaceholderHosts(served).use {
            show()
            waitForText("贪吃蛇")
            assertEquals(snake, openGame("贪吃蛇"))
            // The library stays flagged as visible while a game is open.
            assertTrue(isGameLibraryVisible.value)
            closeGame()
            assertEquals(File(served, "updates.example/games/tetris/index.html").readText(), openGame("俄罗斯方块"))
            closeGame()
        }
        // The server is gone: the same version opens from the cache.
        assertEquals(snake, openGame("贪吃蛇"))
        closeGame()
    }
}
