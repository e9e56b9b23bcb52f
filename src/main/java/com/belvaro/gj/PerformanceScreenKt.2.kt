/*
 * Turns a performance screen's choices into shell scripts and shows what they return. Most toggle
 * handlers do nothing while a busy label is set. Otherwise they update Compose state, save the
 * choice to SharedPreferences with apply(), and pass a display label and a script to an onCommand
 * callback. runGuideScript and runBatteryCommand launch on the caller's CoroutineScope, run
 * runShellCommand on Dispatchers.IO, and write either the result or a completion message into the
 * shared output state. Only runGuideScript sets and clears the shared busy label, so one guided
 * script at a time blocks the other actions.
 */
package com.belvaro.gj

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private val titleColor = Color(0xFF0F172A)
private val subtitleColor = Color(0xFF64748B)
private val accentColor = Color(0xFF4C8DFF)

/**
 * Always writes 1, whatever the state held before.
 */
private fun selectIndexOne(state: MutableState<Int>) {
    setIndexValue(state, 1)
}

private fun onHtpLow(
    busyLabel: String?,
    prefs: SharedPreferences,
    onCommand: (String, String) -> Unit,
    levelState: MutableState<String>,
    enabledState: MutableState<Boolean>
) {
    applyHtpLevel(busyLabel, prefs, onCommand, levelState, enabledState, "low")
}

/**
 * The level is read through getBatteryLevel and cut to an Int, so 73.9 is sent as 73. Nothing runs
 * when enabled is false.
 */
private fun onApplyBatteryLevel(enabled: Boolean, onCommand: (String, String) -> Unit, level: MutableFloatState) {
    if (enabled) {
        onCommand(
            "电量已伪装为 ${getBatteryLevel(level).toInt()}%",
            "dumpsys battery set level " + getBatteryLevel(level).toInt()
        )
    }
}

/**
 * The busy check comes first, so a tap during a running script changes neither state nor prefs.
 * Turning 120Hz on clears and saves hz144 as false, but only the enable script is sent, not the
 * 144Hz disable script.
 */
private fun onToggleHonor120Hz(
    busyLabel: String?,
    onCommand: (String, String) -> Unit,
    hz120State: MutableState<Boolean>,
    prefs: SharedPreferences,
    hz144State: MutableState<Boolean>,
    enabled: Boolean
) {
    if (busyLabel != null) return
    setHz120Enabled(hz120State, enabled)
    saveHonorFlag(prefs, "hz120", enabled)
    if (enabled) {
        // 120Hz and 144Hz exclude each other
        setHz144Enabled(hz144State, false)
        saveHonorFlag(prefs, "hz144", false)
        onCommand("荣耀 120Hz", HonorScripts.enable120HzScript())
    } else {
        onCommand("荣耀 120Hz关闭", HonorScripts.disable120HzScript())
    }
}

private fun onHtpHigh(
    busyLabel: String?,
    prefs: SharedPreferences,
    onCommand: (String, String) -> Unit,
    levelState: MutableState<String>,
    enabledState: MutableState<Boolean>
) {
    applyHtpLevel(busyLabel, prefs, onCommand, levelState, enabledState, "high")
}

/**
 * The slider state goes back to 50 even when enabled is false. Only the reset command is gated.
 */
private fun onResetBattery(enabled: Boolean, onCommand: (String, String) -> Unit, level: MutableFloatState) {
    setBatteryLevel(level, 50f)
    if (enabled) {
        onCommand("已恢复真实电量", "dumpsys battery reset")
    }
}

/**
 * Mirrors the 120Hz handler: turning 144Hz on clears and saves hz120, and the busy check stops
 * everything while a script runs.
 */
private fun onToggleHonor144Hz(
    busyLabel: String?,
    onCommand: (String, String) -> Unit,
    hz144State: MutableState<Boolean>,
    prefs: SharedPreferences,
    hz120State: MutableState<Boolean>,
    enabled: Boolean
) {
    if (busyLabel != null) return
    setHz144Enabled(hz144State, enabled)
    saveHonorFlag(prefs, "hz144", enabled)
    if (enabled) {
        setHz120Enabled(hz120State, false)
        saveHonorFlag(prefs, "hz120", false)
        onCommand("荣耀 144Hz", HonorScripts.enable144HzScript())
    } else {
        onCommand("荣耀 144Hz关闭", HonorScripts.disable144HzScript())
    }
}

private fun getOutput(state: MutableState<String>): String = state.value

/**
 * Sends status 2 only when enabled. The undo is the reset command in onResetBattery.
 */
private fun onFakeCharging(enabled: Boolean, onCommand: (String, String) -> Unit) {
    if (enabled) {
        onCommand("已假装为充电中", "dumpsys battery set status 2")
    }
}

private fun setOutput(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * apply() queues the write in the background and returns at once, so the call never blocks the UI
 * thread.
 */
private fun saveVivoFlag(prefs: SharedPreferences, key: String, value: Boolean) {
    prefs.edit().putBoolean(key, value).apply()
}

private fun onFakeNotCharging(enabled: Boolean, onCommand: (String, String) -> Unit) {
    if (enabled) {
        onCommand("已假装为未充电", "dumpsys battery set status 1")
    }
}

private fun saveHonorFlag(prefs: SharedPreferences, key: String, value: Boolean) {
    prefs.edit().putBoolean(key, value).apply()
}

/**
 * Returns early if a script is already running or checkShizukuReady reports false, so nothing is
 * launched and output stays as it was.
 */
private fun runGuideScript(
    scope: CoroutineScope,
    busyLabel: MutableState<String?>,
    context: Context,
    output: MutableState<String>,
    label: String,
    script: String
) {
    if (getBusyLabel(busyLabel) != null || !checkShizukuReady(context)) return
    // The label is set before the coroutine starts, so a second tap arriving before the script
    // ends sees a non-null label and returns.
    setBusyLabel(busyLabel, label)
    setOutput(output, "⏳ 正在执行「$label」…")
    scope.launch {
        val result = withContext(Dispatchers.IO) { runShellCommand(script) }
        // Empty or whitespace-only output is replaced with a completion message, so the user
        // always sees some result.
        updateOutput(output, if (result.isBlank()) "✅「$label」执行完成" else result)
        // Clearing the label last re-enables every busy-gated action only after the output has
        // been written.
        updateBusyLabel(busyLabel, null)
    }
}

/**
 * Receives a snapshot of the busy label rather than its state. The level is stored and saved under
 * htp_level even when protection is off, so it is kept for later. Any level other than "high"
 * selects the low script.
 */
private fun applyHtpLevel(
    busyLabel: String?,
    prefs: SharedPreferences,
    onCommand: (String, String) -> Unit,
    levelState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    level: String
) {
    if (busyLabel == null) {
        setHtpLevel(levelState, level)
        prefs.edit().putString("htp_level", level).apply()
        // The script only runs while high temperature protection is on
        if (isHtpEnabled(enabledState)) {
            onCommand(
                "vivo 高温保护",
                if (level == "high") VivoScripts.htpHighScript() else VivoScripts.htpLowScript()
            )
        }
    }
}

/**
 * A radio row. The row's click and the RadioButton's own click both honour enabled, and the
 * trailing 8dp spacer is placed in the parent below the row.
 */
@Composable
private fun ModeOption(title: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .background(Color(if (selected) 0xFFEAF1FF else 0xFFF7F9FC), RoundedCornerShape(14.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // RadioButton has no enabled flag here, so its click goes through invokeIfEnabled to match
        // the row.
        RadioButton(selected = selected, onClick = { invokeIfEnabled(enabled, onClick) })
        Spacer(Modifier.width(4.dp))
        Text(title, color = titleColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
    Spacer(Modifier.height(8.dp))
}

/**
 * Unlike runGuideScript, this ignores and never sets the busy label. Battery commands can overlap
 * with guided scripts, and whichever finishes last writes the output.
 */
private fun runBatteryCommand(
    scope: CoroutineScope,
    context: Context,
    output: MutableState<String>,
    label: String,
    command: String
) {
    if (!checkShizukuReady(context)) return
    scope.launch {
        val result = withContext(Dispatchers.IO) { runShellCommand(command) }
        updateOutput(output, if (result.isBlank()) "✅$label" else result)
    }
}

/**
 * Skipped while busy. Otherwise it saves the daily flag and sends either the on script or the off
 * script, never both.
 */
private fun onToggleVivoDaily(
    busyLabel: String?,
    onCommand: (String, String) -> Unit,
    dailyState: MutableState<Boolean>,
    prefs: SharedPreferences,
    enabled: Boolean
) {
    if (busyLabel != null) return
    setDailyEnabled(dailyState, enabled)
    saveVivoFlag(prefs, "daily", enabled)
    if (enabled) {
        onCommand("vivo 日常顺滑", VivoScripts.dailySmoothScript())
        return
    }
    onCommand("vivo 日常顺滑关闭", VivoScripts.dailySmoothOffScript())
}

/**
 * A clickable card whose subtitle takes all width left over after the optional spinner.
 * showProgress only draws the indicator and does not disable the click.
 */
@Composable
private fun ProgressCard(
    title: String,
    subtitle: String,
    showProgress: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF7F9FC), RoundedCornerShape(16.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text column fill the row, which pushes the spinner to the right
        // edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, color = titleColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            Text(subtitle, color = subtitleColor, fontSize = 11.sp, lineHeight = 15.sp)
        }
        if (showProgress) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), color = accentColor, strokeWidth = 2.dp)
        }
    }
}

private fun invokeIfEnabled(enabled: Boolean, onClick: () -> Unit) {
    if (enabled) {
        onClick()
    }
}

/**
 * Reselecting the current mode, or tapping while busy, does nothing. Mode state and prefs are
 * updated before runGuideScript makes its own checks, so a failed Shizuku check leaves the new
 * mode saved without running its script.
 */
private fun selectPerformanceMode(
    prefs: SharedPreferences,
    busyLabel: MutableState<String?>,
    modeState: MutableState<String>,
    scope: CoroutineScope,
    context: Context,
    output: MutableState<String>,
    mode: String
) {
    if (getBusyLabel(busyLabel) == null && mode != getMode(modeState)) {
        setMode(modeState, mode)
        prefs.edit().putString("mode", mode).apply()
        if (mode == "performance") {
            runGuideScript(scope, busyLabel, context, output, "性能模式", PerformanceScripts.getPerformanceScript())
            return
        }
        if (mode == "balanced") {
            runGuideScript(scope, busyLabel, context, output, "均衡模式", PerformanceScripts.getBalanceScript())
            return
        }
        // Any mode other than "performance" or "balanced" falls through to the restore script.
        runGuideScript(scope, busyLabel, context, output, "恢复默认", PerformanceScripts.getRestoreScript())
    }
}
