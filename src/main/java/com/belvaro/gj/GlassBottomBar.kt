/*
 * Draws a four-tab glass bottom bar over a supplied backdrop and reports taps through onSelected.
 * The highlighted tab comes from selectedIndex when the caller passes one. Otherwise it comes from
 * a file-level index that every bar created without selectedIndex shares and writes to. A
 * remembered internal index mirrors whichever source applies and drives the tab strip and each
 * tab's styling.
 */
package com.belvaro.gj

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.catalog.components.LiquidBottomTab
import com.kyant.backdrop.catalog.components.LiquidBottomTabs

// 全局选中项，在未传入 selectedIndex 时使用
private var currentIndex by mutableIntStateOf(0)

// 将 Tab 索引映射为对应索引，无对应项时返回 -1
fun tabIndexToPageIndex(index: Int): Int = when (index) {
    // Tabs 0 and 1 keep their position as the result.
    0 -> 0
    1 -> 1
    // Tab 3 maps to 2, so tabs 0, 1 and 3 give 0, 1 and 2. Tab 2, or any other value such as 4,
    // falls to else and gives -1.
    3 -> 2
    else -> -1
}

/**
 * When selectedIndex is non-null, taps only call onSelected, and the highlight moves only once the
 * caller passes the new index back. When it is null, taps also write the shared index, so this bar
 * and every other uncontrolled bar follow.
 */
@Composable
fun GlassBottomBar(
    backdrop: Backdrop,
    modifier: Modifier = Modifier,
    selectedIndex: Int? = null,
    onSelected: (Int) -> Unit = {}
) {
    // 当前显示的选中项：优先使用 selectedIndex，否则使用全局 currentIndex
    var internalIndex by remember { mutableIntStateOf(selectedIndex ?: currentIndex) }

    // 同步外部与内部状态
    LaunchedEffect(selectedIndex, currentIndex) {
        // remember keeps only its first value, so this effect copies the source again whenever
        // either key changes. For example, a parent changing selectedIndex from 1 to 3 moves the
        // highlight to tab 3.
        internalIndex = selectedIndex ?: currentIndex
    }

    // 获取自适应文字颜色
    val bottomTextColor = homeAdaptiveTextColor.value

    // 固定底部
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp)
            .height(120.dp),
        contentAlignment = Alignment.Center
    ) {
        // 使用 LiquidBottomTabs
        LiquidBottomTabs(
            selectedTabIndex = { internalIndex },
            onTabSelected = { index ->
                // 只在 selectedIndex 为 null 时更新全局状态
                if (selectedIndex == null) {
                    // Skipping the write in the controlled case leaves the shared index to
                    // uncontrolled bars only.
                    currentIndex = index
                }
                onSelected(index)
            },
            backdrop = backdrop,
            tabsCount = 4
        ) {
            // 4 个 Tab
            GlassBottomTab(
                vec = Icons.Filled.Home,
                label = "首页",
                selected = internalIndex == 0,
                onClick = {
                    // 只在 selectedIndex 为 null 时更新全局状态
                    if (selectedIndex == null) {
                        // Each tab's click repeats this pattern with a fixed position that must
                        // match its declaration order and the tabsCount of 4.
                        currentIndex = 0
                    }
                    onSelected(0)
                },
                unselectedColor = bottomTextColor,
            )
            GlassBottomTab(
                vec = Icons.Filled.Favorite,
                label = "收藏",
                selected = internalIndex == 1,
                onClick = {
                    // 只在 selectedIndex 为 null 时更新全局状态
                    if (selectedIndex == null) {
                        currentIndex = 1
                    }
                    onSelected(1)
                },
                unselectedColor = bottomTextColor,
            )
            // Position 2 has no entry in tabIndexToPageIndex, so translating this index gives -1.
            GlassBottomTab(
                vec = Icons.Filled.SportsEsports,
                label = "游戏库",
                selected = internalIndex == 2,
                onClick = {
                    // 只在 selectedIndex 为 null 时更新全局状态
                    if (selectedIndex == null) {
                        currentIndex = 2
                    }
                    onSelected(2)
                },
                unselectedColor = bottomTextColor,
            )
            // This is the last tab, so adding or removing one also means changing tabsCount and
            // the index mapping.
            GlassBottomTab(
                vec = Icons.Filled.Person,
                label = "我的",
                selected = internalIndex == 3,
                onClick = {
                    // 只在 selectedIndex 为 null 时更新全局状态
                    if (selectedIndex == null) {
                        currentIndex = 3
                    }
                    onSelected(3)
                },
                unselectedColor = bottomTextColor,
            )
        }
    }
}

/**
 * When selected, icon and text are drawn in the selected colour instead of unselectedColor, and the
 * label also turns bold.
 */
@Composable
fun RowScope.GlassBottomTab(
    vec: ImageVector,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    unselectedColor: Color = Color(0xFF666666),
) {
    // 使用 LiquidBottomTab
    LiquidBottomTab(onClick = onClick) {
        Spacer(Modifier.height(6.dp))
        // The icon and the label use the same colour test, so both switch together. The label also
        // serves as the icon's content description.
        Icon(
            imageVector = vec,
            contentDescription = label,
            modifier = Modifier.size(22.dp),
            tint = if (selected) Color(0xFF0088FF) else unselectedColor
        )
        // Bold weight is the only cue besides colour, and it applies just to the selected label.
        Text(
            text = label,
            color = if (selected) Color(0xFF0088FF) else unselectedColor,
            fontSize = 10.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
        Spacer(Modifier.height(2.dp))
    }
}
