package com.belvaro.gj

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import top.yukonga.miuix.kmp.basic.Button
import top.yukonga.miuix.kmp.basic.ButtonColors
import top.yukonga.miuix.kmp.basic.ButtonDefaults
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.basic.TextButton
import top.yukonga.miuix.kmp.extra.SuperDialog
import top.yukonga.miuix.kmp.theme.MiuixTheme

private fun openPluginsDialog(dialog: MutableState<MiuixDialog>) {
    dialog.value = MiuixDialog.PLUGINS
}

private fun openService(onServiceClick: (String) -> Unit, item: ServiceItem) {
    onServiceClick(item.url)
}

private fun readFlagState(state: MutableState<Boolean>): Boolean = state.value

private fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun openSettingsDialog(dialog: MutableState<MiuixDialog>) {
    dialog.value = MiuixDialog.SETTINGS
}

private fun openWallpaperDialog(dialog: MutableState<MiuixDialog>) {
    dialog.value = MiuixDialog.WALLPAPER
}

private fun openAboutDialog(dialog: MutableState<MiuixDialog>) {
    dialog.value = MiuixDialog.ABOUT
}

private fun openLicensesDialog(dialog: MutableState<MiuixDialog>) {
    dialog.value = MiuixDialog.LICENSES
}

private fun closeDialog(dialog: MutableState<MiuixDialog>) {
    dialog.value = MiuixDialog.NONE
}

private fun onUiModeSelected(onSwitchUiMode: (Int) -> Unit, index: Int) {
    switchUiMode(index, onSwitchUiMode)
}

/**
 * Emits the header and add button first, then exactly one of the loading, empty or list branches
 * into the given scope.
 */
private fun buildFavoritePage(
    favoriteItems: MutableState<List<FavoriteItem>>,
    showPicker: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    onServiceClick: (String) -> Unit,
    isEditMode: MutableState<Boolean>,
    scope: LazyListScope
) {
    with(scope) {
        item { FavoriteCountHeader(favoriteItems) }
        item { FavoriteAddButton(showPicker, favoriteItems) }
        when {
            // Loading wins over the other branches, so the placeholder shows even when favorites
            // are already present.
            isLoading.value -> item { PlaceholderItem() }
            favoriteItems.value.isEmpty() -> {
                item { PlaceholderItemAlt() }
                item { }
            }
            else -> {
                // Most recently added favorites first
                val sorted = favoriteItems.value.sortedByDescending { it.addedAt }
                // Items are addressed by position with no key, so reordering after a new addedAt
                // moves content between slots.
                items(sorted.size) { index ->
                    FavoriteListItem(sorted[index], onServiceClick)
                }
                item { FavoriteEditItem(isEditMode) }
                item { FavoritesLoadingText() }
            }
        }
    }
}

@Composable
private fun FavoriteCountHeader(state: MutableState<List<FavoriteItem>>) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "我的收藏",
            modifier = Modifier.weight(1f),
            color = MiuixTheme.colorScheme.onSurface,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold
        )
        // Counts every favorite in the state, including while the list is still loading.
        Text(text = "${state.value.size} 项", color = MiuixTheme.colorScheme.primary, fontSize = 13.sp)
    }
}

@Composable
private fun FavoriteAddButton(
    showPicker: MutableState<Boolean>,
    favoriteItems: MutableState<List<FavoriteItem>>
) {
    Button(
        onClick = { showPicker.value = true },
        modifier = Modifier.fillMaxWidth(),
        cornerRadius = 22.dp,
        minHeight = 46.dp,
        colors = ButtonColors(MiuixTheme.colorScheme.primary, MiuixTheme.colorScheme.disabledPrimary)
    ) {
        FavoriteRowContent(favoriteItems)
    }
}

@Composable
private fun FavoritePickerDialog(
    favorites: List<FavoriteItem>,
    onToggle: (name: String, url: String) -> Unit,
    onDismiss: () -> Unit
) {
    // Local flag starts true, so the dialog is visible from its first composition; it is not tied
    // to any caller state.
    val show = remember { mutableStateOf(true) }
    // Once the dialog hides itself, report the dismissal to the caller
    LaunchedEffect(show.value) {
        // The first run sees true and does nothing, so onDismiss fires only after the flag turns
        // false.
        if (!show.value) onDismiss()
    }
    // Dismissal from outside taps and from the flag turning false both end in onDismiss.
    SuperDialog(show = show, title = "选择要收藏的服务", onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 420.dp)
                .verticalScroll(rememberScrollState())
        ) {
            allServices.forEach { item ->
                val isAdded = favorites.any { it.name == item.name }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.name,
                        modifier = Modifier.weight(1f),
                        color = MiuixTheme.colorScheme.onSurface,
                        fontSize = 14.sp
                    )
                    TextButton(
                        text = if (isAdded) "取消" else "添加",
                        onClick = { onToggle(item.name, item.url) },
                        colors = if (isAdded) {
                            ButtonDefaults.textButtonColors(
                                color = MiuixTheme.colorScheme.secondaryVariant,
                                textColor = MiuixTheme.colorScheme.onSecondaryVariant
                            )
                        } else {
                            ButtonDefaults.textButtonColorsPrimary()
                        },
                        cornerRadius = 17.dp,
                        minWidth = 72.dp,
                        minHeight = 34.dp
                    )
                }
            }
            // all() is true for an empty service list, so the message also appears when there are
            // no services at all.
            if (allServices.all { item -> favorites.any { it.name == item.name } }) {
                Text(
                    text = "所有服务已收藏",
                    modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                    color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(Modifier.height(10.dp))
            // Calls onDismiss directly without clearing the local flag.
            TextButton(text = "关闭", onClick = onDismiss, modifier = Modifier.fillMaxWidth())
        }
    }
}
