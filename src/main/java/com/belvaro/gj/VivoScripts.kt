/*
 * Holds Android shell command strings that tune a phone. They write or delete keys in the settings
 * global, system and secure tables and set a few system properties, and plain accessor functions
 * hand them out. Every string is built once, when the object is first used, and never changes, so
 * callers only read shared constants. Commands in a string are separated by semicolons, so a
 * failing command does not stop the rest, and within one string the last write to a key wins. Many
 * scripts touch the same keys, so the order a caller runs them in sets the final state; the
 * animation scales, for example, end at 0.5, 0.8 or 1.0 depending on which script ran last.
 */
package com.belvaro.gj

/**
 * The three long scripts are raw strings whose first and last lines are blank. trimIndent drops
 * those two lines and the shared leading spaces, so the joined result has no leading or trailing
 * semicolon. Each long script runs its deletes before its puts, so a key that is both deleted and
 * put ends with the put value; debug.performance.tuning, for example, is deleted and then set to 1
 * in performanceTuneScript. A key that a script deletes but never puts ends up unset, which is how
 * switching from one mode to another clears the other mode's values. The deletes send stdout and
 * stderr to /dev/null so failed deletes print nothing.
 */
object VivoScripts {

    // 极速体验（激进 Shell），各行以分号拼接为一条命令
    val performanceTuneScript = """
        settings delete global zram_enabled >/dev/null 2>&1
        settings delete global memory_compression_level >/dev/null 2>&1
        settings delete global power_profile_mode >/dev/null 2>&1
        settings delete global app_standby_enabled >/dev/null 2>&1
        settings delete global adaptive_battery_management_enabled >/dev/null 2>&1
        settings delete global device_idle_enabled >/dev/null 2>&1
        settings delete system app_auto_restriction_enabled >/dev/null 2>&1
        settings delete global ppm_perf_enabled >/dev/null 2>&1
        settings delete global background_cpu_limit >/dev/null 2>&1
        settings delete global background_check_enabled >/dev/null 2>&1
        settings delete global wifi_scan_always_enabled >/dev/null 2>&1
        settings delete global background_data_restricted >/dev/null 2>&1
        settings delete global gpu_render_mode >/dev/null 2>&1
        settings delete global hwui_disable_vsync >/dev/null 2>&1
        settings delete system media_decoding_optimization >/dev/null 2>&1
        settings delete global game_mode_performance >/dev/null 2>&1
        settings delete system storage_optimization_enabled >/dev/null 2>&1
        settings delete system storage_benchmark >/dev/null 2>&1
        settings delete system app_usage_tracking_enabled >/dev/null 2>&1
        settings delete global thermal_control_enabled >/dev/null 2>&1
        settings delete global cl_updaterate >/dev/null 2>&1
        settings delete global cl_cmdrate >/dev/null 2>&1
        settings delete global rate >/dev/null 2>&1
        settings delete global video_accelerate_playback >/dev/null 2>&1
        settings delete global fps_max >/dev/null 2>&1
        settings delete global video.accelerate.hw >/dev/null 2>&1
        settings delete global debug.performance.tuning >/dev/null 2>&1
        settings delete global windowsmgr.max_events_per_sec >/dev/null 2>&1
        settings delete global view.minimum_fling_velocity >/dev/null 2>&1
        settings delete global view.touch_slop >/dev/null 2>&1
        settings delete secure touch.presure.scale >/dev/null 2>&1
        settings delete secure iqoo_game_mode_touch_reaction_level >/dev/null 2>&1
        settings delete global audio_recording_quality >/dev/null 2>&1
        settings delete global audio_quality >/dev/null 2>&1
        settings delete global sys_uidcpupower >/dev/null 2>&1
        settings delete global ex_interp >/dev/null 2>&1
        settings delete global sysui_rounded_content_padding >/dev/null 2>&1
        settings delete global activity_starts_logging_enabled >/dev/null 2>&1
        settings delete secure vivo_career_mode_board_temperature_state >/dev/null 2>&1
        settings delete system pemMonsterState >/dev/null 2>&1
        settings delete system monster_key_start >/dev/null 2>&1
        settings delete system power_save_type_performance >/dev/null 2>&1
        settings delete global protect_battery >/dev/null 2>&1
        settings delete system smart_power_save_mode >/dev/null 2>&1
        settings delete system adaptive_battery_management >/dev/null 2>&1
        settings delete system smart_battery >/dev/null 2>&1
        settings delete system smart_battery_manager >/dev/null 2>&1
        settings delete secure battery_saver_schedule >/dev/null 2>&1
        settings delete system power_sleep_mode_enabled >/dev/null 2>&1
        settings delete secure basic_sleep_enabled >/dev/null 2>&1
        settings delete secure adaptive_sleep >/dev/null 2>&1
        settings delete global device_idle_enabled >/dev/null 2>&1
        settings delete secure adaptive_charging_enabled >/dev/null 2>&1
        settings delete global standby_battery_saving_enabled >/dev/null 2>&1
        settings delete global standby_power_saving_enabled >/dev/null 2>&1
        settings delete system vivo_cpu_freq_boost >/dev/null 2>&1
        settings delete system vivo_gpu_performance_boost >/dev/null 2>&1
        settings delete global vivo_gamethermal_switch >/dev/null 2>&1
        settings delete global artpp_enabled >/dev/null 2>&1
        settings delete system power_save_type_performance >/dev/null 2>&1
        settings delete system turbo_cpu_gpu_animation >/dev/null 2>&1
        settings delete system intelligent_computing_platform_settings >/dev/null 2>&1
        settings delete system response_speed >/dev/null 2>&1
        settings delete system vivo_intelligent_computing_platform >/dev/null 2>&1
        settings delete secure speed_mode_enable >/dev/null 2>&1
        settings delete system soft_wakeup_enhance_enabled >/dev/null 2>&1
        settings delete global touch_power_saving_mode >/dev/null 2>&1
        settings delete global wifi_sleep_policy >/dev/null 2>&1
        settings delete global wifi_scan_always_enabled >/dev/null 2>&1
        settings delete global ble_scan_always_enabled >/dev/null 2>&1
        settings delete global data_saver_enabled >/dev/null 2>&1
        settings delete global wifi_scan_mode_in_factory_mode >/dev/null 2>&1
        settings delete global zram_enabled >/dev/null 2>&1
        settings delete global block_untrusted_touches >/dev/null 2>&1
        settings delete system block_untrusted_touches >/dev/null 2>&1
        settings delete secure block_untrusted_touches >/dev/null 2>&1
        settings delete secure pem_in_ccc_mode >/dev/null 2>&1
        settings delete secure pem_in_sleepmode >/dev/null 2>&1
        settings delete system pem_network_policy_start >/dev/null 2>&1
        settings delete system light_effect_power_saving_strategy_switch >/dev/null 2>&1
        settings put secure location_background_throttle_interval_ms 0
        settings put global enable_freeform_support 1
        settings put global debug.performance.tuning 1
        settings put global view.minimum_fling_velocity 200
        settings put global windowsmgr.max_events_per_sec 300
        settings put global activity_starts_logging_enabled 0
        settings put global game_mode_temperature_control 0
        settings put global accelerated_enabled_for_all 1
        settings put global game_accelerator_state 1
        settings put global touch_performance_boost 1
        settings put global sys_uidcpupower 1
        settings put global game_touch_sampling_rate 480
        settings put global power_save_type_performance 2
        settings put global touch.performance.mode 1
        settings put global touch.improvement 5
        settings put global touch.chip.enhancement 1
        settings put global enabled_performance_optimization true
        settings put global performance_mode 1
        settings put global accelerated_for_all true
        settings put global debug.hwui.use_gpu 1
        settings put global persist.sys.ui.hw 1
        settings put global hwui.disable.vsync false
        settings put global debug.f.latch.unsignaled 1
        settings put global roa.disable.triple_buffer 0
        settings put global ro.vendor.media.vr.fc.support true
        settings put global game_acceleration_enabled 1
        settings put global game_mode_high_fps 1
        settings put global game_temperature_control 0
        settings put global thermal_control disabled 1
        settings put global persist.sys.fus.passthrough.enable true
        settings put system power_save_type_performance 2
        settings put system net.tcp.buffersize.edge "4096,87380,110208,4096,16384,110208"
        settings put system net.tcp.buffersize.gprs "4096,87380,110208,4096,16384,110208"
        settings put system net.tcp.buffersize.umts "4096,87380,110208,4096,16384,110208"
        settings put system net.tcp.buffersize.wifi "524288,1048576,2097152,262144,524288,1048576"
        settings put system block_untrusted_touches 0
        settings put system boolean_isWapiSupported 1
        settings put system vivo_gamethermal_switch 0
        settings put system net.tcp.buffersize.default "4096,87380,110208,4096,16384,110208"
        settings put system is_network_enhancement_enable 1
        settings put system boolean_isScanThrottleEnabled 0
        settings put system vts_game_para_adjust 1
        settings put system HighTemptureProtect 0
        settings put system pem_htp_level 4
        settings put system pem_htp_thred 1
        settings put system pemMonsterState 1
        settings put system monster_key_start 1
        settings put system touch.improvement 5
        settings put system touch.performance.mode 1
        settings put system touch.chip.enhancement 1
        settings put system vtouch.switch 0
        settings put system gamecube_frame_interpolation 1
        settings put system pem_little_window_high_temp_protect 0
        settings put system electroic_mode_enabled 1
        settings put system qcom_cpu_sched_enable 1
        settings put system debug.egl.hw 1
        settings put system debug.sf.hw 1
        settings put system pointer_speed 7
        settings put system gamewatch_game_target_fps 0
        settings put secure video.accelerate.hw 1
        settings put secure iqoo_game_mode_touch_reaction_level 5
        settings put secure iqoo_game_mode_force_cpu_affinity 1
        settings put secure touch.presure.scale 0.3
        settings put secure multi_press_timeout 150
        settings put secure double_tap_speed 240
        settings put secure long_press_timeout 240
        settings put secure TapInterval 50
        settings put secure vivo_career_mode_last_toggle_state 1
        settings put secure vivo_career_mode_toggle_state 1
        settings put global animator_duration_scale 0.5
        settings put global transition_animation_scale 0.5
        settings put global window_animation_scale 0.5
    """.trimIndent().replace("\n", ";")

    // 平衡模式 Shell
    val balancedTuneScript = """
        settings delete global enable_freeform_support >/dev/null 2>&1
        settings delete global debug.performance.tuning >/dev/null 2>&1
        settings delete global view.minimum_fling_velocity >/dev/null 2>&1
        settings delete global windowsmgr.max_events_per_sec >/dev/null 2>&1
        settings delete global activity_starts_logging_enabled >/dev/null 2>&1
        settings delete global game_mode_temperature_control >/dev/null 2>&1
        settings delete global accelerated_enabled_for_all >/dev/null 2>&1
        settings delete global game_accelerator_state >/dev/null 2>&1
        settings delete global touch_performance_boost >/dev/null 2>&1
        settings delete global sys_uidcpupower >/dev/null 2>&1
        settings delete global game_touch_sampling_rate >/dev/null 2>&1
        settings delete global power_save_type_performance >/dev/null 2>&1
        settings delete global touch.performance.mode >/dev/null 2>&1
        settings delete global touch.improvement >/dev/null 2>&1
        settings delete global touch.chip.enhancement >/dev/null 2>&1
        settings delete global enabled_performance_optimization >/dev/null 2>&1
        settings delete global performance_mode >/dev/null 2>&1
        settings delete global accelerated_for_all >/dev/null 2>&1
        settings delete global debug.hwui.use_gpu >/dev/null 2>&1
        settings delete global persist.sys.ui.hw >/dev/null 2>&1
        settings delete global hwui.disable.vsync >/dev/null 2>&1
        settings delete global debug.f.latch.unsignaled >/dev/null 2>&1
        settings delete global roa.disable.triple_buffer >/dev/null 2>&1
        settings delete global ro.vendor.media.vr.fc.support >/dev/null 2>&1
        settings delete global game_acceleration_enabled >/dev/null 2>&1
        settings delete global game_mode_high_fps >/dev/null 2>&1
        settings delete global game_temperature_control >/dev/null 2>&1
        settings delete global thermal_control >/dev/null 2>&1
        settings delete global persist.sys.fus.passthrough.enable >/dev/null 2>&1
        settings delete system power_save_type_performance >/dev/null 2>&1
        settings delete system net.tcp.buffersize.edge >/dev/null 2>&1
        settings delete system net.tcp.buffersize.gprs >/dev/null 2>&1
        settings delete system net.tcp.buffersize.umts >/dev/null 2>&1
        settings delete system net.tcp.buffersize.wifi >/dev/null 2>&1
        settings delete system boolean_isWapiSupported >/dev/null 2>&1
        settings delete system vivo_gamethermal_switch >/dev/null 2>&1
        settings delete system net.tcp.buffersize.default >/dev/null 2>&1
        settings delete system is_network_enhancement_enable >/dev/null 2>&1
        settings delete system boolean_isScanThrottleEnabled >/dev/null 2>&1
        settings delete system vts_game_para_adjust >/dev/null 2>&1
        settings delete system HighTemptureProtect >/dev/null 2>&1
        settings delete system pem_htp_level >/dev/null 2>&1
        settings delete system pem_htp_thred >/dev/null 2>&1
        settings delete system pemMonsterState >/dev/null 2>&1
        settings delete system monster_key_start >/dev/null 2>&1
        settings delete system touch.improvement >/dev/null 2>&1
        settings delete system touch.performance.mode >/dev/null 2>&1
        settings delete system touch.chip.enhancement >/dev/null 2>&1
        settings delete system vtouch.switch >/dev/null 2>&1
        settings delete system gamecube_frame_interpolation >/dev/null 2>&1
        settings delete system pem_little_window_high_temp_protect >/dev/null 2>&1
        settings delete system electroic_mode_enabled >/dev/null 2>&1
        settings delete system qcom_cpu_sched_enable >/dev/null 2>&1
        settings delete system debug.egl.hw >/dev/null 2>&1
        settings delete system debug.sf.hw >/dev/null 2>&1
        settings delete system pointer_speed >/dev/null 2>&1
        settings delete system gamewatch_game_target_fps >/dev/null 2>&1
        settings delete secure video.accelerate.hw >/dev/null 2>&1
        settings delete secure iqoo_game_mode_touch_reaction_level >/dev/null 2>&1
        settings delete secure iqoo_game_mode_force_cpu_affinity >/dev/null 2>&1
        settings delete secure touch.presure.scale >/dev/null 2>&1
        settings delete secure TapInterval >/dev/null 2>&1
        settings delete secure vivo_career_mode_last_toggle_state >/dev/null 2>&1
        settings delete secure vivo_career_mode_toggle_state >/dev/null 2>&1
        settings delete global protect_battery >/dev/null 2>&1
        settings delete system smart_power_save_mode >/dev/null 2>&1
        settings delete system adaptive_battery_management >/dev/null 2>&1
        settings delete system smart_battery >/dev/null 2>&1
        settings delete system smart_battery_manager >/dev/null 2>&1
        settings delete secure battery_saver_schedule >/dev/null 2>&1
        settings delete system power_sleep_mode_enabled >/dev/null 2>&1
        settings delete secure basic_sleep_enabled >/dev/null 2>&1
        settings delete secure adaptive_sleep >/dev/null 2>&1
        settings delete global device_idle_enabled >/dev/null 2>&1
        settings delete secure adaptive_charging_enabled >/dev/null 2>&1
        settings delete global standby_battery_saving_enabled >/dev/null 2>&1
        settings delete global standby_power_saving_enabled >/dev/null 2>&1
        settings delete system vivo_cpu_freq_boost >/dev/null 2>&1
        settings delete system vivo_gpu_performance_boost >/dev/null 2>&1
        settings delete global vivo_gamethermal_switch >/dev/null 2>&1
        settings delete global artpp_enabled >/dev/null 2>&1
        settings delete system power_save_type_performance >/dev/null 2>&1
        settings delete system turbo_cpu_gpu_animation >/dev/null 2>&1
        settings delete system intelligent_computing_platform_settings >/dev/null 2>&1
        settings delete system response_speed >/dev/null 2>&1
        settings delete system vivo_intelligent_computing_platform >/dev/null 2>&1
        settings delete secure speed_mode_enable >/dev/null 2>&1
        settings delete system soft_wakeup_enhance_enabled >/dev/null 2>&1
        settings delete global touch_power_saving_mode >/dev/null 2>&1
        settings delete global wifi_sleep_policy >/dev/null 2>&1
        settings delete global wifi_scan_always_enabled >/dev/null 2>&1
        settings delete global ble_scan_always_enabled >/dev/null 2>&1
        settings delete global data_saver_enabled >/dev/null 2>&1
        settings delete global wifi_scan_mode_in_factory_mode >/dev/null 2>&1
        settings delete global zram_enabled >/dev/null 2>&1
        settings delete global block_untrusted_touches >/dev/null 2>&1
        settings delete system block_untrusted_touches >/dev/null 2>&1
        settings delete secure block_untrusted_touches >/dev/null 2>&1
        settings delete secure pem_in_ccc_mode >/dev/null 2>&1
        settings delete secure pem_in_sleepmode >/dev/null 2>&1
        settings delete system pem_network_policy_start >/dev/null 2>&1
        settings delete system light_effect_power_saving_strategy_switch >/dev/null 2>&1
        settings put secure location_background_throttle_interval_ms 0
        settings put global zram_enabled 1
        settings put global memory_compression_level 2
        settings put global power_profile_mode 1
        settings put global app_standby_enabled 1
        settings put global adaptive_battery_management_enabled 1
        settings put global device_idle_enabled 1
        settings put system app_auto_restriction_enabled 1
        settings put global ppm_perf_enabled 1
        settings put global background_cpu_limit 1
        settings put global background_check_enabled 1
        settings put global wifi_scan_always_enabled 0
        settings put global background_data_restricted 0
        settings put global gpu_render_mode 0
        settings put global hwui_disable_vsync 0
        settings put system display_optimization 1
        settings put system media_decoding_optimization 1
        settings put global game_mode_performance 1
        settings put system storage_optimization_enabled 1
        settings put system storage_benchmark 0
        settings put system adaptive_learning_enabled 1
        settings put system app_usage_tracking_enabled 1
        settings put global thermal_control_enabled 1
        settings put global smart_power_control 1
        settings put global cl_updaterate 128
        settings put global cl_cmdrate 128
        settings put global rate 786432
        settings put global video_accelerate_playback 1
        settings put global fps_max 300
        settings put global video.accelerate.hw 1
        settings put global debug.performance.tuning 1
        settings put global windowsmgr.max_events_per_sec 300
        settings put global view.minimum_fling_velocity 150
        settings put global view.touch_slop 16
        settings put secure touch.presure.scale 0.3
        settings put secure iqoo_game_mode_touch_reaction_level 5
        settings put secure multi_press_timeout 400
        settings put system touch_response_balance 1
        settings put global sys_uidcpupower 1
        settings put global ex_interp 1
        settings put global sysui_rounded_content_padding 0
        settings put global activity_starts_logging_enabled 0
        settings put secure vivo_career_mode_board_temperature_state 1
        settings put system pemMonsterState 1
        settings put system monster_key_start 1
        settings put system power_save_type_performance 2
        echo 天天开心
        settings put global animator_duration_scale 0.8
        settings put global transition_animation_scale 0.8
        settings put global window_animation_scale 0.8
    """.trimIndent().replace("\n", ";")

    // 一键还原：删除各项调优设置并恢复动画缩放
    val revertTuneScript = """
        settings delete system speed_mode >/dev/null 2>&1
        settings delete system power_save_type_performance >/dev/null 2>&1
        settings delete system cpu_boost_mode >/dev/null 2>&1
        settings delete system cpu_performance_mode >/dev/null 2>&1
        settings delete global background_cpu_limit >/dev/null 2>&1
        settings delete system sys_uidcpupower >/dev/null 2>&1
        settings delete system gpu_rendering_acceleration >/dev/null 2>&1
        settings delete system gpu_performance_level >/dev/null 2>&1
        settings delete system render_effect_quality >/dev/null 2>&1
        settings delete system persist.sys.render_turbo >/dev/null 2>&1
        settings delete global debug.sf.hw >/dev/null 2>&1
        settings delete global debug.performance.tuning >/dev/null 2>&1
        settings delete global hwui_disable_vsync >/dev/null 2>&1
        settings delete global zram_enabled >/dev/null 2>&1
        settings delete system memory_boost >/dev/null 2>&1
        settings delete system memc_enable >/dev/null 2>&1
        settings delete system swappiness >/dev/null 2>&1
        settings delete system peak_refresh_rate >/dev/null 2>&1
        settings delete system user_refresh_rate >/dev/null 2>&1
        settings delete secure miui_refresh_rate >/dev/null 2>&1
        settings delete system smooth_display >/dev/null 2>&1
        settings delete system display_max_refresh_rate >/dev/null 2>&1
        settings delete system display_refresh_boost >/dev/null 2>&1
        settings delete global fps_max >/dev/null 2>&1
        settings delete system touch_responsiveness >/dev/null 2>&1
        settings delete system touch_game_performance >/dev/null 2>&1
        settings delete system game_touch_sampling_rate >/dev/null 2>&1
        settings delete system miui_game_touch_response >/dev/null 2>&1
        settings delete secure touch.presure.scale >/dev/null 2>&1
        settings delete global view.minimum_fling_velocity >/dev/null 2>&1
        settings delete global windowsmgr.max_events_per_sec >/dev/null 2>&1
        settings delete system game_high_performance >/dev/null 2>&1
        settings delete system game_accelerator_level >/dev/null 2>&1
        settings delete system game_dock_acc_speed_setting_global_key >/dev/null 2>&1
        settings delete system game_hdr >/dev/null 2>&1
        settings delete system gamebooster_vision_enhance_default_switch >/dev/null 2>&1
        settings delete secure audio_game_4d >/dev/null 2>&1
        settings delete system game_network_boost >/dev/null 2>&1
        settings delete system game_wifi_boost >/dev/null 2>&1
        settings delete system wifi_smooth_switch >/dev/null 2>&1
        settings delete system power_center_5g_save_mode >/dev/null 2>&1
        settings delete global wifi_scan_always_enabled >/dev/null 2>&1
        settings delete system x7_thermal_limit_switch >/dev/null 2>&1
        settings delete system MI_COOLER_BT_STATUS >/dev/null 2>&1
        settings delete global thermal_control_enabled >/dev/null 2>&1
        settings delete global app_auto_restriction_enabled >/dev/null 2>&1
        settings delete global app_standby_enabled >/dev/null 2>&1
        settings delete global adaptive_battery_management_enabled >/dev/null 2>&1
        settings delete global device_idle_enabled >/dev/null 2>&1
        settings delete global background_check_enabled >/dev/null 2>&1
        settings delete system storage_optimization_enabled >/dev/null 2>&1
        settings delete system app_auto_restriction_enabled >/dev/null 2>&1
        settings delete system app_usage_tracking_enabled >/dev/null 2>&1
        settings delete system media_decoding_optimization >/dev/null 2>&1
        settings delete system JOYOSE_GAME_SCENE >/dev/null 2>&1
        settings delete system is_kaware_mode >/dev/null 2>&1
        settings delete system VRS_SOC >/dev/null 2>&1
        settings delete system monster_key_start >/dev/null 2>&1
        settings delete system pemMonsterState >/dev/null 2>&1
        settings delete global enable_freeform_support >/dev/null 2>&1
        settings delete global debug.performance.tuning >/dev/null 2>&1
        settings delete global view.minimum_fling_velocity >/dev/null 2>&1
        settings delete global windowsmgr.max_events_per_sec >/dev/null 2>&1
        settings delete global activity_starts_logging_enabled >/dev/null 2>&1
        settings delete global game_mode_temperature_control >/dev/null 2>&1
        settings delete global accelerated_enabled_for_all >/dev/null 2>&1
        settings delete global game_accelerator_state >/dev/null 2>&1
        settings delete global touch_performance_boost >/dev/null 2>&1
        settings delete global sys_uidcpupower >/dev/null 2>&1
        settings delete global game_touch_sampling_rate >/dev/null 2>&1
        settings delete global power_save_type_performance >/dev/null 2>&1
        settings delete global touch.performance.mode >/dev/null 2>&1
        settings delete global touch.improvement >/dev/null 2>&1
        settings delete global touch.chip.enhancement >/dev/null 2>&1
        settings delete global enabled_performance_optimization >/dev/null 2>&1
        settings delete global performance_mode >/dev/null 2>&1
        settings delete global accelerated_for_all >/dev/null 2>&1
        settings delete global debug.hwui.use_gpu >/dev/null 2>&1
        settings delete global persist.sys.ui.hw >/dev/null 2>&1
        settings delete global hwui.disable.vsync >/dev/null 2>&1
        settings delete global debug.f.latch.unsignaled >/dev/null 2>&1
        settings delete global roa.disable.triple_buffer >/dev/null 2>&1
        settings delete global ro.vendor.media.vr.fc.support >/dev/null 2>&1
        settings delete global game_acceleration_enabled >/dev/null 2>&1
        settings delete global game_mode_high_fps >/dev/null 2>&1
        settings delete global game_temperature_control >/dev/null 2>&1
        settings delete global thermal_control >/dev/null 2>&1
        settings delete global persist.sys.fus.passthrough.enable >/dev/null 2>&1
        settings delete system power_save_type_performance >/dev/null 2>&1
        settings delete system net.tcp.buffersize.edge >/dev/null 2>&1
        settings delete system net.tcp.buffersize.gprs >/dev/null 2>&1
        settings delete system net.tcp.buffersize.umts >/dev/null 2>&1
        settings delete system net.tcp.buffersize.wifi >/dev/null 2>&1
        settings delete system boolean_isWapiSupported >/dev/null 2>&1
        settings delete system vivo_gamethermal_switch >/dev/null 2>&1
        settings delete system net.tcp.buffersize.default >/dev/null 2>&1
        settings delete system is_network_enhancement_enable >/dev/null 2>&1
        settings delete system boolean_isScanThrottleEnabled >/dev/null 2>&1
        settings delete system vts_game_para_adjust >/dev/null 2>&1
        settings delete system HighTemptureProtect >/dev/null 2>&1
        settings delete system pem_htp_level >/dev/null 2>&1
        settings delete system pem_htp_thred >/dev/null 2>&1
        settings delete system pemMonsterState >/dev/null 2>&1
        settings delete system monster_key_start >/dev/null 2>&1
        settings delete system touch.improvement >/dev/null 2>&1
        settings delete system touch.performance.mode >/dev/null 2>&1
        settings delete system touch.chip.enhancement >/dev/null 2>&1
        settings delete system vtouch.switch >/dev/null 2>&1
        settings delete system gamecube_frame_interpolation >/dev/null 2>&1
        settings delete system pem_little_window_high_temp_protect >/dev/null 2>&1
        settings delete system electroic_mode_enabled >/dev/null 2>&1
        settings delete system qcom_cpu_sched_enable >/dev/null 2>&1
        settings delete system debug.egl.hw >/dev/null 2>&1
        settings delete system debug.sf.hw >/dev/null 2>&1
        settings delete system pointer_speed >/dev/null 2>&1
        settings delete system gamewatch_game_target_fps >/dev/null 2>&1
        settings delete secure video.accelerate.hw >/dev/null 2>&1
        settings delete secure iqoo_game_mode_touch_reaction_level >/dev/null 2>&1
        settings delete secure iqoo_game_mode_force_cpu_affinity >/dev/null 2>&1
        settings delete secure touch.presure.scale >/dev/null 2>&1
        settings delete secure TapInterval >/dev/null 2>&1
        settings delete secure vivo_career_mode_last_toggle_state >/dev/null 2>&1
        settings delete secure vivo_career_mode_toggle_state >/dev/null 2>&1
        settings delete global zram_enabled >/dev/null 2>&1
        settings delete global memory_compression_level >/dev/null 2>&1
        settings delete global power_profile_mode >/dev/null 2>&1
        settings delete global app_standby_enabled >/dev/null 2>&1
        settings delete global adaptive_battery_management_enabled >/dev/null 2>&1
        settings delete global device_idle_enabled >/dev/null 2>&1
        settings delete system app_auto_restriction_enabled >/dev/null 2>&1
        settings delete global ppm_perf_enabled >/dev/null 2>&1
        settings delete global background_cpu_limit >/dev/null 2>&1
        settings delete global background_check_enabled >/dev/null 2>&1
        settings delete global wifi_scan_always_enabled >/dev/null 2>&1
        settings delete global background_data_restricted >/dev/null 2>&1
        settings delete global gpu_render_mode >/dev/null 2>&1
        settings delete global hwui_disable_vsync >/dev/null 2>&1
        settings delete system media_decoding_optimization >/dev/null 2>&1
        settings delete global game_mode_performance >/dev/null 2>&1
        settings delete system storage_optimization_enabled >/dev/null 2>&1
        settings delete system storage_benchmark >/dev/null 2>&1
        settings delete system app_usage_tracking_enabled >/dev/null 2>&1
        settings delete global thermal_control_enabled >/dev/null 2>&1
        settings delete global cl_updaterate >/dev/null 2>&1
        settings delete global cl_cmdrate >/dev/null 2>&1
        settings delete global rate >/dev/null 2>&1
        settings delete global video_accelerate_playback >/dev/null 2>&1
        settings delete global fps_max >/dev/null 2>&1
        settings delete global video.accelerate.hw >/dev/null 2>&1
        settings delete global debug.performance.tuning >/dev/null 2>&1
        settings delete global windowsmgr.max_events_per_sec >/dev/null 2>&1
        settings delete global view.minimum_fling_velocity >/dev/null 2>&1
        settings delete global view.touch_slop >/dev/null 2>&1
        settings delete secure touch.presure.scale >/dev/null 2>&1
        settings delete secure iqoo_game_mode_touch_reaction_level >/dev/null 2>&1
        settings delete global audio_recording_quality >/dev/null 2>&1
        settings delete global audio_quality >/dev/null 2>&1
        settings delete global sys_uidcpupower >/dev/null 2>&1
        settings delete global ex_interp >/dev/null 2>&1
        settings delete global sysui_rounded_content_padding >/dev/null 2>&1
        settings delete global activity_starts_logging_enabled >/dev/null 2>&1
        settings delete secure vivo_career_mode_board_temperature_state >/dev/null 2>&1
        settings delete system pemMonsterState >/dev/null 2>&1
        settings delete system monster_key_start >/dev/null 2>&1
        settings delete system power_save_type_performance >/dev/null 2>&1
        settings delete global protect_battery >/dev/null 2>&1
        settings delete system smart_power_save_mode >/dev/null 2>&1
        settings delete system adaptive_battery_management >/dev/null 2>&1
        settings delete system smart_battery >/dev/null 2>&1
        settings delete system smart_battery_manager >/dev/null 2>&1
        settings delete secure battery_saver_schedule >/dev/null 2>&1
        settings delete system power_sleep_mode_enabled >/dev/null 2>&1
        settings delete secure basic_sleep_enabled >/dev/null 2>&1
        settings delete secure adaptive_sleep >/dev/null 2>&1
        settings delete global device_idle_enabled >/dev/null 2>&1
        settings delete secure adaptive_charging_enabled >/dev/null 2>&1
        settings delete global standby_battery_saving_enabled >/dev/null 2>&1
        settings delete global standby_power_saving_enabled >/dev/null 2>&1
        settings delete system vivo_cpu_freq_boost >/dev/null 2>&1
        settings delete system vivo_gpu_performance_boost >/dev/null 2>&1
        settings delete global vivo_gamethermal_switch >/dev/null 2>&1
        settings delete global artpp_enabled >/dev/null 2>&1
        settings delete system power_save_type_performance >/dev/null 2>&1
        settings delete system turbo_cpu_gpu_animation >/dev/null 2>&1
        settings delete system intelligent_computing_platform_settings >/dev/null 2>&1
        settings delete system response_speed >/dev/null 2>&1
        settings delete system vivo_intelligent_computing_platform >/dev/null 2>&1
        settings delete secure speed_mode_enable >/dev/null 2>&1
        settings delete system soft_wakeup_enhance_enabled >/dev/null 2>&1
        settings delete global touch_power_saving_mode >/dev/null 2>&1
        settings delete global wifi_sleep_policy >/dev/null 2>&1
        settings delete global wifi_scan_always_enabled >/dev/null 2>&1
        settings delete global ble_scan_always_enabled >/dev/null 2>&1
        settings delete global data_saver_enabled >/dev/null 2>&1
        settings delete global wifi_scan_mode_in_factory_mode >/dev/null 2>&1
        settings delete global zram_enabled >/dev/null 2>&1
        settings delete global block_untrusted_touches >/dev/null 2>&1
        settings delete system block_untrusted_touches >/dev/null 2>&1
        settings delete secure block_untrusted_touches >/dev/null 2>&1
        settings delete secure pem_in_ccc_mode >/dev/null 2>&1
        settings delete secure pem_in_sleepmode >/dev/null 2>&1
        settings delete system pem_network_policy_start >/dev/null 2>&1
        settings delete system light_effect_power_saving_strategy_switch >/dev/null 2>&1
        settings delete secure multi_press_timeout >/dev/null 2>&1
        settings delete secure double_tap_speed >/dev/null 2>&1
        settings delete secure long_press_timeout >/dev/null 2>&1
        settings delete secure location_background_throttle_interval_ms >/dev/null 2>&1
        settings put global window_animation_scale 1.0
        settings put global transition_animation_scale 1.0
        settings put global animator_duration_scale 1.0
    """.trimIndent().replace("\n", ";")

    /**
     * Runs in order: brightness mode 0 (manual) with brightness 30, pm trim-caches with a very
     * large byte target, dumpsys battery reset, an echo line, the three scales set to 0, more
     * global puts including force_gpu_rendering 1 and hwui.disable_vsync 1, am kill-all, a second
     * echo, then the scales again. Because the last scale writes come after the zeros, the scales
     * end at 0.5, not 0. None of revertTuneScript's deletes touch screen_brightness,
     * force_gpu_rendering or low_power, so only normalModeScript writes those back. am kill-all
     * comes before the final scale writes, so those writes still run after processes are killed.
     */
    val coolDownScript = """settings put system screen_brightness_mode 0; settings put system screen_brightness 30; pm trim-caches 999999999999; dumpsys battery reset; echo '>>> 系统已降温：亮度降低，缓存深度清理，热余量已腾出！'; settings put global window_animation_scale 0; settings put global transition_animation_scale 0; settings put global animator_duration_scale 0; settings put global force_gpu_rendering 1; settings put global low_power 0; settings put global debug_layout 0; settings put global show_gpu_overdraw 0; settings put global hwui.disable_vsync 1; am kill-all; echo '>>> 极限性能模式已激活：无垂直同步等待，CPU/GPU全力跑空！';settings put global window_animation_scale 0.5;settings put global transition_animation_scale 0.5;settings put global animator_duration_scale 0.5""".trimIndent()
    /**
     * This reverses the keys written by coolDownScript. Scales return to 1, force_gpu_rendering to
     * 0, hwui.disable_vsync to 0 and brightness mode to 1 (automatic). low_power is set to 0 here
     * as in coolDownScript, so battery saver stays off. The scales are written as 1 and then again as 1.0, which
     * gives the same value. debug_layout and show_gpu_overdraw get 0 in both scripts, so running
     * either one leaves them off.
     */
    val normalModeScript = """settings put global window_animation_scale 1; settings put global transition_animation_scale 1; settings put global animator_duration_scale 1; settings put global force_gpu_rendering 0; settings put global low_power 0; settings put global debug_layout 0; settings put global show_gpu_overdraw 0; settings put global hwui.disable_vsync 0; settings put system screen_brightness_mode 1; settings put system screen_brightness -1; echo '>>> 手机已恢复正常模式，所有设置已还原！';settings put global window_animation_scale 1.0;settings put global transition_animation_scale 1.0;settings put global animator_duration_scale 1.0""".trimIndent()

    /**
     * Writes level 0 and a threshold string into the system table. The shell strips the single
     * quotes, so the stored values carry no quotes. These two keys are the same ones
     * performanceTuneScript sets to 4 and 1, so whichever of the two scripts runs last decides
     * their values.
     */
    val htpLevel0Script = """settings put system pem_htp_level '0';settings put system pem_htp_thred '50-52-58-1000-1000-1000'""".trimIndent()
    /**
     * Identical to htpLevel0Script except for the level digit and the first dash-separated field
     * of the threshold, which is 43 here and 50 there. The other five fields match, so a change to
     * one script's shared fields likely needs the same change in the other.
     */
    val htpLevel2Script = """settings put system pem_htp_level '2';settings put system pem_htp_thred '43-52-58-1000-1000-1000'""".trimIndent()
    /**
     * Deletes both keys so neither holds a written value. The semicolon lets the second delete run
     * even if the first fails. revertTuneScript and balancedTuneScript also delete these two keys,
     * so turning either tuning mode on or off clears any level chosen through the HTP scripts.
     */
    val htpClearScript = """settings delete system pem_htp_level; settings delete system pem_htp_thred""".trimIndent()

    /**
     * Writes 1 to abe_unified_switch in the secure table, and the shell strips the quotes. No
     * other script in this object writes or deletes this key, so the revert, balanced and normal
     * scripts leave it as this script set it.
     */
    val abeEnableScript = """settings put secure abe_unified_switch '1'""".trimIndent()

    // 色彩增强开关
    val colorEnhanceOnScript = """setprop persist.display.color.enhance enabled""".trimIndent()
    /**
     * This is the only script here that turns the property back off; revertTuneScript and
     * normalModeScript never call setprop. Android keeps properties with the persist. prefix
     * across reboots, so the enabled or disabled value stays after a restart until one of these
     * two scripts runs again.
     */
    val colorEnhanceOffScript = """setprop persist.display.color.enhance disabled""".trimIndent()

    /**
     * Writes one colon-separated value to gamecube_frame_interpolation, then sets the three scales
     * to 0.8. It replaces the value 1 that performanceTuneScript writes to the same key.
     * revertTuneScript and balancedTuneScript both delete this key, so running either one after
     * this script removes the interpolation setting. The scales stay at 0.8 until another script
     * writes them.
     */
    val memcFrameScript60 = """settings put system gamecube_frame_interpolation '1:1:0:60:120';settings put global animator_duration_scale 0.8;settings put global transition_animation_scale 0.8;settings put global window_animation_scale 0.8""".trimIndent()
    /**
     * Same shape as memcFrameScript60, and only the interpolation string differs. It leaves
     * nova_memc_status and game_memc_request_touch_rate untouched, so if a mode-2 script ran
     * earlier, those keys keep its values (1 and 180) after switching to this one.
     */
    val memcFrameScript72 = """settings put system gamecube_frame_interpolation '1:1:0:72:144';settings put global animator_duration_scale 0.8;settings put global transition_animation_scale 0.8;settings put global window_animation_scale 0.8""".trimIndent()
    /**
     * The first three puts are chained with &&, so each runs only if the one before it exits with
     * status 0. If writing gamecube_frame_interpolation fails, nova_memc_status and
     * game_memc_request_touch_rate are skipped, but the scale puts after the semicolon still run.
     * The double quotes are stripped by the shell, so the stored touch rate is 180.
     */
    val memcScript30 = """settings put system gamecube_frame_interpolation "1:1:0:30:120" && settings put system nova_memc_status "1" && settings put global game_memc_request_touch_rate "180";settings put global animator_duration_scale 0.8;settings put global transition_animation_scale 0.8;settings put global window_animation_scale 0.8""".trimIndent()
    /**
     * Identical to memcScript30 except for the interpolation string, so the && chain and the 0.8
     * scales behave the same way. Only memcOffScript writes nova_memc_status and
     * game_memc_request_touch_rate back to 0; no other script in this object touches them.
     */
    val memcScript48 = """settings put system gamecube_frame_interpolation "1:1:0:48:144" && settings put system nova_memc_status "1" && settings put global game_memc_request_touch_rate "180";settings put global animator_duration_scale 0.8;settings put global transition_animation_scale 0.8;settings put global window_animation_scale 0.8""".trimIndent()
    /**
     * Writes the off value to gamecube_frame_interpolation and sets the scales back to 1.0. It
     * does not touch nova_memc_status or game_memc_request_touch_rate, so after a mode-2 script
     * those keys keep 1 and 180. memcOffScript is the script that zeroes them.
     */
    val frameInterpolationOffScript = """settings put system gamecube_frame_interpolation '0:-1:0:0:0';settings put global window_animation_scale 1.0;settings put global transition_animation_scale 1.0;settings put global animator_duration_scale 1.0""".trimIndent()
    /**
     * Uses the same && chain as the mode-2 on scripts: nova_memc_status and the touch rate are
     * written to 0 only if each earlier put in the chain succeeds. The scale writes follow a
     * semicolon, so they run either way and leave all three scales at 1.0.
     */
    val memcOffScript = """settings put system gamecube_frame_interpolation "0:-1:0:0:0" && settings put system nova_memc_status "0" && settings put global game_memc_request_touch_rate "0";settings put global window_animation_scale 1.0;settings put global transition_animation_scale 1.0;settings put global animator_duration_scale 1.0""".trimIndent()

    // Accessors the performance screen calls, by purpose.
    fun superModeOnScript(): String = performanceTuneScript
    /**
     * Returns the same string as dailySmoothOffScript. revertTuneScript deletes keys that both
     * performanceTuneScript and balancedTuneScript write, so turning off either mode also clears
     * most of the other mode's values. It deletes pem_htp_level, pem_htp_thred and
     * gamecube_frame_interpolation too, so HTP and frame-interpolation choices are lost. It puts
     * the scales back to 1.0, but it leaves the brightness and GPU keys from coolDownScript alone.
     */
    fun superModeOffScript(): String = revertTuneScript
    /**
     * balancedTuneScript first deletes the keys that performanceTuneScript puts and then writes
     * its own. Running it after superModeOnScript therefore leaves keys such as
     * enable_freeform_support and game_touch_sampling_rate unset, while keys both scripts put,
     * such as debug.performance.tuning, end with this script's value. Its scale writes come last,
     * so the scales end at 0.8.
     */
    fun dailySmoothScript(): String = balancedTuneScript
    /**
     * Returns the same string as superModeOffScript. A caller cannot tell the two off actions
     * apart from the returned text, and both undo keys from both modes.
     */
    fun dailySmoothOffScript(): String = revertTuneScript
    /**
     * Returns coolDownScript. Its changes to brightness, force_gpu_rendering and
     * hwui.disable_vsync are outside what revertTuneScript deletes, so only maxPerformanceOff
     * writes them back.
     */
    fun maxPerformanceOn(): String = coolDownScript
    /**
     * Returns normalModeScript, which writes the keys set by coolDownScript back to fixed values,
     * for example brightness mode 1 and force_gpu_rendering 0. It does not delete them.
     */
    fun maxPerformanceOff(): String = normalModeScript
    /**
     * No off accessor pairs with this one, and no other string in this object writes or deletes
     * abe_unified_switch.
     */
    fun scheduleOptimize(): String = abeEnableScript
    /**
     * Returns the setprop script that enables the color property. The tuning, revert and normal
     * scripts never call setprop, so this value stays until displayOptimizeOff runs.
     */
    fun displayOptimizeOn(): String = colorEnhanceOnScript
    /**
     * Returns the matching disable string. Running it when the property was never set still writes
     * the disabled value.
     */
    fun displayOptimizeOff(): String = colorEnhanceOffScript
    /**
     * Returns the same string as highTempProtectNormal, so the two names can be used
     * interchangeably.
     */
    fun htpLowScript(): String = htpLevel0Script
    /**
     * Returns the same string as highTempProtectHigh. Running superModeOnScript afterward
     * overwrites both keys with 4 and 1.
     */
    fun htpHighScript(): String = htpLevel2Script
    /**
     * Returns htpLevel0Script, the same string as htpLowScript.
     */
    fun highTempProtectNormal(): String = htpLevel0Script
    /**
     * Returns htpLevel2Script, the same string as htpHighScript.
     */
    fun highTempProtectHigh(): String = htpLevel2Script
    /**
     * Deletes both HTP keys. The two long tuning scripts and revertTuneScript also delete them,
     * but performanceTuneScript then writes them again.
     */
    fun highTempProtectOff(): String = htpClearScript
    /**
     * Maps the 120 name to memcFrameScript60; the name and the script's number differ, so match
     * callers by function name, not by number.
     */
    fun interpScheme1Hz120Script(): String = memcFrameScript60
    /**
     * Maps the 144 name to memcFrameScript72. It leaves any mode-2 values for nova_memc_status and
     * game_memc_request_touch_rate in place.
     */
    fun interpScheme1Hz144Script(): String = memcFrameScript72
    /**
     * Maps to memcScript30, whose && chain writes three keys before the 0.8 scale writes.
     */
    fun interpScheme2Hz120Script(): String = memcScript30
    /**
     * Maps to memcScript48, which differs from memcScript30 only in the interpolation string.
     */
    fun interpScheme2Hz144Script(): String = memcScript48
    /**
     * Turns off the interpolation key only and restores the scales to 1.0. The mode-2 status and
     * touch-rate keys stay as they were.
     */
    fun frameInterpolationOff(): String = frameInterpolationOffScript
    /**
     * Turns off the interpolation key and zeroes nova_memc_status and
     * game_memc_request_touch_rate, each only if the put before it in the && chain succeeds, then
     * restores the scales to 1.0.
     */
    fun frameInterpolationOffMode2(): String = memcOffScript
}
