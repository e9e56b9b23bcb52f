package com.belvaro.gj

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The content is read from gameListLoading when the item composes, so declaring it further down is
 * fine.
 */
val gameListLoadingItem: @Composable LazyItemScope.() -> Unit = { ContentHost(gameListLoading) }

val rankingTitleItem: @Composable LazyItemScope.() -> Unit =
    { composeText("\u6392\u884c\u699c") }

val recentlyPlayedTitleItem: @Composable LazyItemScope.() -> Unit =
    { composeText("\u6700\u8fd1\u5728\u73a9") }

/**
 * Spinner, a 12dp gap, then text. The color is ARGB, so the leading FF keeps it fully opaque.
 */
val gameListLoading: @Composable () -> Unit = {
    CircularProgressIndicator(modifier = Modifier.size(28.dp))
    Spacer(Modifier.height(12.dp))
    Text("\u6b63\u5728\u52a0\u8f7d\u6e38\u620f\u5217\u8868\u2026", color = Color(0xFF666666), fontSize = 13.sp)
}

val gameSearchPlaceholder: @Composable () -> Unit =
    { Text("\u641c\u7d22\u6e38\u620f\u540d\u79f0\u2026", fontSize = 14.sp) }

val gameListEmpty: @Composable () -> Unit =
    { Text("\u670d\u52a1\u5668\u4e0a\u8fd8\u6ca1\u6709\u4e0a\u67b6\u7684\u6e38\u620f", color = Color(0xFF999999), fontSize = 13.sp) }

val gameListEmptyItem: @Composable LazyItemScope.() -> Unit =
    { ContentHost(gameListEmpty) }

/**
 * The string is the icon's accessibility description, so screen readers announce it.
 */
val refreshGamesIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Refresh, "\u5237\u65b0\u6e38\u620f\u5217\u8868",
        Modifier.size(22.dp), tint = Color(0xFF222222)
    )
}
