/*
 * Provides shell strings that push CPU and GPU clocks to their highest listed frequency with a
 * file backup and a later restore. Other strings set the animation scales to 0.8 or back to 1, and
 * pin or clear the display refresh rate. Boost and restore share /data/local/tmp/cpu_gpu_backup,
 * so restore only has data to write once the boost has run. In the Kotlin literals, \$ gives the
 * shell a literal dollar sign and \\1 a sed back-reference.
 */
package com.belvaro.gj

/**
 * Honor (荣耀) specific scripts — CPU/GPU frequency boost, animation control, refresh rate.
 */
object HonorScripts {

    /**
     * For each cpuN/cpufreq directory, the script takes N via sed and the last entry of
     * scaling_available_frequencies via awk. For example, "300000 1200000 2400000" gives 2400000;
     * cores with no list are skipped. The governor, min and max are saved to cpuN_* files first.
     * The max is then written before the min so the floor never exceeds the ceiling. The GPU loop
     * mirrors this, saving under gpu or gpu2 so the two paths never share backup files.
     */
    val cpuGpuBoostScript =
        "BACKUP=/data/local/tmp/cpu_gpu_backup; " +
        "mkdir -p \$BACKUP; " +
        "for d in /sys/devices/system/cpu/cpu[0-9]*/cpufreq; do " +
        "[ -d \"\$d\" ] || continue; " +
        "cpu=\$(echo \$d | sed -E 's|.*/cpu([0-9]+)/cpufreq|\\1|'); " +
        "maxf=\$(cat \$d/scaling_available_frequencies 2>/dev/null | awk '{print \$NF}'); " +
        "[ -n \"\$maxf\" ] || continue; " +
        "cat \$d/scaling_governor > \$BACKUP/cpu\${cpu}_gov 2>/dev/null; " +
        "cat \$d/scaling_min_freq > \$BACKUP/cpu\${cpu}_min 2>/dev/null; " +
        "cat \$d/scaling_max_freq > \$BACKUP/cpu\${cpu}_max 2>/dev/null; " +
        "echo performance > \$d/scaling_governor 2>/dev/null; " +
        "echo \$maxf > \$d/scaling_max_freq 2>/dev/null; " +
        "echo \$maxf > \$d/scaling_min_freq 2>/dev/null; " +
        "echo \"cpu\${cpu} -> \$maxf\"; done; " +
        "for gp in /sys/class/kgsl/kgsl-3d0/devfreq /sys/class/devfreq/gpufreq; do " +
        "[ -d \"\$gp\" ] || continue; " +
        "gmax=\$(cat \$gp/available_frequencies 2>/dev/null | awk '{print \$NF}'); " +
        "[ -n \"\$gmax\" ] || continue; " +
        "case \$gp in *kgsl*) g=gpu;; *) g=gpu2;; esac; " +
        "cat \$gp/governor > \$BACKUP/\${g}_gov 2>/dev/null; " +
        "cat \$gp/max_freq > \$BACKUP/\${g}_max 2>/dev/null; " +
        "cat \$gp/min_freq > \$BACKUP/\${g}_min 2>/dev/null; " +
        "echo performance > \$gp/governor 2>/dev/null; " +
        "echo \$gmax > \$gp/max_freq 2>/dev/null; " +
        "echo \$gmax > \$gp/min_freq 2>/dev/null; " +
        "echo \"GPU -> \$gmax\"; done; " +
        "echo \"榨干完成，备份在 \$BACKUP\""

    /**
     * Walks the cpu*_gov backup files, so only backed-up cores are touched. It writes governor,
     * then min, then max; lowering the min first keeps it at or below the max being restored. Each
     * GPU value is written back only if its backup file exists.
     */
    val cpuGpuRestoreScript =
        "BACKUP=/data/local/tmp/cpu_gpu_backup; " +
        "for f in \$BACKUP/cpu*_gov; do " +
        "[ -f \"\$f\" ] || continue; " +
        "cpu=\$(basename \$f | sed 's/cpu\\([0-9]*\\)_gov/\\1/'); " +
        "d=/sys/devices/system/cpu/cpu\${cpu}/cpufreq; " +
        "echo \$(cat \$f) > \$d/scaling_governor 2>/dev/null; " +
        "echo \$(cat \$BACKUP/cpu\${cpu}_min) > \$d/scaling_min_freq 2>/dev/null; " +
        "echo \$(cat \$BACKUP/cpu\${cpu}_max) > \$d/scaling_max_freq 2>/dev/null; done; " +
        "for gp in /sys/class/kgsl/kgsl-3d0/devfreq /sys/class/devfreq/gpufreq; do " +
        "case \$gp in *kgsl*) g=gpu;; *) g=gpu2;; esac; " +
        "[ -f \$BACKUP/\${g}_gov ] && echo \$(cat \$BACKUP/\${g}_gov) > \$gp/governor 2>/dev/null; " +
        "[ -f \$BACKUP/\${g}_max ] && echo \$(cat \$BACKUP/\${g}_max) > \$gp/max_freq 2>/dev/null; " +
        "[ -f \$BACKUP/\${g}_min ] && echo \$(cat \$BACKUP/\${g}_min) > \$gp/min_freq 2>/dev/null; done; " +
        "echo \"还原完成\""

    // ── Animation pacing ─────────────────────────────────
    val animationMidScript =
        "settings put global window_animation_scale 0.8; " +
        "settings put global transition_animation_scale 0.8; " +
        "settings put global animator_duration_scale 0.8; " +
        "echo \"动画已设为0.8x。请手动在小黑屋中冻结hnaps，并在Scene中为日常场景选择均衡调度。\""

    val animationRestoreScript =
        "settings put global window_animation_scale 1; " +
        "settings put global transition_animation_scale 1; " +
        "settings put global animator_duration_scale 1; " +
        "echo \"动画已恢复默认。如有冻结hnaps，请解冻并重启。\""

    // ── Refresh rate ────────────────────────────────────
    val refreshRate120Script =
        "settings put system peak_refresh_rate 120.0; " +
        "settings put system min_refresh_rate 120.0; " +
        "echo \"高刷参数已写入，请锁屏再解锁观察是否生效。\""

    /**
     * Deletes the keys rather than writing a value, so no refresh override remains in settings.
     */
    val refreshRateResetScript =
        "settings delete system peak_refresh_rate; " +
        "settings delete system min_refresh_rate; " +
        "echo \"已删除刷新率参数，恢复系统自适应。\""

    /**
     * Adds secure user_refresh_rate. refreshRateClearScript deletes it together with the two
     * system keys, while refreshRateResetScript deletes only the system keys.
     */
    val refreshRate144Script =
        "settings put system peak_refresh_rate 144.0; " +
        "settings put system min_refresh_rate 144.0; " +
        "settings put secure user_refresh_rate 144; " +
        "echo \"144Hz指令已尝试写入，请锁屏解锁后查看实际刷新率。\""

    val refreshRateClearScript =
        "settings delete system peak_refresh_rate; " +
        "settings delete system min_refresh_rate; " +
        "settings delete secure user_refresh_rate; " +
        "echo \"已删除刷新率参数，恢复系统自适应。\""

    // Accessors the performance screen calls, by purpose.
    fun squeezeOnScript(): String = cpuGpuBoostScript
    fun squeezeOffScript(): String = cpuGpuRestoreScript
    fun dailyOnScript(): String = animationMidScript
    fun dailyOffScript(): String = animationRestoreScript
    fun enable120HzScript(): String = refreshRate120Script
    fun disable120HzScript(): String = refreshRateResetScript
    fun enable144HzScript(): String = refreshRate144Script
    fun disable144HzScript(): String = refreshRateClearScript
}
