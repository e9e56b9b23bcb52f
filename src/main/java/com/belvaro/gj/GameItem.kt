/*
 * One game entry: display fields, rank, code with its version, and an enabled flag.
 */
package com.belvaro.gj

data class GameItem(
    val id: String,
    val name: String,
    val icon: String,
    val cover: String,
    val desc: String,
    val category: String,
    val rank: Int,
    val code: String,
    val codeVersion: Int,
    val enabled: Boolean,
)
