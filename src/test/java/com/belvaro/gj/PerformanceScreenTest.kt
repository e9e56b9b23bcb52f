/*
 * Drives the Compose PerformanceScreen inside a Robolectric activity, once with no Shizuku binder
 * and twice with one delivered through connectShizuku. Each test arranges the binder before
 * setting the screen content. It then clicks switches found by the label beside them and polls the
 * semantics tree for the text that results. The received binder, the registered listener and
 * MainActivity.shizukuService outlive a single test, so dropBinder clears all three after each
 * one.
 */
package com.belvaro.gj

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import app.ui.BinderReceivedListener
import com.belvaro.tool.MainActivity
import moe.shizuku.server.LocalShizukuService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rikka.shizuku.Shizuku

@RunWith(RobolectricTestRunner::class)
class PerformanceScreenTest {
    /**
     * The empty rule launches no activity of its own; it finds the Compose content that the host
     * activity sets through setContent.
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * The activity is built and resumed on first use; setup() runs create, start and resume, and
     * dropBinder destroys it through the same property.
     */
    private val host by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup() }
    private val activity get() = host.get()
    /**
     * Kept so that dropBinder can unregister the listener; it stays null in the test that never
     * connects.
     */
    private var listener: BinderReceivedListener? = null

    @After fun dropBinder() {
        host.destroy()
        listener?.let { Shizuku.removeBinderReceivedListener(it) }
        Shizuku.onBinderReceived(null, null)
        MainActivity.shizukuService = null
    }

    // Hands the stand-in server to the Shizuku API the way the app's start does, through the
    // binder-received listener MainActivity registers.
    private fun connectShizuku() {
        // The MainActivity handed to the listener is only built, not created, so none of its
        // lifecycle callbacks run.
        val received = BinderReceivedListener(Robolectric.buildActivity(MainActivity::class.java).get())
        listener = received
        Shizuku.addBinderReceivedListener(received)
        // The listener is added first so that it is registered when the binder arrives.
        Shizuku.onBinderReceived(LocalShizukuService(true), activity.packageName)
    }

    /**
     * Picks the toggleable node that has a sibling carrying the label, so a switch is found by the
     * text beside it rather than by its own text.
     */
    private fun switchOf(label: String) = rule.onNode(isToggleable() and hasAnySibling(hasText(label)))

    /**
     * Polls for up to 15 seconds until some node's text contains the given text as a substring,
     * because script output does not appear at once.
     */
    private fun waitForText(text: String) = rule.waitUntil(15000) {
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * onAllNodes with onFirst lets the banner text appear in more than one node without failing
     * the lookup.
     */
    @Test fun withoutShizukuTheBannerSaysItIsNotRunning() {
        activity.setContent { PerformanceScreen {} }
        rule.onAllNodesWithText("Shizuku 未连接").onFirst().assertExists()
        rule.onNodeWithText("请先启动 Shizuku").assertExists()
    }

    /**
     * The clicks open the brand tab, pick the brand and flip its switch; the output text shows the
     * script ran, and the true flag read from the preference file shows the choice was saved.
     */
    @Test fun aBrandSwitchRunsItsScriptThroughShizukuShowsTheOutputAndSavesItsFlag() {
        connectShizuku()
        activity.setContent { PerformanceScreen {} }
        rule.onNodeWithText("Shizuku 已连接").assertExists()
        rule.onNodeWithText("品牌专属").performClick()
        rule.onNodeWithText("荣耀").performClick()
        switchOf("全局高刷 120Hz").performClick()
        waitForText("高刷参数已写入，请锁屏再解锁观察是否生效。")
        val prefs = activity.getSharedPreferences("honor_perf_prefs", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("hz120", false))
    }

    /**
     * performScrollTo brings the WiFi switch into view before the click; because waitForText
     * matches substrings, only the failure prefix with its exit code is checked, not the rest of
     * the message.
     */
    @Test fun aFailingScriptShowsItsFailureText() {
        connectShizuku()
        activity.setContent { PerformanceScreen {} }
        switchOf("WiFi 提升").performScrollTo().performClick()
        waitForText("执行失败(code:127) 错误：")
    }
}
