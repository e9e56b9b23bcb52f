/*
 * Holds the shared pieces of the game library list: section headers, status placeholders, a search
 * hint and a refresh icon. Each public or private field is a ComposableLambdaImpl over a private
 * draw function, created once with the object, so every read returns the same lambda instance. The
 * item lambdas ownedGamesHeader and gameSectionItem only forward to
 * GameLibraryKt.StatusPlaceholder with noServerGamesText or loadingText, so those inner texts are
 * reached only through the outer item. Each draw function emits content only when composer.C
 * accepts the masked changed bits; otherwise it calls u().
 */
package com.belvaro.gj

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.filled.RefreshKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.TextUnitKt

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$GameLibraryKt` {

    val ownedGamesHeader: Function3<LazyItemScope, Composer, Int, Unit> =
        ComposableLambdaImpl(579353059, ::drawOwnedGamesHeader, false) as Function3<LazyItemScope, Composer, Int, Unit>

    private fun drawOwnedGamesHeader(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Three-argument item lambdas compare bits 0x11 of changed with 16. For example, changed
        // 16 gives 16 and fails the test, while 0, 1 and 17 pass. The low bit is passed to C
        // separately.
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            // noServerGamesText is declared further down, but it is only read when this item
            // draws. By then the object has initialized all its fields in declaration order.
            GameLibraryKt.StatusPlaceholder(noServerGamesText, composer, 6)
        } else {
            composer.u()
        }
    }

    private fun drawNoServerGamesText(composer: Composer, changed: Int) {
        // Two-argument lambdas use mask 3 against 2 instead: changed 2 fails the test, while 0, 1
        // and 3 pass.
        if (composer.C(changed and 1, (changed and 3) != 2)) {
            val fontSize = TextUnitKt.c(13)
            // Shows 服务器上还没有上架的游戏 (no games listed on the server yet) at size 13 in a fixed color
            // literal. The string is passed as is, without translation.
            TextKt.b(
                "服务器上还没有上架的游戏",
                null,
                ColorKt.d(4288256409L),
                fontSize,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24966,
                0,
                262122)
        } else {
            composer.u()
        }
    }

    private val noServerGamesText: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(1130997145, ::drawNoServerGamesText, false) as Function2<Composer, Int, Unit>

    val recentlyPlayedHeader: Function3<LazyItemScope, Composer, Int, Unit> =
        ComposableLambdaImpl(1536785280, ::drawRecentlyPlayedHeader, false) as Function3<LazyItemScope, Composer, Int, Unit>

    private fun drawRecentlyPlayedHeader(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            // The title 最近在玩 (recently playing) is a literal handed straight to SectionTitle.
            GameLibraryKt.SectionTitle("最近在玩", composer, 6)
        } else {
            composer.u()
        }
    }

    private fun drawRefreshIcon(composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 3) != 2)) {
            // Filled.Refresh icon, built once and cached in RefreshKt
            var vector = RefreshKt.a
            // Only a null RefreshKt.a starts the build. Any non-null value already stored there is
            // drawn unchanged, so edits to the path below show only when the field starts out
            // null.
            if (vector == null) {
                // The builder arguments give the vector its name plus a 24 by 24 default size and
                // viewport, which the path coordinates below are laid out in.
                val builder = ImageVector.Builder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = SolidColor(Color.b)
                val path = PathBuilder()
                path.h(17.65f, 6.35f)
                path.b(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                path.c(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                path.j(3.57f, 8.0f, 7.99f, 8.0f)
                path.c(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                path.e(-2.08f)
                path.c(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                path.c(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                path.j(2.69f, -6.0f, 6.0f, -6.0f)
                path.c(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                path.f(13.0f, 11.0f)
                path.e(7.0f)
                path.k(4.0f)
                path.g(-2.35f, 2.35f)
                path.a()
                ImageVector.Builder.c(builder, path.a, 0, fill, 1.0f, 2, 1.0f)
                // The finished vector is stored in RefreshKt.a before it is drawn, so later calls
                // from any caller skip the build.
                vector = builder.d()
                RefreshKt.a = vector
            }
            // The icon is drawn at 22 with a fixed tint and the description 刷新游戏列表 (refresh game
            // list), which accessibility services read out.
            val tint = ColorKt.d(4280427042L)
            IconKt.b(
                vector,
                "刷新游戏列表",
                SizeKt.m(Modifier.Companion.c, 22.0f),
                tint,
                composer,
                3504,
                0)
        } else {
            composer.u()
        }
    }

    val refreshIcon: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(66914220, ::drawRefreshIcon, false) as Function2<Composer, Int, Unit>

    private val loadingText: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(-1144544415, ::drawLoadingText, false) as Function2<Composer, Int, Unit>

    private fun drawLoadingText(composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 3) != 2)) {
            // The loading placeholder stacks a progress indicator at 28, a 12 spacer and the text
            // 正在加载游戏列表… (loading game list…) at size 13. The same base modifier serves both sizes.
            val modifier = Modifier.Companion.c
            ProgressIndicatorKt.a(
                SizeKt.m(modifier, 28.0f),
                0L,
                0.0f,
                0L,
                0,
                0.0f,
                composer,
                6,
                62)
            SpacerKt.a(composer, SizeKt.e(modifier, 12.0f))
            val fontSize = TextUnitKt.c(13)
            TextKt.b(
                "正在加载游戏列表…",
                null,
                ColorKt.d(4284900966L),
                fontSize,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24966,
                0,
                262122)
        } else {
            composer.u()
        }
    }

    val searchHintText: Function2<Composer, Int, Unit> =
        ComposableLambdaImpl(1297862257, ::drawSearchHintText, false) as Function2<Composer, Int, Unit>

    private fun drawSearchHintText(composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 3) != 2)) {
            // The search hint 搜索游戏名称… (search game name…) at size 14 passes 0L for color, unlike
            // the two status texts, which set a fixed color literal.
            TextKt.b("搜索游戏名称…", null, 0L, TextUnitKt.c(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262126)
        } else {
            composer.u()
        }
    }

    val gameSectionItem: Function3<LazyItemScope, Composer, Int, Unit> =
        ComposableLambdaImpl(-2024170616, ::drawGameSectionItem, false) as Function3<LazyItemScope, Composer, Int, Unit>

    private fun drawGameSectionItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            // Wraps loadingText in StatusPlaceholder, so this list item shows the loading state
            // with a progress indicator.
            GameLibraryKt.StatusPlaceholder(loadingText, composer, 6)
        } else {
            composer.u()
        }
    }
}
