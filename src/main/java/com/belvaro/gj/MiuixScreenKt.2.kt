package com.belvaro.gj

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import top.yukonga.miuix.kmp.basic.ButtonDefaults
import top.yukonga.miuix.kmp.basic.Card
import top.yukonga.miuix.kmp.basic.SmallTitle
import top.yukonga.miuix.kmp.basic.Text
import top.yukonga.miuix.kmp.basic.TextButton
import top.yukonga.miuix.kmp.extra.SpinnerEntry
import top.yukonga.miuix.kmp.extra.SuperDialog
import top.yukonga.miuix.kmp.extra.SuperSpinner
import top.yukonga.miuix.kmp.theme.ColorSchemeMode
import top.yukonga.miuix.kmp.theme.MiuixTheme

object MiuixScreenKt {
    private val cardColorDark = Color(0xFF3D3A34)

    @Composable
    private fun MiuixSettingsDialog(
        webView: WebView,
        uiModeIndex: Int,
        onSwitchUiMode: (Int) -> Unit,
        onDismiss: () -> Unit
    ) {
        val context = LocalContext.current
        val show = remember { mutableStateOf(true) }
        // Once the dialog has been hidden, report the dismissal to the caller
        LaunchedEffect(show.value) {
            if (!show.value) {
                onDismiss()
            }
        }
        val firstGeneralOption = remember { mutableStateOf(true) }
        val secondGeneralOption = remember { mutableStateOf(true) }
        // Runs at first composition and again whenever a different WebView instance is passed,
        // setting both options back to true.
        LaunchedEffect(webView) {
            firstGeneralOption.value = true
            secondGeneralOption.value = true
        }
        SuperDialog(
            show = show,
            title = "设置",
            onDismissRequest = onDismiss
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 460.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                SmallTitle(text = "Miuix 界面外观")
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    cornerRadius = 18.dp,
                    colors = cardColors()
                ) {
                    SuperSpinner(
                        items = themeOptions.map { SpinnerEntry(title = it) },
                        selectedIndex = uiModeIndex,
                        onSelectedIndexChange = { switchUiMode(it, onSwitchUiMode) }
                    )
                }
                SmallTitle(text = "通用")
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    cornerRadius = 18.dp,
                    colors = cardColors()
                ) {
                    GeneralSettingsContent(webView, context, firstGeneralOption, secondGeneralOption)
                }
                Spacer(Modifier.height(10.dp))
            }
            // Separates the scrolling content from the close button.
            Spacer(Modifier.height(6.dp))
            TextButton(
                text = "关闭",
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    @Composable
    private fun RowScope.FavoritesActionLabel(favorites: MutableState<List<FavoriteItem>>) {
        Text(
            text = if (favorites.value.isEmpty()) "添加收藏" else "管理收藏",
            modifier = Modifier.weight(1f),
            color = MiuixTheme.colorScheme.primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Like hideDialog, dismissDialog, resetDialog and clearDialog, this sets the state to NONE.
     */
    private fun closeDialog(state: MutableState<MiuixDialog>) {
        state.value = MiuixDialog.NONE
    }

    @Composable
    private fun LazyItemScope.FavoriteCard(favorites: List<FavoriteItem>, onOpen: (String) -> Unit, index: Int) {
        // index must be a valid position in favorites, or this throws. The click handler opens the
        // url of the item read here.
        val item = favorites[index]
        Card(
            modifier = Modifier.fillMaxWidth(),
            cornerRadius = 18.dp,
            insideMargin = PaddingValues(18.dp, 14.dp, 18.dp, 14.dp),
            colors = cardColors(),
            onClick = { onOpen(item.url) }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.name,
                    modifier = Modifier.weight(1f),
                    color = MiuixTheme.colorScheme.onSurface,
                    fontSize = 15.sp
                )
                Text(
                    text = "›",
                    color = MiuixTheme.colorScheme.onSurfaceVariantSummary,
                    fontSize = 18.sp
                )
            }
        }
    }

    private fun hideDialog(state: MutableState<MiuixDialog>) {
        state.value = MiuixDialog.NONE
    }

    private fun dismissDialog(state: MutableState<MiuixDialog>) {
        state.value = MiuixDialog.NONE
    }

    /**
     * Only indexes 1 and 2 are passed through. Every other index, including negatives and anything
     * past 2, is reported as 0.
     */
    fun switchUiMode(index: Int, onSwitchUiMode: (Int) -> Unit) {
        when (index) {
            1 -> onSwitchUiMode(1)
            2 -> onSwitchUiMode(2)
            else -> onSwitchUiMode(0)
        }
    }

    private fun resetDialog(state: MutableState<MiuixDialog>) {
        state.value = MiuixDialog.NONE
    }

    /**
     * Indexes 1 to 5 pick a specific scheme. 0 and every out-of-range index fall back to System.
     */
    private fun colorSchemeModeOf(index: Int): ColorSchemeMode = when (index) {
        1 -> ColorSchemeMode.Light
        2 -> ColorSchemeMode.Dark
        3 -> ColorSchemeMode.MonetSystem
        4 -> ColorSchemeMode.MonetLight
        5 -> ColorSchemeMode.MonetDark
        else -> ColorSchemeMode.System
    }

    @Composable
    private fun LazyItemScope.ClearFavoritesButton(showClearConfirm: MutableState<Boolean>) {
        TextButton(
            text = "清空全部收藏",
            onClick = { showClearConfirm.value = true },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.textButtonColors(
                color = MiuixTheme.colorScheme.secondaryVariant,
                textColor = MiuixTheme.colorScheme.error
            )
        )
    }

    private fun clearDialog(state: MutableState<MiuixDialog>) {
        state.value = MiuixDialog.NONE
    }

    /**
     * Any stored mode other than 1 or 2 reads as 0, so the spinner index stays within 0..2.
     */
    fun currentUiModeIndex(): Int = when (uiMode.value) {
        1 -> 1
        2 -> 2
        else -> 0
    }

    fun styleOptionPairs(): List<Pair<String, String>> = styleOptions

    private fun toggleFavorite(webView: WebView, favorites: MutableState<List<FavoriteItem>>, title: String, url: String) {
        // The favorites state is changed by applyFavoriteResult from the script's result, not
        // directly by this call.
        webViewEval(webView, toggleFavoriteJs(title, url)) { result -> applyFavoriteResult(favorites, result) }
    }
}
