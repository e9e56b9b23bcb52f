/*
 * Builds parts of a Jetpack Compose performance-settings screen and routes user actions from it to
 * script-running code. Composables keep slider values in Compose state objects and read or write
 * them through small accessor helpers. On a confirm, a slider release or a button press, they pass
 * that state, or its value, to handlers that take a runScript callback or a CoroutineScope. Most
 * private handlers forward their arguments unchanged to another function, so the UI lambdas stay
 * one-liners. Toggle handlers first update the visible state, then save a flag in
 * SharedPreferences, then run an on or off script.
 */
package com.belvaro.gj

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Shared palette for the panels below. The 0xFF prefix makes each colour fully opaque.
 */
private val titleColor = Color(0xFF0F172A)
private val subtitleColor = Color(0xFF64748B)
private val accentColor = Color(0xFF4C8DFF)

@Composable
private fun renderScaleConfirmButton(onConfirm: (Float) -> Unit, onDismiss: () -> Unit, scale: MutableState<Float>) {
    Button(onClick = { onSliderConfirm(onConfirm, onDismiss, scale) }) {
        Text("确定")
    }
}

@Composable
private fun renderScaleDismissButton(onDismiss: () -> Unit) {
    Button(onClick = onDismiss) {
        Text("取消")
    }
}

@Composable
private fun renderScaleContent(scale: MutableState<Float>) {
    Column {
        Text(
            text = String.format(Locale.US, "%.2f", readSliderState(scale)),
            color = accentColor,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(6.dp))
        Slider(
            value = readSliderState(scale),
            onValueChange = { setSliderState(scale, it) },
            valueRange = 0f..10f,
            colors = SliderDefaults.colors(
                thumbColor = accentColor,
                activeTrackColor = accentColor,
                inactiveTrackColor = Color(0xFFDCE3EE)
            )
        )
        Text(
            text = "0.00 - 10.00，精确到 0.01，应用到窗口/过渡/动画时长缩放",
            color = subtitleColor,
            fontSize = 11.sp
        )
    }
}

@Composable
private fun renderBatteryPanel(shizukuStatus: Int, onRunScript: (String, String) -> Unit) {
    // A status of 1 means Shizuku is connected
    val connected = shizukuStatus == 1
    // Starts at 50%. `remember` keeps the value across recompositions only while this composable
    // stays in the composition.
    val level = remember { mutableFloatStateOf(50f) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF7F9FC), RoundedCornerShape(18.dp))
            .padding(horizontal = 18.dp, vertical = 14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "电量魔法师",
                color = titleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = "${getSliderValue(level).toInt()}%",
                color = accentColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.height(2.dp))
        Text(
            text = "拖动滑杆伪装电量显示，点下方按钮恢复真实电量",
            color = subtitleColor,
            fontSize = 11.sp
        )
        // onValueChange fires continuously and only moves the state, while onValueChangeFinished
        // fires once when the drag ends. The release handler therefore gets the state once, at the
        // final position, instead of on every intermediate value.
        Slider(
            value = getSliderValue(level),
            onValueChange = { setSliderFloat(level, it) },
            valueRange = 1f..100f,
            onValueChangeFinished = { onBatterySliderReleased(connected, onRunScript, level) },
            colors = SliderDefaults.colors(
                thumbColor = accentColor,
                activeTrackColor = accentColor,
                inactiveTrackColor = Color(0xFFDCE3EE)
            )
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Manual apply path. It gets the same connected flag, callback and state as the
            // release handler.
            Button(onClick = { applyBatteryLevel(connected, onRunScript, level) }) {
                Text("应用")
            }
            Spacer(Modifier.weight(1f))
            // When disconnected, the hint turns red and warns that Shizuku is not connected. When
            // connected, it says the value is applied automatically after sliding.
            Text(
                text = if (connected) "滑动后自动执行" else "Shizuku 未连接",
                color = if (connected) subtitleColor else Color(0xFFDC2626),
                fontSize = 11.sp
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // These two actions get no level state, since neither needs a slider value.
            Button(onClick = { restoreBatteryLevel(connected, onRunScript) }) {
                Text("恢复真实电量")
            }
            Button(onClick = { stopBatteryDisguise(connected, onRunScript) }) {
                Text("停止伪装")
            }
        }
    }
}

private fun getSliderValue(value: MutableFloatState): Float = value.floatValue

private fun setSliderFloat(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

/**
 * Reads the value before calling onDismiss, so the confirm callback always receives the value that
 * was current at the click.
 */
private fun onSliderConfirm(onSliderConfirm: (Float) -> Unit, onDismiss: () -> Unit, sliderValue: MutableState<Float>) {
    onSliderConfirm(readSliderState(sliderValue))
    onDismiss()
}

/**
 * Like the read/set pairs below, these helpers only read or assign MutableState.value. Assigning
 * triggers recomposition of any composable that reads that state.
 */
private fun readSwitchState(state: MutableState<Boolean>): Boolean = state.value

private fun setSqueezeEnabled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readCheckedState(state: MutableState<Boolean>): Boolean = state.value

private fun setDailyEnabled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readEnabledState(state: MutableState<Boolean>): Boolean = state.value

private fun setEnabledFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readToggleState(state: MutableState<Boolean>): Boolean = state.value

private fun setToggleState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Like the handlers that follow, this passes its arguments unchanged to a worker function, in the
 * same order.
 */
private fun onPerformanceModeSelected(
    preferences: SharedPreferences,
    enabledState: MutableState<Boolean>,
    modeState: MutableState<String>,
    scope: CoroutineScope,
    context: Context,
    outputState: MutableState<String>,
    mode: String
) {
    selectPerformanceMode(preferences, enabledState, modeState, scope, context, outputState, mode)
}

private fun onModeSwitchChanged(
    preferences: SharedPreferences,
    enabledState: MutableState<Boolean>,
    modeState: MutableState<String>,
    scope: CoroutineScope,
    context: Context,
    outputState: MutableState<String>,
    enabled: Boolean
) {
    applyModeSwitch(preferences, enabledState, modeState, scope, context, outputState, enabled)
}

private fun onModeToggleChanged(
    preferences: SharedPreferences,
    enabledState: MutableState<Boolean>,
    modeState: MutableState<String>,
    scope: CoroutineScope,
    context: Context,
    outputState: MutableState<String>,
    enabled: Boolean
) {
    applyModeToggle(preferences, enabledState, modeState, scope, context, outputState, enabled)
}

private fun onScriptToggleChanged(
    key: String,
    runScript: (String, String) -> Unit,
    checkedState: MutableState<Boolean>,
    preferences: SharedPreferences,
    enabled: Boolean
) {
    applyScriptToggle(key, runScript, checkedState, preferences, enabled)
}

private fun onScriptSwitchChanged(
    key: String,
    runScript: (String, String) -> Unit,
    checkedState: MutableState<Boolean>,
    preferences: SharedPreferences,
    enabled: Boolean
) {
    applyScriptSwitch(key, runScript, checkedState, preferences, enabled)
}

private fun onScriptFlagChanged(
    key: String,
    runScript: (String, String) -> Unit,
    checkedState: MutableState<Boolean>,
    preferences: SharedPreferences,
    enabled: Boolean
) {
    applyScriptFlag(key, runScript, checkedState, preferences, enabled)
}

/**
 * The click and confirm entry points both call runPerformanceScript with identical arguments.
 */
private fun onRunScriptClicked(
    scope: CoroutineScope,
    runningState: MutableState<Boolean>,
    context: Context,
    outputState: MutableState<String>,
    name: String,
    script: String
) {
    runPerformanceScript(scope, runningState, context, outputState, name, script)
}

private fun onRunScriptConfirmed(
    scope: CoroutineScope,
    runningState: MutableState<Boolean>,
    context: Context,
    outputState: MutableState<String>,
    name: String,
    script: String
) {
    runPerformanceScript(scope, runningState, context, outputState, name, script)
}

private fun onBatteryCommandRequested(
    scope: CoroutineScope,
    context: Context,
    outputState: MutableState<String>,
    name: String,
    command: String
) {
    runBatteryCommand(scope, context, outputState, name, command)
}

private fun onLinkedToggleChanged(
    key: String,
    runScript: (String, String) -> Unit,
    checkedState: MutableState<Boolean>,
    preferences: SharedPreferences,
    valueState: MutableState<String>,
    labelState: MutableState<String>,
    enabled: Boolean
) {
    applyLinkedToggle(key, runScript, checkedState, preferences, valueState, labelState, enabled)
}

/**
 * Fixed option values travel as strings because valueState holds a String. Here "1" goes to
 * applyOptionValue.
 */
private fun selectFirstOption(
    key: String,
    preferences: SharedPreferences,
    runScript: (String, String) -> Unit,
    valueState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    labelState: MutableState<String>
) {
    applyOptionValue(key, preferences, runScript, valueState, enabledState, labelState, "1")
}

private fun selectSecondOption(
    key: String,
    preferences: SharedPreferences,
    runScript: (String, String) -> Unit,
    valueState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    labelState: MutableState<String>
) {
    applyOptionValue(key, preferences, runScript, valueState, enabledState, labelState, "2")
}

/**
 * Like selectRate144, this passes the rate as text ("120") to applyRateValue, not as a number.
 */
private fun selectRate120(
    key: String,
    preferences: SharedPreferences,
    runScript: (String, String) -> Unit,
    valueState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    labelState: MutableState<String>
) {
    applyRateValue(key, preferences, runScript, valueState, enabledState, labelState, "120")
}

private fun selectRate144(
    key: String,
    preferences: SharedPreferences,
    runScript: (String, String) -> Unit,
    valueState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    labelState: MutableState<String>
) {
    applyRateValue(key, preferences, runScript, valueState, enabledState, labelState, "144")
}

/**
 * Both clear helpers write an empty string through setStringState2.
 */
private fun resetStatusText(state: MutableState<String>) {
    setStringState2(state, "")
}

private fun clearStatusSummary(state: MutableState<String>) {
    setStringState2(state, "")
}

/**
 * Resets the index to zero through setIndexValue.
 */
private fun resetSelectedIndex(state: MutableState<Int>) {
    setIndexValue(state, 0)
}

private fun onDependentToggleChanged(
    key: String,
    runScript: (String, String) -> Unit,
    valueState: MutableState<String>,
    preferences: SharedPreferences,
    enabledState: MutableState<Boolean>,
    enabled: Boolean
) {
    applyDependentToggle(key, runScript, valueState, preferences, enabledState, enabled)
}

/**
 * The order is: update the UI state, save the "squeeze" flag, then run the script. runScript
 * returns Unit and its outcome is not checked, so the state and saved flag already hold the
 * requested value even if the script then fails or throws.
 */
private fun onSqueezeToggled(
    runScript: (String, String) -> Unit,
    squeezeState: MutableState<Boolean>,
    preferences: SharedPreferences,
    enabled: Boolean
) {
    setSqueezeEnabled(squeezeState, enabled)
    saveFlag(preferences, "squeeze", enabled)
    if (enabled) {
        // The first argument is the label for the run and the second is the script text from
        // HonorScripts. Enabling and disabling use different labels and scripts.
        runScript("荣耀 榨干", HonorScripts.squeezeOnScript())
    } else {
        runScript("荣耀 榨干关闭", HonorScripts.squeezeOffScript())
    }
}

/**
 * Same order as onSqueezeToggled, but it saves under the "daily" key and runs the daily on or off
 * script.
 */
private fun onDailyToggled(
    runScript: (String, String) -> Unit,
    dailyState: MutableState<Boolean>,
    preferences: SharedPreferences,
    enabled: Boolean
) {
    setDailyEnabled(dailyState, enabled)
    saveFlag(preferences, "daily", enabled)
    if (enabled) {
        runScript("荣耀 日常", HonorScripts.dailyOnScript())
    } else {
        runScript("荣耀 日常关闭", HonorScripts.dailyOffScript())
    }
}
