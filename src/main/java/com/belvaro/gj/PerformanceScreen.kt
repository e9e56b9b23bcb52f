package com.belvaro.gj

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.activity.compose.BackHandler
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Smartphone
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.edit
import com.belvaro.tool.MainActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * Renders a full-screen page with a Shizuku status banner, a header whose title follows the tab, a
 * swappable content panel and a two-item bottom bar. PerformanceScreen owns all state: tab index,
 * running script's label, message text, a polled Shizuku status code, and three settings loaded from the
 * private preferences file "perf_mode_prefs". Child panels get current values plus callbacks. Each
 * callback updates in-memory state first, so the UI recomposes at once, then persists with
 * apply(), which writes asynchronously. The system back gesture and the header arrow both call
 * onBack.
 */


private val titleColor = Color(0xFF0F172A)
private val subtitleColor = Color(0xFF64748B)
private val accentColor = Color(0xFF4C8DFF)

@Composable
fun PerformanceScreen(onBack: () -> Unit) {
    // 0 shows the performance panel and its title, 1 the brand panel; no other value is ever set.
    val selectedTab = remember { mutableStateOf(0) }
    val busyLabel = remember { mutableStateOf<String?>(null) }
    val msg = remember { mutableStateOf("") }
    // Code shared by the banner and the options panel, the same codes checkShizukuReady uses: 0
    // means no Shizuku service, 1 granted, 2 running but not granted, 3 not running or the check
    // threw.
    val shizukuState = remember { mutableStateOf(0) }
    // Stays false until the first poll finishes, so the banner can tell "not checked yet" apart
    // from a real code 0.
    val shizukuChecked = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Re-check Shizuku availability periodically.
    LaunchedEffect(Unit) {
        // Polls every 2.5 seconds while the screen is in composition; LaunchedEffect cancels the
        // loop at delay when it leaves. Running is tested before granted, so a stopped service
        // reports 3 even without permission.
        while (true) {
            shizukuState.value = try {
                when {
                    MainActivity.shizukuService == null -> 0
                    !MainActivity.isShizukuRunning() -> 3
                    !MainActivity.isShizukuGranted() -> 2
                    else -> 1
                }
            } catch (_: Throwable) {
                // Any Throwable, Errors included, maps to 3, the same as not running.
                3
            }
            shizukuChecked.value = true
            delay(2500)
        }
    }

    val context = LocalContext.current
    // Remembered so the preferences lookup happens once, not on every recomposition.
    val prefs = remember { context.getSharedPreferences("perf_mode_prefs", Context.MODE_PRIVATE) }
    // Stored values are read only once, when the screen enters composition; later changes arrive
    // only through the callbacks below. A missing "mode" key yields an empty string.
    val mode = remember { mutableStateOf(prefs.getString("mode", "") ?: "") }
    val tombstone = remember { mutableStateOf(prefs.getBoolean("tombstone", false)) }
    val powerSave = remember { mutableStateOf(prefs.getBoolean("power_save", false)) }

    BackHandler { onBack() }
    DisposableEffect(Unit) {
        registerGuideBackHandler(onBack)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        ShizukuStatusCard(shizukuState.value, shizukuChecked.value)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .padding(start = 4.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
            }
            Spacer(Modifier.width(4.dp))
            Text(
                text = if (selectedTab.value == 0) "性能提升" else "品牌专属",
                color = titleColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // weight(1f) gives the panel all the height left between the header and the bottom bar.
        Box(modifier = Modifier.weight(1f)) {
            if (selectedTab.value == 0) {
                // Arguments are positional and must match the panel's parameter order: busy label,
                // message, status code, mode, two flags, three setters, then the guided-script,
                // battery-command and clear-message callbacks. msg is the output of the running
                // script.
                PerformanceOptionsPanel(
                    busyLabel.value,
                    msg.value,
                    shizukuState.value,
                    mode.value,
                    tombstone.value,
                    powerSave.value,
                    { newMode ->
                        selectPerformanceMode(prefs, busyLabel, mode, scope, context, msg, newMode)
                    },
                    { on ->
                        onTombstoneToggle(prefs, busyLabel, tombstone, scope, context, msg, on)
                    },
                    { on ->
                        onPowerSaveToggle(prefs, busyLabel, powerSave, scope, context, msg, on)
                    },
                    { title, text ->
                        runGuideScript(scope, busyLabel, context, msg, title, text)
                    },
                    { title, text ->
                        runBatteryCommand(scope, context, msg, title, text)
                    },
                    { msg.value = "" }
                )
            } else {
                // Shares busyLabel and msg with the performance panel, so switching tabs keeps
                // the running label and the last message.
                renderBrandPanel(
                    busyLabel.value,
                    msg.value,
                    { title, text ->
                        runGuideScript(scope, busyLabel, context, msg, title, text)
                    },
                    { msg.value = "" }
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF7F9FC))
                .padding(vertical = 6.dp)
        ) {
            renderIconItem(
                icon = Icons.Filled.Home,
                label = "首页",
                selected = selectedTab.value == 0,
                modifier = Modifier.weight(1f)
            ) { selectedTab.value = 0 }
            renderIconItem(
                icon = Icons.Filled.Smartphone,
                label = "品牌专属",
                selected = selectedTab.value == 1,
                modifier = Modifier.weight(1f)
            ) { selectedTab.value = 1 }
        }
    }
}

/**
 * Uses apply(), like the mode save above, so the call returns before the value reaches disk.
 */
private fun saveFlag(preferences: SharedPreferences, key: String, value: Boolean) {
    preferences.edit().putBoolean(key, value).apply()
}

/*
 * Builds parts of a performance-tuning screen in Compose: a tappable action card, an
 * animation-scale slider dialog and a set of Honor mode switches. Each toggle or confirm handler
 * first updates its Compose state, then saves the value to SharedPreferences, and then passes a
 * title and a shell command string to the onExecute callback. Handlers and switches follow one
 * rule: while activeMode is non-null, toggles are ignored or disabled. registerGuideBackHandler
 * ties the overlay back gesture to the lifetime of a DisposableEffect.
 */


/**
 * Each entry pairs a lowercase id with a display name and a short description; entries keep the
 * order listed here.
 */
private val brandEntries = listOf(
    BrandEntry(
        id = "vivo",
        name = "vivo / iQOO",
        description = "OriginOS 专属优化"
    ),
    BrandEntry(
        id = "oppo",
        name = "OPPO / 1+ / 真我",
        description = "ColorOS 专属优化"
    ),
    BrandEntry(
        id = "xiaomi",
        name = "小米 / 红米",
        description = "HyperOS / MIUI 专属优化"
    ),
    BrandEntry(
        id = "honor",
        name = "荣耀",
        description = "MagicOS 专属优化"
    )
)


/**
 * Builds a full-width 64dp card. Taps are ignored only when enabled is false, because isLoading
 * just swaps the trailing icon for a spinner and does not block clicks.
 */
@Composable
private fun ActionCard(title: String, subtitle: String, isLoading: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(
                color = Color(0xFFF7F9FC),
                shape = RoundedCornerShape(18.dp)
            )
            .clickable(
                enabled = enabled,
                onClick = onClick
            )
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text column take all leftover width, so the spinner or arrow stays
        // at the right edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // 主按钮文字
            Text(
                text = title,
                color = titleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = subtitle,
                color = subtitleColor,
                fontSize = 11.sp
            )
        }
        if (isLoading) {
            // 旋转加载动画
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = accentColor,
                strokeWidth = 2.dp
            )
        } else {
            // 箭头图标
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = accentColor
            )
        }
    }
    // This spacer sits outside the Row, so every card adds a 10dp gap below itself and stacked
    // cards need no extra padding from the caller.
    Spacer(modifier = Modifier.height(10.dp))
}

/**
 * Runs state, then preferences under "anim_scale", then the command, in that order. For example, a
 * scale of 0.5 is formatted as "0.50" and becomes three `settings put global ... 0.50` commands
 * joined by semicolons.
 */
private fun onAnimationScaleConfirm(
    preferences: SharedPreferences,
    onExecute: (String, String) -> Unit,
    animScaleState: MutableState<Float>,
    scale: Float
) {
    animScaleState.value = scale
    preferences.edit().putFloat("anim_scale", scale).apply()
    // Locale.US forces a decimal point. Some default locales would format 0.5 as "0,50".
    val formatted = String.format(Locale.US, "%.2f", scale)
    onExecute(
        "动画微调",
        "settings put global window_animation_scale " + formatted +
            ";settings put global transition_animation_scale " + formatted +
            ";settings put global animator_duration_scale " + formatted
    )
}

// Routes the overlay back gesture to the guide's close action while the guide is shown
private fun DisposableEffectScope.registerGuideBackHandler(onClose: () -> Unit): DisposableEffectResult {
    // The lambda closes the guide for each back gesture delivered while this effect is active.
    setOverlayBackHandler {
        onClose()
    }
    // Clearing the handler on dispose stops later back gestures from calling onClose after the
    // guide has left composition.
    return onDispose {
        setOverlayBackHandler(null)
    }
}

@Composable
private fun SliderDialog(currentValue: Float, onDismiss: () -> Unit, onConfirm: (Float) -> Unit) {
    // The slider value is seeded from currentValue only the first time. Later changes to
    // currentValue do not reset it while the dialog stays shown. Edits stay local: OK passes
    // sliderValue to onConfirm and then dismisses, while Cancel or an outside tap dismisses
    // without confirming.
    var sliderValue by remember {
        mutableStateOf(currentValue)
    }

    // 弹窗主体
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm(sliderValue)
                    onDismiss()
                }
            ) {
                Text("OK")
            }
        },

        // 取消按钮
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text("Cancel")
            }
        },
        title = {
            Text("动画微调")
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The value shown uses the same two-decimal US format as the executed command, so
                // the number displayed matches the number applied. The Slider below spans the
                // 0.00 - 10.00 range the card promises.
                Text(
                    text = String.format(Locale.US, "%.2f", sliderValue),
                    fontSize = 20.sp,
                    color = accentColor
                )

                // 滑动条
                Slider(
                    value = sliderValue,
                    onValueChange = { sliderValue = it },
                    valueRange = 0f..10f,
                    colors = SliderDefaults.colors(
                        thumbColor = Color.White,
                        activeTrackColor = accentColor,
                        inactiveTrackColor = Color.LightGray
                    )
                )
            }
        }
    )
}

/**
 * Does nothing while a mode is running. Otherwise it saves "touch_pro" and runs the enable script
 * when checked or the disable script when unchecked.
 */
private fun onTouchProToggle(
    activeMode: String?,
    preferences: SharedPreferences,
    onExecute: (String, String) -> Unit,
    touchProState: MutableState<Boolean>,
    checked: Boolean
) {
    if (activeMode != null) {
        return
    }
    touchProState.value = checked
    preferences.edit().putBoolean("touch_pro", checked).apply()
    if (checked) {
        onExecute("增强触控 Pro", ExtraScripts.touchProEnableScript())
        return
    }
    onExecute("增强触控 Pro 关闭", ExtraScripts.touchProDisableScript())
}

/**
 * Also does nothing while a mode is running. Unchecking only saves false under "wifi" and sends no
 * command; only checking runs the boost script.
 */
private fun onWifiToggle(
    activeMode: String?,
    preferences: SharedPreferences,
    onExecute: (String, String) -> Unit,
    wifiState: MutableState<Boolean>,
    checked: Boolean
) {
    if (activeMode == null) {
        wifiState.value = checked
        preferences.edit().putBoolean("wifi", checked).apply()
        if (checked) {
            onExecute("WiFi 提升", ExtraScripts.wifiBoostScript())
        }
    }
}

/**
 * Shows four switch rows whose on/off state is loaded from and saved to the "honor_perf_prefs"
 * preferences file.
 */
@Composable
private fun HonorModeSwitches(activeMode: String?, onExecute: (String, String) -> Unit) {
    val context = LocalContext.current
    // remember keeps one SharedPreferences handle across recompositions instead of fetching it on
    // every pass.
    val sharedPreferences = remember { context.getSharedPreferences("honor_perf_prefs", Context.MODE_PRIVATE) }

    // Saved values are read once when each state is created. After that the handlers own the state
    // and write changes back.
    val squeezeState = remember { mutableStateOf(sharedPreferences.getBoolean("squeeze", false)) }
    val dailyState = remember { mutableStateOf(sharedPreferences.getBoolean("daily", false)) }
    val refresh120State = remember { mutableStateOf(sharedPreferences.getBoolean("hz120", false)) }
    val refresh144State = remember { mutableStateOf(sharedPreferences.getBoolean("hz144", false)) }

    // Switches are locked while a mode is running
    val switchesEnabled = activeMode == null

    // The third argument is true only for the row whose mode name equals activeMode exactly. For
    // example, "荣耀 榨干" matches this row and no other.
    SettingSwitchRow(
        "超级性能模式【榨干】",
        squeezeState.value,
        activeMode == "荣耀 榨干",
        switchesEnabled
    ) { checked ->
        onSqueezeToggled(onExecute, squeezeState, sharedPreferences, checked)
    }
    SettingSwitchRow(
        "日常模式",
        dailyState.value,
        activeMode == "荣耀 日常",
        switchesEnabled
    ) { checked ->
        onDailyToggled(onExecute, dailyState, sharedPreferences, checked)
    }
    // Unlike the squeeze and daily handlers, the refresh-rate handlers also receive activeMode and
    // the other refresh state. The 120Hz and 144Hz handlers therefore each get both refresh
    // states.
    SettingSwitchRow(
        "全局高刷 120Hz",
        refresh120State.value,
        activeMode == "荣耀 120Hz",
        switchesEnabled
    ) { checked ->
        onToggleHonor120Hz(activeMode, onExecute, refresh120State, sharedPreferences, refresh144State, checked)
    }
    SettingSwitchRow(
        "全局高刷 144Hz",
        refresh144State.value,
        activeMode == "荣耀 144Hz",
        switchesEnabled
    ) { checked ->
        onToggleHonor144Hz(activeMode, onExecute, refresh144State, sharedPreferences, refresh120State, checked)
    }
}

/*
 * Turns a performance screen's choices into shell scripts and shows what they return. Most toggle
 * handlers do nothing while a busy label is set. Otherwise they update Compose state, save the
 * choice to SharedPreferences with apply(), and pass a display label and a script to an onCommand
 * callback. runGuideScript and runBatteryCommand launch on the caller's CoroutineScope, run
 * runScript / runBatteryCommand (MainActivity.runShell) on Dispatchers.IO, and write either the result or a completion message into the
 * shared output state. Only runGuideScript sets and clears the shared busy label, so one guided
 * script at a time blocks the other actions.
 */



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
            "电量已伪装为 ${getSliderValue(level).toInt()}%",
            "dumpsys battery set level " + getSliderValue(level).toInt()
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
    hz120State.value = enabled
    saveHonorFlag(prefs, "hz120", enabled)
    if (enabled) {
        // 120Hz and 144Hz exclude each other
        hz144State.value = false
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
    setSliderFloat(level, 50f)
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
    hz144State.value = enabled
    saveHonorFlag(prefs, "hz144", enabled)
    if (enabled) {
        hz120State.value = false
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
    if (busyLabel.value != null || !checkShizukuReady(context)) return
    // The label is set before the coroutine starts, so a second tap arriving before the script
    // ends sees a non-null label and returns.
    busyLabel.value = label
    setOutput(output, "⏳ 正在执行「$label」…")
    scope.launch {
        val result = withContext(Dispatchers.IO) { runScript(script) }
        // Empty or whitespace-only output is replaced with a completion message, so the user
        // always sees some result.
        setOutput(output, if (result.isBlank()) "✅「$label」执行完成" else result)
        // Clearing the label last re-enables every busy-gated action only after the output has
        // been written.
        busyLabel.value = null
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
        levelState.value = level
        prefs.edit().putString("htp_level", level).apply()
        // The script only runs while high temperature protection is on
        if (enabledState.value) {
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
        val result = withContext(Dispatchers.IO) { runBatteryCommand(command) }
        setOutput(output, if (result.isBlank()) "✅$label" else result)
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
    if (busyLabel.value == null && mode != modeState.value) {
        modeState.value = mode
        prefs.edit().putString("mode", mode).apply()
        if (mode == "performance") {
            runGuideScript(scope, busyLabel, context, output, "性能模式", PerformanceScripts.performanceScript)
            return
        }
        if (mode == "balanced") {
            runGuideScript(scope, busyLabel, context, output, "均衡模式", PerformanceScripts.balanceScript)
            return
        }
        // Any mode other than "performance" or "balanced" falls through to the restore script.
        runGuideScript(scope, busyLabel, context, output, "恢复默认", PerformanceScripts.restoreScript)
    }
}

/*
 * Compose pieces for a performance screen and the handlers behind its switches. renderBrandCard
 * either hands off to a brand-specific section or lists that brand's generic actions. The toggle
 * handlers follow one pattern: they flip a MutableState, save the new value to SharedPreferences,
 * and then pass a title and command to a callback or to runGuideScript. Every handler does nothing
 * while another task is active, so only one command runs at a time. The active task's title is
 * also matched against item titles to show which item is busy. checkShizukuReady reports whether
 * Shizuku is usable and shows a toast when it isn't.
 */


/**
 * accentColor marks the selected item in renderIconItem, and subtitleColor is used for unselected
 * items and secondary text.
 */

@Composable
private fun renderBrandCard(entry: BrandEntry, activeTask: String?, output: String?, onRunAction: (String, String) -> Unit, onClearOutput: () -> Unit, onBack: () -> Unit) {
    // A brand with no entry in the map gets an empty list, which only matters for brands not
    // handled by the dedicated branches below.
    val actions = BrandCommands.actionsByBrand[entry.id] ?: emptyList()
    // Because verticalScroll comes before padding, the padding sits inside the scrolling content
    // and scrolls with it.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 18.dp, vertical = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, Modifier.size(22.dp)) }; Text(entry.name, color = titleColor, fontSize = 20.sp, fontWeight = FontWeight.Bold) }
        Text("该品牌的专属动作，命令通过 Shizuku 执行", color = subtitleColor, fontSize = 12.sp); Spacer(Modifier.height(12.dp))
        // vivo, oppo, xiaomi and honor get their own sections and never read `actions`. Any other
        // brand falls back to the generic cards, or to a notice when the list is empty.
        when {
            entry.id == "vivo" -> renderVivoSection(activeTask, onRunAction)
            entry.id == "oppo" -> renderOppoSection(activeTask, onRunAction)
            entry.id == "xiaomi" -> renderXiaomiSection(activeTask, onRunAction)
            entry.id == "honor" -> HonorModeSwitches(activeTask, onRunAction)
            actions.isEmpty() -> Text("该品牌暂无已迁移的动作", color = subtitleColor, fontSize = 12.sp)
            else -> actions.forEach { action ->
                ProgressCard(title = action.title, subtitle = action.desc, showProgress = activeTask == action.title, enabled = activeTask == null, onClick = { onRunAction(action.title, action.command) })
                Spacer(Modifier.height(10.dp))
            }
        }
        // The last command's output; a tap clears it.
        if (!output.isNullOrEmpty()) {
            ProgressCard("执行结果", output, activeTask != null, true, onClearOutput)
        }
        Spacer(Modifier.height(18.dp))
    }
}

@Composable
private fun renderIconItem(icon: ImageVector, label: String, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // clickable is applied before padding, so the padded area is part of the touch target.
    Column(modifier = modifier.clickable(onClick = onClick).padding(vertical = 5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(imageVector = icon, contentDescription = label, modifier = Modifier.size(22.dp), tint = if (selected) accentColor else subtitleColor)
        Spacer(Modifier.height(3.dp)); Text(label, color = if (selected) accentColor else subtitleColor, fontSize = 11.sp, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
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
    SettingSwitchRow("超级性能模式", superPerformance.value, activeTask == "oppo 超级性能", enabled) { toggleOppoPerformance(onRunAction, superPerformance, prefs, it) }
    SettingSwitchRow("超级性能模式 Pro", superPerformancePro.value, activeTask == "oppo 超级性能Pro", enabled) { applyOppoPerformancePro(onRunAction, superPerformancePro, prefs, it) }
    SettingSwitchRow("全局高刷", highRefresh.value, activeTask == "oppo 全局高刷", enabled) { applyOppoRefreshRate(onRunAction, highRefresh, prefs, it) }
    SettingSwitchRow("状态栏显示秒", statusBarSeconds.value, activeTask == "oppo 状态栏秒", enabled) { applyOppoStatusBarSetting(onRunAction, statusBarSeconds, prefs, it) }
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
    saveVivoFlag(prefs, "display", enabled)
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
    saveVivoFlag(prefs, "htp", enabled)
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
    saveVivoFlag(prefs, "interp_on", enabled)
    if (enabled) {
        // The command is built from the current mode and Hz states, so earlier selections apply
        // the moment the switch turns on.
        onRunAction("vivo 插帧", selectVivoScriptContent(interpolationMode.value, interpolationHz.value))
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
            onRunAction("vivo 插帧", selectVivoScriptContent(interpolationMode.value, hz))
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
            runGuideScript(scope, runningTask, context, lastOutput, "省电模式", PerformanceScripts.powerSaveOn())
            return
        }
        runGuideScript(scope, runningTask, context, lastOutput, "省电模式关闭", PerformanceScripts.powerSaveOff())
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
            runGuideScript(scope, runningTask, context, lastOutput, "墓碑模式", PerformanceScripts.tombstoneOn())
            return
        }
        runGuideScript(scope, runningTask, context, lastOutput, "墓碑恢复", PerformanceScripts.tombstoneRestore())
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

/*
 * Builds parts of a performance-tuning screen in Compose: a Shizuku status banner, a two-column
 * brand picker and labelled switch rows, plus handlers behind those switches. Each apply handler
 * takes a blockReason, and any non-null value turns the call into a no-op. Otherwise it sets the
 * given MutableState, saves the choice in SharedPreferences and passes a label and a shell script
 * to the caller's action callback. The caller owns the states, the preferences and the action, so
 * the UI, the saved values and the script runs stay in step only through these shared objects.
 */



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
            action("vivo 插帧", selectVivoScriptContent(scheme, modeState.value))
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
                    val enabled = brand.id.isNotEmpty()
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
    saveBooleanPref(preferences, "max", enabled)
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
    saveBooleanPref(preferences, "max_co6", enabled)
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
        saveBooleanPref(preferences, "sched", enabled)
        if (enabled) {
            action("vivo 调度优化", VivoScripts.scheduleOptimize())
        }
    }
}

/**
 * One switch row of fixed 64dp height, with a tinted background and accent-coloured label while
 * checked. It also emits a 10dp gap below itself, so stacked rows are spaced without extra code at
 * the call site.
 */
@Composable
private fun SettingSwitchRow(
    label: String,
    checked: Boolean,
    loading: Boolean,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(
                if (checked) Color(0xFFEAF1FF) else Color(0xFFF5F7FB),
                RoundedCornerShape(18.dp)
            )
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = if (checked) accentColor else titleColor,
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
        // When enabled is false the switch is disabled, and the callback also drops any change,
        // so onToggle is never called.
        Switch(
            checked = checked,
            onCheckedChange = { newValue -> if (enabled) onToggle(newValue) },
            enabled = enabled
        )
    }
    Spacer(Modifier.height(10.dp))
}

/*
 * Builds the performance-tuning screen parts: a brand panel that switches between a brand chooser
 * and the chosen brand's card, plus Xiaomi and vivo sections made of switches and radio options.
 * Each control holds its value in Compose state that is read once from a per-brand
 * SharedPreferences file. On a change it writes the new value back, then calls onRunAction with
 * an action title and script text from XiaomiScripts or VivoScripts. Turning a switch off sends the same
 * title with "关闭" appended, together with the matching off script. Every row gets isActivated only
 * when activeTask is null, and is also told whether activeTask equals its own title.
 */



// ═════════════════════════════════════════════════════════════════
// 品牌选择
// ═════════════════════════════════════════════════════════════════
@Composable
private fun renderBrandPanel(
    activeTask: String?,
    output: String?,
    onRunAction: (String, String) -> Unit,
    onClearOutput: () -> Unit
) {
    // ── 所选品牌 ──
    var selectedBrand by remember {
        // Null means no brand is picked yet. The value lives only in remember, so it survives
        // recomposition but not removal of this composable, which brings the chooser back.
        mutableStateOf<BrandEntry?>(null)
    }
    val brand = selectedBrand
    // Reads the delegated state into a local val so the else branch can pass a smart-cast non-null
    // BrandEntry.
    if (brand == null) {
        // ── 品牌选择列表 ──
        BrandSelector { selectedBrand = it }

    } else {
        // ── 显示当前选中品牌卡片 ──
        renderBrandCard(
            brand,
            activeTask,
            output,
            onRunAction,
            onClearOutput,
            { selectedBrand = null }
        )

    }
}

// ═════════════════════════════════════════════════════════════════
// 小米脚本区域
// ═════════════════════════════════════════════════════════════════
@Composable
private fun renderXiaomiSection(activeTask: String?, onRunAction: (String, String) -> Unit) {
    // The context comes from the composition, so this section must run inside a Compose tree with
    // a LocalContext.
    val ctx = LocalContext.current
    // Remembered so the SharedPreferences lookup runs once per composition entry, not on every
    // recomposition.
    val prefs = remember {
        ctx.getSharedPreferences("xiaomi_perf_prefs", Context.MODE_PRIVATE)
    }

    // Each flag starts from its stored value, or false on first run. Later changes come only from
    // the switch handlers, which keep state and prefs equal.
    val squeeze = remember { mutableStateOf(prefs.getBoolean("squeeze", false)) }
    val daily = remember { mutableStateOf(prefs.getBoolean("daily", false)) }
    val hz = remember { mutableStateOf(prefs.getBoolean("hz", false)) }
    // Rows are only enabled while no task runs. Any non-null activeTask, even one from the vivo
    // section, turns isActivated off for every row here.
    val isActivated = activeTask == null

    // The handlers persist before the script is sent, so the stored flag matches the switch even
    // if onRunAction fails. The off path sends a separate title, such as "小米 榨干关闭".
    SettingSwitchRow("超级性能模式【榨干】", squeeze.value, activeTask == "小米 榨干", isActivated) { newValue ->
        applyXiaomiSqueezeSetting(onRunAction, squeeze, prefs, newValue)
    }
    SettingSwitchRow("日常顺滑模式", daily.value, activeTask == "小米 日常", isActivated) { newValue ->
        applyXiaomiDailySetting(onRunAction, daily, prefs, newValue)
    }
    SettingSwitchRow("全局高刷", hz.value, activeTask == "小米 高刷", isActivated) { newValue ->
        applyXiaomiRefreshSetting(onRunAction, hz, prefs, newValue)
    }
}

// ═════════════════════════════════════════════════════════════════
// vivo 脚本区域
// ═════════════════════════════════════════════════════════════════
@Composable
private fun renderVivoSection(activeTask: String?, onRunAction: (String, String) -> Unit) {
    val ctx = LocalContext.current
    // Uses its own prefs file, so keys such as "daily" do not clash with the Xiaomi section's keys
    // of the same name.
    val prefs = remember {
        ctx.getSharedPreferences("vivo_perf_prefs", Context.MODE_PRIVATE)
    }

    val superMode = remember { mutableStateOf(prefs.getBoolean("super", false)) }
    val daily = remember { mutableStateOf(prefs.getBoolean("daily", false)) }
    val max = remember { mutableStateOf(prefs.getBoolean("max", false)) }
    val htp = remember { mutableStateOf(prefs.getBoolean("htp", false)) }
    // getString returns a nullable value, so the elvis keeps state non-null. A missing key
    // therefore starts as "low", scheme "1" and 120 Hz below.
    val htpLevel = remember { mutableStateOf(prefs.getString("htp_level", "low") ?: "low") }
    val orangeBoost = remember { mutableStateOf(prefs.getBoolean("max_co6", false)) }
    val sched = remember { mutableStateOf(prefs.getBoolean("sched", false)) }
    val display = remember { mutableStateOf(prefs.getBoolean("display", false)) }
    val interp = remember { mutableStateOf(prefs.getBoolean("interp_on", false)) }
    val interpScheme = remember { mutableStateOf(prefs.getString("interp_scheme", "1") ?: "1") }
    val interpHz = remember { mutableStateOf(prefs.getString("interp_hz", "120") ?: "120") }

    // Every vivo handler also returns early when activeTask is non-null. In that case neither the
    // state, the prefs nor onRunAction is touched.
    val isActivated = activeTask == null

    // ============ 超级性能模式 ============
    SettingSwitchRow(
        "超级性能模式",
        superMode.value,
        activeTask == "vivo 超级性能",
        isActivated
    ) { newValue ->
        if (activeTask != null) return@SettingSwitchRow
        // Same order as the other switches: update state, persist, then send the scene.
        superMode.value = newValue
        saveBooleanPref(prefs, "super", newValue)
        if (newValue) {
            onRunAction("vivo 超级性能", VivoScripts.superModeOnScript())
        } else {
            onRunAction("vivo 超级性能关闭", VivoScripts.superModeOffScript())
        }
    }

    // ============ 日常顺滑 ============
    SettingSwitchRow("日常顺滑", daily.value, activeTask == "vivo 日常顺滑", isActivated) { newValue ->
        onToggleVivoDaily(activeTask, onRunAction, daily, prefs, newValue)
    }

    // ============ 超级性能模式【榨干】 ============
    SettingSwitchRow("超级性能模式【榨干】", max.value, activeTask == "vivo 榨干", isActivated) { newValue ->
        applyMaxPerformance(activeTask, onRunAction, max, prefs, newValue)
    }
    SettingSwitchRow("超级性能模式(Orange5+)", orangeBoost.value, activeTask == "vivo Orange5+", isActivated) { newValue ->
        applyOrangeBoost(activeTask, onRunAction, orangeBoost, prefs, newValue)
    }
    SettingSwitchRow("调度优化", sched.value, activeTask == "vivo 调度优化", isActivated) { newValue ->
        applyPerformanceWatchdog(activeTask, onRunAction, sched, prefs, newValue)
    }
    SettingSwitchRow("显示优化", display.value, activeTask == "vivo 显示优化", isActivated) { newValue ->
        onVivoDisplayToggle(activeTask, onRunAction, display, prefs, newValue)
    }

    // Spacing and a heading split the interpolation controls from the mode switches above.
    Spacer(Modifier.height(8.dp))
    Text(
        text = "全局插帧",
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        color = titleColor
    )
    Spacer(Modifier.height(6.dp))

    // Enabling interpolation uses whatever scheme and rate are currently chosen, and turning it
    // off sends the off script that matches the scheme.
    SettingSwitchRow("全局插帧", interp.value, activeTask == "vivo 插帧", isActivated) { newValue ->
        onVivoInterpolationToggle(activeTask, onRunAction, interp, prefs, interpScheme, interpHz, newValue)
    }
    // The radio rows share the switch rows' gate, so a chosen brand setting also freezes the
    // scheme and rate choices. A new choice is only stored while interpolation is off, and resent
    // at once when it is on.
    ModeOption("方案一", interpScheme.value == "1", isActivated) {
        applyInterpScheme(activeTask, prefs, onRunAction, interpScheme, interp, interpHz, "1")
    }
    ModeOption("方案二", interpScheme.value == "2", isActivated) {
        applyInterpScheme(activeTask, prefs, onRunAction, interpScheme, interp, interpHz, "2")
    }
    ModeOption("120Hz", interpHz.value == "120", isActivated) {
        onVivoInterpolationHzSelect(activeTask, prefs, onRunAction, interpHz, interp, interpScheme, "120")
    }
    ModeOption("144Hz", interpHz.value == "144", isActivated) {
        onVivoInterpolationHzSelect(activeTask, prefs, onRunAction, interpHz, interp, interpScheme, "144")
    }


    Spacer(Modifier.height(8.dp))
    Text(
        text = "高温保护档位（二选一）",
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        color = titleColor
    )
    Spacer(Modifier.height(6.dp))

    // The heading says the two levels are mutually exclusive. The radio pair below enforces this
    // by storing a single htp_level string; switching protection on sends the stored level.
    SettingSwitchRow("高温保护", htp.value, activeTask == "vivo 高温保护", isActivated) { newValue ->
        onVivoHighTempToggle(activeTask, onRunAction, htp, prefs, htpLevel, newValue)
    }
    // Choosing a level always stores it, and sends its script only while 高温保护 is on.
    ModeOption("低档", htpLevel.value == "low", isActivated) {
        onHtpLow(activeTask, prefs, onRunAction, htpLevel, htp)
    }
    ModeOption("高档", htpLevel.value == "high", isActivated) {
        onHtpHigh(activeTask, prefs, onRunAction, htpLevel, htp)
    }
}

// ═════════════════════════════════════════════════════════════════
// vivo 插帧脚本选择
// ═════════════════════════════════════════════════════════════════
// 按插帧方案（"1"/"2"）和刷新率（"120"/"144"）选出对应脚本
private fun selectVivoScriptContent(scheme: String, hz: String): String {
    // The combined case is checked first, because the later single checks would otherwise catch
    // ("2", "144") as scheme two at 120 Hz.
    if (scheme == "2" && hz == "144") {
        return VivoScripts.interpScheme2Hz144Script()
    }
    // Reached for scheme "2" with any rate other than "144", such as "120".
    if (scheme == "2") {
        return VivoScripts.interpScheme2Hz120Script()
    }
    // Reached for any non-"2" scheme at 144 Hz, such as ("1", "144").
    if (hz == "144") {
        return VivoScripts.interpScheme1Hz144Script()
    }
    // The fallback covers everything else, so an unexpected stored value such as ("3", "90") still
    // yields the scheme-one 120 Hz script.
    return VivoScripts.interpScheme1Hz120Script()
}

/*
 * Builds parts of a Jetpack Compose performance-settings screen and routes user actions from it to
 * script-running code. Composables keep slider values in Compose state objects and read or write
 * them through small accessor helpers. On a confirm, a slider release or a button press, they pass
 * that state, or its value, to handlers that take a runScript callback or a CoroutineScope. Most
 * private handlers forward their arguments unchanged to another function, so the UI lambdas stay
 * one-liners. Toggle handlers first update the visible state, then save a flag in
 * SharedPreferences, then run an on or off script.
 */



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
            text = String.format(Locale.US, "%.2f", scale.value),
            color = accentColor,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(6.dp))
        Slider(
            value = scale.value,
            onValueChange = { scale.value = it },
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
            onValueChangeFinished = { onApplyBatteryLevel(connected, onRunScript, level) },
            colors = SliderDefaults.colors(
                thumbColor = accentColor,
                activeTrackColor = accentColor,
                inactiveTrackColor = Color(0xFFDCE3EE)
            )
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Manual apply path. It gets the same connected flag, callback and state as the
            // release handler.
            Button(onClick = { onApplyBatteryLevel(connected, onRunScript, level) }) {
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
            // The charging actions get no level state, since neither needs a slider value; the
            // reset also moves the slider back to 50.
            Button(onClick = { onFakeCharging(connected, onRunScript) }) {
                Text("假装充电")
            }
            Button(onClick = { onFakeNotCharging(connected, onRunScript) }) {
                Text("假装不充电")
            }
        }
        Button(onClick = { onResetBattery(connected, onRunScript, level) }) {
            Text("恢复真实电量")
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
    onSliderConfirm(sliderValue.value)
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
    enabledState: MutableState<String?>,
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
    modeState: MutableState<String?>,
    scope: CoroutineScope,
    context: Context,
    outputState: MutableState<String>,
    enabled: Boolean
) {
    onTombstoneToggle(preferences, modeState, enabledState, scope, context, outputState, enabled)
}

private fun onModeToggleChanged(
    preferences: SharedPreferences,
    enabledState: MutableState<Boolean>,
    modeState: MutableState<String?>,
    scope: CoroutineScope,
    context: Context,
    outputState: MutableState<String>,
    enabled: Boolean
) {
    onPowerSaveToggle(preferences, modeState, enabledState, scope, context, outputState, enabled)
}

private fun onScriptToggleChanged(
    key: String,
    runScript: (String, String) -> Unit,
    checkedState: MutableState<Boolean>,
    preferences: SharedPreferences,
    enabled: Boolean
) {
    applyMaxPerformance(key, runScript, checkedState, preferences, enabled)
}

private fun onScriptSwitchChanged(
    key: String,
    runScript: (String, String) -> Unit,
    checkedState: MutableState<Boolean>,
    preferences: SharedPreferences,
    enabled: Boolean
) {
    applyOrangeBoost(key, runScript, checkedState, preferences, enabled)
}

private fun onScriptFlagChanged(
    key: String,
    runScript: (String, String) -> Unit,
    checkedState: MutableState<Boolean>,
    preferences: SharedPreferences,
    enabled: Boolean
) {
    applyPerformanceWatchdog(key, runScript, checkedState, preferences, enabled)
}

/**
 * The click and confirm entry points both call runGuideScript with identical arguments.
 */
private fun onRunScriptClicked(
    scope: CoroutineScope,
    runningState: MutableState<String?>,
    context: Context,
    outputState: MutableState<String>,
    name: String,
    script: String
) {
    runGuideScript(scope, runningState, context, outputState, name, script)
}

private fun onRunScriptConfirmed(
    scope: CoroutineScope,
    runningState: MutableState<String?>,
    context: Context,
    outputState: MutableState<String>,
    name: String,
    script: String
) {
    runGuideScript(scope, runningState, context, outputState, name, script)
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
    onVivoInterpolationToggle(key, runScript, checkedState, preferences, valueState, labelState, enabled)
}

/**
 * Fixed option values travel as strings because valueState holds a String. Here "1" goes to
 * applyInterpScheme.
 */
private fun selectFirstOption(
    key: String,
    preferences: SharedPreferences,
    runScript: (String, String) -> Unit,
    valueState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    labelState: MutableState<String>
) {
    applyInterpScheme(key, preferences, runScript, valueState, enabledState, labelState, "1")
}

private fun selectSecondOption(
    key: String,
    preferences: SharedPreferences,
    runScript: (String, String) -> Unit,
    valueState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    labelState: MutableState<String>
) {
    applyInterpScheme(key, preferences, runScript, valueState, enabledState, labelState, "2")
}

/**
 * Like selectRate144, this passes the rate as text ("120") to onVivoInterpolationHzSelect, not as
 * a number.
 */
private fun selectRate120(
    key: String,
    preferences: SharedPreferences,
    runScript: (String, String) -> Unit,
    valueState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    labelState: MutableState<String>
) {
    onVivoInterpolationHzSelect(key, preferences, runScript, valueState, enabledState, labelState, "120")
}

private fun selectRate144(
    key: String,
    preferences: SharedPreferences,
    runScript: (String, String) -> Unit,
    valueState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    labelState: MutableState<String>
) {
    onVivoInterpolationHzSelect(key, preferences, runScript, valueState, enabledState, labelState, "144")
}

/**
 * Both clear helpers write an empty string through setTitleText.
 */
private fun resetStatusText(state: MutableState<String>) {
    setTitleText(state, "")
}

private fun clearStatusSummary(state: MutableState<String>) {
    setTitleText(state, "")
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
    onVivoHighTempToggle(key, runScript, enabledState, preferences, valueState, enabled)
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

/*
 * Builds a Compose settings screen of mode switches, tweak toggles, an animation-scale card and a
 * battery card, plus the handlers behind its switches. PerformanceOptionsPanel reads two switch
 * states from the "extra_perf_prefs" preferences and lays out the rows, each with its handler,
 * and shows the last command's output. The Oppo and Xiaomi handlers all follow one order: write the MutableState so readers
 * redraw, store the flag under a short preference key, then pass a label and a script string to
 * the (String, String) callback. Many small public functions only forward to other functions, some
 * with their arguments reordered.
 */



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
 * Maps true to "performance" and false to the empty string; PerformanceOptionsPanel checks the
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
    state.value = null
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

/**
 * These public wrappers only forward their call.
 */
fun applyPerformanceSetting(key: String, preferences: SharedPreferences, function: (String, String) -> Unit, state: MutableState<Boolean>, enabled: Boolean): Unit {
    return persistPreferenceFlag(key, preferences, function, state, enabled)
}

fun applyPerformanceOption(key: String, preferences: SharedPreferences, function: (String, String) -> Unit, state: MutableState<Boolean>, enabled: Boolean): Unit {
    return handlePreferenceChange(key, preferences, function, state, enabled)
}

fun applyHz144Option(key: String, function: (String, String) -> Unit, hz144State: MutableState<Boolean>, preferences: SharedPreferences, hz120State: MutableState<Boolean>, enabled: Boolean): Unit {
    return onToggleHonor144Hz(key, function, hz144State, preferences, hz120State, enabled)
}

fun renderSliderSection(enabled: Boolean, function: (String, String) -> Unit, state: MutableFloatState): Unit {
    return onResetBattery(enabled, function, state)
}

fun runIfEnabled(enabled: Boolean, onClick: () -> Unit): Unit {
    return invokeIfEnabled(enabled, onClick)
}

// Mode switches, extra tweaks (WiFi, touch, Scene, animation scale), the battery card and the
// output of the last command.
@Composable
private fun PerformanceOptionsPanel(busyLabel: String?, output: String, shizukuStatus: Int, mode: String, tombstone: Boolean, powerSave: Boolean, onModeChange: (String) -> Unit, onTombstoneChange: (Boolean) -> Unit, onPowerSaveChange: (Boolean) -> Unit, onRunScript: (String, String) -> Unit, onBatteryCommand: (String, String) -> Unit, onClearOutput: () -> Unit) {
    val context = LocalContext.current
    // The preferences are opened once; the "wifi" and "touch_pro" switch states are read from them
    // when the panel enters composition.
    val preferences = remember { context.getSharedPreferences("extra_perf_prefs", Context.MODE_PRIVATE) }
    val wifi = remember { mutableStateOf(preferences.getBoolean("wifi", false)) }
    val touchPro = remember { mutableStateOf(preferences.getBoolean("touch_pro", false)) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 18.dp, vertical = 12.dp)
    ) {
        // For each switch row the third argument is true when busyLabel (the running script's
        // label) equals that row's label, and the fourth is true when no script runs. The mode rows
        // are checked by the saved mode: turning one on selects it, turning it off selects "".
        SettingSwitchRow("性能模式", mode == "performance", busyLabel == "性能模式", busyLabel == null) { notifyPerformanceChange(onModeChange, it) }
        SettingSwitchRow("均衡模式", mode == "balanced", busyLabel == "均衡模式", busyLabel == null) { onModeChange(if (it) "balanced" else "") }
        SettingSwitchRow("墓碑模式", tombstone, busyLabel == "墓碑模式", busyLabel == null, onTombstoneChange)
        SettingSwitchRow("省电模式", powerSave, busyLabel == "省电模式", busyLabel == null, onPowerSaveChange)
        Spacer(Modifier.height(6.dp))
        Text("更多优化", color = titleColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(8.dp))
        SettingSwitchRow("WiFi 提升", readChoiceState(wifi), busyLabel == "WiFi 提升", busyLabel == null) { onWifiToggle(busyLabel, preferences, onRunScript, wifi, it) }
        SettingSwitchRow("增强触控 Pro", readCheckedState(touchPro), busyLabel == "增强触控 Pro", busyLabel == null) { onTouchProToggle(busyLabel, preferences, onRunScript, touchPro, it) }
        ActionCard("激活 Scene", "执行 com.omarea.vtools 的 up.sh", busyLabel == "激活 Scene", busyLabel == null) { sendActivateSceneEvent(onRunScript) }
        // animOn lives only in the composition, so its value is not kept in preferences. The
        // scale is read from "anim_scale", default 1.0f, once.
        val animOn = remember { mutableStateOf(false) }
        val scaleValue = remember { mutableStateOf(preferences.getFloat("anim_scale", 1.0f)) }
        // Locale.US keeps the dot as the decimal separator; a scale of 1.0f shows as "1.00".
        val scaleText = String.format(Locale.US, "当前缩放 %.2f，点开可调 0.00 - 10.00", scaleValue.value)
        ActionCard("动画微调", scaleText, false, busyLabel == null) { setOptionSelected(animOn, true) }
        // The slider dialog is composed only while isOptionSelected(animOn) is true.
        if (isOptionSelected(animOn)) {
            SliderDialog(scaleValue.value, { setOptionSelected(animOn, false) }) { onAnimationScaleConfirm(preferences, onRunScript, scaleValue, it) }
        }
        Text("性能/均衡只能保留一个；手动关闭会执行「恢复默认」，被另一个开关顶掉时不会执行命令。",
            color = subtitleColor, fontSize = 11.sp, lineHeight = 16.sp)
        Spacer(Modifier.height(14.dp))
        renderBatteryPanel(shizukuStatus, onBatteryCommand)
        Spacer(Modifier.height(18.dp))
        // The last command's output; a tap clears it.
        if (output.isNotEmpty()) {
            ProgressCard("执行结果", output, busyLabel != null, true, onClearOutput)
        }
    }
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
    setFlagValue(state, value)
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
    state.value = value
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
private fun applyOppoPerformancePro(function: (String, String) -> Unit, state: MutableState<Boolean>, preferences: SharedPreferences, value: Boolean): Unit {
    state.value = value
    saveBooleanPref(preferences, "pro", value)
    if (value) {
        function("oppo 超级性能Pro", OppoScripts.superPerformanceProOn())
    } else {
        function("oppo 超级性能Pro关闭", OppoScripts.superPerformanceProOff())
    }
    return Unit
}

/**
 * The Xiaomi handlers keep the same state, then preference, then command order.
 */
private fun applyXiaomiDailySetting(function: (String, String) -> Unit, state: MutableState<Boolean>, preferences: SharedPreferences, value: Boolean): Unit {
    setCheckedState(state, value)
    saveBooleanPref(preferences, "daily", value)
    if (value) {
        function("小米 日常", XiaomiScripts.dailyOn())
    } else {
        function("小米 日常关闭", XiaomiScripts.dailyOff())
    }
    return Unit
}

private fun applyXiaomiSqueezeSetting(function: (String, String) -> Unit, state: MutableState<Boolean>, preferences: SharedPreferences, value: Boolean): Unit {
    state.value = value
    saveBooleanPref(preferences, "squeeze", value)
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
    saveBooleanPref(preferences, "hz", value)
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

/*
 * Holds private helpers for a Compose screen: fixed colors, one-line accessors that read or write
 * a MutableState's value, and wrappers that hand a preference key, SharedPreferences, an event
 * callback, a switch state and an enabled flag on to other functions. Writing a MutableState
 * through these setters makes composables that read it recompose.
 */



private fun setCounterValue(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun isToggleOn(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setFeatureOn(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isFeatureOn(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setTitleText(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setOptionSelected(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isOptionSelected(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setDisplayVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isDisplayVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun getTitleText(state: MutableState<String>): String {
    return state.value
}

private fun setIndexValue(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun isEnabledFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setFlagValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Passes every argument unchanged and in the same order to onTouchProToggle, and does nothing
 * before or after that call.
 */
private fun persistPreferenceFlag(
    key: String,
    prefs: SharedPreferences,
    sendEvent: (String, String) -> Unit,
    touchProState: MutableState<Boolean>,
    enabled: Boolean
) {
    onTouchProToggle(key, prefs, sendEvent, touchProState, enabled)
}

/**
 * Forwards unchanged to onWifiToggle, so what happens to prefs and wifiState is decided there.
 */
private fun handlePreferenceChange(
    key: String,
    prefs: SharedPreferences,
    sendEvent: (String, String) -> Unit,
    wifiState: MutableState<Boolean>,
    enabled: Boolean
) {
    onWifiToggle(key, prefs, sendEvent, wifiState, enabled)
}

private fun sendActivateSceneEvent(activateCallback: (String, String) -> Unit) {
    // The callback receives a fixed label first and the script text from
    // ExtraScripts.activateSceneScript() second.
    activateCallback("激活 Scene", ExtraScripts.activateSceneScript())
}
