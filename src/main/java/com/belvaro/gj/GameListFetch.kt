/*
 * Pairs a fetched game list's raw text with its parsed document.
 */
package com.belvaro.gj

data class GameListFetch(val raw: String, val doc: GameDoc)
