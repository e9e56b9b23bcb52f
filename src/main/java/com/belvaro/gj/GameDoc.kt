/*
 * Game list document: a version number, an update-time string and the games.
 */
package com.belvaro.gj

data class GameDoc(
    val version: Int,
    val updatedAt: String,
    val games: List<GameItem>,
)
