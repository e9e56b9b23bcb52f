/*
 * Fetches platform stats, shows the second value as the total donation, then caches both values; a
 * null fetch changes nothing.
 */
package com.belvaro.gj

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun loadPlatformStats(context: Context, totalDonation: MutableState<String>) {
    val result = fetchPlatformStats() ?: return
    val (_, totalAmount) = result
    setTitleState(totalDonation, totalAmount)
    writePlatformStatsCache(context, result.first, result.second)
}
