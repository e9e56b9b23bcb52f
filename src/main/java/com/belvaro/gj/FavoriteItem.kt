package com.belvaro.gj

/**
 * addedAt is 0 when no time is given.
 */
data class FavoriteItem(
    val name: String,
    val url: String,
    val addedAt: Long = 0,
)

// Favorites sort by the time they were added.
fun FavoriteItem.sortKey(): Long = addedAt
