/*
 * Holds ready-made shell command strings that switch device settings and system properties between
 * a tuned state and a default state, plus one command that runs an external script from shared
 * storage. Each tuning string has a paired restore string, and the functions at the bottom return
 * these strings under purpose-based names. Commands are joined with semicolons, so the shell runs
 * each one even if an earlier one fails. Every concatenated fragment must end in a semicolon, or
 * the next fragment would merge into the same command. Nothing here runs anything; callers decide
 * how each string is executed.
 */
package com.belvaro.gj

/**
 * Miscellaneous performance and system tuning scripts.
 */
object ExtraScripts {

    // ── IPv6 / Network ───────────────────────────────────
    val ipv6NetworkOffScript =
        "settings put global wifi_ipv6_enabled 0;settings put global network_score_enabled 0"

    // ── External up.sh ───────────────────────────────────
    val externalUpScript =
        "sh /storage/emulated/0/Android/data/com.omarea.vtools/up.sh"

    // ── Touch Boost ─────────────────────────────────────
    val touchBoostScript =
        "settings put system touch_sampling_rate 1000; " +
        "settings put system touch_mode 3; " +
        "settings put system touch_response_level 3; " +
        "settings put secure touch_edge_enabled 1; " +
        "settings put secure touch_optimization_enabled 1; " +
        "settings put secure touch_sensitivity 3; " +
        "settings put global touch_optimization_disabled 0; " +
        "settings put global touch_response_limit 0; " +
        "settings put global touch_priority_level 3; " +
        "settings put global touch_boost_enabled 1; " +
        "setprop persist.vendor.touch.response.time 1; " +
        "setprop persist.vendor.touch.sampling_rate 1000; " +
        "setprop persist.vendor.touch.pressure.scale 2.0; " +
        "setprop persist.vendor.touch.size.scale 1.8; " +
        "setprop debug.touch.smooth 1; " +
        "setprop debug.touch.linearity 1; " +
        "setprop debug.touch.jitter_filter 3; " +
        "setprop debug.touch.boost 1; " +
        "setprop debug.touch.priority 1; " +
        "setprop debug.touch.latency 0; " +
        "setprop debug.touch.limit 0; " +
        "setprop debug.touch.throttle 0; " +
        "setprop debug.touch.delay 0; " +
        "setprop persist.vendor.touch.anti_ghost 1; " +
        "setprop persist.vendor.touch.noise_filter 1; " +
        "settings put secure touch_edge_rejection 1; " +
        "settings put secure touch_palm_rejection 1; " +
        "setprop persist.vendor.touch.noise_reduction 3; " +
        "setprop persist.vendor.touch.signal_boost 1; " +
        "setprop persist.vendor.touch.multi_touch 10; " +
        "setprop persist.vendor.touch.touch_point_optimize 1; " +
        "settings put global game_touch_mode 1; " +
        "settings put global game_touch_sensitivity 3; " +
        "settings put global game_touch_response 3; " +
        "setprop persist.vendor.gaming.touch 1; " +
        "setprop persist.vendor.gaming.touch.sample 1000; " +
        "setprop persist.vendor.gaming.touch.response 1; " +
        "settings put global game_touch_priority 1; " +
        "settings put global game_touch_boost 1; " +
        "setprop debug.touch.refresh_rate 120; " +
        "setprop debug.touch.vsync 0; " +
        "setprop debug.sf.touch.latency 0; " +
        "setprop debug.sf.touch.boost 1; " +
        "setprop debug.touch.predict 1; " +
        "setprop debug.touch.linear_predict 1; " +
        "setprop debug.touch.perf 1; " +
        "setprop debug.touch.stat 1; " +
        "setprop debug.touch.log 1; " +
        "setprop debug.touch.log.level 2"

    /**
     * Counterpart to touchBoostScript. It writes explicit baseline values back to the settings
     * keys the boost changed instead of deleting them. For example, touch_sampling_rate gets 60,
     * the response and priority levels get 1 or 0, and the enable flags get 0. As a result, each
     * key still exists afterwards with that value. It contains only settings commands and issues
     * no setprop.
     */
    val touchRestoreScript =
        "settings put system touch_sampling_rate 60; " +
        "settings put system touch_mode 1; " +
        "settings put system touch_response_level 1; " +
        "settings put secure touch_edge_enabled 0; " +
        "settings put secure touch_optimization_enabled 0; " +
        "settings put secure touch_sensitivity 0; " +
        "settings put global touch_optimization_disabled 1; " +
        "settings put global touch_response_limit 60; " +
        "settings put global touch_priority_level 0; " +
        "settings put global touch_boost_enabled 0; " +
        "settings put secure touch_edge_rejection 0; " +
        "settings put secure touch_palm_rejection 0; " +
        "settings put global game_touch_mode 0; " +
        "settings put global game_touch_sensitivity 0; " +
        "settings put global game_touch_response 0; " +
        "settings put global game_touch_priority 0; " +
        "settings put global game_touch_boost 0"

    // ── Animation (Orange OS) ───────────────────────────
    val animationOffScript =
        "settings put global window_animation_scale 0; " +
        "settings put global transition_animation_scale 0; " +
        "settings put global animator_duration_scale 0; " +
        "settings put global force_gpu_rendering 1; " +
        "settings put global low_power 0; " +
        "settings put global debug_layout 0; " +
        "settings put global show_gpu_overdraw 0; " +
        "settings put system screen_brightness_mode 0; " +
        "settings put system screen_brightness 30; " +
        "pm trim-caches 999999999999; am kill-all;" +
        "settings put global window_animation_scale 0.5;" +
        "settings put global transition_animation_scale 0.5;" +
        "settings put global animator_duration_scale 0.5; " +
        "echo '>>> Orange OS 6+ 极限性能模式已激活！'"

    /**
     * Counterpart to animationOffScript. The three animation scales are written twice, first as 1
     * and then as 1.0, so the later write is the value that remains. Brightness mode goes back to
     * 1 and force_gpu_rendering to 0, and the script ends by echoing a status line.
     */
    val animationRestoreScript =
        "settings put global window_animation_scale 1; " +
        "settings put global transition_animation_scale 1; " +
        "settings put global animator_duration_scale 1; " +
        "settings put global force_gpu_rendering 0; " +
        "settings put global low_power 0; " +
        "settings put global debug_layout 0; " +
        "settings put global show_gpu_overdraw 0; " +
        "settings put system screen_brightness_mode 1; " +
        "settings put system screen_brightness -1;" +
        "settings put global window_animation_scale 1.0;" +
        "settings put global transition_animation_scale 1.0;" +
        "settings put global animator_duration_scale 1.0; " +
        "echo '>>> Orange OS 6+ 系统已恢复正常模式！'"

    // Accessors the performance screen calls, by purpose.
    fun activateSceneScript(): String = externalUpScript
    /**
     * Returns the boost string unchanged; touchProDisableScript is its paired off-switch.
     */
    fun touchProEnableScript(): String = touchBoostScript
    fun touchProDisableScript(): String = touchRestoreScript
    /**
     * Writes 0 to both wifi_ipv6_enabled and network_score_enabled in one call.
     */
    fun wifiBoostScript(): String = ipv6NetworkOffScript
    /**
     * animationOffScript first writes 0 to each animation scale and later 0.5, so the net result
     * is 0.5 scales. It also sets manual brightness at level 30, trims caches and kills background
     * processes.
     */
    fun orangeBoostOn(): String = animationOffScript
    /**
     * Pairs with orangeBoostOn.
     */
    fun orangeBoostOff(): String = animationRestoreScript
}
