/*
 * Runs one of seventeen unrelated single-argument actions, chosen by mode, on target, casting
 * target and value to the types that branch expects, so a mismatched pairing of mode and arguments
 * fails at the cast. The branches shut down a recomposer, forward an edit command, apply clamped
 * deltas to two scroll positions, dispatch nested scroll, handle layout coordinates, build
 * descriptor strings and elements, draw a Drawable, match media types and clamp an app bar offset.
 * Most return Unit; others return a delta, an Offset, a String or a Boolean.
 */
package app.ui

import android.graphics.drawable.Drawable

import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.content.MediaType
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidCanvas_androidKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.EditCommand

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.TripleSerializer

import top.yukonga.miuix.kmp.basic.TopAppBarState

/**
 * mode is fixed at construction and picks the branch on every call; target is the object that
 * branch acts on.
 */
class MultiCaseFunction1(val mode: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val recomposer = target as Recomposer
                val throwable = value as Throwable?
                val cause = CancellationException("Recomposer effect job completed", throwable)
                // The continuation is captured inside the lock but resumed only after leaving it,
                // so resumption never runs while recomposer.b is held.
                var continuationToResume: CancellableContinuationImpl<Unit>? = null
                synchronized(recomposer.b) {
                    val effectJob = recomposer.c
                    // With an effect job the state moves to ShuttingDown; without one there is
                    // nothing to wait for, so the cause is stored in recomposer.d and the state
                    // goes straight to ShutDown.
                    if (effectJob != null) {
                        recomposer.v.value = Recomposer.State.ShuttingDown
                        // When recomposer.s is false the job is cancelled with the cause and
                        // nothing is resumed; when true the job is left alone and the stored
                        // continuation q is taken for resuming.
                        if (!recomposer.s) {
                            effectJob.cancel(cause)
                            continuationToResume = null
                        } else {
                            continuationToResume = recomposer.q
                        }
                        // q is cleared in both cases, so a later call finds nothing left to
                        // resume.
                        recomposer.q = null
                        // The completion handler receives the original throwable, which may be
                        // null.
                        effectJob.invokeOnCompletion(JobCompletionHandler(recomposer, 24, throwable))
                    } else {
                        recomposer.d = cause
                        recomposer.v.value = Recomposer.State.ShutDown
                    }
                }
                continuationToResume?.resumeWith(Result.success(Unit))
                return Unit
            }
            1 -> {
                val recordingInputConnection = target as RecordingInputConnection
                val editCommand = value as EditCommand
                recordingInputConnection.b(editCommand)
                return Unit
            }
            2 -> {
                val scrollState = target as ScrollState
                val delta = value as Float
                val valueState = scrollState.a as SnapshotMutableIntStateImpl
                // The target position is the current int value plus the delta plus the fractional
                // remainder carried in scrollState.e from earlier calls.
                val consumedDelta = valueState.e() + delta + scrollState.e
                val absoluteTarget = consumedDelta.coerceIn(0.0f, (scrollState.d as SnapshotMutableIntStateImpl).e().toFloat())
                // Example: value 10, remainder 0.3, delta 5.4 and max 100 give 15.7, inside range,
                // so the value becomes 16, the remainder -0.3 and the full 5.4 is returned; value
                // 95, delta 10 and remainder 0 clamp 105 to 100, so 5 is returned.
                val dragConsumed = absoluteTarget == consumedDelta
                val accurateConsumed = absoluteTarget - valueState.e()
                val rounded = Math.round(accurateConsumed)
                val newValue = valueState.e() + rounded
                valueState.m(newValue)
                // Only whole pixels go into the int state; the rounding leftover is kept so
                // fractional deltas add up over calls instead of being lost.
                scrollState.e = accurateConsumed - rounded
                return if (!dragConsumed) accurateConsumed else delta
            }
            3 -> {
                val scope = target as NestedScrollScope
                val dragEvent = value as DragEvent.DragDelta
                scope.b(1, dragEvent.a)
                return Unit
            }
            4 -> {
                val node = target as ScrollableNode
                val coordinates = value as LayoutCoordinates
                // The coordinates are always stored; the rectangle check runs only while
                // requester.y is set, and y is cleared afterwards, so it runs at most once per
                // setting.
                val requester = node.J
                requester.w = coordinates
                if (requester.y) {
                    val focusedRect = requester.E2()
                    if (focusedRect != null) {
                        if (!requester.F2(focusedRect, requester.z)) {
                            requester.x = true
                            requester.G2()
                        }
                    }
                }
                requester.y = false
                return Unit
            }
            5 -> {
                val logic = target as ScrollingLogic
                val offset = value as Offset
                val consumed = logic.e(logic.k, offset.a, logic.j)
                return Offset(consumed)
            }
            6 -> {
                val serialDescriptor = target as SerialDescriptorImpl
                val index = value as Int
                // Joins serialDescriptor.e[index] and the a value of serialDescriptor.f[index]
                // with a colon and space; an index outside either array throws.
                return serialDescriptor.e[index] + ": " + serialDescriptor.f[index].a()
            }
            7 -> {
                val scatterSet = target as MutableScatterSet<Any?>
                // Only StateObjectImpl values get E(4) before insertion; any other value is added
                // unchanged.
                if (value is StateObjectImpl) {
                    value.E(4)
                }
                scatterSet.d(value)
                return Unit
            }
            8 -> {
                val targetSpacing = target as androidx.compose.foundation.layout.g
                val animation = value as AnimationScope<*, *>
                targetSpacing.r((animation.e as SnapshotMutableStateImpl<*>).value, (animation.f as AnimationVector1D).a)
                return Unit
            }
            9 -> {
                val drawable = target as Drawable
                val drawScope = value as DrawScope
                val canvas = drawScope.B1().a()
                // The size is packed as two float bit patterns: width high, height low.
                val width = (drawScope.b() shr 32).toInt()
                val height = (drawScope.b() and 0xffffffffL).toInt()
                // Both float sizes are cut to whole pixels by toInt, so a width of 100.7 gives
                // bounds 100 wide starting at the origin.
                drawable.setBounds(0, 0, Float.fromBits(width).toInt(), Float.fromBits(height).toInt())
                drawable.draw(AndroidCanvas_androidKt.a(canvas))
                return Unit
            }
            10 -> {
                val menuBuilder = target as TextContextMenuBuilderScope
                val block = value as Function1<TextContextMenuBuilderScope, Unit>
                block.invoke(menuBuilder)
                return Unit
            }
            11 -> {
                val modifierNode = target as TextFieldCoreModifierNode
                val coordinates = value as LayoutCoordinates
                // This path always fails.
                throw NullPointerException()
            }
            12 -> {
                val holder = target as MediaTypesHolder
                val dragEvent = value as DragAndDropEvent
                val descriptor = dragEvent.a.clipDescription
                val isNeeded = holder.get() as Iterable<*>
                // An iterable that is not a Collection is always walked because its size cannot be
                // checked first; an empty Collection gives false without looping.
                if (isNeeded !is Collection<*> || !isNeeded.isEmpty()) {
                    for (element in isNeeded) {
                        val type = element as MediaType
                        // MediaType.c matches without consulting the clip description; any other
                        // type must be listed there as a MIME type.
                        if (type != MediaType.c && !descriptor.hasMimeType(type.a)) continue
                        return true
                    }
                }
                return false
            }
            13 -> {
                val position = target as TextFieldScrollerPosition
                var delta = value as Float
                val offsetState = position.a as SnapshotMutableFloatStateImpl
                val newOffset = offsetState.c() + delta
                val maxOffsetState = position.b as SnapshotMutableFloatStateImpl
                // The delta is trimmed so the offset stays within 0 and the max; e.g. offset 90,
                // max 100 and delta 25 give 115, so 10 is applied and returned, and delta -120
                // from 90 becomes -90.
                if (newOffset > maxOffsetState.c()) {
                    delta = maxOffsetState.c() - offsetState.c()
                } else if (newOffset < 0.0f) {
                    delta = -offsetState.c()
                }
                val finalOffset = offsetState.c() + delta
                offsetState.l(finalOffset)
                return delta
            }
            14 -> {
                val state = target as TextFieldSelectionState
                val offset = value as Offset
                // This path always fails.
                throw NullPointerException()
            }
            15 -> {
                val state = target as TopAppBarState
                val animation = value as AnimationScope<*, *>
                val animatedValue = ((animation.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                val heightOffsetState = state.c
                // coerceIn keeps the value between state.a and zero and throws if state.a is above
                // zero; with state.a at -200, -250 becomes -200 and 30 becomes 0.
                val targetNumber = animatedValue.coerceIn(state.a, 0.0f)
                (heightOffsetState as SnapshotMutableFloatStateImpl).l(targetNumber)
                return Unit
            }
            else -> {
                val serializer = target as TripleSerializer
                val descriptor = value as ClassSerialDescriptorBuilder
                // The elements are added in the order first, second, third, which fixes their
                // indices, each paired with c() from serializer a, b or c respectively.
                ClassSerialDescriptorBuilder.a(descriptor, "first", serializer.a.c())
                ClassSerialDescriptorBuilder.a(descriptor, "second", serializer.b.c())
                ClassSerialDescriptorBuilder.a(descriptor, "third", serializer.c.c())
                return Unit
            }
        }
    }
}
