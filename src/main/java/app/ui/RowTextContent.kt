/*
 * Composes a row sized from width and height with padding applied on top, holding one text whose
 * colour comes from colorState and whose style comes from the theme. The row node is created on
 * the first pass and reused later, and its policy, map, composite key hash and modifier are
 * written before the text is emitted. When composer.C returns false, only composer.u runs.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle

import top.yukonga.miuix.kmp.basic.TextKt
import top.yukonga.miuix.kmp.theme.MiuixTheme

class RowTextContent(
    val width: Float,
    val height: Float,
    padding: PaddingValuesImpl,
    val text: String,
    val colorState: State<Color>,
) : Function2<Composer, Int, Unit> {
    val padding: PaddingValues = padding

    override fun invoke(composer: Composer, changed: Int) {
        if (composer.C(changed and 1, changed and 3 != 2)) {
            val modifier = PaddingKt.e(SizeKt.a(Modifier.Companion.c, width, height), padding)
            // The row uses Arrangement.d and Alignment.Companion.k with the flag value 54.
            val policy = RowKt.a(Arrangement.d, Alignment.Companion.k, composer, 54)
            val hashCode = composer.w().hashCode()
            val map = composer.z()
            val materialized = ComposedModifierKt.d(composer, modifier)
            val constructor = ComposeUiNode.Companion.b
            if (composer.s() == null) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.t(constructor)
            } else {
                composer.A()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.f)
            Updater.b(composer, map, ComposeUiNode.Companion.e)
            val setCompositeKeyHash = ComposeUiNode.Companion.g
            // The hash is written only when composer.m is true or the stored value differs from
            // the current one.
            if (composer.m() || composer.g() != hashCode) {
                ComposerSupport.applyCompositeKeyHash(setCompositeKeyHash, hashCode, composer, hashCode)
            }
            Updater.b(composer, materialized, ComposeUiNode.Companion.d)
            // colorState is read during composition, so a changed colour recomposes this lambda
            // and the text picks it up.
            val color = colorState.value.a
            // The style is the current value of the theme's e state, cast to TextStyle, and is
            // read again on each pass.
            val style = (MiuixTheme.b(composer).e as SnapshotMutableStateImpl<*>).value as TextStyle
            TextKt.a(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
            composer.J()
        } else {
            composer.u()
        }
    }
}
