/*
 * Composes a row whose modifier chain combines a backdrop layer, a graphics layer driven by
 * pressedState, backdrop drawing with tint and border lambdas, and fixed size and padding values,
 * then runs content inside the row. Every lambda the modifiers need is kept through the composer
 * and rebuilt only when its key changed or nothing was stored yet. After that the row node is
 * created or reused, and the policy, map, composite key hash and materialized modifier are written
 * to it before content runs.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt

import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.DrawBackdropModifierKt
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.kyant.backdrop.backdrops.LayerBackdropModifierKt
import com.kyant.backdrop.catalog.utils.DampedDragAnimation
import com.kyant.backdrop.catalog.utils.InteractiveHighlight

class BackdropRowContent(
    val backdropLayer: LayerBackdrop,
    val pressedState: State<*>,
    val backdrop: Backdrop,
    val dragAnimation: DampedDragAnimation,
    val tintColor: Long,
    val highlight: InteractiveHighlight,
    val borderColor: Long,
    val content: ComposableLambdaImpl,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When composer.C returns false, the whole body is skipped and only composer.u runs.
        if (composer.C(changed and 1, changed and 3 != 2)) {
            // A value from composer.g() that is identical to empty is treated as unset, so each
            // block below builds its lambda and hands it to composer.E only in that case or when
            // its key check reports a change.
            val empty = Composer.Companion.a
            var semanticsBlock = composer.g()
            if (semanticsBlock === empty) {
                // The semantics lambda has no key, so it is built on the first pass and reused
                // after that.
                semanticsBlock = IndexedFunction1(3)
                composer.E(semanticsBlock)
            }
            // The semantics modifier gets an alpha of 0.0f, and that chain is then tied to
            // backdropLayer before the graphics layer is added.
            val modifier = LayerBackdropModifierKt.a(
                AlphaKt.a(SemanticsModifierKt.a(Modifier.Companion.c, semanticsBlock as Function1<*, *>), 0.0f),
                backdropLayer,
            )
            val pressedState = this.pressedState
            // composer.K is keyed on the pressedState instance, so passing a different State
            // object rebuilds the layer lambda.
            val pressedChanged = composer.K(pressedState)
            var layerBlock = composer.g()
            if (pressedChanged || layerBlock === empty) {
                layerBlock = StateLayerLambda(pressedState, 1)
                composer.E(layerBlock)
            }
            val layeredModifier = GraphicsLayerModifierKt.a(modifier, layerBlock as Function1<*, *>)
            var shapeProvider = composer.g()
            if (shapeProvider === empty) {
                // The shape provider depends on nothing held by this class, so it is built once
                // with 24.
                shapeProvider = androidx.compose.foundation.text.handwriting.b(24)
                composer.E(shapeProvider)
            }
            val dragAnimation = this.dragAnimation
            val effectsChanged = composer.l(dragAnimation)
            var effectsBlock = composer.g()
            if (effectsChanged || effectsBlock === empty) {
                effectsBlock = DragAnimationLambda(dragAnimation, 2)
                composer.E(effectsBlock)
            }
            // effectsBlock and layerProvider are each keyed on dragAnimation through their own
            // composer.l call, placed just before their own slot read.
            val layerProviderChanged = composer.l(dragAnimation)
            var layerProvider = composer.g()
            if (layerProviderChanged || layerProvider === empty) {
                layerProvider = DragAnimationProvider(dragAnimation, 2)
                composer.E(layerProvider)
            }
            val tintColor = this.tintColor
            // tintColor is checked as a Long through composer.j, and a new value rebuilds the mode
            // 4 surface lambda; the border lambda below is keyed on borderColor the same way, with
            // mode 5.
            val tintChanged = composer.j(tintColor)
            var surfaceBlock = composer.g()
            if (tintChanged || surfaceBlock === empty) {
                surfaceBlock = ColorDrawLambda(4, tintColor)
                composer.E(surfaceBlock)
            }
            // Working outwards, the backdrop drawing modifier gets the shape provider, effects,
            // layer provider and surface lambda, with its three nullable arguments left null and
            // the trailing 3056, then highlight.i is appended, SizeKt.e receives 56.0f, SizeKt.c
            // receives 1.0f and PaddingKt.h receives 4.0f, 0.0f and 2.
            val backdropModifier = PaddingKt.h(
                SizeKt.c(
                    SizeKt.e(
                        DrawBackdropModifierKt.a(
                            layeredModifier,
                            backdrop,
                            shapeProvider as Function0<*>,
                            effectsBlock as Function1<*, *>,
                            layerProvider as Function0<*>,
                            null,
                            null,
                            null,
                            surfaceBlock as Function1<*, *>,
                            3056,
                        ).then(highlight.i),
                        56.0f,
                    ),
                    1.0f,
                ),
                4.0f,
                0.0f,
                2,
            )
            val borderColor = this.borderColor
            val borderChanged = composer.j(borderColor)
            var borderBlock = composer.g()
            if (borderChanged || borderBlock === empty) {
                borderBlock = ColorDrawLambda(5, borderColor)
                composer.E(borderBlock)
            }
            // The border lambda wraps the whole sized and padded chain, so this is the outermost
            // modifier the row receives.
            val drawModifier = DrawModifierKt.d(backdropModifier, borderBlock as Function1<*, *>)
            val policy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
            // The hash and map are read before the node is emitted so the Updater calls below can
            // write them into it.
            val hashCode = composer.w().hashCode()
            val map = composer.z()
            val materialized = ComposedModifierKt.d(composer, drawModifier)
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
            // The hash is written only when composer.m is true or the stored value differs, so
            // later passes with an unchanged hash skip it.
            if (composer.m() || composer.g() != hashCode) {
                ComposerSupport.applyCompositeKeyHash(setCompositeKeyHash, hashCode, composer, hashCode)
            }
            Updater.b(composer, materialized, ComposeUiNode.Companion.d)
            // content runs only once the node and all its properties are set, receiving
            // RowScopeInstance.a and the flag 6.
            content.invoke(RowScopeInstance.a, composer, 6)
            composer.J()
        } else {
            composer.u()
        }
    }
}
