// Stand-in for the Miuix UI library's "extra" components (top.yukonga.miuix.kmp:miuix-android,
// served by no registry here): only the members the app calls, parameter names as called, drawn
// with plain Compose material3/foundation. Not the library's code.
package top.yukonga.miuix.kmp.extra

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import top.yukonga.miuix.kmp.basic.Icon
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.theme.MiuixTheme

/** A titled row: title and optional summary on the left, the trailing content on the right. */
@Composable
private fun BasicRow(title: String?, summary: String?, modifier: Modifier, trailing: @Composable () -> Unit) {
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            if (title != null) Text(title, color = MiuixTheme.colorScheme.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            if (summary != null) Text(summary, color = MiuixTheme.colorScheme.onSurfaceVariantSummary, fontSize = 13.sp)
        }
        trailing()
    }
}

@Composable
fun SuperArrow(title: String, summary: String? = null, onClick: (() -> Unit)? = null) {
    BasicRow(title, summary, if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier) {
        Text("›", color = MiuixTheme.colorScheme.onSurfaceVariantSummary, fontSize = 20.sp)
    }
}

@Composable
fun SuperSwitch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, title: String, summary: String? = null) {
    BasicRow(title, summary, Modifier.clickable { onCheckedChange?.invoke(!checked) }) {
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

class SpinnerEntry(val icon: ImageVector? = null, val title: String? = null, val summary: String? = null)

/** Shows the selected entry; a tap opens the list of entries, and picking one reports its index. */
@Composable
fun SuperSpinner(
    items: List<SpinnerEntry>,
    selectedIndex: Int,
    title: String? = null,
    summary: String? = null,
    maxHeight: Dp? = null,
    onSelectedIndexChange: ((Int) -> Unit)?,
) {
    var expanded by remember { mutableStateOf(false) }
    val selected = items.getOrNull(selectedIndex)
    Box {
        BasicRow(title ?: selected?.title, summary ?: selected?.summary.takeIf { title == null },
            Modifier.clickable { expanded = true }) {
            if (title != null) Text(selected?.title ?: "", color = MiuixTheme.colorScheme.onSurfaceVariantSummary, fontSize = 14.sp)
            Text(" ▾", color = MiuixTheme.colorScheme.onSurfaceVariantSummary, fontSize = 14.sp)
        }
        // The entries open in a material3 dropdown menu here. Miuix instead shows its spinner list
        // in a popup drawn through its popup host.
        DropdownMenu(
            expanded = expanded, onDismissRequest = { expanded = false },
            modifier = if (maxHeight != null) Modifier.heightIn(max = maxHeight) else Modifier,
        ) {
            items.forEachIndexed { index, entry ->
                DropdownMenuItem(
                    text = { Text(entry.title ?: "", color = if (index == selectedIndex) MiuixTheme.colorScheme.primary else MiuixTheme.colorScheme.onSurface) },
                    leadingIcon = entry.icon?.let { icon -> { Icon(icon, contentDescription = null) } },
                    onClick = {
                        expanded = false
                        onSelectedIndexChange?.invoke(index)
                    },
                )
            }
        }
    }
}

/** Shown while [show] is true, in its own dialog window; a tap outside or Back calls [onDismissRequest]. */
@Composable
fun SuperDialog(
    show: MutableState<Boolean>,
    title: String? = null,
    summary: String? = null,
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (!show.value) return
    // A separate platform dialog window opens here. Miuix draws its dialogs through its popup host
    // layer instead.
    Dialog(onDismissRequest = { onDismissRequest?.invoke() }) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(28.dp)).background(MiuixTheme.colorScheme.surface)
                .padding(24.dp)
        ) {
            if (title != null) {
                Text(title, Modifier.fillMaxWidth(), color = MiuixTheme.colorScheme.onSurface, fontSize = 19.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(12.dp))
            }
            if (summary != null) {
                Text(summary, Modifier.fillMaxWidth(), color = MiuixTheme.colorScheme.onSurfaceSecondary, fontSize = 15.sp)
                Spacer(Modifier.height(12.dp))
            }
            content()
        }
    }
}
