/*
 * Outcome of fetching game code: the parsed cached code, or a reason string.
 */
package com.belvaro.gj

data class GameCodeFetch(val parsed: CachedGameCode?, val reason: String?)
