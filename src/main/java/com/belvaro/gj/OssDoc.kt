package com.belvaro.gj

// ── 文档 ────────────────────────────────────────────────────────
data class OssDoc(val title: String, val assetPath: String)
