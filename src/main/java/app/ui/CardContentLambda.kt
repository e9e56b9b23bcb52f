/*
 * Bundles the captured arguments of one of three composable blocks and runs the block chosen by
 * kind when it is invoked as a two-argument function. Each public constructor fixes kind at 0, 1
 * or 2 and maps its parameters into the generic first to fourth and lambda slots. invoke casts
 * those slots back, so the slot order in a constructor must match the casts in its branch. Kind 0
 * emits a layout node, builds its modifier chain from the captured modifier, shapes and colors,
 * and runs the content inside it; kind 1 hands the stored values, the composer and the flags to
 * OptionListContent.
 */
package app.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.material3.`ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.unit.Constraints

import com.valnomex.gaze.capsule.ContinuousRoundedRectangle
import com.belvaro.gj.OptionListContent

import top.yukonga.miuix.kmp.basic.CardColors

class CardContentLambda private constructor(
  val kind: Int,
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val lambda: Function<*>?
) : Function2<Any?, Any?, Any?> {

  /**
   * Colors go into the fourth slot and the background shape into the third, the reverse of the
   * parameter order; the kind 0 branch reads them back in the same crossed way.
   */
  constructor(
    modifier: Modifier,
    shape: ContinuousRoundedRectangle,
    colors: CardColors,
    backgroundShape: ContinuousRoundedRectangle,
    content: ComposableLambdaImpl
  ) : this(0, modifier, shape, backgroundShape, colors, content)

  constructor(
    title: String,
    items: List<*>,
    onDismiss: Function0<*>,
    state: MutableState<*>,
    onSelect: Function1<*, *>
  ) : this(1, title, items, onDismiss, state, onSelect)

  constructor(
    first: Function2<*, *, *>,
    second: Function2<*, *, *>,
    third: Function2<*, *, *>,
    fourth: Function2<*, *, *>,
    contentPadding: `ScaffoldKt$ScaffoldLayout$contentPadding$1$1`,
    content: Function2<*, *, *>
  ) : this(2, first, second, third, fourth, content)

  override fun invoke(cache: Any?, second: Any?): Any? {
    when (kind) {
      0 -> {
        val outerModifier = this.first as Modifier
        val shape = this.second as ContinuousRoundedRectangle
        val colors = this.fourth as CardColors
        val backgroundShape = this.third as ContinuousRoundedRectangle
        val content = this.lambda as ComposableLambdaImpl
        val composer = cache as Composer
        val flags = second as Int
        // Only the low two bits of flags reach composer.C: flags 3 gives C(1, true) and flags 2
        // gives C(0, false). A false result skips the whole node and calls composer.u() instead.
        if (composer.C(flags and 1, (flags and 3) != 2)) {
          var semantics = composer.g()
          // A new semantics function from draganddrop.a(16) is created and passed to composer.E
          // only when composer.g() returns the Composer.Companion.a object; any other result is
          // reused as the semantics lambda.
          if (semantics === Composer.Companion.a) {
            semantics = androidx.compose.foundation.draganddrop.a(16)
            composer.E(semantics)
          }
          // Semantics wraps the caller's modifier first, then the clip to shape is added, and the
          // background from colors.a and backgroundShape is appended last.
          val combinedModifier = BackgroundKt.b(
            ClipKt.a(SemanticsModifierKt.b(outerModifier, false, semantics as Function1<*, *>), shape),
            colors.a,
            backgroundShape
          )

          val boxPolicy = BoxKt.d(Alignment.Companion.a, true)
          val kk = composer.w().hashCode()
          val sn = composer.z()
          val resultModifier = ComposedModifierKt.d(composer, combinedModifier)

          val factory = ComposeUiNode.Companion.b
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

          Updater.b(composer, boxPolicy, ComposeUiNode.Companion.f)
          Updater.b(composer, sn, ComposeUiNode.Companion.e)
          val modifierFactory = ComposeUiNode.Companion.g
          // The composite-key hash is reapplied when composer.m() is true or when composer.g() no
          // longer equals kk; otherwise the stored value is left as it is.
          if (composer.m() || composer.g() != kk) {
            ComposeNodeHelper.applyCompositeKeyHash(modifierFactory, kk, composer, kk)
          }
          Updater.b(composer, resultModifier, ComposeUiNode.Companion.d)

          // Content runs with flags 0 only after the measure policy, sn, the key hash and the
          // modifier have been set on the node, and before composer.J().
          content.invoke(composer, 0)

          composer.J()
        } else {
          composer.u()
        }
        return Unit
      }

      // Returns whatever OptionListContent produces, given the five stored values in constructor
      // order followed by the composer and the Int flags.
      1 -> return OptionListContent(
        first as String?,
        this.second as List<*>?,
        third as Function0<*>?,
        fourth as MutableState<*>?,
        lambda as Function1<*, *>?,
        cache as Composer,
        second as Int
      )

      else -> {
        val scope: IntrinsicMeasureScope = cache as SubcomposeMeasureScope
        val constraints = second as Constraints
        Constraints.b(constraints.a, 0, 0, 0, 0, 10)
        scope.layoutDirection
        throw NullPointerException()
      }
    }
  }
}
