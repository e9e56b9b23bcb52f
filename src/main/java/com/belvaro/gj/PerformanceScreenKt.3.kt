/*
 * Compose pieces for a performance screen and the handlers behind its switches. renderBrandCard
 * either hands off to a brand-specific section or lists that brand's generic actions. The toggle
 * handlers follow one pattern: they flip a MutableState, save the new value to SharedPreferences,
 * and then pass a title and command to a callback or to launchScript. Every handler does nothing
 * while another task is active, so only one command runs at a time. The active task's title is
 * also matched against item titles to show which item is busy. checkShizukuReady reports whether
 * Shizuku is usable and shows a toast when it isn't.
 */
package com.belvaro.gj

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvaro.tool.MainActivity
import kotlinx.coroutines.CoroutineScope

private val titleColor = Color(0xFF0F172A)
/**
 * accentColor marks the selected item in renderIconItem, and subtitleColor is used for unselected
 * items and secondary text.
 */
private val subtitleColor = Color(0xFF64748B); private val accentColor = Color(0xFF4C8DFF)

@Composable
private fun renderBrandCard(entry: BrandEntry, activeTask: String?, activeVivoTask: String?, onRunAction: (String, String) -> Unit, onRequestShizuku: () -> Unit, onBack: () -> Unit) {
    // A brand with no entry in the map gets an empty list, which only matters for brands not
    // handled by the dedicated branches below.
    val actions = BrandCommands.getActions()[entry.brand] ?: emptyList()
    // Because verticalScroll comes before padding, the padding sits inside the scrolling content
    // and scrolls with it.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 18.dp, vertical = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, Modifier.size(22.dp)) }; Text(entry.label, color = titleColor, fontSize = 20.sp, fontWeight = FontWeight.k) }
        Text("该品牌的专属动作，命令通过 Shizuku 执行", color = subtitleColor, fontSize = 12.sp); Spacer(Modifier.height(12.dp))
        // vivo, oppo, xiaomi and honor get their own sections and never read `actions`. Any other
        // brand falls back to the generic cards, or to a notice when the list is empty.
        when {
            entry.brand == "vivo" -> renderVivoSection(activeTask, onRunAction)
            entry.brand == "oppo" -> renderOppoSection(activeTask, onRunAction)
            entry.brand == "xiaomi" -> renderXiaomiSection(activeTask, onRunAction)
            entry.brand == "honor" -> PerformanceModeList(activeTask, onRunAction)
            actions.isEmpty() -> Text("该品牌暂无已迁移的动作", color = subtitleColor, fontSize = 12.sp)
            else -> actions.forEach { action ->
                ProgressCard(title = action.title, description = action.subtitle, processing = activeTask == action.title, enabled = activeTask == null, onClick = { onRunAction(action.title, action.command) })
                Spacer(Modifier.height(10.dp))
            }
        }
        Spacer(Modifier.height(18.dp))
    }
}

@Composable
private fun renderIconItem(icon: ImageVector, label: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // clickable is applied before padding, so the padded area is part of the touch target.
    Column(modifier = modifier.clickable(onClick = onClick).padding(vertical = 5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(imageVector = icon, contentDescription = label, modifier = Modifier.size(22.dp), tint = if (selected) accentColor else subtitleColor)
        Spacer(Modifier.height(3.dp)); Text(label, color = if (selected) accentColor else subtitleColor, fontSize = 11.sp, fontWeight = if (selected) FontWeight.j else FontWeight.h)
    }
}

@Composable
private fun renderOppoSection(activeTask: String?, onRunAction: (String, String) -> Unit) {
    val context = LocalContext.current
    // remember keeps the same preferences object and switch states across recompositions. Initial
    // values are read once from the stored keys and default to false when a key is absent.
    val prefs = remember { context.getSharedPreferences("oppo_perf_prefs", Context.MODE_PRIVATE) }
    val superPerformance = remember { mutableStateOf(prefs.getBoolean("co16", false)) }
    val superPerformancePro = remember { mutableStateOf(prefs.getBoolean("pro", false)) }
    val highRefresh = remember { mutableStateOf(prefs.getBoolean("hz", false)) }
    val statusBarSeconds = remember { mutableStateOf(prefs.getBoolean("sec", false)) }
    // The busy flag of each toggle compares activeTask with a fixed title string, so these
    // literals must match the titles used when the matching action is run, or no progress is
    // shown.
    val enabled = activeTask == null
    renderToggleItem("超级性能模式", superPerformance.value, activeTask == "oppo 超级性能", enabled) { toggleOppoSuperPerformance(onRunAction, superPerformance, prefs, it) }
    renderToggleItem("超级性能模式 Pro", superPerformancePro.value, activeTask == "oppo 超级性能Pro", enabled) { toggleOppoSuperPerformancePro(onRunAction, superPerformancePro, prefs, it) }
    renderToggleItem("全局高刷", highRefresh.value, activeTask == "oppo 全局高刷", enabled) { toggleOppoHighRefresh(onRunAction, highRefresh, prefs, it) }
    renderToggleItem("状态栏显示秒", statusBarSeconds.value, activeTask == "oppo 状态栏秒", enabled) { toggleOppoStatusBarSeconds(onRunAction, statusBarSeconds, prefs, it) }
}

/**
 * The switch state and the stored "display" key are updated before the command is sent, so the
 * switch shows the requested value whatever the command's outcome. The call is ignored while any
 * task is active.
 */
private fun onVivoDisplayToggle(activeTask: String?, onRunAction: (String, String) -> Unit, display: MutableState<Boolean>, prefs: SharedPreferences, enabled: Boolean) {
    if (activeTask != null) {
        return
    }
    display.value = enabled
    saveVivoSwitch(prefs, "display", enabled)
    if (enabled) {
        onRunAction("vivo 显示优化", VivoScripts.displayOptimizeOn())
        return
    }
    onRunAction("vivo 显示优化关闭", VivoScripts.displayOptimizeOff())
}

private fun onVivoHighTempToggle(activeTask: String?, onRunAction: (String, String) -> Unit, highTemp: MutableState<Boolean>, prefs: SharedPreferences, highTempLevel: MutableState<String>, enabled: Boolean) {
    if (activeTask != null) {
        return
    }
    highTemp.value = enabled
    saveVivoSwitch(prefs, "htp", enabled)
    if (enabled) {
        // The level is read at toggle time: "high" picks the high script, and any other value,
        // including an empty one, picks the normal script.
        onRunAction("vivo 高温保护", if (highTempLevel.value == "high") VivoScripts.highTempProtectHigh() else VivoScripts.highTempProtectNormal())
        return
    }
    onRunAction("vivo 高温保护关闭", VivoScripts.highTempProtectOff())
}

private fun onVivoInterpolationToggle(activeTask: String?, onRunAction: (String, String) -> Unit, interpolation: MutableState<Boolean>, prefs: SharedPreferences, interpolationMode: MutableState<String>, interpolationHz: MutableState<String>, enabled: Boolean) {
    if (activeTask != null) {
        return
    }
    interpolation.value = enabled
    saveVivoSwitch(prefs, "interp_on", enabled)
    if (enabled) {
        // The command is built from the current mode and Hz states, so earlier selections apply
        // the moment the switch turns on.
        onRunAction("vivo 插帧", buildInterpolationCommand(interpolationMode.value, interpolationHz.value))
        return
    }
    // Turning off must match the mode. Mode "2" uses its own off script, and every other mode uses
    // the default one.
    onRunAction("vivo 插帧关闭", if (interpolationMode.value == "2") VivoScripts.frameInterpolationOffMode2() else VivoScripts.frameInterpolationOff())
}

/**
 * The chosen Hz is always stored under "interp_hz", even while interpolation is off, so it takes
 * effect the next time the switch is turned on.
 */
private fun onVivoInterpolationHzSelect(activeTask: String?, prefs: SharedPreferences, onRunAction: (String, String) -> Unit, interpolationHz: MutableState<String>, interpolation: MutableState<Boolean>, interpolationMode: MutableState<String>, hz: String) {
    if (activeTask == null) {
        interpolationHz.value = hz
        prefs.edit().putString("interp_hz", hz).apply()
        // Re-apply only while frame interpolation is switched on
        if (interpolation.value) {
            onRunAction("vivo 插帧", buildInterpolationCommand(interpolationMode.value, hz))
        }
    }
}

private fun onPowerSaveToggle(prefs: SharedPreferences, runningTask: MutableState<String?>, powerSave: MutableState<Boolean>, scope: CoroutineScope, context: Context, lastOutput: MutableState<String>, enabled: Boolean) {
    // Unlike the vivo handlers, this also skips when the requested value already equals the
    // current one, so a repeated tap neither rewrites the preference nor re-runs a script. The
    // busy check uses the shared runningTask state instead of an activeTask string.
    if (runningTask.value == null && enabled != powerSave.value) {
        powerSave.value = enabled
        prefs.edit().putBoolean("power_save", enabled).apply()
        if (enabled) {
            launchScript(scope, runningTask, context, lastOutput, "省电模式", PerformanceScripts.powerSaveOn())
            return
        }
        launchScript(scope, runningTask, context, lastOutput, "省电模式关闭", PerformanceScripts.powerSaveOff())
    }
}

/**
 * Same guard and ordering as the power-save handler, using the "tombstone" key. Switching off runs
 * a restore script rather than a plain off script.
 */
private fun onTombstoneToggle(prefs: SharedPreferences, runningTask: MutableState<String?>, tombstone: MutableState<Boolean>, scope: CoroutineScope, context: Context, lastOutput: MutableState<String>, enabled: Boolean) {
    if (runningTask.value == null && enabled != tombstone.value) {
        tombstone.value = enabled
        prefs.edit().putBoolean("tombstone", enabled).apply()
        if (enabled) {
            launchScript(scope, runningTask, context, lastOutput, "墓碑模式", PerformanceScripts.tombstoneOn())
            return
        }
        launchScript(scope, runningTask, context, lastOutput, "墓碑恢复", PerformanceScripts.tombstoneRestore())
    }
}

/**
 * Returns true only when the status ends at 1. If the service exists but isn't running, the
 * initial 3 stays in place. An exception keeps whatever status was set before it was thrown; for
 * example, a throw inside isShizukuRunning leaves 3.
 */
private fun checkShizukuReady(context: Context): Boolean {
    // 0: no service, 1: ready, 2: not authorized, 3: not running
    var status = 3
    try {
        if (MainActivity.shizukuService == null) {
            status = 0
        } else if (MainActivity.isShizukuRunning()) {
            status = if (!MainActivity.hasShizukuPermission()) 2 else 1
        }
    } catch (e: Throwable) {
    }
    if (status != 1) {
        // Only status 2 gets the authorization message. Statuses 0 and 3 share the not-connected
        // message.
        Toast.makeText(context, if (status == 2) "Shizuku 未授权：请先授予 Shizuku 权限" else "Shizuku 未连接：请先启动 Shizuku 服务", Toast.LENGTH_LONG).show()
        return false
    }
    return true
}
