/*
 * Stand-in for LiquidBottomTabs / LiquidBottomTab of the Kyant backdrop catalog (a demo module,
 * not published). Written from GlassBottomBar's calls: a glass capsule, drawn over the given
 * backdrop with the real io.github.kyant0:backdrop effects, holding one equal slot per tab with a
 * light pill behind the selected one.
 */
package com.kyant.backdrop.catalog.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur

@Composable
fun LiquidBottomTabs(
    selectedTabIndex: () -> Int,
    onTabSelected: (Int) -> Unit,
    backdrop: Backdrop,
    tabsCount: Int,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    val shape = RoundedCornerShape(32.dp)
    BoxWithConstraints(
        modifier
            .fillMaxWidth()
            .height(64.dp)
            .drawBackdrop(backdrop, { shape }, effects = { blur(8.dp.toPx()) }, onDrawSurface = {
                drawRect(Color.White.copy(alpha = 0.35f))
            }),
    ) {
        val slotWidth = maxWidth / tabsCount.coerceAtLeast(1)
        val selected = selectedTabIndex().coerceIn(0, (tabsCount - 1).coerceAtLeast(0))
        Box(
            Modifier
                .offset(x = slotWidth * selected)
                .width(slotWidth)
                .fillMaxHeight()
                .padding(4.dp)
                .clip(shape)
                .background(Color.White.copy(alpha = 0.45f)),
        )
        Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically, content = content)
    }
}

@Composable
fun RowScope.LiquidBottomTab(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier
            .weight(1f)
            .fillMaxHeight()
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}
