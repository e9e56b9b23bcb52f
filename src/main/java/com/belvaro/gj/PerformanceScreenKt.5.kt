/*
 * Builds the performance-tuning screen parts: a brand panel that switches between a brand chooser
 * and the chosen brand's card, plus Xiaomi and vivo sections made of switches and radio options.
 * Each control holds its value in Compose state that is read once from a per-brand
 * SharedPreferences file. On a change it writes the new value back, then calls onSceneChange with
 * a scene title and script text from MiScripts or VivoScripts. Turning a switch off sends the same
 * title with "关闭" appended, together with the matching off script. Every row gets isActivated only
 * when setBrand is null, and is also told whether setBrand equals its own title.
 */
package com.belvaro.gj

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.edit

/**
 * Colour for the section headings in the vivo section.
 */
private val titleColor = Color(0xFF0F172A)
private val subtitleColor = Color(0xFF64748B)

// ═════════════════════════════════════════════════════════════════
// 品牌选择
// ═════════════════════════════════════════════════════════════════
@Composable
private fun renderBrandPanel(
    activatedBrand: String?,
    setBrand: String?,
    onSceneChange: (brandTitle: String, commands: String) -> Unit,
    onShowDeactivate: () -> Unit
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
            activatedBrand,
            setBrand,
            onSceneChange,
            onShowDeactivate,
            { selectedBrand = null }
        )

    }
}

// ═════════════════════════════════════════════════════════════════
// 小米脚本区域
// ═════════════════════════════════════════════════════════════════
@Composable
private fun renderXiaomiSection(setBrand: String?, onSceneChange: (brandTitle: String, commands: String) -> Unit) {
    // The context comes from the composition, so this section must run inside a Compose tree with
    // a LocalContext.
    val ctx = LocalContext.current
    // Remembered so the SharedPreferences lookup runs once per composition entry, not on every
    // recomposition.
    val prefs = remember {
        ctx.getSharedPreferences("xiaomi_perf_prefs", Context.MODE_PRIVATE)
    }

    // Each flag starts from its stored value, or false on first run. Later changes come only from
    // the switch callbacks below, which keep state and prefs equal.
    var squeeze by remember { mutableStateOf(prefs.getBoolean("squeeze", false)) }
    var daily by remember { mutableStateOf(prefs.getBoolean("daily", false)) }
    var hz by remember { mutableStateOf(prefs.getBoolean("hz", false)) }
    // Rows are only enabled while no brand setting is applied. Any non-null setBrand, even one
    // from the vivo section, turns isActivated off for every row here.
    val isActivated = setBrand == null

    SettingSwitchRow(
        "超级性能模式【榨干】",
        squeeze,
        setBrand == "小米 榨干",
        isActivated
    ) { newValue ->
        squeeze = newValue
        // Persists before the script is sent, so the stored flag matches the switch even if
        // onSceneChange fails.
        prefs.edit { putBoolean("squeeze", newValue) }
        if (newValue) {
            onSceneChange("小米 榨干", MiScripts.getSqueezeScript(true))
        } else {
            // The off path sends a separate title, "小米 榨干关闭". Callers can therefore tell enabling
            // from disabling by title alone.
            onSceneChange("小米 榨干关闭", MiScripts.getSqueezeScript(false))
        }
    }

    SettingSwitchRow(
        "日常顺滑模式",
        daily,
        setBrand == "小米 日常",
        isActivated
    ) { newValue ->
        daily = newValue
        prefs.edit { putBoolean("daily", newValue) }
        if (newValue) {
            onSceneChange("小米 日常", MiScripts.getDailyScript(true))
        } else {
            onSceneChange("小米 日常关闭", MiScripts.getDailyScript(false))
        }
    }

    SettingSwitchRow(
        "全局高刷",
        hz,
        setBrand == "小米 高刷",
        isActivated
    ) { newValue ->
        hz = newValue
        prefs.edit { putBoolean("hz", newValue) }
        if (newValue) {
            onSceneChange("小米 高刷", MiScripts.getHzScript(true))
        } else {
            onSceneChange("小米 高刷关闭", MiScripts.getHzScript(false))
        }
    }
}

// ═════════════════════════════════════════════════════════════════
// vivo 脚本区域
// ═════════════════════════════════════════════════════════════════
@Composable
private fun renderVivoSection(setBrand: String?, onSceneChange: (brandTitle: String, commands: String) -> Unit) {
    val ctx = LocalContext.current
    // Uses its own prefs file, so keys such as "daily" do not clash with the Xiaomi section's keys
    // of the same name.
    val prefs = remember {
        ctx.getSharedPreferences("vivo_perf_prefs", Context.MODE_PRIVATE)
    }

    var super_ by remember { mutableStateOf(prefs.getBoolean("super", false)) }
    var daily by remember { mutableStateOf(prefs.getBoolean("daily", false)) }
    var max by remember { mutableStateOf(prefs.getBoolean("max", false)) }
    var htp by remember { mutableStateOf(prefs.getBoolean("htp", false)) }
    // getString returns a nullable value, so the elvis keeps state non-null. A missing key
    // therefore starts as "low", scheme "1" and 120 Hz below.
    var htpLevel by remember { mutableStateOf(prefs.getString("htp_level", "low") ?: "low") }
    var max6 by remember { mutableStateOf(prefs.getBoolean("max_co6", false)) }
    var sched by remember { mutableStateOf(prefs.getBoolean("sched", false)) }
    var show by remember { mutableStateOf(prefs.getBoolean("display", false)) }
    var interp by remember { mutableStateOf(prefs.getBoolean("interp_on", false)) }
    var plan by remember { mutableStateOf(prefs.getString("interp_scheme", "1") ?: "1") }
    var hzRate by remember { mutableStateOf(prefs.getString("interp_hz", "120") ?: "120") }

    // Every vivo callback below also returns early when setBrand is non-null. In that case neither
    // the state, the prefs nor onSceneChange is touched.
    val isActivated = setBrand == null

    // ============ 超级性能模式 ============
    SettingSwitchRow(
        "超级性能模式",
        super_,
        setBrand == "vivo 超级性能",
        isActivated
    ) { newValue ->
        if (setBrand != null) return@SettingSwitchRow
        // Same order as the other switches: update state, persist, then send the scene.
        super_ = newValue
        saveBoolean(prefs, "super", newValue)
        if (newValue) {
            onSceneChange("vivo 超级性能", VivoScripts.superModeOnScript())
        } else {
            onSceneChange("vivo 超级性能关闭", VivoScripts.superModeOffScript())
        }
    }

    // ============ 日常顺滑 ============
    SettingSwitchRow(
        "日常顺滑",
        daily,
        setBrand == "vivo 日常顺滑",
        isActivated
    ) { newValue ->
        if (setBrand != null) return@SettingSwitchRow
        daily = newValue
        prefs.edit { putBoolean("daily", newValue) }
        if (newValue) {
            onSceneChange("vivo 日常顺滑", VivoScripts.getDailyScript(true))
        } else {
            onSceneChange("vivo 日常顺滑关闭", VivoScripts.getDailyScript(false))
        }
    }

    // ============ 超级性能模式【榨干】 ============
    SettingSwitchRow(
        "超级性能模式【榨干】",
        max,
        setBrand == "vivo 榨干",
        isActivated
    ) { newValue ->
        if (setBrand != null) return@SettingSwitchRow
        max = newValue
        prefs.edit { putBoolean("max", newValue) }
        if (newValue) {
            onSceneChange("vivo 榨干", VivoScripts.getMaxScript(true))
        } else {
            onSceneChange("vivo 榨干关闭", VivoScripts.getMaxScript(false))
        }
    }

    SettingSwitchRow(
        "超级性能模式(Orange5+)",
        max6,
        setBrand == "vivo Orange5+",
        isActivated
    ) { newValue ->
        if (setBrand != null) return@SettingSwitchRow
        max6 = newValue
        prefs.edit { putBoolean("max_co6", newValue) }
        if (newValue) {
            // The on and off paths call two differently named VivoScripts methods. Both use the
            // same "vivo Orange5+" title base.
            onSceneChange("vivo Orange5+", VivoScripts.getOrange5ScriptContent(true))
        } else {
            onSceneChange("vivo Orange5+关闭", VivoScripts.getMaxO5Script(false))
        }
    }

    SettingSwitchRow(
        "调度优化",
        sched,
        setBrand == "vivo 调度优化",
        isActivated
    ) { newValue ->
        if (setBrand != null) return@SettingSwitchRow
        sched = newValue
        prefs.edit { putBoolean("sched", newValue) }
        if (newValue) {
            onSceneChange("vivo 调度优化", VivoScripts.getSchedOptScript(true))
        } else {
            onSceneChange("vivo 调度优化关闭", VivoScripts.getSchedOptScript(false))
        }
    }

    SettingSwitchRow(
        "显示优化",
        show,
        setBrand == "vivo 显示优化",
        isActivated
    ) { newValue ->
        if (setBrand != null) return@SettingSwitchRow
        show = newValue
        prefs.edit { putBoolean("display", newValue) }
        if (newValue) {
            onSceneChange("vivo 显示优化", VivoScripts.getDisplayOptScript(true))
        } else {
            onSceneChange("vivo 显示优化关闭", VivoScripts.getDisplayOptScript(false))
        }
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

    SettingSwitchRow(
        "全局插帧",
        interp,
        setBrand == "vivo 插帧",
        isActivated
    ) { newValue ->
        if (setBrand != null) return@SettingSwitchRow
        interp = newValue
        prefs.edit { putBoolean("interp_on", newValue) }
        if (newValue) {
            // Enabling interpolation uses whatever scheme and rate are currently chosen. With plan
            // "2" and hzRate "144", for example, it sends the scheme-two 144 Hz script.
            onSceneChange("vivo 插帧", selectVivoScriptContent(plan, hzRate))
        } else {
            onSceneChange("vivo 插帧关闭", VivoScripts.getInterpOffScript())
        }
    }

    RadioOptionRow(
        "方案一",
        plan == "1",
        isActivated
    ) {
        // The radio rows share the switch rows' gate, so a chosen brand setting also freezes the
        // scheme and rate choices.
        if (setBrand != null) return@RadioOptionRow
        plan = "1"
        prefs.edit { putString("interp_scheme", "1") }
        // A new scheme is only stored while interpolation is off. It is sent when the switch is
        // next turned on, and resent at once when interpolation is already on.
        if (interp) {
            onSceneChange("vivo 插帧", selectVivoScriptContent("1", hzRate))
        }
    }

    RadioOptionRow(
        "方案二",
        plan == "2",
        isActivated
    ) {
        if (setBrand != null) return@RadioOptionRow
        plan = "2"
        prefs.edit { putString("interp_scheme", "2") }
        if (interp) {
            onSceneChange("vivo 插帧", selectVivoScriptContent("2", hzRate))
        }
    }

    RadioOptionRow(
        "120Hz",
        hzRate == "120",
        isActivated
    ) {
        if (setBrand != null) return@RadioOptionRow
        hzRate = "120"
        prefs.edit { putString("interp_hz", "120") }
        // Passes the new rate literally, along with the currently stored scheme, so the resent
        // script reflects both choices.
        if (interp) {
            onSceneChange("vivo 插帧", selectVivoScriptContent(plan, "120"))
        }
    }

    RadioOptionRow(
        "144Hz",
        hzRate == "144",
        isActivated
    ) {
        if (setBrand != null) return@RadioOptionRow
        hzRate = "144"
        prefs.edit { putString("interp_hz", "144") }
        if (interp) {
            onSceneChange("vivo 插帧", selectVivoScriptContent(plan, "144"))
        }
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
    // by storing a single htp_level string.
    SettingSwitchRow(
        "高温保护",
        htp,
        setBrand == "vivo 高温保护",
        isActivated
    ) { newValue ->
        if (setBrand != null) return@SettingSwitchRow
        htp = newValue
        prefs.edit { putBoolean("htp", newValue) }
        if (newValue) {
            onSceneChange("vivo 高温保护", VivoScripts.getHtpScript(true))
        } else {
            onSceneChange("vivo 高温保护关闭", VivoScripts.getHtpScript(false))
        }
    }

    // Unlike the interpolation radios, choosing a level always sends its script, whether the 高温保护
    // switch is on or off.
    RadioOptionRow(
        "低档",
        htpLevel == "low",
        isActivated
    ) {
        if (setBrand != null) return@RadioOptionRow
        htpLevel = "low"
        prefs.edit { putString("htp_level", "low") }
        // Reuses the switch's "vivo 高温保护" title. A level change is therefore reported as the same
        // scene, just with the low-level script.
        onSceneChange("vivo 高温保护", VivoScripts.getHtpLowScript())
    }

    RadioOptionRow(
        "高档",
        htpLevel == "high",
        isActivated
    ) {
        if (setBrand != null) return@RadioOptionRow
        htpLevel = "high"
        prefs.edit { putString("htp_level", "high") }
        onSceneChange("vivo 高温保护", VivoScripts.getHtpHighScript())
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
