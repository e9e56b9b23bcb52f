/*
 * Builds a Compose settings screen of mode switches, tweak toggles, an animation-scale card and a
 * battery card, plus the handlers behind its switches. renderPerformanceOptions reads two switch
 * states from the "extra_perf_prefs" preferences and lays out the rows. It gives each row a
 * callback that is kept in the composer and rebuilt only when an argument it captures is flagged
 * as changed. The Oppo and Xiaomi handlers all follow one order: write the MutableState so readers
 * redraw, store the flag under a short preference key, then pass a label and a script string to
 * the (String, String) callback. Many small public functions only forward to other functions, some
 * with their arguments reordered.
 */
package com.belvaro.gj

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import kotlinx.coroutines.CoroutineScope
import app.ui.AboutCardClick
import app.ui.ArgBoundLambda
import app.ui.ComposeHelper
import app.ui.PerformanceOptionsUpdater
import app.ui.PreferenceChangeListener
import app.ui.PreferenceToggleCallback
import app.ui.ScopeHelper
import java.util.Arrays
import java.util.Locale

/**
 * titleColor styles the "更多优化" heading and subtitleColor the footnote text; both are built once,
 * when the file's top-level values are initialised, through ColorKt.d.
 */
private val titleColor = ColorKt.d(4279179050L)
private val subtitleColor = ColorKt.d(4284773515L)
private val accentColor = ColorKt.d(4283207167L)

/**
 * These set and read helpers each only write or return state.value; setting a value makes Compose
 * recompose whatever read that state.
 */
private fun setSwitchState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setPendingState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readSwitchState2(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Maps true to "performance" and false to the empty string; renderPerformanceOptions checks the
 * first switch when its title argument equals "performance", so these strings must stay in step.
 */
private fun notifyPerformanceChange(function: (String) -> Unit, value: Boolean): Unit {
    function(if (value) "performance" else "")
    return Unit
}

private fun setOptionState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun clearBrandEntry(state: MutableState<BrandEntry?>): Unit {
    setBrandEntry(state, null)
    return Unit
}

private fun setEnabledState2(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setVisibleState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readOptionState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setActiveState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readVisibleState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun readEnabledState3(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setChoiceState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readPendingState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setCheckedState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readActiveState2(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun readChoiceState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun readCheckedState(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun notifyPerformanceModeChange(function: (Boolean) -> Unit, value: Boolean): Unit {
    return invokeToggleCallback(function, value)
}

fun renderModePanel(function: (String) -> Unit, changed: Int, composer: Composer, changed2: Int): Unit {
    return BrandSelectorWithScope(function, changed, composer, changed2)
}

/**
 * These public wrappers only forward their call. Several change the argument order on the way:
 * applyModeSetting, applyModeOption and applyModeChoice pass function and state before
 * preferences, so check the order of the target function before editing a call.
 */
fun applyPerformanceSetting(key: String, preferences: SharedPreferences, function: (String, String) -> Unit, state: MutableState<Boolean>, enabled: Boolean): Unit {
    return persistPreferenceFlag(key, preferences, function, state, enabled)
}

fun applyModeSetting(key: String, preferences: SharedPreferences, function: (String, String) -> Unit, state: MutableState<Boolean>, enabled: Boolean): Unit {
    return applyHzSetting(key, function, state, preferences, enabled)
}

fun applyPerformanceOption(key: String, preferences: SharedPreferences, function: (String, String) -> Unit, state: MutableState<Boolean>, enabled: Boolean): Unit {
    return handlePreferenceChange(key, preferences, function, state, enabled)
}

fun applyModeOption(key: String, preferences: SharedPreferences, function: (String, String) -> Unit, state: MutableState<Boolean>, enabled: Boolean): Unit {
    return applyBrandSettings(key, function, state, preferences, enabled)
}

fun applyModeChoice(key: String, preferences: SharedPreferences, function: (String, String) -> Unit, state: MutableState<Boolean>, enabled: Boolean): Unit {
    return applyDelaySetting(key, function, state, preferences, enabled)
}

fun applyOptionWithScope(preferences: SharedPreferences, state: MutableState<Boolean>, state1: MutableState<Float>, scope: CoroutineScope, context: Context, state2: MutableState<Boolean>, enabled: Boolean): Unit {
    return applyAlphaSetting(preferences, state, state1, scope, context, state2, enabled)
}

fun applyHz144Option(key: String, function: (String, String) -> Unit, state: MutableState<Boolean>, preferences: SharedPreferences, state1: MutableState<Boolean>, enabled: Boolean): Unit {
    return applyHz144Toggle(key, function, state, preferences, state1, enabled)
}

fun resetBrandState(state: MutableState<Boolean>): Unit {
    return disableState(state)
}

fun renderActionButton(onClick: () -> Unit, changed: Int, composer: Composer, changed2: Int): Unit {
    return ActionItemWrapper(onClick, changed, composer, changed2)
}

fun renderSliderSection(enabled: Boolean, function: (String, String) -> Unit, state: MutableFloatState): Unit {
    return resetBatteryLevel(enabled, function, state)
}

fun runIfEnabled(enabled: Boolean, onClick: () -> Unit): Unit {
    return invokeIfEnabled(enabled, onClick)
}

/**
 * changed or 1 sets the lowest bit before the value goes through RecomposeScopeImplKt.a; changed2
 * is not passed on.
 */
private fun renderTitledItem(title: String, subtitle: String, function: (String, String) -> Unit, function1: () -> Unit, changed: Int, composer: Composer, changed2: Int): Unit {
    renderTitledContent(title, subtitle, function, function1, composer, RecomposeScopeImplKt.a(changed or 1))
    return Unit
}

// Mode switches, extra tweaks (WiFi, touch, Scene, animation scale) and the battery card.
private fun renderPerformanceOptions(key: String?, key1: String, index: Int, title: String, enabled: Boolean, checked: Boolean, onModeChange: (String) -> Unit, onWifiChange: (Boolean) -> Unit, onTouchChange: (Boolean) -> Unit, function: (String, String) -> Unit, function1: (String, String) -> Unit, onClick: () -> Unit, composer: Composer, changed: Int, changed2: Int) {
    // Every composer call below goes through composerImpl, the value returned by p.
    val composerImpl: ComposerImpl = composer.p(68936216)
    var dirty: Int
    // dirty starts from changed. For each parameter whose slot the caller left at zero, a flag is
    // added depending on the check on that argument: 4 or 2 for key, 256 or 128 for index, and so
    // on, each shifted into that parameter's own bit range. key1 and onClick are never checked
    // here.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.K(key)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(index)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.K(title)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.d(enabled)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.d(checked)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.l(onModeChange)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.l(onWifiChange)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.l(onTouchChange)) 67108864 else 33554432)
    }
    // function's slot is 0x30000000, so it adds 536870912 or 268435456; later the callbacks that
    // capture function test for exactly 536870912.
    val dirtyAll = if ((0x30000000 and changed) == 0) dirty or (if (composerImpl.l(function)) 536870912 else 268435456) else dirty
    var dirty2: Int
    // function1 is tracked in changed2's lowest slot, 4 or 2, because changed has no room left.
    if ((changed2 and 6) == 0) {
        dirty2 = changed2 or (if (composerImpl.l(function1)) 4 else 2)
    } else {
        dirty2 = changed2
    }
    // The second argument to C is false only when every masked slot of dirtyAll reads as 2 and
    // dirty2's low bits also read 2. For example, if every parameter slot holds 2, dirtyAll and
    // 0x12492483 equals 306783362, so the whole column depends on C's answer.
    if (composerImpl.C(dirtyAll and 1, (dirtyAll and 0x12492483) != 306783362 || (dirty2 and 3) != 2)) {
        // The Android Context comes from the composition local b; it is needed only to open the
        // preferences.
        val context = composerImpl.v(AndroidCompositionLocals_androidKt.b) as Context
        // The preferences are opened with mode 0 (private) and stored through E only when the
        // stored value equals empty, so getSharedPreferences runs just once for this slot.
        var saved = composerImpl.g()
        val empty = Composer.Companion.a
        if (saved == empty) {
            saved = context.getSharedPreferences("extra_perf_prefs", 0)
            composerImpl.E(saved)
        }
        val preferences = saved as SharedPreferences
        val cachedState = composerImpl.g()
        // Switch state for the "wifi" key, default false, is created from preferences only when
        // the slot is empty; otherwise the stored object is cast back, which assumes the slot
        // still holds a MutableState<Boolean>.
        val state = (if (cachedState == empty) ComposeHelper.booleanPrefState(preferences, "wifi", false, composerImpl) else cachedState) as MutableState<Boolean>
        val cachedState2 = composerImpl.g()
        // Same pattern for the "touch_pro" key, read from the next slot, so the order of these
        // reads must not change.
        val state1 = (if (cachedState2 == empty) ComposeHelper.booleanPrefState(preferences, "touch_pro", false, composerImpl) else cachedState2) as MutableState<Boolean>
        val modifier = PaddingKt.g(ScrollKt.b(SizeKt.c, ScrollKt.a(composerImpl), true), 18.0f, 12.0f)
        val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composerImpl, 0)
        val hashCode = java.lang.Long.hashCode(composerImpl.T)
        val map: PersistentCompositionLocalMap = composerImpl.P()
        val modifier1 = ComposedModifierKt.d(composerImpl, modifier)
        val nodeFactory = ComposeUiNode.Companion.b
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.t(nodeFactory)
        } else {
            composerImpl.A()
        }
        Updater.b(composerImpl, policy, ComposeUiNode.Companion.f)
        Updater.b(composerImpl, map, ComposeUiNode.Companion.e)
        val nodeSetter = ComposeUiNode.Companion.g
        // The composite hash is rewritten when S is set or when the stored value differs from
        // hashCode.
        if (composerImpl.S || composerImpl.g() != hashCode) {
            ComposeHelper.updateCompositeHash(hashCode, composerImpl, hashCode, nodeSetter)
        }
        Updater.b(composerImpl, modifier1, ComposeUiNode.Companion.d)
        // For each switch row the third argument is true when key equals that row's label, and the
        // fourth is true when key is null.
        val isPerformanceTab = title == "performance"
        val isPerformanceTitle = key == "性能模式"
        val noTitle = key == null
        // brandBits holds onModeChange's slot; it equals 1048576 when the check on onModeChange
        // gave that value. Both mode rows then rebuild their ArgBoundLambda, and they differ only
        // in the 8 or 9 they bind.
        val brandBits = dirtyAll and 0x380000
        val brandSet = if (brandBits == 1048576) 1 else 0
        var modeLambda = composerImpl.g()
        if (brandSet != 0 || modeLambda == empty) {
            modeLambda = ArgBoundLambda(8, onModeChange)
            composerImpl.E(modeLambda)
        }
        SettingSwitchRow("性能模式", isPerformanceTab, isPerformanceTitle, noTitle, modeLambda as (Boolean) -> Unit, composerImpl, 6)
        val isBalancedTab = title == "balanced"
        val isBalancedTitle = key == "均衡模式"
        val noTitle2 = key == null
        val brandSet2 = if (brandBits == 1048576) 1 else 0
        var balancedLambda = composerImpl.g()
        if (brandSet2 != 0 || balancedLambda == empty) {
            balancedLambda = ArgBoundLambda(9, onModeChange)
            composerImpl.E(balancedLambda)
        }
        SettingSwitchRow("均衡模式", isBalancedTab, isBalancedTitle, noTitle2, balancedLambda as (Boolean) -> Unit, composerImpl, 6)
        // The "墓碑模式" row shows the enabled argument and reports through onWifiChange. Its lambda
        // is rebuilt when onWifiChange's slot equals 8388608.
        val isPowerTitle = key == "墓碑模式"
        val noTitle3 = key == null
        val boostBits = if ((dirtyAll and 0x1c00000) == 8388608) 1 else 0
        var boostLambda = composerImpl.g()
        if (boostBits != 0 || boostLambda == empty) {
            boostLambda = ArgBoundLambda(10, onWifiChange)
            composerImpl.E(boostLambda)
        }
        // enabled's flag sits in bits 0xe000; shifting right by 9 moves it to 0x70. For example,
        // 16384 becomes 32, which is passed in the next row's second-argument slot alongside the
        // constant 6.
        SettingSwitchRow("墓碑模式", enabled, isPowerTitle, noTitle3, boostLambda as (Boolean) -> Unit, composerImpl, (dirtyAll shr 9 and 0x70) or 6)
        val isPowerSaveTitle = key == "省电模式"
        val noTitle4 = key == null
        // The "省电模式" row shows checked and reports through onTouchChange. Its slot is tested
        // against 67108864, and checked's bits, from 0x70000, are moved down by 12 into 0x70.
        val powerBits = if ((dirtyAll and 0xe000000) == 67108864) 1 else 0
        var powerLambda = composerImpl.g()
        if (powerBits != 0 || powerLambda == empty) {
            powerLambda = ArgBoundLambda(11, onTouchChange)
            composerImpl.E(powerLambda)
        }
        SettingSwitchRow("省电模式", checked, isPowerSaveTitle, noTitle4, powerLambda as (Boolean) -> Unit, composerImpl, (dirtyAll shr 12 and 0x70) or 6)
        val spacerModifier = Modifier.Companion.c
        SpacerKt.a(composerImpl, SizeKt.e(spacerModifier, 6.0f))
        val fontSize = TextUnitKt.c(14)
        val fontWeight = FontWeight.j
        TextKt.b("更多优化", null, titleColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597830, 0,
                262058)
        SpacerKt.a(composerImpl, SizeKt.e(spacerModifier, 8.0f))
        val wifiOn = readChoiceState(state)
        val isWifiTitle = key == "WiFi 提升"
        val noTitle5 = key == null
        // The WiFi callback captures key, preferences, function and state, so it is rebuilt if
        // key's slot reads 4, if the check on preferences is true, or if function's slot reads
        // 536870912.
        val prefBits = dirtyAll and 0xe
        val prefChanged = (prefBits == 4) or composerImpl.l(preferences)
        val callbackBits = dirtyAll and 0x70000000
        val prefChanged2 = prefChanged or (callbackBits == 536870912)
        var wifiCallback = composerImpl.g()
        if (prefChanged2 || wifiCallback == empty) {
            val wifiToggle = PreferenceToggleCallback(key, preferences, function, state, 0)
            composerImpl.E(wifiToggle)
            wifiCallback = wifiToggle
        }
        SettingSwitchRow("WiFi 提升", wifiOn, isWifiTitle, noTitle5, wifiCallback as (Boolean) -> Unit, composerImpl, 6)
        val touchOn = readCheckedState(state1)
        val isTouchTitle = key == "增强触控 Pro"
        val noTitle6 = key == null
        val isTouchChanged = prefBits == 4
        val touchChanged = composerImpl.l(preferences) or isTouchChanged or (callbackBits == 536870912)
        var touchCallback = composerImpl.g()
        if (touchChanged || touchCallback == empty) {
            // The touch row uses the same PreferenceToggleCallback class with state1 and
            // discriminator 1 instead of 0, under the same rebuild conditions.
            touchCallback = PreferenceToggleCallback(key, preferences, function, state1, 1)
            composerImpl.E(touchCallback)
        }
        SettingSwitchRow("增强触控 Pro", touchOn, isTouchTitle, noTitle6, touchCallback as (Boolean) -> Unit, composerImpl, 6)
        val isSceneTitle = key == "激活 Scene"
        val noTitle7 = key == null
        val callbackSet = if (callbackBits == 536870912) 1 else 0
        var sceneCallback = composerImpl.g()
        // The Scene card's callback captures only function, so only function's slot or an empty
        // slot rebuilds it; key does not matter here.
        if (callbackSet != 0 || sceneCallback == empty) {
            sceneCallback = ScopeHelper(18, function)
            composerImpl.E(sceneCallback)
        }
        ActionCard("激活 Scene", "执行 com.omarea.vtools 的 up.sh", isSceneTitle, noTitle7, sceneCallback as () -> Unit, composerImpl, 54)
        // animOn starts false and lives only in the composer, so its value is not kept in
        // preferences.
        var animState = composerImpl.g()
        if (animState == empty) {
            animState = SnapshotStateKt.e(false)
            composerImpl.E(animState)
        }
        val animOn = animState as MutableState<Boolean>
        var scaleState = composerImpl.g()
        // The scale is read from "anim_scale", default 1.0f, only when the slot is empty. A later
        // change to that preference made elsewhere is not picked up by this stored state.
        if (scaleState == empty) {
            scaleState = SnapshotStateKt.e(preferences.getFloat("anim_scale", 1.0f))
            composerImpl.E(scaleState)
        }
        val values = arrayOfNulls<Any>(1)
        val scaleValue = scaleState as MutableState<Float>
        val locale = Locale.US
        values[0] = readFloatState(scaleValue)
        // Locale.US keeps the dot as the decimal separator; a scale of 1.0f shows as "1.00".
        val scaleText = String.format(locale,
                "当前缩放 %.2f，点开可调 0.00 - 10.00", *Arrays.copyOf(values, 1))
        val noTitle8 = key == null
        var animClick = composerImpl.g()
        if (animClick == empty) {
            // The card's click lambda and the dialog's dismiss lambda both wrap animOn, with 26
            // and 27 as their discriminators, and are created once because animOn never changes
            // identity.
            animClick = AboutCardClick(animOn, 26)
            composerImpl.E(animClick)
        }
        ActionCard("动画微调", scaleText, false, noTitle8, animClick as () -> Unit, composerImpl, 24966)
        // The slider dialog is composed only while isOptionSelected(animOn) is true. The two
        // branches pass different numbers to L.
        if (isOptionSelected(animOn)) {
            composerImpl.L(1832743189)
            val scaleFloat = readFloatState(scaleValue)
            var sliderClose = composerImpl.g()
            if (sliderClose == empty) {
                sliderClose = AboutCardClick(animOn, 27)
                composerImpl.E(sliderClose)
            }
            val sliderDismiss = sliderClose as () -> Unit
            // The slider listener captures preferences, function and scaleValue, and is rebuilt
            // when preferences or function is flagged; scaleValue comes from a slot that is never
            // replaced.
            val sliderChanged = composerImpl.l(preferences) or (callbackBits == 536870912)
            var sliderChange = composerImpl.g()
            if (sliderChanged || sliderChange == empty) {
                sliderChange = PreferenceChangeListener(preferences, function, scaleValue)
                composerImpl.E(sliderChange)
            }
            SliderDialog(scaleFloat, sliderDismiss, sliderChange as (Float) -> Unit, composerImpl, 48)
        } else {
            composerImpl.L(1818088032)
        }
        composerImpl.U(false)
        val smallSize = TextUnitKt.c(11)
        val largeSize = TextUnitKt.c(16)
        TextKt.b("性能/均衡只能保留一个；手动关闭会执行「恢复默认」，被另一个开关顶掉时不会执行命令。",
                null, subtitleColor, smallSize, null, 0L, null, largeSize, 0, false, 0, 0, null, composerImpl, 24966, 48, 260074)
        SpacerKt.a(composerImpl, SizeKt.e(spacerModifier, 14.0f))
        // index's flag in 0x380 shifted right by 6 lands in 0xe; for example, 256 becomes 4.
        // function1's flag from dirty2 shifted left by 3 lands in 0x70, matching
        // renderBatteryCard's first two parameter slots.
        renderBatteryCard(index, function1, composerImpl, (dirtyAll shr 6 and 0xe) or (dirty2 shl 3 and 0x70))
        SpacerKt.a(composerImpl, SizeKt.e(spacerModifier, 18.0f))
        composerImpl.U(true)
    } else {
        // When C returns false, no part of the column is emitted and u is called instead.
        composerImpl.u()
    }
    // When W returns a scope, it receives a PerformanceOptionsUpdater holding every argument and
    // the original changed and changed2, not the computed dirty values.
    val recomposeScope: RecomposeScopeImpl? = composerImpl.W()
    if (recomposeScope != null) {
        recomposeScope.d = PerformanceOptionsUpdater(key, key1, index, title, enabled, checked, onModeChange, onWifiChange,
                onTouchChange, function, function1, onClick, changed, changed2)
    }
}

private fun renderActionRow(key: String, function: (String, String) -> Unit, changed: Int, composer: Composer, changed2: Int): Unit {
    // As with renderTitledItem, changed has its lowest bit set before RecomposeScopeImplKt.a;
    // changed2 is dropped.
    renderOppoSection(key, function, composer, RecomposeScopeImplKt.a(changed or 1))
    return Unit
}

/**
 * apply() updates the in-memory preferences at once and writes to disk asynchronously without
 * reporting failure.
 */
private fun saveBooleanPref(preferences: SharedPreferences, key: String, value: Boolean) {
    preferences.edit().putBoolean(key, value).apply()
}

/**
 * The state is written first so the switch redraws even before the command runs. The flag is
 * stored under "co16", and the on and off scripts go out with different labels.
 */
private fun applyOppoPerformanceOption(function: (String, String) -> Unit, state: MutableState<Boolean>, preferences: SharedPreferences, value: Boolean): Unit {
    setFlag(state, value)
    saveBooleanPref(preferences, "co16", value)
    if (value) {
        function("oppo 超级性能", OppoScripts.superPerformanceOn())
    } else {
        function("oppo 超级性能关闭", OppoScripts.superPerformanceOff())
    }
    return Unit
}

/**
 * Stores under "hz", the same key the Xiaomi refresh handler uses; both use whatever preferences
 * object they are given.
 */
private fun applyOppoRefreshRate(function: (String, String) -> Unit, state: MutableState<Boolean>, preferences: SharedPreferences, value: Boolean): Unit {
    setHzState(state, value)
    saveBooleanPref(preferences, "hz", value)
    if (value) {
        function("oppo 全局高刷", OppoScripts.globalHighRefreshOn())
    } else {
        function("oppo 全局高刷关闭", OppoScripts.globalHighRefreshOff())
    }
    return Unit
}

private fun applyOppoStatusBarSetting(function: (String, String) -> Unit, state: MutableState<Boolean>, preferences: SharedPreferences, value: Boolean): Unit {
    setVisibleState(state, value)
    saveBooleanPref(preferences, "sec", value)
    if (value) {
        function("oppo 状态栏秒", OppoScripts.statusBarSecondsOn())
    } else {
        function("oppo 状态栏秒关闭", OppoScripts.statusBarSecondsOff())
    }
    return Unit
}

/**
 * Stores under "pro" and sends the Pro on or off script.
 */
private fun applyMode2(function: (String, String) -> Unit, state: MutableState<Boolean>, preferences: SharedPreferences, value: Boolean): Unit {
    setProState(state, value)
    saveBooleanPref(preferences, "pro", value)
    if (value) {
        function("oppo 超级性能Pro", OppoScripts.superPerformanceProOn())
    } else {
        function("oppo 超级性能Pro关闭", OppoScripts.superPerformanceProOff())
    }
    return Unit
}

/**
 * The Xiaomi handlers store through putBooleanPref rather than saveBooleanPref, but they keep the
 * same state, then preference, then command order.
 */
private fun applyXiaomiDailySetting(function: (String, String) -> Unit, state: MutableState<Boolean>, preferences: SharedPreferences, value: Boolean): Unit {
    setCheckedState(state, value)
    putBooleanPref(preferences, "daily", value)
    if (value) {
        function("小米 日常", XiaomiScripts.dailyOn())
    } else {
        function("小米 日常关闭", XiaomiScripts.dailyOff())
    }
    return Unit
}

private fun applyXiaomiSqueezeSetting(function: (String, String) -> Unit, state: MutableState<Boolean>, preferences: SharedPreferences, value: Boolean): Unit {
    setSqueezeState(state, value)
    putBooleanPref(preferences, "squeeze", value)
    if (value) {
        function("小米 榨干", XiaomiScripts.squeezeOn())
    } else {
        function("小米 榨干关闭", XiaomiScripts.squeezeOff())
    }
    return Unit
}

/**
 * Turning this off only updates the state and the "hz" flag; no command is passed to function.
 */
private fun applyXiaomiRefreshSetting(function: (String, String) -> Unit, state: MutableState<Boolean>, preferences: SharedPreferences, value: Boolean): Unit {
    setPendingState(state, value)
    putBooleanPref(preferences, "hz", value)
    if (value) {
        function("小米 高刷", XiaomiScripts.highRefreshOn())
    }
    return Unit
}

/**
 * Public entry point that forwards unchanged to applyOppoPerformanceOption.
 */
fun toggleOppoPerformance(function: (String, String) -> Unit, state: MutableState<Boolean>, preferences: SharedPreferences, value: Boolean): Unit {
    return applyOppoPerformanceOption(function, state, preferences, value)
}
