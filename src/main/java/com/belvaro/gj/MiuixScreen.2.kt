package com.belvaro.gj

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.InlineClassHelperKt
import androidx.compose.ui.graphics.colorspace.ColorModel
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import kotlinx.coroutines.CoroutineScope
import top.yukonga.miuix.kmp.basic.ButtonDefaults
import top.yukonga.miuix.kmp.basic.ButtonKt
import top.yukonga.miuix.kmp.basic.CardColors
import top.yukonga.miuix.kmp.basic.CardDefaults
import top.yukonga.miuix.kmp.basic.CardKt
import top.yukonga.miuix.kmp.basic.DividerKt
import top.yukonga.miuix.kmp.basic.TextButtonColors
import top.yukonga.miuix.kmp.basic.TextKt
import top.yukonga.miuix.kmp.extra.SuperSwitchKt
import top.yukonga.miuix.kmp.theme.MiuixTheme
import app.ui.AdsToggleLambda
import app.ui.ComposeNodeHelper
import app.ui.ListItemContentLambda
import app.ui.RgbDoubleFunction
import app.ui.ScreenComposeLambda
import app.ui.ScreenContentLambda2
import app.ui.ScreenDispatcher
import app.ui.ScreenStateLambda
import app.ui.StateUpdater
import app.ui.TextButtonRestartLambda

/**
 * As hex ARGB this is 0xFFF6F4EE. The alpha is FF, so the colour is fully opaque.
 */
private val cardColorLight: Long = ColorKt.d(4294374638L)
/**
 * As hex ARGB this is 0xFF3D3A34, also fully opaque.
 */
private val cardColorDark: Long = ColorKt.d(4282202676L)

private fun headerText(title: String, subtitle: String?, composer: Composer, i: Int, i1: Int) {
    val impl = composer.p(-2143981826)
    // The low three bits describe title: 4 means it changed since the last pass, 2 means it is the
    // same. They are only computed when the caller left them at 0.
    var i2 = if ((i and 6) == 0) i or (if (impl.K(title)) 4 else 2) else i
    val i3 = i1 and 2
    var s2 = subtitle
    if (i3 != 0) {
        i2 = i2 or 0x30
    } else if ((i and 0x30) == 0) {
        i2 = i2 or (if (impl.K(subtitle)) 32 else 16)
    }
    // The body may be skipped only when the masked bits equal 18 (0x12). That means title is the
    // same (2), subtitle is the same (16) and bit 0 is clear.
    if (impl.C(i2 and 1, (i2 and 0x13) != 18)) {
        if (i3 != 0) {
            s2 = null
        }
        val c = Modifier
        val modifier = PaddingKt.i(SizeKt.c(c, 1.0f), 4.0f, 8.0f, 0.0f, 12.0f, 4)
        val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, impl, 0)
        val hashCode = impl.T.hashCode()
        val map: PersistentCompositionLocalMap = impl.P()
        val modifier1 = ComposedModifierKt.d(impl, modifier)
        val b1 = ComposeUiNode.Companion.b
        impl.r()
        if (impl.S) {
            impl.t(b1)
        } else {
            impl.A()
        }
        Updater.b(impl, policy, ComposeUiNode.Companion.f)
        Updater.b(impl, map, ComposeUiNode.Companion.e)
        val g = ComposeUiNode.Companion.g
        // The hash is written again on first insertion, or when the stored one differs, so a
        // reused node keeps the right key.
        if (impl.S || !(impl.g() == hashCode)) {
            ComposeNodeHelper.u(hashCode, impl, hashCode, g)
        }
        Updater.b(impl, modifier1, ComposeUiNode.Companion.d)
        val c2 = TextUnitKt.c(26)
        val j = FontWeight.j
        TextKt.a(title, null, MiuixTheme.a(impl).c(), c2, j, 0L, null, 0L, 0, false, 0, 0, null, impl,
            i2 and 0xe or 0x186000, 0, 262058)
        if (s2 != null) {
            // The two branches use different group keys. This keeps the spacer and subtitle slots
            // apart from the empty branch when subtitle switches between null and non-null.
            impl.L(-839821953)
            SpacerKt.a(impl, SizeKt.e(c, 4.0f))
            val c4 = TextUnitKt.c(13)
            TextKt.a(s2, null, MiuixTheme.a(impl).d(), c4, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                i2 shr 3 and 0xe or 0x6000, 0, 262122)
        } else {
            impl.L(-852440038)
        }
        impl.U(false)
        impl.U(true)
    } else {
        impl.u()
    }
    val impl1 = impl.W()
    if (impl1 != null) {
        // The restart lambda is given the original i and i1, so defaults are applied again on each
        // restart.
        impl1.d = ScreenContentLambda2(title, s2, i, i1, 2)
    }
}

private fun invokeIntCallback(function: (Int) -> Unit, i: Int): Unit {
    function(i)
    return Unit
}

// Relative luminance of the theme colour; below 0.5 counts as dark.
private fun isColorDark(composer: Composer, i: Int): Boolean {
    val a = ((MiuixTheme.a(composer).E as SnapshotMutableStateImpl<*>).value as Color).a
    val space: ColorSpace = Color.f(a)
    // Only an RGB colour space can be cast to Rgb below. Any other space is reported before the
    // cast.
    if (!ColorModel.a(space.b, 12884901888L)) {
        InlineClassHelperKt.a("The specified color must be encoded in an RGB color space. The supplied color space is " +
            ColorModel.b(space.b))
    }
    val p: RgbDoubleFunction = (space as Rgb).p
    val h = p.h(Color.h(a))
    val h1 = p.h(Color.g(a))
    // The weights 0.2126, 0.7152 and 0.0722 add up to 1, so in-range channels give a value from 0
    // to 1. For example, pure linear red gives 0.2126, which counts as dark.
    var f = (p.h(Color.e(a)) * 0.0722 + (h1 * 0.7152 + h * 0.2126)).toFloat()
    // Clamped to 0..1 before the 0.5 threshold, so out-of-range channels cannot flip the result.
    if (f < 0.0f) {
        f = 0.0f
    }
    return (if (f > 1.0f) 1.0f else f) < 0.5f
}

fun favoritePicker(list: List<ServiceItem>, function: (Int, Int) -> Unit, function1: () -> Unit, i: Int,
                   composer: Composer, i1: Int): Unit {
    return favoritePickerWrapper(list, function, function1, i, composer, i1)
}

fun listSize(list: List<String>): Int {
    return getListSize(list)
}

private fun applyParsedFavorites(state: MutableState<List<FavoriteItem>>, s: String): Unit {
    val list: List<FavoriteItem>? = parseFavorites(s)
    if (list != null) {
        setFavoriteItems(state, list)
    }
    return Unit
}

private fun headerTextWrapper(s: String, s1: String?, i: Int, i1: Int, composer: Composer, i2: Int): Unit {
    // Setting bit 0 forces the restarted body to run instead of being skipped.
    headerText(s, s1, composer, RecomposeScopeImplKt.a(i or 1), i1)
    return Unit
}

private fun switchSettingsColumn(view: WebView, context: Context, state: MutableState<Boolean>,
                                 state1: MutableState<Boolean>, scope: ColumnScope, composer: Composer,
                                 i: Int): Unit {
    if (composer.C(i and 1, (i and 0x11) != 16)) {
        val z = readBooleanState(state)
        // The toggle callback is kept across recompositions. It is rebuilt only when view changes,
        // because it captures view.
        val l = composer.l(view)
        var o = composer.g()
        val a = Composer.Empty
        if (l || o == a) {
            o = AdsToggleLambda(view, state, 1)
            composer.E(o)
        }
        SuperSwitchKt.a(z, o as (Boolean) -> Unit, "\u516c\u76ca\u5e7f\u544a", "\u5c55\u793a\u516c\u76ca\u5e7f\u544a",
            composer)
        DividerKt.a(PaddingKt.i(Modifier, 16.0f, 0.0f, 0.0f, 0.0f, 14), composer, 6, 6)
        val z1 = readFlagState2(state1)
        // This callback captures both context and view, so a change in either rebuilds it.
        val z3 = composer.l(context) or composer.l(view)
        var o1 = composer.g()
        if (z3 || o1 == a) {
            o1 = ScreenStateLambda(context, view, state1, 1)
            composer.E(o1)
        }
        SuperSwitchKt.a(z1, o1 as (Boolean) -> Unit, "\u9707\u611f\u53cd\u9988",
            "\u70b9\u51fb\u6309\u94ae\u65f6\u8f7b\u5fae\u9707\u52a8", composer)
    } else {
        composer.u()
    }
    return Unit
}

private fun readThemeMode(context: Context): Int {
    try {
        // The stored index is accepted only if it falls inside themeOptions. A value out of range,
        // or a read failure such as a stored non-int under the key, falls back to 0.
        val i = context.getSharedPreferences("miuix_prefs", 0).getInt("theme_mode", 0)
        if (i >= 0 && i < themeOptions.size) {
            return i
        }
    } catch (e: Exception) {
    }
    return 0
}

fun serviceItemEntry(item: ServiceItem, modifier: Modifier, function: () -> Unit, i: Int, i1: Int,
                     composer: Composer, i2: Int): Unit {
    return serviceItemWrapper(item, modifier, function, i, i1, composer, i2)
}

fun noOpTextWrapper(s: String): Unit {
    return noOpText(s)
}

private fun collapseState(state: MutableState<Boolean>): Unit {
    setExpandedState(state, false)
    return Unit
}

private fun platformStatsCard(composer: Composer, i: Int) {
    val impl = composer.p(-1840337263)
    // This card has no parameters, so it can be skipped only when i is 0 and bit 0 is clear.
    if (impl.C(i and 1, i != 0)) {
        val context = impl.v(AndroidCompositionLocals_androidKt.b) as Context
        var o = impl.g()
        val a = Composer.Empty
        // The cache is read once and kept in the slot table, not read again on every
        // recomposition.
        if (o == a) {
            o = readPlatformStatsCache(context)
            impl.E(o)
        }
        val pair = o as Pair<String, String>?
        var o1 = impl.g()
        if (o1 == a) {
            // A placeholder amount is shown when there is no cached pair or its second value is
            // null.
            val s: String = if (pair == null || pair.second == null) "\u00a50.00" else pair.second
            o1 = SnapshotStateKt.e(s)
            impl.E(o1)
        }
        val state = o1 as MutableState<String>
        val l = impl.l(context)
        var o2 = impl.g()
        // The suspend block is rebuilt only when context changes, since it writes the cache
        // through that context.
        if (l || o2 == a) {
            val effect: suspend CoroutineScope.() -> Unit = {
                val pair1 = fetchPlatformStats()
                if (pair1 != null) {
                    // The shown total is updated before the cache is written, so the next start
                    // shows the last fetched value. A null fetch keeps the cached or placeholder
                    // text.
                    updateStringState2(state, pair1.second)
                    writePlatformStatsCache(context, pair1.first, pair1.second)
                }
            }
            o2 = effect
            impl.E(o2)
        }
        val function = o2 as suspend CoroutineScope.() -> Unit
        EffectsKt.e(impl, Unit, function)
        val modifier = SizeKt.c(Modifier, 1.0f)
        val impl1 = PaddingValuesImpl(18.0f, 16.0f, 18.0f, 16.0f)
        val a1 = CardDefaults.a
        CardKt.b(modifier, 20.0f, impl1,
            CardDefaults.a(((MiuixTheme.a(impl).B as SnapshotMutableStateImpl<*>).value as Color).a,
                MiuixTheme.a(impl).i(), impl, 0), null, null, null,
            ComposableLambdaKt.b(-1319442490, ListItemContentLambda(state, 7), impl), impl, 102236598, 176)
    } else {
        impl.u()
    }
    val impl1 = impl.W()
    if (impl1 != null) {
        impl1.d = ScreenComposeLambda(i, 2)
    }
}

private fun onAdsToggled(view: WebView, state: MutableState<Boolean>, z: Boolean): Unit {
    setBooleanValue(state, z)
    // The Boolean is concatenated into the script as text. For example, z = false produces
    // localStorage.setItem('showPublicServiceAds', 'false');, so the page reads back the string
    // 'false', not a Boolean.
    webViewEval(view, "localStorage.setItem('showPublicServiceAds', '" + z + "');", ScreenDispatcher(27))
    return Unit
}

private fun defaultCardColors(composer: Composer, i: Int): CardColors {
    return CardDefaults.a(0L, 0L, composer, 3)
}

fun favoriteRowEntry(item: FavoriteItem, scope: ColumnScope, composer: Composer, i: Int): Unit {
    return renderFavoriteRow(item, scope, composer, i)
}

fun openAboutDialogEntry(state: MutableState<Boolean>): Unit {
    return openAboutDialog(state)
}

private fun clearFavoritesAction(view: WebView, state: MutableState<Boolean>, state1: MutableState<Boolean>): Unit {
    // The trailing 'ok' makes the script evaluate to a string, and that result is passed to the
    // StateUpdater callback.
    webViewEval(view, "localStorage.setItem('shop_user_favorites','[]');'ok'", StateUpdater(state, 10))
    setFlagState(state1, false)
    return Unit
}

private fun readStringState(state: MutableState<String>): String {
    return state.value
}

private fun noOpStringCallback(s: String): Unit {
    return Unit
}

fun toggleStateEntry(state: MutableState<Boolean>): Unit {
    return toggleState(state)
}

fun onWallpaperPickedEntry(scope: CoroutineScope, state: MutableState<Boolean>, context: Context,
                           state1: MutableState<Boolean>, uri: Uri): Unit {
    return onWallpaperPicked(scope, state, context, state1, uri)
}

private fun clearFavoritesState(state: MutableState<List<FavoriteItem>>, s: String): Unit {
    setFavoriteItems(state, emptyList())
    return Unit
}

private fun writeStringState(state: MutableState<String>, s: String) {
    state.value = s
}

private fun onHapticToggled(context: Context, view: WebView, state: MutableState<Boolean>, z: Boolean): Unit {
    setFlagValue(state, z)
    // apply() writes in the background. The same value is then pushed to window.__hapticEnabled so
    // the loaded page follows it without a reload.
    context.getSharedPreferences("haptic_prefs", 0).edit().putBoolean("haptic_enabled", z).apply()
    webViewEval(view, "window.__hapticEnabled=" + z + ";", ScreenDispatcher(28))
    return Unit
}

fun headerTextEntry(s: String, s1: String?, i: Int, i1: Int, composer: Composer, i2: Int): Unit {
    return headerTextWrapper(s, s1, i, i1, composer, i2)
}

fun bottomNavBarEntry(state: MutableIntState, composer: Composer, i: Int): Unit {
    return bottomNavBar(state, composer, i)
}

private fun clearFlagState(state: MutableState<Boolean>): Unit {
    setFlagState(state, false)
    return Unit
}

private fun platformStatsContent(state: MutableState<String>, scope: ColumnScope, composer: Composer, i: Int): Unit {
    if (composer.C(i and 1, (i and 0x11) != 16)) {
        val c1 = TextUnitKt.c(14)
        val j = FontWeight.j
        TextKt.a("\u76f8\u4fe1\u7f8e\u597d\u7684\u4e8b\u60c5\u603b\u4f1a\u53d1\u751f", null,
            MiuixTheme.a(composer).i(), c1, j, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058)
        SpacerKt.a(composer, SizeKt.e(Modifier, 8.0f))
        // The label and the current amount are joined into one string, so the text recomposes
        // whenever state changes.
        val s = ComposeNodeHelper.k("\u5e73\u53f0\u603b\u6350\u6b3e\uff1a", readStringState(state))
        val c2 = TextUnitKt.c(13)
        TextKt.a(s, null, MiuixTheme.a(composer).i(), c2, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576,
            0, 262122)
    } else {
        composer.u()
    }
    return Unit
}

private fun noOpText(s: String): Unit {
    return Unit
}

fun webViewContentEntry(view: WebView, function: () -> Unit, i: Int, composer: Composer, i1: Int): Unit {
    return webViewContent(view, function, i, composer, i1)
}

fun searchResultsEntry(s: String, list: List<ServiceItem>, function: () -> Unit, state: MutableState<String>,
                       function1: (String) -> Unit, composer: Composer, i: Int): Unit {
    return searchResults(s, list, function, state, function1, composer, i)
}

private fun favoritePageEntryWrapper(view: WebView, function: (String) -> Unit, i: Int, composer: Composer,
                                     i1: Int): Unit {
    favoritePageEntry(view, function, composer, RecomposeScopeImplKt.a(i or 1))
    return Unit
}

private fun platformStatsCardEntry(i: Int, composer: Composer, i1: Int): Unit {
    platformStatsCard(composer, RecomposeScopeImplKt.a(i or 1))
    return Unit
}

private fun settingsDialogEntry(view: WebView, i: Int, function: (Int) -> Unit, function1: () -> Unit, i1: Int,
                                composer: Composer, i2: Int): Unit {
    showSettingsDialog(view, i, function, function1, composer, RecomposeScopeImplKt.a(i1 or 1))
    return Unit
}

fun buildFavoritePageEntry(state: MutableState<Boolean>, state1: MutableState<Boolean>,
                           state2: MutableState<Boolean>, function: (Int) -> Unit, state3: MutableState<Boolean>,
                           scope: LazyListScope): Unit {
    return buildFavoritePage(state, state1, state2, function, state3, scope)
}

private fun readFavoriteItems(state: MutableState<List<FavoriteItem>>): List<FavoriteItem> {
    return state.value
}

private fun textActionButton(s: String, z: Boolean, function: () -> Unit, composer: Composer, i: Int) {
    val impl = composer.p(-1232053591)
    // Bits 1-3 describe s, bits 4-6 describe z and bits 7-9 describe function. Each is set to its
    // "changed" or "same" code only when the caller left it at 0.
    var i1 = if ((i and 6) == 0) (if (impl.K(s)) 4 else 2) or i else i
    if ((i and 0x30) == 0) {
        i1 = i1 or (if (impl.d(z)) 32 else 16)
    }
    if ((i and 0x180) == 0) {
        i1 = i1 or (if (impl.l(function)) 256 else 128)
    }
    // Skipping needs all three parameters the same: 2 + 16 + 128 = 146 (0x92), with bit 0 clear.
    if (impl.C(i1 and 1, (i1 and 0x93) != 146)) {
        val colors: TextButtonColors
        // Each colour branch has its own group key, so switching z does not reuse the other
        // branch's slots.
        if (z) {
            impl.L(682255929)
            colors = ButtonDefaults.b(impl)
            impl.U(false)
        } else {
            impl.L(682329864)
            val a = ButtonDefaults.a
            colors = ButtonDefaults.a(MiuixTheme.a(impl).k(),
                ((MiuixTheme.a(impl).y as SnapshotMutableStateImpl<*>).value as Color).a, impl, 10)
            impl.U(false)
        }
        ButtonKt.b(s, function, null, colors, 16.0f, 64.0f, 32.0f, impl, i1 and 0xe or 0xdb0000 or (i1 shr 3 and 0x70), 268)
    } else {
        impl.u()
    }
    val impl1 = impl.W()
    if (impl1 != null) {
        impl1.d = TextButtonRestartLambda(s, z, function, i, 1)
    }
}
