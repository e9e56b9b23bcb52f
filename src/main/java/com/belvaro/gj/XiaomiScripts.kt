/*
 * Holds five fixed shell scripts that change Android settings for performance, refresh rate and
 * power, and hands them out through accessors named by purpose. Each script is a raw string passed
 * through trimIndent. In it, lines starting with # are shell comments and every other line is one
 * settings or cmd command. performanceOffScript undoes the keys performanceOnScript writes, and
 * balancedScript undoes those of dailyPerformanceScript. Undo either puts a fixed value back or
 * deletes the key.
 */
package com.belvaro.gj

/**
 * Has no state: every script string is built once, on first use of the object, and each accessor
 * returns that same string.
 */
object XiaomiScripts {

    /**
     * This is the most aggressive script: animations at 0, refresh rate at 120 for both peak and
     * min, two cached processes, and performance mode on. The values are literal text, so on
     * another screen all four 120 lines must be edited together.
     */
    val performanceOnScript = """
# ===== 小米 HyperOS/MIUI 榨干性能模式 =====
# 1. 性能调度
cmd power set-fixed-performance-mode-enabled true
settings put secure speed_mode_enable 1
settings put global game_driver_mode 1
settings put system multicore_packet_scheduler 1
# 2. 动画：激进归零（想要温和版把 0 改成 0.5）
settings put global window_animation_scale 0
settings put global transition_animation_scale 0
settings put global animator_duration_scale 0
settings put global disable_window_blurs 1
settings put global accessibility_reduce_transparency 1
# 3. 刷新率锁 120Hz（按屏幕改数字）
settings put system peak_refresh_rate 120
settings put system min_refresh_rate 120
settings put secure miui_refresh_rate 120
settings put secure user_refresh_rate 120
# 4. 后台与内存
settings put global max_cached_processes 2
settings put global activity_manager_constants max_cached_processes=2
settings put global auto_sync 0
settings put global activity_starts_logging_enabled 0
settings put secure send_action_app_error 0
# 5. 温控与核心休眠
settings put global thermal_limit_threshold 45
settings put global cpu_sleep_core_mask 0
# 6. 触摸响应
settings put secure long_press_timeout 250
settings put secure multi_press_timeout 250
settings put secure tap_duration_threshold 0.0
settings put secure touch_blocking_period 0.0
# 7. 电源管理
settings put system intelligent_sleep_mode 0
settings put secure adaptive_sleep 0
settings put global automatic_power_save_mode 0
settings put global adaptive_battery_management_enabled 0
echo "榨干模式已执行完毕，建议重启一次让部分设置完全生效。"
""".trimIndent()

    /**
     * Reverses performanceOnScript key by key, roughly in reverse order, switching performance
     * mode off last. Deleted keys, such as the four refresh-rate keys and
     * activity_manager_constants, are left to the system. Any key added to the on script needs a
     * matching line here.
     */
    val performanceOffScript = """
# 动画恢复
settings put global window_animation_scale 1
settings put global transition_animation_scale 1
settings put global animator_duration_scale 1
settings put global disable_window_blurs 0
settings put global accessibility_reduce_transparency 0
# 刷新率恢复动态
settings delete system min_refresh_rate
settings delete system peak_refresh_rate
settings delete secure miui_refresh_rate
settings delete secure user_refresh_rate
# 后台恢复
settings put global max_cached_processes 32
settings delete global activity_manager_constants
settings put global auto_sync 1
settings put global activity_starts_logging_enabled 1
settings put secure send_action_app_error 1
# 温控与核心休眠恢复
settings put global thermal_limit_threshold 38
settings put global cpu_sleep_core_mask 15
# 触摸恢复
settings put secure long_press_timeout 400
settings put secure multi_press_timeout 400
settings delete secure tap_duration_threshold
settings delete secure touch_blocking_period
# 电源管理恢复
settings put system intelligent_sleep_mode 1
settings put secure adaptive_sleep 1
settings put global automatic_power_save_mode 1
settings put global adaptive_battery_management_enabled 1
# 关闭性能模式
cmd power set-fixed-performance-mode-enabled false
settings put secure speed_mode_enable 0
settings put global game_driver_mode 0
settings put system multicore_packet_scheduler 0
echo "已恢复日常模式。"
""".trimIndent()

    /**
     * A milder variant: 0.8 animations, refresh allowed to fall from 120 to 60, four cached
     * processes and threshold 43. It leaves the blur, sync, sleep and power-save keys alone.
     */
    val dailyPerformanceScript = """
# ===== 小米日常极致性能模式（动画0.8，保留视觉体验） =====
# 1. 性能调度：保留核心加速
cmd power set-fixed-performance-mode-enabled true
settings put secure speed_mode_enable 1
settings put global game_driver_mode 1
settings put system multicore_packet_scheduler 1
# 2. 动画：0.8 倍，略快于默认，保留过渡视觉
settings put global window_animation_scale 0.8
settings put global transition_animation_scale 0.8
settings put global animator_duration_scale 0.8
# 3. 刷新率：峰值120Hz，保留60Hz回落省电
settings put system peak_refresh_rate 120
settings put system min_refresh_rate 60
# 4. 后台与内存：温和限制，保障日常多任务
settings put global max_cached_processes 4
settings put global activity_manager_constants max_cached_processes=4
# 5. 温控：放宽至43℃，平衡性能与日常发热
settings put global thermal_limit_threshold 43
# 6. 触摸响应：轻度优化
settings put secure long_press_timeout 300
settings put secure multi_press_timeout 300
echo "日常极致性能模式已执行：动画0.8，刷新率峰值120/下限60，温控43℃。"
""".trimIndent()

    /**
     * Resets exactly the keys dailyPerformanceScript writes, using the same values
     * performanceOffScript uses (1, 32, 38, 400). A key added to the daily script needs its reset
     * here.
     */
    val balancedScript = """
# ===== 恢复系统默认均衡模式 =====
# 1. 关闭性能调度加速
cmd power set-fixed-performance-mode-enabled false
settings put secure speed_mode_enable 0
settings put global game_driver_mode 0
settings put system multicore_packet_scheduler 0
# 2. 动画恢复默认 1x
settings put global window_animation_scale 1
settings put global transition_animation_scale 1
settings put global animator_duration_scale 1
# 3. 刷新率恢复动态（删除锁定）
settings delete system peak_refresh_rate
settings delete system min_refresh_rate
# 4. 后台进程限制恢复默认
settings put global max_cached_processes 32
settings delete global activity_manager_constants
# 5. 温控恢复默认阈值
settings put global thermal_limit_threshold 38
# 6. 触摸响应恢复默认
settings put secure long_press_timeout 400
settings put secure multi_press_timeout 400
echo "已恢复系统默认均衡模式。建议重启一次让设置完全生效。"
""".trimIndent()

    /**
     * Writes peak and min at 120 in the system, secure and global namespaces. Neither restore
     * script touches the global pair.
     */
    val lockRefreshScript = """
# ===== 小米全局高刷（锁死120Hz） =====
# 核心：锁定上下限，让刷新率没有回落空间
settings put system peak_refresh_rate 120
settings put system min_refresh_rate 120
# 小米系统层覆盖，确保“显示设置”里的选项同步被压住
settings put secure miui_refresh_rate 120
settings put secure user_refresh_rate 120
# 补充：部分 HyperOS 版本会从 global 命名空间读取
settings put global peak_refresh_rate 120
settings put global min_refresh_rate 120
echo "全局高刷已执行：刷新率已锁定在120Hz。"
""".trimIndent()

    // Accessors the performance screen calls, by purpose.
    fun squeezeOn(): String = performanceOnScript
    /**
     * dailyOff returns balancedScript, which skips the blur, sync, logging, sleep and power-save
     * keys that squeezeOn changes.
     */
    fun squeezeOff(): String = performanceOffScript
    fun dailyOn(): String = dailyPerformanceScript
    fun dailyOff(): String = balancedScript
    /**
     * No off accessor exists. performanceOffScript deletes the system and secure refresh keys,
     * while balancedScript deletes only the system pair.
     */
    fun highRefreshOn(): String = lockRefreshScript
}
