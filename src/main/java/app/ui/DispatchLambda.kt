/*
 * Implements one Function1 class whose invoke picks one of thirty bodies by kind, casting the two
 * captured values and the single argument to the types that body expects. The bodies cover Compose
 * drawing, placement, text input, drag deltas, font resolution, disposable effects, serialization
 * descriptors, composition and recomposer bookkeeping. A few bodies only forward to top-level app
 * functions. The class keeps no state of its own beyond the two captured values. If a kind is
 * paired with captured values of other types, the call fails at the first cast.
 */
package app.ui

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.Drag2DScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Draggable2DNode
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.DefaultFontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.LoadedFontFamily
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import com.belvaro.gj.selectBottomBarIndex
import com.belvaro.gj.selectScreenIndex
import com.belvaro.gj.webViewHostEffect
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import top.yukonga.miuix.kmp.basic.MutableWindowInsets
import top.yukonga.miuix.kmp.basic.PullToRefreshState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Single-argument lambda shared by many call sites; [kind] selects the body and
 * [first] and [second] hold its captured values.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(val first: Any?, val kind: Int, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        // The return type is Any? because the branches return Unit, Boolean, an empty String, a
        // list, a TypefaceResult or whatever a delegated call returns.
        return when (kind) {
            0 -> {
                val current = first as TextFieldValue
                val onValueChange = second as (TextFieldValue) -> Unit
                val value = argument as TextFieldValue
                // Forwards only a value that differs from the current one, so an unchanged
                // TextFieldValue does not reach the callback.
                if (current != value) {
                    onValueChange(value)
                }
                Unit
            }
            // The content is drawn first, so the path is painted over it with the captured brush.
            1 -> (argument as ContentDrawScope).let { scope -> scope.drawContent(); (first as Path).let { path -> scope.drawPath(path, second as Brush) } }
            // Uses the same order as kind 1, with the drawn path taken from the captured
            // Outline.Generic.
            2 -> (argument as ContentDrawScope).let { scope2 -> scope2.drawContent(); (first as Outline.Generic).let { outline -> scope2.drawPath(outline.a, second as Brush) } }
            3 -> {
                val queue = first as BringIntoViewRequestPriorityQueue
                val request = second as ContentInViewNode.Request
                // The argument is cast but never read, so the request is handled the same way
                // whether the cause is null or an error.
                argument as Throwable?
                queue.a.j(request)
                Unit
            }
            4 -> {
                val offset = first as Ref.IntRef
                val placeables = second as ArrayList<Placeable>
                val scope = argument as Placeable.PlacementScope
                // Places the placeables left to right in one row at y = 0, starting at
                // offset.element. For example, widths 10 and 20 with a start of 5 put them at x =
                // 5 and x = 15.
                var x = offset.element
                for (index in 0 until placeables.size) {
                    val placeable = placeables[index]
                    Placeable.PlacementScope.u(scope, placeable, x, 0)
                    x += placeable.width
                }
                Unit
            }
            5 -> {
                val node = first as CoreTextFieldSemanticsModifierNode
                val text = argument as AnnotatedString
                // When node.w is false, nothing is inserted and false is returned.
                if (!node.w) {
                    false
                } else {
                    val session = node.v.e
                    if (session != null) {
                        // With an open input session the text goes in as IME commands.
                        val commands = listOf<EditCommand>(FinishComposingTextCommand(), CommitTextCommand(text, 1))
                        // Applies finish-composing and then commit to the current state. It pushes
                        // the result to the open session first and then passes the same value to
                        // the callback.
                        val state = node.v
                        val onValueChange = state.v
                        val newValue = state.d.apply(commands)
                        session.updateState(null, newValue)
                        onValueChange(newValue)
                    } else {
                        val value = node.u
                        // Without a session, the selection is replaced directly and the cursor
                        // collapses after the inserted text. For example, "abcd" with selection
                        // 1..3 and inserted "XY" becomes "aXYd" with the cursor at 3. An empty
                        // selection simply inserts at the cursor.
                        val newText = value.text.replaceRange(value.selection.min, value.selection.max, text)
                        val cursor = value.selection.min + text.length
                        node.v.v(TextFieldValue(newText, TextRange(cursor, cursor)))
                    }
                    true
                }
            }
            6 -> {
                val scope = first as Drag2DScope
                second as Draggable2DNode
                argument as DragEvent.DragDelta
                scope.a()
                throw NullPointerException()
            }
            7 -> {
                val scope = first as DragScope
                val node = second as DraggableNode
                // Negates the delta when node.H is set, then drags by only the component along
                // node.D. For example, delta (3, 4) negated is (-3, -4), and a vertical node then
                // drags by -4.
                val delta = (argument as DragEvent.DragDelta).a * (if (node.H) -1f else 1f)
                scope.dragBy(if (node.D == Orientation.Vertical) delta.y else delta.x)
                Unit
            }
            8 -> {
                val interactionSource = first as MutableInteractionSource
                val interaction = second as FocusInteraction
                // The cause is ignored. The focus interaction is emitted without suspending, and
                // the Boolean from tryEmit is discarded.
                argument as Throwable?
                interactionSource.tryEmit(interaction)
                Unit
            }
            9 -> {
                val resolver = first as FontFamilyResolverImpl
                val request = second as TypefaceRequest
                val onAsyncCompletion = argument as Function1<*, *>
                // The result of resolver.d.a wins whenever it is non-null. Only a null result
                // falls through to resolving synchronously by family type.
                resolver.d.a(request, resolver.a, onAsyncCompletion, resolver.f) ?: run {
                    val typefaces = resolver.e.a
                    val fontFamily = request.a
                    val fontStyle = request.c
                    val fontWeight = request.b
                    when {
                        // Missing, default, generic and loaded families each yield an immutable
                        // result with true as its second argument. Any other family type reaches
                        // error and throws IllegalStateException.
                        fontFamily == null || fontFamily is DefaultFontFamily ->
                            TypefaceResult.Immutable(typefaces.b(fontWeight, fontStyle), true)
                        fontFamily is GenericFontFamily ->
                            TypefaceResult.Immutable(typefaces.a(fontFamily, fontWeight, fontStyle), true)
                        fontFamily is LoadedFontFamily ->
                            TypefaceResult.Immutable(fontFamily.i.a(fontWeight, fontStyle), true)
                        else -> null
                    } ?: error("Could not load font")
                }
            }
            // Forwards to an app function; the casts fix the argument types that function
            // receives.
            10 -> webViewHostEffect((first as FrameLayout), (second as WebView), (argument as DisposableEffectScope))
            11 -> selectBottomBarIndex((first as Int?), (second as Function1<Int?, Unit>), (argument as Int?))
            12 -> {
                val startIndex = first as Ref.IntRef
                val endIndex = second as Ref.IntRef
                val match = argument as MatchResult
                // -1 means no match has been seen yet. The start is therefore taken from the first
                // match, while the exclusive end is overwritten by each later one. For example,
                // matches at 2..4 and 7..8 leave 2 and 9.
                if (startIndex.element == -1) {
                    startIndex.element = match.range.first
                }
                endIndex.element = match.range.last + 1
                ""
            }
            13 -> {
                val path = first as AndroidPath
                val node = second as IndicatorLineNode
                val scope = argument as ContentDrawScope
                // Draws the content first, then the path in a solid color read through node.B. The
                // cast to Color fails if that call returns anything else.
                scope.drawContent()
                scope.drawPath(path, SolidColor(node.B.d() as Color))
            }
            14 -> {
                val transition = first as InfiniteTransition
                val animationState = second as InfiniteTransition.TransitionAnimationState<*, *>
                val scope = argument as DisposableEffectScope
                // Adds animationState through transition.a and sets transition.b to true. The
                // onDispose result removes the animation again, so each addition is paired with
                // one removal when the effect leaves composition.
                transition.a.b(animationState)
                (transition.b as MutableState<Boolean>).value = true
                scope.onDispose { transition.removeAnimation(animationState) }
            }
            15 -> {
                val density = first as Density
                val block = second as (DrawScope) -> Unit
                val scope = argument as DrawScope
                // Swaps in the captured density only while block runs. The finally restores the
                // previous density even if block throws, so later drawing in the same scope keeps
                // its own density.
                val previous = scope.drawContext.density
                scope.drawContext.density = density
                try {
                    block(scope)
                } finally {
                    scope.drawContext.density = previous
                }
                Unit
            }
            16 -> {
                val spanLayoutProvider = first as LazyGridSpanLayoutProvider
                val lineProvider = second as LazyGridMeasuredLineProvider
                // Builds one (item index, constraints) pair per span in the line. Items are
                // numbered from configuration.a, and each starts at the slot where the previous
                // span ended. For example, spans 1, 2 and 1 from item 10 give items 10, 11 and 12
                // at slots 0, 1 and 3.
                val configuration = spanLayoutProvider.b(argument as Int)
                var itemIndex = configuration.a
                val spans = configuration.b
                val result = ArrayList<Pair<Int, Constraints>>(spans.size)
                var startSlot = 0
                for (index in 0 until spans.size) {
                    val span = (spans[index] as GridItemSpan).currentLineSpan
                    result.add(Pair(itemIndex, lineProvider.a(startSlot, span)))
                    itemIndex++
                    startSlot += span
                }
                result
            }
            17 -> {
                first as LazyGridMeasuredLineProvider
                argument as Int
                throw NullPointerException()
            }
            18 -> {
                val keySerializer = first as KSerializer<*>
                val valueSerializer = second as KSerializer<*>
                val builder = argument as ClassSerialDescriptorBuilder
                // The elements are declared in this order, so key gets element index 0 and value
                // gets index 1 in the map-entry descriptor.
                builder.element("key", keySerializer.descriptor)
                builder.element("value", valueSerializer.descriptor)
                Unit
            }
            19 -> {
                val firstList = first as SnapshotStateList<*>
                val secondList = second as SnapshotStateList<*>
                (argument as DisposableEffectScope).onDispose {
                    firstList.clear()
                    secondList.clear()
                }
            }
            // Forwards to an app function; argument is nullable here, as it is for kind 11.
            20 -> selectScreenIndex((first as Context), (second as MutableIntState), (argument as Int?))
            21 -> {
                val state = first as MutableState<*>
                val placeables = second as ArrayList<Placeable>
                val scope = argument as Placeable.PlacementScope
                val placeAll = PlacementLambda(3, placeables)
                // Runs PlacementLambda of kind 3 over the placeables with scope.c set to true,
                // then resets scope.c to false.
                scope.c = true
                placeAll.invoke(scope)
                scope.c = false
                // The value is read but unused. This read happens inside the placement block,
                // where Compose records snapshot reads.
                state.value
                Unit
            }
            22 -> {
                val lastTime = first as Ref.LongRef
                second as PullToRefreshState?
                val time = argument as Long
                // -1 marks that no earlier time is stored. On that first call the time is saved
                // and false is returned.
                if (lastTime.element != -1L) {
                    lastTime.element = time
                    throw NullPointerException()
                }
                lastTime.element = time
                false
            }
            23 -> {
                val composition = first as ControlledComposition
                val modifiedValues = second as MutableScatterSet<Any?>?
                composition.q(argument)
                modifiedValues?.d(argument)
                Unit
            }
            24 -> {
                val recomposer = first as Recomposer
                val runnerJobCause = second as Throwable?
                val throwable = argument as Throwable?
                synchronized(recomposer.b) {
                    if (runnerJobCause != null && throwable != null && throwable !is CancellationException) {
                        runnerJobCause.addSuppressed(throwable)
                    }
                    recomposer.d = runnerJobCause
                    recomposer.v.value = Recomposer.State.ShutDown
                }
                Unit
            }
            25 -> {
                val mutableInsets = first as MutableWindowInsets
                val insets = second as WindowInsets
                val consumed = argument as WindowInsets
                // Replaces the held insets with the captured ones minus what was consumed,
                // recomputed from the full insets on every call. For example, a bottom of 48 with
                // 48 consumed leaves a bottom of 0.
                mutableInsets.insets = insets.exclude(consumed)
                Unit
            }
            26 -> {
                val scope = first as NestedScrollScope
                val logic = second as ScrollingLogic
                val delta = (argument as DragEvent.DragDelta).a
                // Zeroes the cross-axis component before dispatching. For example, delta (5, 8)
                // becomes (5, 0) for a horizontal scroll and (0, 8) for a vertical one.
                scope.b(1, if (logic.d == Orientation.Horizontal) delta.copy(y = 0f) else delta.copy(x = 0f))
                Unit
            }
            27 -> {
                val top = first as Placeable
                val bottom = second as Placeable
                val scope = argument as Placeable.PlacementScope
                // Stacks the two placeables at x = 0 with equal z-index. For example, a top 40
                // pixels high puts bottom at y = 40.
                scope.p(top, 0, 0, 0f)
                scope.p(bottom, 0, top.height, 0f)
                Unit
            }
            28 -> {
                val haptics = first as HapticFeedback
                val onCheckedChange = second as MutableState<*>
                val checked = argument as Boolean
                (onCheckedChange.value as (Boolean) -> Unit)(checked)
                haptics.performHapticFeedback(HapticFeedbackType(if (checked) 21 else 22))
                Unit
            }
            else -> {
                // Handles every kind not listed above. CacheDrawScope re-runs this when the size
                // changes, so the outline is built per size rather than per frame and then handed
                // to scope.e inside an OutlineDrawLambda.
                val shape = first as Shape
                val color = second as ColorProducer
                val scope = argument as CacheDrawScope
                val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
                scope.e(OutlineDrawLambda(outline, 0, color))
            }
        }
    }
}
