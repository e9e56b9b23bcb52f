/*
 * Builds parts of a performance-tuning screen in Compose: a tappable action card, an
 * animation-scale slider dialog and a set of Honor mode switches. Each toggle or confirm handler
 * first updates its Compose state, then saves the value to SharedPreferences, and then passes a
 * title and a shell command string to the onExecute callback. Handlers and switches follow one
 * rule: while activeMode is non-null, toggles are ignored or disabled. registerGuideBackHandler
 * ties the overlay back gesture to the lifetime of a DisposableEffect.
 */
package com.belvaro.gj

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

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

private val titleColor = Color(0xFF0F172A)
private val subtitleColor = Color(0xFF64748B)
private val accentColor = Color(0xFF4C8DFF)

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
    // The lambda closes the guide and returns true for each back gesture delivered while this
    // effect is active.
    setOverlayBackHandler {
        onClose()
        true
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
                // the number displayed matches the number applied. The Slider below keeps its
                // default 0..1 range.
                Text(
                    text = String.format(Locale.US, "%.2f", sliderValue),
                    fontSize = 20.sp,
                    color = accentColor
                )

                // 滑动条
                Slider(
                    value = sliderValue,
                    onValueChange = { sliderValue = it },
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
        onHonorSqueezeToggle(onExecute, squeezeState, sharedPreferences, checked)
    }
    SettingSwitchRow(
        "日常模式",
        dailyState.value,
        activeMode == "荣耀 日常",
        switchesEnabled
    ) { checked ->
        onHonorDailyToggle(onExecute, dailyState, sharedPreferences, checked)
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
        onHonor120HzToggle(activeMode, onExecute, refresh120State, sharedPreferences, refresh144State, checked)
    }
    SettingSwitchRow(
        "全局高刷 144Hz",
        refresh144State.value,
        activeMode == "荣耀 144Hz",
        switchesEnabled
    ) { checked ->
        onHonor144HzToggle(activeMode, onExecute, refresh144State, sharedPreferences, refresh120State, checked)
    }
}
