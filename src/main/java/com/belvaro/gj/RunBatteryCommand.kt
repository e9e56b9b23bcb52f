/*
 * Runs a command through MainActivity.runShell and turns any thrown Throwable into an error
 * string.
 */
package com.belvaro.gj

import com.belvaro.tool.MainActivity

/**
 * 通过 MainActivity 执行电池相关命令，出错时返回错误文本。
 */
suspend fun runBatteryCommand(command: String): String {
    return try {
        MainActivity.runShell(command)
    } catch (t: Throwable) {
        "执行失败：${t.message ?: t.javaClass.simpleName}"
    }
}
