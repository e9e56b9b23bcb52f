package com.belvaro.gj

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.filled.SearchKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import top.yukonga.miuix.kmp.basic.IconKt
import top.yukonga.miuix.kmp.basic.TextKt
import top.yukonga.miuix.kmp.theme.MiuixTheme
import app.ui.ComposeUtils

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$MiuixScreenKt` {

    val searchBarRow: Function3<ColumnScope, Composer, Int, Unit> =
        ComposableLambdaImpl(813469043, ::drawSearchBar, false) as Function3<ColumnScope, Composer, Int, Unit>

    private fun drawSearchBar(scope: ColumnScope, composer: Composer, changed: Int) {
        // ColumnScope and LazyItemScope lambdas share the 0x11 test. For example, changed 16 fails
        // and the else branch calls u(), while changed 0 or 17 draws the row.
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            val base = Modifier.Companion.c
            // Full-width row layout node, 26 high
            val rowModifier = SizeKt.e(SizeKt.c(base, 1.0f), 26f)
            // The row policy is built before the node exists because the Updater call below writes
            // it into the node.
            val policy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
            val hashCode = composer.w().hashCode()
            val localMap = composer.z()
            val modifier = ComposedModifierKt.d(composer, rowModifier)
            val factory = ComposeUiNode.Companion.b
            // This is the same null guard on s() as in the other hand-built nodes. After
            // ComposablesKt.a() it throws NullPointerException, leaving the row unbuilt.
            if (composer.s() == null) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.r()
            // m() selects between creating the node through t with the factory and calling A. The
            // Updater writes that follow run in both cases.
            if (composer.m()) {
                composer.t(factory)
            } else {
                composer.A()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.f)
            Updater.b(composer, localMap, ComposeUiNode.Companion.e)
            val setKeyHash = ComposeUiNode.Companion.g
            // The key hash is rewritten only when m() is true or g() no longer matches the hash
            // from w().
            if (composer.m() || composer.g() != hashCode) {
                ComposeUtils.updateCompositeKeyHash(hashCode, setKeyHash, composer, hashCode)
            }
            Updater.b(composer, modifier, ComposeUiNode.Companion.d)
            val vector = SearchKt.a()
            // The icon tint and the hint text color both read MiuixTheme.a(composer).h(), so icon
            // and text share one theme color and have to be changed together.
            val iconTint = MiuixTheme.a(composer).h()
            // The icon is 18 with a null description, followed by an 8 spacer from SizeKt.r and
            // then the text. This gives the horizontal order inside the row.
            IconKt.a(vector, null, SizeKt.m(base, 18.0f), iconTint, composer)
            SpacerKt.a(composer, SizeKt.r(base, 8.0f))
            // 搜索服务名称... (search service name...) is translated on each draw and shown at size 14.
            val text = Tr.translate("搜索服务名称...")
            val fontSize = TextUnitKt.c(14)
            TextKt.a(
                text,
                null,
                MiuixTheme.a(composer).h(),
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
                24576,
                0,
                262122
            )
            // J() pairs with r() above. The icon, spacer and text are emitted between those two
            // calls.
            composer.J()
        } else {
            composer.u()
        }
    }

    val emptyFavoritesMessage: Function3<LazyItemScope, Composer, Int, Unit> =
        ComposableLambdaImpl(-1163163952, ::drawEmptyFavorites, false) as Function3<LazyItemScope, Composer, Int, Unit>

    val spacerItem: Function3<LazyItemScope, Composer, Int, Unit> =
        ComposableLambdaImpl(-2029488895, ::drawSpacer, false) as Function3<LazyItemScope, Composer, Int, Unit>

    private fun drawSpacer(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            // The spacer item uses SizeKt.e with 2, the same call that gives the search row its
            // height of 26.
            SpacerKt.a(
                composer,
                SizeKt.e(Modifier.Companion.c, 2.0f)
            )
        } else {
            composer.u()
        }
    }

    val loadingFavoritesText: Function3<LazyItemScope, Composer, Int, Unit> =
        ComposableLambdaImpl(-791287574, ::drawLoadingFavorites, false) as Function3<LazyItemScope, Composer, Int, Unit>

    private fun drawLoadingFavorites(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            // The loading line 正在加载收藏... (loading favorites...) at 14 takes theme color d(), the
            // same accessor the empty-state hint uses. It sits in a full-width modifier wrapped by
            // PaddingKt.h with 0 and 28.
            val text = Tr.translate("正在加载收藏...")
            val fontSize = TextUnitKt.c(14)
            val color = MiuixTheme.a(composer).d()
            TextKt.a(
                text,
                PaddingKt.h(
                    SizeKt.c(
                        Modifier.Companion.c,
                        1.0f
                    ),
                    0.0f,
                    28.0f,
                    1
                ),
                color,
                fontSize,
                null,
                0L,
                TextAlign(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                24624,
                0,
                261096
            )
        } else {
            composer.u()
        }
    }

    private fun drawEmptyFavorites(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            val base = Modifier.Companion.c
            // Full-width, centered column layout node
            val columnModifier = PaddingKt.h(SizeKt.c(base, 1.0f), 0.0f, 24.0f, 1)
            // The column policy is computed before node creation and written as the first Updater
            // value, as in the search row.
            val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 48)
            val hashCode = composer.w().hashCode()
            val localMap = composer.z()
            val modifier = ComposedModifierKt.d(composer, columnModifier)
            val factory = ComposeUiNode.Companion.b
            // Same null guard: a null s() ends in NullPointerException before r() is reached.
            if (composer.s() == null) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.t(factory)
            } else {
                composer.A()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.f)
            Updater.b(composer, localMap, ComposeUiNode.Companion.e)
            val setKeyHash = ComposeUiNode.Companion.g
            if (composer.m() || composer.g() != hashCode) {
                ComposeUtils.updateCompositeKeyHash(hashCode, setKeyHash, composer, hashCode)
            }
            Updater.b(composer, modifier, ComposeUiNode.Companion.d)
            // Tr is held once in tr and used for both strings in this column.
            val tr = Tr
            val title = tr.translate("还没有收藏任何服务")
            val titleSize = TextUnitKt.c(16)
            // The title 还没有收藏任何服务 (no services favorited yet) is 16 with theme accessor c(). The
            // hint below is 14 with d(), so the two lines read from different theme accessors.
            TextKt.a(
                title,
                null,
                MiuixTheme.a(composer).c(),
                titleSize,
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
                24576,
                0,
                262122
            )
            SpacerKt.a(composer, SizeKt.e(base, 8.0f))
            // The hint 点击「添加收藏」即可添加 (tap "add favorite" to add one) is shown after an 8 spacer.
            val hint = tr.translate("点击「添加收藏」即可添加")
            val hintSize = TextUnitKt.c(14)
            TextKt.a(
                hint,
                null,
                MiuixTheme.a(composer).d(),
                hintSize,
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
                24576,
                0,
                262122
            )
            // J() comes after both texts, so the title, spacer and hint all belong to this column.
            composer.J()
        } else {
            composer.u()
        }
    }
}
