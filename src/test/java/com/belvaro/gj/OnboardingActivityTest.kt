/*
 * Robolectric tests for OnboardingActivity that read and drive its Compose UI without a compose
 * rule. semanticsNodes walks the view tree down to each Compose root and flattens its unmerged
 * semantics tree. shownTexts first advances the main looper by the given time and then collects
 * every Text value. tap clicks the first clickable node whose subtree shows the label, then idles
 * for a second. The tests cover the first-start intro, the redirect on later starts, saving the
 * chosen language and mode, and the dialog shown for liquid glass below API 30.
 */
package com.belvaro.gj

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.belvaro.tool.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/**
 * RootForTest views hold the Compose semantics; other view groups are searched child by child.
 */
private fun semanticsNodes(view: View): List<SemanticsNode> = when (view) {
    is RootForTest -> withChildren(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Pre-order flattening: each node comes before its descendants.
 */
private fun withChildren(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::withChildren)

/**
 * A node without Text gives an empty list.
 */
private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The Compose texts the activity shows, after letting [millis] of its animations run. */
internal fun shownTexts(activity: Activity, millis: Long = 1000): List<String> {
    // Runs posted work and advances the simulated clock so that animations can finish.
    ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
    return semanticsNodes(activity.window.decorView).flatMap { it.texts() }
}

private fun tap(activity: Activity, label: String) = tap(activity.window.decorView, label)

private fun tap(root: View, label: String) {
    // In the unmerged tree a label is often a child of the clickable node, so each node's subtree
    // is searched. first throws if nothing matches.
    semanticsNodes(root)
        .first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && withChildren(node).any { label in it.texts() } }
        .config[SemanticsActions.OnClick].action!!()
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
}

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun resetLanguage() {
        // Language and completion are persisted and Tr keeps the loaded language, so each test
        // restores Chinese afterwards.
        OnboardingPrefs.completeOnboarding(context, "zh-CN")
        Tr.loadLanguage(context)
    }

    @Test
    fun firstStartShowsIntroWithCyclingSlogan() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        assertTrue(shownTexts(activity).containsAll(listOf("科技不再是高高在上\n而是服务于人民", "让科技触手可及", "下一步")))
        Thread.sleep(2600) // the slogan waits with delay(), which runs on the real clock
        assertTrue(shownTexts(activity).contains("Making technology within reach"))
        // A first start stays on the intro without launching anything.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun laterStartOpensMainActivityInTheSavedLanguage() {
        OnboardingPrefs.completeOnboarding(context, "en")
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // With onboarding done, the activity forwards to MainActivity at once and finishes.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        // The saved English language is already loaded into Tr.
        assertEquals("Cancel", Tr.translate("取消"))
    }

    @Test
    fun finishingSavesLanguageModeAndCompletion() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // After English is chosen the buttons read Next, so the later labels are in English.
        listOf("下一步", "English", "Next", "Miuix", "Next").forEach { tap(activity, it) }
        assertTrue(shownTexts(activity).contains("Welcome to BelvaRo Tool — thank you for your support!"))
        tap(activity, "Get Started")
        val onboarding = context.getSharedPreferences("onboarding_prefs", 0)
        assertTrue(onboarding.getBoolean("done", false))
        assertEquals("en", onboarding.getString("lang", null))
        // Choosing Miuix stores ui mode 2.
        assertEquals(2, context.getSharedPreferences("ui_mode_prefs", 0).getInt("ui_mode", -1))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun liquidGlassBelowApi30WarnsAndOffersClassic() {
        // Kept so the finally block can restore the real value.
        val sdk = Build.VERSION.SDK_INT
        // Pretends the device runs API 29.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
            // Two 下一步 taps keep Chinese and reach the interface choice.
            listOf("下一步", "下一步", "液态玻璃").forEach { tap(activity, it) }
            // The warning is shown in a dialog window, so its own decor view is searched.
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            assertTrue(semanticsNodes(dialog).any { "您的手机不支持此界面，显示可能会异常。建议选择经典/Miuix。" in it.texts() })
            tap(dialog, "改用经典")
            listOf("下一步", "开始使用").forEach { tap(activity, it) }
            // Switching to classic stores ui mode 0.
            assertEquals(0, context.getSharedPreferences("ui_mode_prefs", 0).getInt("ui_mode", -1))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
