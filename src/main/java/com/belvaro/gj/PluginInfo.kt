package com.belvaro.gj

// 拓展插件信息
data class PluginInfo(
    val name: String,
    val pkg: String,
    val desc: String,
    val installed: Boolean,
    val versionName: String
)
