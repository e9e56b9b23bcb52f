package com.belvaro.gj

/**
 * Private at file level, so only code in this file can create or read it.
 */
private data class BrandEntry(val key: String, val name: String, val desc: String)
