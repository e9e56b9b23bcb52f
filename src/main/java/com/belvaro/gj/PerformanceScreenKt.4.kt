/*
 * Builds parts of a performance-tuning screen in Compose: a Shizuku status banner, a two-column
 * brand picker and labelled switch rows, plus handlers behind those switches. Each apply handler
 * takes a blockReason, and any non-null value turns the call into a no-op. Otherwise it sets the
 * given MutableState, saves the choice in SharedPreferences and passes a label and a shell script
 * to the caller's action callback. The caller owns the states, the preferences and the action, so
 * the UI, the saved values and the script runs stay in step only through these shared objects.
 */
package com.belvaro.gj

import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvaro.tool.MainActivity

/**
 * Shared text and accent colours, reused by every composable below.
 */
private val titleColor = Color(0xFF0F172A)

private val subtitleColor = Color(0xFF64748B)

private val accentColor = Color(0xFF4C8DFF)

@Composable
private fun ShizukuStatusCard(shizukuStatus: Int, showHint: Boolean) {
    // While showHint is false the status number is ignored, and every when below picks the neutral
    // "detecting" look.
    val isShizukuLive = showHint && shizukuStatus == 1
    // All three whens test the same conditions in the same order, so the card colour, dot colour
    // and text always describe one state. For example, showHint true and status 2 gives the
    // unauthorised text, and status 0 gives the not-connected text.
    val cardColor = when {
        !showHint -> Color(0xFFF1F5F9)
        isShizukuLive -> Color(0xFFECFDF5)
        shizukuStatus == 2 -> Color(0xFFFFFBEB)
        else -> Color(0xFFFEF2F2)
    }
    val dotColor = when {
        !showHint -> Color(0xFF94A3B8)
        isShizukuLive -> Color(0xFF16A34A)
        shizukuStatus == 2 -> Color(0xFFD97706)
        else -> Color(0xFFDC2626)
    }
    val statusText = when {
        !showHint -> "正在检测 Shizuku…"
        isShizukuLive -> "Shizuku 已连接"
        shizukuStatus == 2 -> "Shizuku 未授权"
        else -> "Shizuku 未连接"
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(cardColor, RectangleShape)
            .padding(horizontal = 18.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(dotColor, CircleShape)
        )
        Spacer(Modifier.width(8.dp))
        Text(text = statusText, color = titleColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        // The weighted spacer pushes the trailing button or hint to the row's end.
        Spacer(Modifier.weight(1f))
        // The authorise button appears only for status 2 once detection has finished, and every
        // other case shows a short hint instead.
        if (shizukuStatus == 2 && showHint) {
            Button(onClick = {
                // Failures while reaching the activity are ignored on purpose.
                try {
                    // When no activity instance is available, the click does nothing.
                    val activity = MainActivity.instance
                    if (activity != null) {
                        // runOnUiThread runs the permission request on the activity's main thread,
                        // whichever thread handles the click.
                        activity.runOnUiThread { activity.requestShizukuPermission() }
                    }
                } catch (e: Throwable) {
                }
            }) {
                Text("请求授权")
            }
        } else {
            // During detection isShizukuLive is false, so the "start Shizuku first" hint shows
            // even if the status is already 1 or 2.
            Text(
                text = if (isShizukuLive) "可执行命令" else "请先启动 Shizuku",
                color = subtitleColor,
                fontSize = 11.sp
            )
        }
    }
}

// Stores the chosen interpolation scheme and re-runs the script when interpolation is switched on.
private fun applyInterpScheme(
    blockReason: String?,
    preferences: SharedPreferences,
    action: (String, String) -> Unit,
    schemeState: MutableState<String>,
    interpEnabled: MutableState<Boolean>,
    modeState: MutableState<String>,
    scheme: String
) {
    // A blocked call changes nothing: no state update, no saved scheme and no script.
    if (blockReason == null) {
        schemeState.value = scheme
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putString("interp_scheme", scheme).apply()
        // With interpolation off, the scheme is only remembered. With it on, the script is rebuilt
        // from the new scheme and the current mode value.
        if (interpEnabled.value) {
            action("vivo 插帧", buildInterpScript(scheme, modeState.value))
        }
    }
}

@Composable
private fun BrandSelector(onSelect: (BrandEntry) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 18.dp, vertical = 10.dp)
    ) {
        Text(
            text = "选择你的手机品牌",
            color = titleColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = "不自动识别，按你自己手机的品牌进入对应优化页",
            color = subtitleColor,
            fontSize = 12.sp
        )
        Spacer(Modifier.height(16.dp))
        // chunked(2) groups the entries into rows of two, so five brands become rows of 2, 2 and
        // 1.
        brandEntries.chunked(2).forEach { rowBrands ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                rowBrands.forEach { brand ->
                    // Brands without a target page are shown greyed out and cannot be opened.
                    val enabled = brand.target.isNotEmpty()
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .height(104.dp)
                            .background(
                                if (enabled) Color(0xFFF7F9FC) else Color(0xFFF2F4F7),
                                RoundedCornerShape(16.dp)
                            )
                            .clickable(enabled = enabled) { onSelect(brand) }
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Bottom
                    ) {
                        Text(
                            text = brand.name,
                            color = if (enabled) titleColor else Color(0xFF9AA4B2),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Spacer(Modifier.height(5.dp))
                        Text(
                            text = if (enabled) brand.description else "暂未适配",
                            color = if (enabled) subtitleColor else Color(0xFF9AA4B2),
                            fontSize = 11.sp
                        )
                    }
                }
                // A lone card in the last row gets a matching weighted spacer, so it keeps half
                // the width instead of stretching across the row.
                if (rowBrands.size == 1) Spacer(Modifier.weight(1f))
            }
            Spacer(Modifier.height(12.dp))
        }
        // These two spacers together leave 28dp below the last row.
        Spacer(Modifier.height(10.dp))
        Spacer(Modifier.height(18.dp))
    }
}

/**
 * Unlike the watchdog handler, turning this off also runs a script that undoes the setting. The
 * choice is stored under the "max" key.
 */
private fun applyMaxPerformance(
    blockReason: String?,
    action: (String, String) -> Unit,
    state: MutableState<Boolean>,
    preferences: SharedPreferences,
    enabled: Boolean
) {
    if (blockReason != null) {
        return
    }
    // The state and the preference are set before the script is handed to action, so the switch
    // reflects the choice right away.
    state.value = enabled
    saveBoolean(preferences, "max", enabled)
    if (enabled) {
        action("vivo 榨干", VivoScripts.maxPerformanceOn())
        return
    }
    action("vivo 榨干关闭", VivoScripts.maxPerformanceOff())
}

/**
 * This handler follows the same pattern as the max-performance handler, storing its choice under
 * "max_co6" and sending one script for on and another for off.
 */
private fun applyOrangeBoost(
    blockReason: String?,
    action: (String, String) -> Unit,
    state: MutableState<Boolean>,
    preferences: SharedPreferences,
    enabled: Boolean
) {
    if (blockReason != null) {
        return
    }
    state.value = enabled
    saveBoolean(preferences, "max_co6", enabled)
    if (enabled) {
        action("vivo Orange5+", ExtraScripts.orangeBoostOn())
        return
    }
    action("vivo Orange5+关闭", ExtraScripts.orangeBoostOff())
}

private fun applyPerformanceWatchdog(
    blockReason: String?,
    action: (String, String) -> Unit,
    state: MutableState<Boolean>,
    preferences: SharedPreferences,
    enabled: Boolean
) {
    // Only enabling sends a script. Disabling just stores false under "sched" and updates the
    // state, with no script to undo the change.
    if (blockReason == null) {
        state.value = enabled
        saveBoolean(preferences, "sched", enabled)
        if (enabled) {
            action("vivo 调度优化", VivoScripts.scheduleOptimize())
        }
    }
}

/**
 * One switch row of fixed 64dp height, with a tinted background and accent-coloured label while
 * enabled. It also emits a 10dp gap below itself, so stacked rows are spaced without extra code at
 * the call site.
 */
@Composable
private fun SettingSwitchRow(
    label: String,
    enabled: Boolean,
    loading: Boolean,
    allowReal10SwitchTouch: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(
                if (enabled) Color(0xFFEAF1FF) else Color(0xFFF5F7FB),
                RoundedCornerShape(18.dp)
            )
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = if (enabled) accentColor else titleColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.weight(1f))
        // The spinner only adds a visual cue and does not block the switch, so a toggle can still
        // be sent while loading is true.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = accentColor,
                strokeWidth = 2.dp
            )
            Spacer(Modifier.width(10.dp))
        }
        // When allowReal10SwitchTouch is false the switch is disabled, and the callback also drops
        // any change, so onToggle is never called.
        Switch(
            checked = enabled,
            onCheckedChange = { checked -> if (allowReal10SwitchTouch) onToggle(checked) },
            enabled = allowReal10SwitchTouch
        )
    }
    Spacer(Modifier.height(10.dp))
}
