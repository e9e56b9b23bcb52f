/*
 * Holds eight device-tuning shell scripts as Kotlin raw strings, in on/off pairs: the performance
 * and balance scripts, the all-mode restore script, freezer enable/disable, and power-save on/off.
 * In the Kotlin source, each `${'$'}` becomes a literal dollar sign, so `$pkg` and `$SDK` reach
 * the shell as shell variables rather than Kotlin templates. The longer scripts read the SDK level
 * with getprop and fall back to 0 on failure. Because a failed test inside `[ ... ] 2>/dev/null`
 * counts as false, a missing or non-numeric level skips every SDK-gated step. Most commands end in
 * `2>/dev/null || true`, so a key that a ROM lacks never stops the steps after it. The restore
 * script deletes or resets the same settings, refresh-rate and cached-process keys that the
 * performance and balance scripts write.
 */
package com.belvaro.gj

/**
 * Every member is a `val` fixed when the object is first used, so callers always get the same
 * text. Order matters inside the performance script: the refresh-rate "schemes" write the same
 * system keys one after another, and the last write wins. For example, system peak_refresh_rate is
 * set to 1 and then to 120.0, so it ends at 120.0 Hz, while user_refresh_rate keeps the 1. The
 * power-save pair differs from the others: it has no SDK checks or error redirection, and its off
 * script writes fixed values back rather than deleting keys, except device_idle_constants.
 */
object PerformanceScripts {

    // ===== 自研深度“榨干”脚本（全机型容错串联版 + 定向停止第三方应用 + 强制锁最高帧率）=====
    val performanceScript: String = """# ===== 自研深度“榨干”脚本（全机型容错串联版 + 定向停止第三方应用 + 强制锁最高帧率）=====
echo "开始执行深度优化脚本，AOT 编译可能需要较长时间，请耐心等待..."

SDK=${'$'}(getprop ro.build.version.sdk 2>/dev/null || echo 0)

# --- 第 1 步：停止所有第三方应用，跳过 本工具 和 护盾 ---
echo "[1/6] 正在停止第三方应用（跳过 本工具 与 护盾）..."
SELF1='com.belvaro.tool'
SELF2='com.belvaro.hd'
for pkg in ${'$'}(pm list packages -3 2>/dev/null | sed 's/^package://'); do
    if [ "${'$'}pkg" = "${'$'}SELF1" ] || [ "${'$'}pkg" = "${'$'}SELF2" ]; then
        echo "  跳过保留：${'$'}pkg"
        continue
    fi
    am force-stop "${'$'}pkg" 2>/dev/null || true
done
echo "[1/6] 第三方应用停止命令已执行完毕。"

# --- 第 2 步：AOT 编译（核心，耗时）---
echo "[2/6] 正在对已安装应用执行 AOT 编译..."
cmd package compile -m speed-profile -f -a 2>/dev/null || true
echo "[2/6] AOT 编译命令已发出。"

# --- 第 3 步：解除 Phantom Process Killer（Android 11+）---
if [ "${'$'}SDK" -ge 30 ] 2>/dev/null; then
    echo "[3/6] 正在解除 Phantom Process Killer..."
    /system/bin/device_config set_sync_disabled_for_tests persistent 2>/dev/null || true
    /system/bin/device_config put activity_manager max_phantom_processes 2147483647 2>/dev/null || true
    settings put global settings_enable_monitor_phantom_procs false 2>/dev/null || true
    echo "[3/6] Phantom Process Killer 解除命令已发出。"
else
    echo "[3/6] 系统低于 Android 11，跳过 Phantom Process Killer。"
fi

# --- 第 4 步：HWUI 渲染调试属性（尝试性）---
echo "[4/6] 正在尝试启用 HWUI 渲染调优属性..."
setprop debug.hwui.use_gpu_pixel_buffers true 2>/dev/null || true
setprop debug.hwui.precompile_shaders true 2>/dev/null || true
setprop debug.hwui.force_multithreaded_draw true 2>/dev/null || true
setprop debug.egl.max_frame_queue 3 2>/dev/null || true
echo "[4/6] HWUI 属性尝试完成（部分机型可能不支持）。"

# --- 第 5 步：动画与缓存进程辅助 ---
echo "[5/6] 正在调整动画速度与缓存进程上限..."
settings put global window_animation_scale 0.5 2>/dev/null || true
settings put global transition_animation_scale 0.5 2>/dev/null || true
settings put global animator_duration_scale 0.5 2>/dev/null || true

if [ "${'$'}SDK" -ge 29 ] 2>/dev/null; then
    /system/bin/device_config put activity_manager max_cached_processes 256 2>/dev/null || true
fi
echo "[5/6] 辅助项调整完成。"

# --- 第 6 步：强制锁最高帧率（多方案容错尝试）---
echo "[6/6] 正在尝试强制锁定最高刷新率..."
# 方案B：部分机型（如 OnePlus 某些版本）需要写入魔法值 1 才会强制拉满（先写，随后方案A按赫兹写回 peak/min）
settings put system peak_refresh_rate 1 2>/dev/null || true
settings put system min_refresh_rate 1 2>/dev/null || true
settings put system user_refresh_rate 1 2>/dev/null || true

# 方案A：写入 system 命名空间（三星、OnePlus、部分小米机型常用）
settings put system peak_refresh_rate 120.0 2>/dev/null || true
settings put system min_refresh_rate 120.0 2>/dev/null || true

# 方案C：写入 global 命名空间（部分三星/原生 Android 设备使用）
settings put global peak_refresh_rate 120.0 2>/dev/null || true
settings put global min_refresh_rate 120.0 2>/dev/null || true

# 方案D：关闭动态刷新率，强制固定在设定值
settings put secure refresh_rate_mode 1 2>/dev/null || true

echo "[6/6] 锁帧命令已全部尝试发出（不保证所有方案都生效，以设备实际表现为准）。"

echo "全部命令执行完毕。建议重启一次设备，让 AOT 编译、device_config 修改和刷新率锁定完整生效。""""

    // ===== 均衡模式主动脚本（全机型容错串联版）=====
    val balanceScript: String = """# ===== 均衡模式主动脚本（全机型容错串联版）=====
echo "开始主动切换到均衡模式..."

SDK=${'$'}(getprop ro.build.version.sdk 2>/dev/null || echo 0)

# --- 1. 主动写入系统均衡配置文件 ---
# 多数高通/MTK机型（尤其小米/红米/部分三星）识别 perf_profile：0=均衡，1=省电，2=性能
settings put system perf_profile 0 2>/dev/null || true
echo "[1/4] 已尝试写入系统均衡配置文件（perf_profile=0）。"

# --- 2. 刷新率：设置一个“区间”，而非锁死单点 ---
# 均衡模式的精髓是允许屏幕在高低频之间动态切换，而不是像榨干模式那样锁死在最高值
# 这里尝试将范围设定为 60Hz ~ 设备最高值（以120为例，可按需改成90/144）
settings put system min_refresh_rate 60.0 2>/dev/null || true
settings put system peak_refresh_rate 120.0 2>/dev/null || true
# 同时清理可能干扰范围控制的“用户强制锁定”键
settings delete system user_refresh_rate 2>/dev/null || true
echo "[2/4] 刷新率已尝试设定为动态区间（60Hz - 120Hz）。"

# --- 3. 动画速度：回到 1x 的标准节奏 ---
# 均衡模式不追求“傻快”，1x是系统设计时的原生过渡时长，体验最自然
settings put global window_animation_scale 1 2>/dev/null || true
settings put global transition_animation_scale 1 2>/dev/null || true
settings put global animator_duration_scale 1 2>/dev/null || true
echo "[3/4] 动画速度已设定为 1x。"

# --- 4. 缓存进程：设定一个适中的上限（而非榨干模式的256或恢复模式的删除）---
# 保留一定数量的热进程以减少重载，但不像榨干模式那样激进
if [ "${'$'}SDK" -ge 29 ] 2>/dev/null; then
    /system/bin/device_config put activity_manager max_cached_processes 64 2>/dev/null || true
    echo "[4/4] 缓存进程上限已尝试设定为 64。"
else
    echo "[4/4] 系统低于 Android 10，跳过缓存进程设定。"
fi

echo "均衡模式主动脚本执行完毕。"
echo "如需切回榨干模式，请重新运行之前的高性能脚本；如需彻底重置，再使用恢复脚本。""""

    // ===== 墓碑模式启用脚本（Cached Apps Freezer）=====
    val freezerEnableScript: String = """# ===== 墓碑模式启用脚本（Cached Apps Freezer）=====
echo "开始启用墓碑模式（缓存应用冻结器）..."

SDK=${'$'}(getprop ro.build.version.sdk 2>/dev/null || echo 0)

if [ "${'$'}SDK" -ge 30 ] 2>/dev/null; then
    # 核心开关：启用 Cached Apps Freezer
    /system/bin/device_config put activity_manager_native_boot use_freezer true 2>/dev/null || true
    echo "[1/2] 已尝试启用 use_freezer 标志。"

    # 备选开关：部分 ROM 读取的是 settings 命名空间下的值
    settings put global cached_apps_freezer enabled 2>/dev/null || true
    echo "[2/2] 已尝试写入 cached_apps_freezer=enabled。"
else
    echo "系统低于 Android 11，原生墓碑机制不可用。"
fi

echo "墓碑模式命令执行完毕。"
echo "建议重启一次设备，让 Freezer 标志完整生效。""""

    // ===== 全模式恢复脚本 =====
    val restoreScript: String = """# ===== 全模式终极恢复脚本（撤销榨干/均衡/锁帧/墓碑）=====
echo "开始执行全模式恢复，正在将系统重置为默认状态..."

SDK=${'$'}(getprop ro.build.version.sdk 2>/dev/null || echo 0)

# --- 1. 关闭固定性能模式（撤销“榨干”的CPU/GPU锁定）---
if [ "${'$'}SDK" -ge 30 ] 2>/dev/null; then
    cmd power set-fixed-performance-mode-enabled false 2>/dev/null || true
fi
echo "[1/7] 固定性能模式已关闭。"

# --- 2. 移除所有刷新率锁定值（撤销“锁帧”与“均衡”的区间设置）---
# 删除 system/global/secure 下的所有相关键，让系统回退到自适应刷新率
settings delete system peak_refresh_rate 2>/dev/null || true
settings delete system min_refresh_rate 2>/dev/null || true
settings delete system user_refresh_rate 2>/dev/null || true
settings delete global peak_refresh_rate 2>/dev/null || true
settings delete global min_refresh_rate 2>/dev/null || true
settings delete secure refresh_rate_mode 2>/dev/null || true
echo "[2/7] 刷新率锁定值已全部移除。"

# --- 3. 动画速度恢复为系统默认 1x ---
settings put global window_animation_scale 1 2>/dev/null || true
settings put global transition_animation_scale 1 2>/dev/null || true
settings put global animator_duration_scale 1 2>/dev/null || true
echo "[3/7] 动画速度已恢复为 1x。"

# --- 4. 删除自定义缓存进程上限（撤销“榨干”与“均衡”的设定）---
if [ "${'$'}SDK" -ge 29 ] 2>/dev/null; then
    /system/bin/device_config delete activity_manager max_cached_processes 2>/dev/null || true
fi
echo "[4/7] 自定义缓存进程上限已删除。"

# --- 5. 重置 Phantom Process Killer 相关设置（撤销“榨干”的解限）---
if [ "${'$'}SDK" -ge 30 ] 2>/dev/null; then
    # 恢复进程上限为系统默认（null）
    /system/bin/device_config put activity_manager max_phantom_processes null 2>/dev/null || true
    # Android 13+ 重新开启监控；旧版本无此键，容错跳过
    settings put global settings_enable_monitor_phantom_procs true 2>/dev/null || true
    # 恢复 device_config 的同步机制（none 为默认模式）
    /system/bin/device_config set_sync_disabled_for_tests none 2>/dev/null || true
fi
echo "[5/7] Phantom Process Killer 设置已重置。"

# --- 6. 移除墓碑模式的后台冻结指令 ---
# 删除 debug.sf.hw，让 SurfaceFlinger 回退到默认合成策略
settings delete global debug.sf.hw 2>/dev/null || true
# 删除 use_freezer 标志与 cached_apps_freezer 设置，让冻结器回退到系统默认
if [ "${'$'}SDK" -ge 30 ] 2>/dev/null; then
    /system/bin/device_config delete activity_manager_native_boot use_freezer 2>/dev/null || true
    settings delete global cached_apps_freezer 2>/dev/null || true
fi
echo "[6/7] 墓碑模式的后台冻结指令已移除。"

# --- 7. 重置性能配置文件（撤销“均衡”的 perf_profile 引导）---
# 删除该键，让系统使用自身默认的调度配置文件
settings delete system perf_profile 2>/dev/null || true
echo "[7/7] 性能配置文件已重置。"

echo "全部恢复命令执行完毕。"
echo "注意：请务必重启一次设备，确保所有底层设置完整生效。""""

    // ===== 墓碑模式恢复脚本（仅撤销 Cached Apps Freezer）=====
    val freezerDisableScript: String = """# ===== 墓碑模式恢复脚本（仅撤销 Cached Apps Freezer）=====
echo "开始恢复墓碑模式设置..."

SDK=${'$'}(getprop ro.build.version.sdk 2>/dev/null || echo 0)

if [ "${'$'}SDK" -ge 30 ] 2>/dev/null; then
    # 1. 关闭系统级冻结标志
    /system/bin/device_config put activity_manager_native_boot use_freezer false 2>/dev/null || true
    echo "[1/2] use_freezer 已设置为 false。"

    # 2. 关闭用户层冻结开关
    settings put global cached_apps_freezer disabled 2>/dev/null || true
    echo "[2/2] cached_apps_freezer 已设置为 disabled。"
else
    echo "系统低于 Android 11，原生墓碑机制本身不可用，无需恢复。"
fi

echo "墓碑模式恢复命令执行完毕，建议重启设备以彻底停用冻结器。""""

    // ===== 省电模式开启脚本 =====
    val powerSaveOnScript: String = """settings put global device_idle_constants locating_to=3000,motion_inactive_to=3000,idle_to=300000,min_time_to_alarm=600000
settings put global adaptive_battery_management_enabled 1
settings put global app_standby_enabled 1
settings put global cached_apps_freezer enabled
settings put global app_auto_restriction_enabled 1
setprop persist.traced.enable 0
setprop persist.log.tag E
dumpsys deviceidle whitelist +moe.shizuku.privileged.api
echo 省电模式已开启"""

    // ===== 省电模式关闭脚本（恢复默认）=====
    val powerSaveOffScript: String = """settings delete global device_idle_constants
settings put global adaptive_battery_management_enabled 1
settings put global app_standby_enabled 1
settings put global cached_apps_freezer default
settings put global app_auto_restriction_enabled 1
setprop persist.traced.enable 1
setprop persist.log.tag I
dumpsys deviceidle whitelist -moe.shizuku.privileged.api
echo 省电模式已关闭"""

    // Accessors the performance screen calls, by purpose.
    fun tombstoneOn(): String = freezerEnableScript
    fun tombstoneRestore(): String = freezerDisableScript
    fun powerSaveOn(): String = powerSaveOnScript
    fun powerSaveOff(): String = powerSaveOffScript
}
