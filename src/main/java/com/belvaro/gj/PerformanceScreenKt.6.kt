/*
 * Renders a full-screen page with a Shizuku status banner, a header whose title follows the tab, a
 * swappable content panel and a two-item bottom bar. PerformanceScreen owns all state: tab index,
 * selected brand, message text, a polled Shizuku status code, and three settings loaded from the
 * private preferences file "perf_mode_prefs". Child panels get current values plus callbacks. Each
 * callback updates in-memory state first, so the UI recomposes at once, then persists with
 * apply(), which writes asynchronously. The system back gesture and the header arrow both call
 * onBack.
 */
package com.belvaro.gj

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Smartphone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvaro.tool.MainActivity
import kotlinx.coroutines.delay

private val titleColor = Color(0xFF0F172A)
private val subtitleColor = Color(0xFF64748B)
private val accentColor = Color(0xFF4C8DFF)

@Composable
fun PerformanceScreen(onBack: () -> Unit) {
    // 0 shows the performance panel and its title, 1 the brand panel; no other value is ever set.
    val selectedTab = remember { mutableStateOf(0) }
    val selectedBrand = remember { mutableStateOf<String?>(null) }
    val msg = remember { mutableStateOf("") }
    // Code shared by the banner and the options panel: 0 means no MainActivity instance, 1
    // granted, 2 running but not granted, 3 not running or the check threw.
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
                    MainActivity.instance == null -> 0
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
    val showVersion = remember { mutableStateOf(prefs.getBoolean("tombstone", false)) }
    val bluetoothCharging = remember { mutableStateOf(prefs.getBoolean("power_save", false)) }

    BackHandler { onBack() }
    DisposableEffect(Unit) {
        onDispose { }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        ShizukuStatusBanner(shizukuState.value, shizukuChecked.value)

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
                // Arguments are positional and must match the panel's parameter order: brand,
                // message, status code, mode, two flags, three setters, then brand-select,
                // message-only and clear-message callbacks.
                PerformanceOptionsPanel(
                    selectedBrand.value,
                    msg.value,
                    shizukuState.value,
                    mode.value,
                    showVersion.value,
                    bluetoothCharging.value,
                    { newMode ->
                        mode.value = newMode
                        prefs.edit().putString("mode", newMode).apply()
                    },
                    { on ->
                        showVersion.value = on
                        saveFlag(prefs, "tombstone", on)
                    },
                    { on ->
                        bluetoothCharging.value = on
                        saveFlag(prefs, "power_save", on)
                    },
                    { title, text ->
                        selectedBrand.value = title
                        msg.value = text
                    },
                    { _, text ->
                        msg.value = text
                    },
                    { msg.value = "" }
                )
            } else {
                // Shares selectedBrand and msg with the performance panel, so switching tabs keeps
                // the last selection and message.
                BrandSpecialPanel(
                    selectedBrand.value,
                    msg.value,
                    { title, text ->
                        selectedBrand.value = title
                        msg.value = text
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
            IconItem(
                icon = Icons.Filled.Home,
                label = "首页",
                selected = selectedTab.value == 0,
                modifier = Modifier.weight(1f)
            ) { selectedTab.value = 0 }
            IconItem(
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
