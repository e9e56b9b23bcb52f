package com.belvaro.gj

// ── OSS 数据类 ──────────────────────────────────────────────────
data class OssEntry(val name: String, val license: String, val note: String)
