/*
 * Supplies, for each lowercase brand key, a fixed list of tweaks whose commands are shell command
 * strings built from settings, pm, appops, setprop and similar calls. Four private lists are built
 * as constants and exposed only through one map, so callers read a brand's list by its key and get
 * null for any key not present. Entries with the same title carry identical command text across
 * brands, except the one titled 关闭游戏加速, whose commands differ per brand and which one list lacks,
 * leaving it six entries instead of seven. Iterating the map follows insertion order, since mapOf
 * keeps it.
 */
package com.belvaro.gj

/**
 * As a Kotlin object, the lists and map are built once, on first access, and then shared read-only
 * by every caller. Within a command, ';' runs steps in sequence whether or not earlier ones fail,
 * so later steps win: the first list's fifth entry sets the three animation scales to 0 and later
 * to 0.5, leaving 0.5. '\$' stops Kotlin templating so the shell expands pkg and REFRESH_RATE; the
 * pipeline feeds each third-party package name from pm into appops. The restore entry deletes
 * exactly the ten keys the 120Hz and 144Hz entries write, not the power, GPU or animation keys.
 */
object BrandCommands {

    // ── vivo ──────────────────────────────────────────────────────────────────

    private val vivoActions: List<BrandAction> = listOf(
        BrandAction(
            title   = "超级性能模式",
            desc    = "解锁性能、关省电、拉满刷新率",
            command = "settings put global power_saver_mode 0 ; settings put global low_power_mode 0 ; settings put global automatic_power_save_mode 0 ; settings put global force_gpu_rendering 1 ; settings put global gpu_performance_mode 1 ; settings put global hardware_acceleration 1 ; settings put global peak_refresh_rate 144.0 ; settings put global preferred_refresh_rate 144.0 ; settings put global frame_rate 144 ; settings put global window_animation_scale 0.5 ; settings put global transition_animation_scale 0.5 ; settings put global animator_duration_scale 0.5 ; settings put global debug.sf.hw 1 ; settings put global background_activity_starts_enabled 0 ; pm list packages -3 | cut -d: -f2 | while read pkg; do appops set \$pkg RUN_ANY_IN_BACKGROUND deny; done"
        ),
        BrandAction(
            title   = "日常顺滑",
            desc    = "省电向的日常调校",
            command = "settings put global power_saver_mode 1 ; settings put global low_power_mode 1 ; settings put global automatic_power_save_mode 1 ; settings put global force_gpu_rendering 0 ; settings put global gpu_performance_mode 0 ; settings put global hardware_acceleration 1 ; settings put global peak_refresh_rate 0 ; settings put global preferred_refresh_rate 0 ; settings put global frame_rate 0 ; settings put global background_activity_starts_enabled 0 ; pm list packages -3 | cut -d: -f2 | while read pkg; do appops set \$pkg RUN_ANY_IN_BACKGROUND deny; done"
        ),
        BrandAction(
            title   = "全局 120Hz",
            desc    = "锁定 120Hz",
            command = "settings put system peak_refresh_rate 120.0 ; settings put system min_refresh_rate 120.0 ; settings put global peak_refresh_rate 120.0 ; settings put global min_refresh_rate 120.0 ; settings put global preferred_refresh_rate 120.0 ; settings put secure refresh_rate_mode 0 ; settings put system display_refresh_rate 120 ; settings put global display_refresh_rate 120 ; settings put system refresh_rate 120 ; settings put global refresh_rate 120 ; service call SurfaceFlinger 1035 i32 1"
        ),
        BrandAction(
            title   = "全局 144Hz",
            desc    = "锁定 144Hz",
            command = "settings put system peak_refresh_rate 144.0 ; settings put system min_refresh_rate 144.0 ; settings put global peak_refresh_rate 144.0 ; settings put global min_refresh_rate 144.0 ; settings put global preferred_refresh_rate 144.0 ; settings put secure refresh_rate_mode 0 ; settings put system display_refresh_rate 144 ; settings put global display_refresh_rate 144 ; settings put system refresh_rate 144 ; settings put global refresh_rate 144 ; service call SurfaceFlinger 1035 i32 2"
        ),
        BrandAction(
            title   = "关闭游戏加速",
            desc    = "撤销游戏加速相关设置",
            command = "settings put system screen_brightness_mode 0; settings put system screen_brightness 30; pm trim-caches 999999999999; dumpsys battery reset; echo '>>> 系统已降温：亮度降低，缓存深度清理，热余量已腾出！'; settings put global window_animation_scale 0; settings put global transition_animation_scale 0; settings put global animator_duration_scale 0; settings put global force_gpu_rendering 1; settings put global low_power 0; settings put global debug_layout 0; settings put global show_gpu_overdraw 0; settings put global hwui.disable_vsync 1; am kill-all; echo '>>> 极限性能模式已激活：无垂直同步等待，CPU/GPU全力跑空！';settings put global window_animation_scale 0.5;settings put global transition_animation_scale 0.5;settings put global animator_duration_scale 0.5"
        ),
        BrandAction(
            title   = "品牌专属优化",
            desc    = "该品牌的专项性能参数",
            command = "REFRESH_RATE=90; settings put system peak_refresh_rate \$REFRESH_RATE; settings put system min_refresh_rate \$REFRESH_RATE"
        ),
        BrandAction(
            title   = "恢复默认",
            desc    = "删除写入的性能设置",
            command = "settings delete system peak_refresh_rate ; settings delete system min_refresh_rate ; settings delete global peak_refresh_rate ; settings delete global min_refresh_rate ; settings delete global preferred_refresh_rate ; settings delete secure refresh_rate_mode ; settings delete system display_refresh_rate ; settings delete global display_refresh_rate ; settings delete system refresh_rate ; settings delete global refresh_rate"
        ),
    )

    // ── OPPO ─────────────────────────────────────────────────────────────────

    private val oppoActions: List<BrandAction> = listOf(
        BrandAction(
            title   = "超级性能模式",
            desc    = "解锁性能、关省电、拉满刷新率",
            command = "settings put global power_saver_mode 0 ; settings put global low_power_mode 0 ; settings put global automatic_power_save_mode 0 ; settings put global force_gpu_rendering 1 ; settings put global gpu_performance_mode 1 ; settings put global hardware_acceleration 1 ; settings put global peak_refresh_rate 144.0 ; settings put global preferred_refresh_rate 144.0 ; settings put global frame_rate 144 ; settings put global window_animation_scale 0.5 ; settings put global transition_animation_scale 0.5 ; settings put global animator_duration_scale 0.5 ; settings put global debug.sf.hw 1 ; settings put global background_activity_starts_enabled 0 ; pm list packages -3 | cut -d: -f2 | while read pkg; do appops set \$pkg RUN_ANY_IN_BACKGROUND deny; done"
        ),
        BrandAction(
            title   = "日常顺滑",
            desc    = "省电向的日常调校",
            command = "settings put global power_saver_mode 1 ; settings put global low_power_mode 1 ; settings put global automatic_power_save_mode 1 ; settings put global force_gpu_rendering 0 ; settings put global gpu_performance_mode 0 ; settings put global hardware_acceleration 1 ; settings put global peak_refresh_rate 0 ; settings put global preferred_refresh_rate 0 ; settings put global frame_rate 0 ; settings put global background_activity_starts_enabled 0 ; pm list packages -3 | cut -d: -f2 | while read pkg; do appops set \$pkg RUN_ANY_IN_BACKGROUND deny; done"
        ),
        BrandAction(
            title   = "全局 120Hz",
            desc    = "锁定 120Hz",
            command = "settings put system peak_refresh_rate 120.0 ; settings put system min_refresh_rate 120.0 ; settings put global peak_refresh_rate 120.0 ; settings put global min_refresh_rate 120.0 ; settings put global preferred_refresh_rate 120.0 ; settings put secure refresh_rate_mode 0 ; settings put system display_refresh_rate 120 ; settings put global display_refresh_rate 120 ; settings put system refresh_rate 120 ; settings put global refresh_rate 120 ; service call SurfaceFlinger 1035 i32 1"
        ),
        BrandAction(
            title   = "全局 144Hz",
            desc    = "锁定 144Hz",
            command = "settings put system peak_refresh_rate 144.0 ; settings put system min_refresh_rate 144.0 ; settings put global peak_refresh_rate 144.0 ; settings put global min_refresh_rate 144.0 ; settings put global preferred_refresh_rate 144.0 ; settings put secure refresh_rate_mode 0 ; settings put system display_refresh_rate 144 ; settings put global display_refresh_rate 144 ; settings put system refresh_rate 144 ; settings put global refresh_rate 144 ; service call SurfaceFlinger 1035 i32 2"
        ),
        BrandAction(
            title   = "关闭游戏加速",
            desc    = "撤销游戏加速相关设置",
            command = "cmd power set-fixed-performance-mode-enabled true;setprop vendor.thermal.engine 0;setprop debug.thermal.profile 0;setprop persist.sys.thermal.config performance;setprop debug.gr.numframebisimulation 1;setprop debug.gr.swapinterval 0;setprop debug.hwui.renderer skiagl;setprop debug.hwui.use_gpu_pixel_proxy 1;setprop debug.composition.type gpu;setprop dalvik.vm.heapminfree 16m;setprop dalvik.vm.heapmaxfree 512m;setprop dalvik.vm.heapsize 512m;setprop persist.sys.purgeable_assets 1;settings put global window_animation_scale 0.5;settings put global transition_animation_scale 0.5;settings put global animator_duration_scale 0.5;am kill-all;echo "
        ),
        BrandAction(
            title   = "品牌专属优化",
            desc    = "该品牌的专项性能参数",
            command = "REFRESH_RATE=90; settings put system peak_refresh_rate \$REFRESH_RATE; settings put system min_refresh_rate \$REFRESH_RATE"
        ),
        BrandAction(
            title   = "恢复默认",
            desc    = "删除写入的性能设置",
            command = "settings delete system peak_refresh_rate ; settings delete system min_refresh_rate ; settings delete global peak_refresh_rate ; settings delete global min_refresh_rate ; settings delete global preferred_refresh_rate ; settings delete secure refresh_rate_mode ; settings delete system display_refresh_rate ; settings delete global display_refresh_rate ; settings delete system refresh_rate ; settings delete global refresh_rate"
        ),
    )

    // ── Xiaomi / HyperOS ─────────────────────────────────────────────────────

    private val xiaomiActions: List<BrandAction> = listOf(
        BrandAction(
            title   = "超级性能模式",
            desc    = "解锁性能、关省电、拉满刷新率",
            command = "settings put global power_saver_mode 0 ; settings put global low_power_mode 0 ; settings put global automatic_power_save_mode 0 ; settings put global force_gpu_rendering 1 ; settings put global gpu_performance_mode 1 ; settings put global hardware_acceleration 1 ; settings put global peak_refresh_rate 144.0 ; settings put global preferred_refresh_rate 144.0 ; settings put global frame_rate 144 ; settings put global window_animation_scale 0.5 ; settings put global transition_animation_scale 0.5 ; settings put global animator_duration_scale 0.5 ; settings put global debug.sf.hw 1 ; settings put global background_activity_starts_enabled 0 ; pm list packages -3 | cut -d: -f2 | while read pkg; do appops set \$pkg RUN_ANY_IN_BACKGROUND deny; done"
        ),
        BrandAction(
            title   = "日常顺滑",
            desc    = "省电向的日常调校",
            command = "settings put global power_saver_mode 1 ; settings put global low_power_mode 1 ; settings put global automatic_power_save_mode 1 ; settings put global force_gpu_rendering 0 ; settings put global gpu_performance_mode 0 ; settings put global hardware_acceleration 1 ; settings put global peak_refresh_rate 0 ; settings put global preferred_refresh_rate 0 ; settings put global frame_rate 0 ; settings put global background_activity_starts_enabled 0 ; pm list packages -3 | cut -d: -f2 | while read pkg; do appops set \$pkg RUN_ANY_IN_BACKGROUND deny; done"
        ),
        BrandAction(
            title   = "全局 120Hz",
            desc    = "锁定 120Hz",
            command = "settings put system peak_refresh_rate 120.0 ; settings put system min_refresh_rate 120.0 ; settings put global peak_refresh_rate 120.0 ; settings put global min_refresh_rate 120.0 ; settings put global preferred_refresh_rate 120.0 ; settings put secure refresh_rate_mode 0 ; settings put system display_refresh_rate 120 ; settings put global display_refresh_rate 120 ; settings put system refresh_rate 120 ; settings put global refresh_rate 120 ; service call SurfaceFlinger 1035 i32 1"
        ),
        BrandAction(
            title   = "全局 144Hz",
            desc    = "锁定 144Hz",
            command = "settings put system peak_refresh_rate 144.0 ; settings put system min_refresh_rate 144.0 ; settings put global peak_refresh_rate 144.0 ; settings put global min_refresh_rate 144.0 ; settings put global preferred_refresh_rate 144.0 ; settings put secure refresh_rate_mode 0 ; settings put system display_refresh_rate 144 ; settings put global display_refresh_rate 144 ; settings put system refresh_rate 144 ; settings put global refresh_rate 144 ; service call SurfaceFlinger 1035 i32 2"
        ),
        BrandAction(
            title   = "关闭游戏加速",
            desc    = "撤销游戏加速相关设置",
            command = "settings put global window_animation_scale 0; settings put global transition_animation_scale 0; settings put global animator_duration_scale 0; settings put global force_gpu_rendering 1; settings put global low_power 0; settings put system screen_brightness_mode 0; settings put system screen_brightness 30; pm disable-user com.miui.personalassistant; pm disable-user com.miui.video; pm disable-user com.miui.player; pm disable-user com.miui.gamecenter; pm disable-user com.mi.browser; am kill-all;settings put global window_animation_scale 0.5;settings put global transition_animation_scale 0.5;settings put global animator_duration_scale 0.5; echo '>>> HyperOS 极限性能模式已激活'"
        ),
        BrandAction(
            title   = "品牌专属优化",
            desc    = "该品牌的专项性能参数",
            command = "REFRESH_RATE=90; settings put system peak_refresh_rate \$REFRESH_RATE; settings put system min_refresh_rate \$REFRESH_RATE"
        ),
        BrandAction(
            title   = "恢复默认",
            desc    = "删除写入的性能设置",
            command = "settings delete system peak_refresh_rate ; settings delete system min_refresh_rate ; settings delete global peak_refresh_rate ; settings delete global min_refresh_rate ; settings delete global preferred_refresh_rate ; settings delete secure refresh_rate_mode ; settings delete system display_refresh_rate ; settings delete global display_refresh_rate ; settings delete system refresh_rate ; settings delete global refresh_rate"
        ),
    )

    // ── Honor ────────────────────────────────────────────────────────────────

    private val honorActions: List<BrandAction> = listOf(
        BrandAction(
            title   = "超级性能模式",
            desc    = "解锁性能、关省电、拉满刷新率",
            command = "settings put global power_saver_mode 0 ; settings put global low_power_mode 0 ; settings put global automatic_power_save_mode 0 ; settings put global force_gpu_rendering 1 ; settings put global gpu_performance_mode 1 ; settings put global hardware_acceleration 1 ; settings put global peak_refresh_rate 144.0 ; settings put global preferred_refresh_rate 144.0 ; settings put global frame_rate 144 ; settings put global window_animation_scale 0.5 ; settings put global transition_animation_scale 0.5 ; settings put global animator_duration_scale 0.5 ; settings put global debug.sf.hw 1 ; settings put global background_activity_starts_enabled 0 ; pm list packages -3 | cut -d: -f2 | while read pkg; do appops set \$pkg RUN_ANY_IN_BACKGROUND deny; done"
        ),
        BrandAction(
            title   = "日常顺滑",
            desc    = "省电向的日常调校",
            command = "settings put global power_saver_mode 1 ; settings put global low_power_mode 1 ; settings put global automatic_power_save_mode 1 ; settings put global force_gpu_rendering 0 ; settings put global gpu_performance_mode 0 ; settings put global hardware_acceleration 1 ; settings put global peak_refresh_rate 0 ; settings put global preferred_refresh_rate 0 ; settings put global frame_rate 0 ; settings put global background_activity_starts_enabled 0 ; pm list packages -3 | cut -d: -f2 | while read pkg; do appops set \$pkg RUN_ANY_IN_BACKGROUND deny; done"
        ),
        BrandAction(
            title   = "全局 120Hz",
            desc    = "锁定 120Hz",
            command = "settings put system peak_refresh_rate 120.0 ; settings put system min_refresh_rate 120.0 ; settings put global peak_refresh_rate 120.0 ; settings put global min_refresh_rate 120.0 ; settings put global preferred_refresh_rate 120.0 ; settings put secure refresh_rate_mode 0 ; settings put system display_refresh_rate 120 ; settings put global display_refresh_rate 120 ; settings put system refresh_rate 120 ; settings put global refresh_rate 120 ; service call SurfaceFlinger 1035 i32 1"
        ),
        BrandAction(
            title   = "全局 144Hz",
            desc    = "锁定 144Hz",
            command = "settings put system peak_refresh_rate 144.0 ; settings put system min_refresh_rate 144.0 ; settings put global peak_refresh_rate 144.0 ; settings put global min_refresh_rate 144.0 ; settings put global preferred_refresh_rate 144.0 ; settings put secure refresh_rate_mode 0 ; settings put system display_refresh_rate 144 ; settings put global display_refresh_rate 144 ; settings put system refresh_rate 144 ; settings put global refresh_rate 144 ; service call SurfaceFlinger 1035 i32 2"
        ),
        BrandAction(
            title   = "品牌专属优化",
            desc    = "该品牌的专项性能参数",
            command = "REFRESH_RATE=90; settings put system peak_refresh_rate \$REFRESH_RATE; settings put system min_refresh_rate \$REFRESH_RATE"
        ),
        BrandAction(
            title   = "恢复默认",
            desc    = "删除写入的性能设置",
            command = "settings delete system peak_refresh_rate ; settings delete system min_refresh_rate ; settings delete global peak_refresh_rate ; settings delete global min_refresh_rate ; settings delete global preferred_refresh_rate ; settings delete secure refresh_rate_mode ; settings delete system display_refresh_rate ; settings delete global display_refresh_rate ; settings delete system refresh_rate ; settings delete global refresh_rate"
        ),
    )

    // Declared after the brand lists so they are initialized before the map is built.
    val actionsByBrand: Map<String, List<BrandAction>> = mapOf(
        "vivo" to vivoActions,
        "oppo" to oppoActions,
        "xiaomi" to xiaomiActions,
        "honor" to honorActions,
    )
}
