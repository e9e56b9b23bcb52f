// Stand-in for the Miuix UI library's basic components (top.yukonga.miuix.kmp:miuix-android,
// served by no registry here): only the members the app calls, parameter names as called, drawn
// with plain Compose material3/foundation. Not the library's code.
package top.yukonga.miuix.kmp.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.Icon as M3Icon
import androidx.compose.material3.Text as M3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import top.yukonga.miuix.kmp.theme.MiuixTheme

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    M3Text(
        text = text, modifier = modifier, color = color.takeOrElse { MiuixTheme.colorScheme.onBackground },
        fontSize = if (fontSize == TextUnit.Unspecified) 17.sp else fontSize, fontWeight = fontWeight,
        textAlign = textAlign, lineHeight = lineHeight, maxLines = maxLines,
    )
}

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    M3Icon(imageVector, contentDescription, modifier, tint.takeOrElse { MiuixTheme.colorScheme.onBackground })
}

class ButtonColors(val color: Color, val disabledColor: Color)

class TextButtonColors(val color: Color, val textColor: Color)

object ButtonDefaults {
    @Composable
    fun textButtonColors(
        color: Color = MiuixTheme.colorScheme.secondaryVariant,
        textColor: Color = MiuixTheme.colorScheme.onSecondaryVariant,
    ) = TextButtonColors(color, textColor)

    @Composable
    fun textButtonColorsPrimary() = TextButtonColors(MiuixTheme.colorScheme.primary, MiuixTheme.colorScheme.onPrimary)
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 16.dp,
    minHeight: Dp = 40.dp,
    colors: ButtonColors = ButtonColors(MiuixTheme.colorScheme.secondaryVariant, MiuixTheme.colorScheme.disabledSecondary),
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier.heightIn(min = minHeight).clip(RoundedCornerShape(cornerRadius))
            .background(colors.color).clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: TextButtonColors = ButtonDefaults.textButtonColors(),
    cornerRadius: Dp = 16.dp,
    minWidth: Dp = 58.dp,
    minHeight: Dp = 40.dp,
) {
    Box(
        modifier = modifier.widthIn(min = minWidth).heightIn(min = minHeight).clip(RoundedCornerShape(cornerRadius))
            .background(colors.color).clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = colors.textColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}

class CardColors(val color: Color, val contentColor: Color)

object CardDefaults {
    @Composable
    fun defaultColors(
        color: Color = MiuixTheme.colorScheme.surface,
        contentColor: Color = MiuixTheme.colorScheme.onSurface,
    ) = CardColors(color, contentColor)
}

@Composable
fun Card(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 16.dp,
    insideMargin: PaddingValues = PaddingValues(0.dp),
    colors: CardColors = CardDefaults.defaultColors(),
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier.clip(RoundedCornerShape(cornerRadius)).background(colors.color)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(insideMargin),
        content = content,
    )
}

@Composable
fun HorizontalDivider(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().height(0.75.dp).background(MiuixTheme.colorScheme.disabledSecondary))
}

@Composable
fun SmallTitle(text: String) {
    Text(
        text, Modifier.padding(start = 28.dp, top = 8.dp, end = 28.dp, bottom = 8.dp),
        color = MiuixTheme.colorScheme.onSurfaceVariantSummary, fontSize = 14.sp, fontWeight = FontWeight.Medium,
    )
}

/** Edits [value]; each change of the text is reported through [onValueChange]. */
@Composable
fun TextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) {
    val state = rememberTextFieldState(value)
    val currentValue by rememberUpdatedState(value)
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    LaunchedEffect(value) { if (state.text.toString() != value) state.setTextAndPlaceCursorAtEnd(value) }
    LaunchedEffect(state) {
        snapshotFlow { state.text.toString() }.collect { if (it != currentValue) currentOnValueChange(it) }
    }
    BasicTextField(
        state = state, lineLimits = TextFieldLineLimits.SingleLine,
        textStyle = TextStyle(color = MiuixTheme.colorScheme.onSurface, fontSize = 16.sp),
        cursorBrush = SolidColor(MiuixTheme.colorScheme.primary),
        modifier = modifier.clip(RoundedCornerShape(16.dp)).background(MiuixTheme.colorScheme.secondaryVariant)
            .padding(horizontal = 16.dp, vertical = 14.dp),
    )
}

class NavigationItem(val label: String, val icon: ImageVector)

@Composable
fun NavigationBar(items: List<NavigationItem>, selected: Int, onClick: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth().background(MiuixTheme.colorScheme.surface).padding(vertical = 6.dp)) {
        items.forEachIndexed { index, item ->
            val tint = if (index == selected) MiuixTheme.colorScheme.onSurface else MiuixTheme.colorScheme.onSurfaceContainerHigh
            Column(
                Modifier.weight(1f).clickable { onClick(index) }.padding(vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(item.icon, contentDescription = null, tint = tint)
                Text(item.label, color = tint, fontSize = 12.sp)
            }
        }
    }
}

@Composable
fun Scaffold(
    bottomBar: @Composable () -> Unit = {},
    containerColor: Color = MiuixTheme.colorScheme.background,
    content: @Composable (PaddingValues) -> Unit,
) {
    Column(Modifier.fillMaxSize().background(containerColor)) {
        // Content always receives zero padding and sits above the bottom bar in a column here.
        // Miuix's Scaffold, like material3's, instead passes inner padding that accounts for its
        // bars.
        Box(Modifier.weight(1f)) { content(PaddingValues(0.dp)) }
        bottomBar()
    }
}
