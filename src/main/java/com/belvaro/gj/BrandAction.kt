/*
 * Holds one selectable tweak: display title, description and shell command string.
 */
package com.belvaro.gj

data class BrandAction(
    val title: String,
    val desc: String,
    val command: String
)
