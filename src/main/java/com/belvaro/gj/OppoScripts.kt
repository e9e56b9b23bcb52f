/*
 * Supplies shell strings that switch performance, thermal, rendering, memory and animation
 * properties into an aggressive mode and back. Other strings set a vendor refresh-rate key
 * together with the system refresh keys, and toggle seconds on the status bar clock. The accessor
 * functions pair each on-script with its off-script by name. Commands are separated by semicolons,
 * so a failing setprop or settings call does not stop the ones after it.
 */
package com.belvaro.gj

/**
 * OPPO / ColorOS specific shell scripts.
 */
object OppoScripts {

    /**
     * Runs in groups. It first fixes performance mode via cmd power, then sets thermal and HWUI
     * properties and turns off adaptive battery and smart pause. Next come the Dalvik heap
     * properties, then both am kill-all and cmd activity kill-all, and finally 0.5 animation
     * scales.
     */
    val colorOsBoostScript =
        "echo \"正在初始化 ColorOS 16/Android 15 极致性能核心...\";" +

        // ADB 调试相关属性
        "setprop persist.adb.trace_detail 1;" +
        "setprop debug.adb.use_dd_api 1;" +

        // 性能模式
        "cmd power set-fixed-performance-mode-enabled true;" +
        "setprop vendor.power.pvr.mode performance;" +

        // 温控
        "setprop debug.thermal.game_optimization 1;" +
        "setprop persist.vendor.thermal.model \"gaming\";" +

        // HWUI 渲染
        "setprop debug.hwui.renderer skiagl;" +
        "setprop debug.hwui.level 2;" +
        "setprop debug.enabletr true;" +
        "setprop debug.gr.numframebisimulation 1;" +
        "setprop debug.composition.type gpu;" +
        "setprop persist.sys.purgeable_assets 1;" +

        // 关闭自适应电池与智能暂停
        "settings put global adaptive_battery_management_enabled 0;" +
        "settings put global smart_pause_enabled 0;" +

        // 内存参数与清理进程
        "setprop dalvik.vm.heapminfree 8m;" +
        "setprop dalvik.vm.heapmaxfree 64m;" +
        "setprop dalvik.vm.heapsize 512m;" +
        "setprop dalvik.vm.heapgrowthlimit 256m;" +
        "am kill-all;" +
        "cmd activity kill-all;" +

        // 动画加速！
        "settings put global window_animation_scale 0.5;" +
        "settings put global transition_animation_scale 0.5;" +
        "settings put global animator_duration_scale 0.5;" +
        "echo \"ColorOS 16 性能模式已开启！游龙工具正在为您服务\""

    /**
     * Turns fixed performance mode off and sets the thermal, power and composition properties to
     * normal, default and client. It re-enables adaptive battery, kills background processes and
     * resets the animation scales to 1.0.
     */
    val colorOsRestoreScript =
        "echo \"正在恢复 ColorOS 16 默认策略...\";" +
        "cmd power set-fixed-performance-mode-enabled false;" +
        "setprop vendor.power.pvr.mode normal;" +
        "setprop debug.thermal.game_optimization 0;" +
        "setprop persist.vendor.thermal.model \"default\";" +
        "setprop debug.hwui.renderer skiagl;" +
        "setprop debug.composition.type client;" +
        "settings put global adaptive_battery_management_enabled 1;" +
        "am kill-all;" +
        // 动画恢复默认
        "settings put global window_animation_scale 1.0;" +
        "settings put global transition_animation_scale 1.0;" +
        "settings put global animator_duration_scale 1.0;" +
        "echo \"已恢复\""

    // 游戏性能释放 + GPU 调优
    val thermalUnlockScript =
        "echo \"正在解除温控限制与性能锁...\";" +

        "cmd power set-fixed-performance-mode-enabled true;" +
        "setprop vendor.thermal.engine 0;" +
        "setprop debug.thermal.profile 0;" +
        "setprop persist.sys.thermal.config performance;" +

        "setprop debug.gr.numframebisimulation 1;" +
        "setprop debug.gr.swapinterval 0;" +
        "setprop debug.hwui.renderer skiagl;" +
        "setprop debug.hwui.use_gpu_pixel_proxy 1;" +
        "setprop debug.composition.type gpu;" +

        "setprop dalvik.vm.heapminfree 16m;" +
        "setprop dalvik.vm.heapmaxfree 512m;" +
        "setprop dalvik.vm.heapsize 512m;" +
        "setprop persist.sys.purgeable_assets 1;" +

        "settings put global window_animation_scale 0.5;" +
        "settings put global transition_animation_scale 0.5;" +
        "settings put global animator_duration_scale 0.5;" +
        "am kill-all;" +
        "echo \"性能释放完成！游龙工具，持续为您服务\""

    /**
     * Reverses thermalUnlockScript by writing 1 to the thermal engine and profile properties,
     * default to the thermal config, swap interval 1 and cpu composition. The Dalvik heap min and
     * max free are set to fixed values of 2m and 8m rather than read back from an earlier state.
     */
    val thermalRestoreScript =
        "echo \"正在关闭性能模式，恢复温控与省电策略...\";" +
        "cmd power set-fixed-performance-mode-enabled false;" +
        "setprop vendor.thermal.engine 1;" +
        "setprop debug.thermal.profile 1;" +
        "setprop persist.sys.thermal.config default;" +
        "setprop debug.gr.numframebisimulation 0;" +
        "setprop debug.gr.swapinterval 1;" +
        "setprop debug.composition.type cpu;" +
        "am kill-all;" +
        "setprop dalvik.vm.heapminfree 2m;" +
        "setprop dalvik.vm.heapmaxfree 8m;" +
        // 动画恢复默认
        "settings put global window_animation_scale 1.0;" +
        "settings put global transition_animation_scale 1.0;" +
        "settings put global animator_duration_scale 1.0;" +
        "echo \"已恢复正常模式\""

    /**
     * Writes 0 to the vendor refresh key and 1 to the three system refresh keys.
     * globalHighRefreshOff returns this script, so it is the off state of the high refresh toggle.
     */
    val refreshRateMinScript =
        "settings put secure oplus_customize_screen_refresh_rate 0;" +
        "settings put system peak_refresh_rate 1;" +
        "settings put system min_refresh_rate 1;" +
        "settings put system user_refresh_rate 1"

    /**
     * Mirrors refreshRateMinScript, with 120 on the vendor key and 0 on the system keys.
     */
    val refreshRateHighScript =
        "settings put secure oplus_customize_screen_refresh_rate 120;" +
        "settings put system peak_refresh_rate 0;" +
        "settings put system min_refresh_rate 0;" +
        "settings put system user_refresh_rate 0"

    /**
     * Writes 1 to clock_seconds; clockSecondsOffScript writes 0 to the same key.
     */
    val clockSecondsOnScript =
        "settings put secure clock_seconds 1"

    val clockSecondsOffScript =
        "settings put secure clock_seconds 0"

    // Accessors the performance screen calls, by purpose.
    fun superPerformanceOn(): String = colorOsBoostScript
    fun superPerformanceOff(): String = colorOsRestoreScript
    /**
     * The Pro pair maps to the thermal unlock and restore strings, which are separate from the
     * plain boost pair above.
     */
    fun superPerformanceProOn(): String = thermalUnlockScript
    fun superPerformanceProOff(): String = thermalRestoreScript
    fun globalHighRefreshOn(): String = refreshRateHighScript
    fun globalHighRefreshOff(): String = refreshRateMinScript
    fun statusBarSecondsOn(): String = clockSecondsOnScript
    fun statusBarSecondsOff(): String = clockSecondsOffScript
}
