/*
 * Counts player network requests and keeps two rolling logs, the last five free-form lines and the
 * last three game requests, which getSummary joins into one string. Every public method locks the
 * instance, so callers update the shared lists one at a time.
 */
package com.belvaro.gj

// 播放器网络请求计数与轻量状态跟踪
class PlayerNetworkLog {
    private var requestCount = 0
    private val requestLog = mutableListOf<String>()
    private val recentLines = mutableListOf<String>()

    @Synchronized
    fun addLine(line: String) {
        appendCapped(recentLines, line, 5)
    }

    @Synchronized
    fun logRequest(url: String, range: String?) {
        // Counted before the game-URL filter, so req= also includes requests that never reach the
        // log.
        requestCount++
        if (!isGameUrl(url)) return
        val gameId = normalizeGameId(url)
        appendCapped(requestLog, "REQ#$requestCount ${gameId} range=${range ?: "-"}", 3)
    }

    @Synchronized
    fun getSummary(): String {
        if (requestLog.isEmpty() && recentLines.isEmpty()) return ""
        val merged = ArrayList<String>(recentLines.size + requestLog.size)
        merged.addAll(recentLines)
        merged.addAll(requestLog)
        return "req=$requestCount | " + merged.joinToString(" | ")
    }

    private fun appendCapped(target: MutableList<String>, line: String, max: Int) {
        target.add(line)
        // Drops the oldest entries first. For example, a sixth line with max 5 evicts the first
        // one.
        while (target.size > max) target.removeAt(0)
    }

    private companion object
}
