package com.belvaro.gj

/**
 * addedAt is 0 when no time is given.
 */
data class FavoriteItem(
    val name: String,
    val url: String,
    val addedAt: Long = 0,
)
