/*
 * Holds reusable composable lambdas as top-level values, which screens pass in as lazy-list items
 * or as column content. They cover three header items that wrap ScreenHeader, a search hint row, a
 * donation notice, and the loading and empty states of a favorites list. Each value is created
 * once, so every use gets the same lambda instance. Most of the texts go through Tr.translate and
 * take their colors from MiuixTheme.colorScheme.
 */
package com.belvaro.gj

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import top.yukonga.miuix.kmp.basic.Icon
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.theme.MiuixTheme

/**
 * This has the same body as secondScreenHeaderItem and thirdScreenHeaderItem, but each is a
 * separate lambda object.
 */
val screenHeaderItem: @Composable LazyItemScope.() -> Unit = { ScreenHeader() }

/**
 * The fixed 26dp row height with vertical centering keeps the 18dp icon and the 14sp text on one
 * line.
 */
val serviceSearchHint: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(26.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services skip the icon, and the text
        // beside it carries the meaning.
        Icon(
            Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MiuixTheme.colorScheme.onSurfaceContainerHigh
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            Tr.translate("\u641c\u7d22\u670d\u52a1\u540d\u79f0..."),
            fontSize = 14.sp,
            color = MiuixTheme.colorScheme.onSurfaceContainerHigh
        )
    }
}

/**
 * This is the only header variant that adds a 2dp Spacer above ScreenHeader.
 */
val spacedScreenHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(2.dp))
    ScreenHeader()
}

val secondScreenHeaderItem: @Composable LazyItemScope.() -> Unit = { ScreenHeader() }

/**
 * An 18sp line height on 12sp text adds vertical room between wrapped lines. Unlike the other
 * texts here, this literal goes to Text directly and not through Tr.translate.
 */
val donationNoticeItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "\u672c\u5e73\u53f0\u6536\u76ca\u4f1a\u5206\u51fa\u4e00\u90e8\u5206\u7528\u4e8e\u6148\u5584\u6350\u6b3e\uff0c\u611f\u8c22\u60a8\u7684\u652f\u6301\uff01\u4ee5\u4e0b\u5c55\u793a\u7684\u662f\u5e73\u53f0\u3010\u51c0\u6536\u76ca\u3011\u548c\u3010\u603b\u6350\u6b3e\u3011\u6bcf\u65e5\u66f4\u65b0",
        fontSize = 12.sp,
        color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
        lineHeight = 18.sp
    )
}

/**
 * The text is full width and centered, with 28dp vertical padding that keeps it clear of its
 * neighbors in the list.
 */
val favoritesLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = Tr.translate("\u6b63\u5728\u52a0\u8f7d\u6536\u85cf..."),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 28.dp),
        fontSize = 14.sp,
        color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
        textAlign = TextAlign.Center
    )
}

/**
 * Two centered lines sit inside 24dp vertical padding, which is 4dp less than the loading item.
 */
val favoritesEmptyItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This is the primary line, at 16sp in onSurface, and it is larger than the 14sp secondary
        // line below it.
        Text(
            text = Tr.translate("\u8fd8\u6ca1\u6709\u6536\u85cf\u4efb\u4f55\u670d\u52a1"),
            fontSize = 16.sp,
            color = MiuixTheme.colorScheme.onSurface
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = Tr.translate("\u70b9\u51fb\u300c\u6dfb\u52a0\u6536\u85cf\u300d\u5373\u53ef\u6dfb\u52a0"),
            fontSize = 14.sp,
            color = MiuixTheme.colorScheme.onSurfaceVariantSummary
        )
    }
}

/**
 * This is a third lambda with the same body as screenHeaderItem.
 */
val thirdScreenHeaderItem: @Composable LazyItemScope.() -> Unit = { ScreenHeader() }
