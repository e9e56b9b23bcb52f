/*
 * Carries one game's code: its id, code version and HTML.
 */
package com.belvaro.gj

data class CachedGameCode(
    val id: String,
    val version: Int,
    val html: String,
)
