/*
 * Applies one of many one-argument conversions, with a mode fixed at construction choosing it, so
 * a single class can stand in for many different lambdas. Modes 2 to 7 turn a text selection into
 * a delete-surrounding-text command, or into null. Modes 9, 11, 13 and 14 rebuild state objects
 * from saved lists. Modes 18 to 28 and the fallback convert between values and animation vectors.
 * The rest only cast, run a side effect or return a constant. Any mode outside 0 to 28 takes the
 * final branch.
 */
package app.ui

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.StringHelpers_androidKt
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import top.yukonga.miuix.kmp.basic.TopAppBarState

/**
 * Apart from mode the class holds no state, so each call is independent. An argument of the wrong
 * type for the mode throws ClassCastException.
 */
class TypeConverter(private val mode: Int) : Function1<Any?, Any?> {

    // Renders a type projection as a star projection.
    constructor(reference: TypeReference) : this(17)

    override operator fun invoke(it: Any?): Any? {
        return when (mode) {
            // Modes 0, 1 and 8 only check the argument's type and then return Unit.
            0 -> {
                val scope = it as AnimationScope<*, *>
                Unit
            }

            1 -> {
                it as Float
                Unit
            }

            2 -> {
                val it = it as TextFieldPreparedSelection

                val cc = it.g.e
                // Keeps only the low 32 bits of f. For f = 0x0000000700000005 this gives i = 5.
                val i = (it.f and 4294967295L).toInt()
                // Start of the code point (or emoji) before the cursor
                val start = if (i > 0) {
                    val x = StringHelpers_androidKt.c()
                    // With no helper, start steps back one code point: a surrogate pair before i
                    // gives i - 2, and a single char gives i - 1.
                    if (x == null) {
                        i - Character.charCount(Character.codePointBefore(cc, i))
                    } else x.c(cc, i - 1).run {
                        // A negative helper result also falls back to the code-point step.
                        if (this < 0) {
                            i - Character.charCount(Character.codePointBefore(cc, i))
                        } else this
                    }
                } else -1

                // start is -1 only when i is 0, and then null is returned. Example: i = 5 and
                // start = 3 give lengthBeforeCursor = 2.
                if (start != -1) {
                    val end = (it.f and 4294967295L).toInt()
                    return DeleteSurroundingTextCommand(
                        lengthBeforeCursor = end - start,
                        lengthAfterCursor = 0
                    )
                }
                return null
            }

            3 -> {
                val it = it as TextFieldPreparedSelection

                val cc = it.g.e
                val i = (it.f and 4294967295L).toInt()
                // An end of -1 yields null. Otherwise the chars from i up to end are deleted, e.g.
                // i = 2 and end = 4 remove 2 chars after.
                val end = StringHelpers_androidKt.a(cc, i)

                if (end != -1) {
                    val start = (it.f and 4294967295L).toInt()
                    return DeleteSurroundingTextCommand(
                        lengthBeforeCursor = 0,
                        lengthAfterCursor = end - start
                    )
                }
                return null
            }

            4 -> {
                val it = it as TextFieldPreparedSelection
                // Modes 4 to 7 share one shape: a nullable offset, where null gives no command.
                // Modes 4 and 6 delete from that offset back to position i, and modes 5 and 7
                // delete forward from i to it.
                val start: Int? = it.d()
                if (start != null) {
                    val end = (it.f and 4294967295L).toInt()
                    return DeleteSurroundingTextCommand(
                        lengthBeforeCursor = end - start,
                        lengthAfterCursor = 0
                    )
                }
                return null
            }

            5 -> {
                val it = it as TextFieldPreparedSelection
                val end: Int? = it.c()
                if (end != null) {
                    val start = (it.f and 4294967295L).toInt()
                    return DeleteSurroundingTextCommand(
                        lengthBeforeCursor = 0,
                        lengthAfterCursor = end - start
                    )
                }
                return null
            }

            6 -> {
                val it = it as TextFieldPreparedSelection
                val start: Int? = it.b()
                if (start != null) {
                    val end = (it.f and 4294967295L).toInt()
                    return DeleteSurroundingTextCommand(
                        lengthBeforeCursor = end - start,
                        lengthAfterCursor = 0
                    )
                }
                return null
            }

            7 -> {
                val it = it as TextFieldPreparedSelection
                val end: Int? = it.a()
                if (end != null) {
                    val start = (it.f and 4294967295L).toInt()
                    return DeleteSurroundingTextCommand(
                        lengthBeforeCursor = 0,
                        lengthAfterCursor = end - start
                    )
                }
                return null
            }

            8 -> {
                it as TextLayoutResult
                Unit
            }

            // Restores from a two-element list: index 1 true selects Vertical and false selects
            // Horizontal, and the Float at index 0 is the second argument.
            9 -> return TextFieldScrollerPosition(
                if ((it as List<*>)[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
                (it as List<*>)[0] as Float
            )

            // Returns true only for null. Any non-null Rect gives false, and any other type
            // throws.
            10 -> return (it as Rect?) == null

            11 -> {
                val list = it as List<*>
                val textValue = list[0]
                val textSaver = SaversKt.a
                // A stored false (unless the saver is a NonNullValueClassSaver) or a null maps to
                // null, and the !! then throws NullPointerException. A restorable list must
                // therefore hold both a text and a range.
                val text = (if ((textValue == false && (textSaver as Any) !is NonNullValueClassSaver<*, *>) || textValue == null) {
                    null
                } else {
                    textSaver.b.invoke(textValue) as AnnotatedString
                })!!
                val selectionValue = list[1]
                val rangeSaver = SaversKt.p
                val range = (if ((selectionValue == false && (rangeSaver as Any) !is NonNullValueClassSaver<*, *>) || selectionValue == null) {
                    null
                } else {
                    rangeSaver.b.invoke(selectionValue) as TextRange
                })!!
                // Composition is always reset to null here. Only the text and range.a carry over.
                return TextFieldValue(
                    text = text,
                    selection = range.a,
                    composition = null
                )
            }

            12 -> {
                return (it as SemanticsPropertyReceiver).d(
                    SemanticsProperties.e,
                    Unit
                )
            }

            13 -> {
                // Each of the three entries may be any Number, e.g. Int 0 or Double 1.5, and
                // becomes a Float. A shorter list throws IndexOutOfBoundsException.
                return (it as List<*>).let { list ->
                    TopAppBarState(
                        (list[0] as Number).toFloat(),
                        (list[1] as Number).toFloat(),
                        (list[2] as Number).toFloat()
                    )
                }
            }

            14 -> {
                // Same three-number restore as mode 13, but it builds the material3
                // TopAppBarState.
                return androidx.compose.material3.TopAppBarState(
                    (it as List<*>).let { list ->
                        (list[0] as Number).toFloat()
                    },
                    (it as List<*>).let { list ->
                        (list[1] as Number).toFloat()
                    },
                    (it as List<*>).let { list ->
                        (list[2] as Number).toFloat()
                    })
            }

            15 -> {
                // The value in TransitionKt.b must be a SnapshotStateObserver, or the cast throws.
                val state = it as SeekableTransitionState<*>
                (TransitionKt.b.value as SnapshotStateObserver).e(state, TransitionKt.a, null)
                Unit
            }

            16 -> {
                // Runs the function only for its side effect, discards its result and returns
                // Unit.
                it as Function0<*>
                it()
                Unit
            }

            17 -> {
                it as KTypeProjection
                // Every projection renders as "*", whatever its variance or type. The
                // TypeReference constructor selects this mode.
                return "*"
            }

            // Modes 18 to 28 form converter pairs: 19 and 20 for Int, 21 and 22 for Dp, 23 and 24
            // for DpOffset, 25 and 26 for Size, and 27 and 28 for Offset.
            18 -> {
                it as Float
                AnimationVector1D(it)
            }

            19 -> {
                AnimationVector1D((it as Int).toFloat())
            }

            // Truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. An Int round trip is exact
            // up to 16,777,216 in magnitude.
            20 -> {
                (it as AnimationVector1D).value.toInt()
            }

            21 -> {
                AnimationVector1D((it as Dp).value)
            }

            22 -> {
                Dp((it as AnimationVector1D).value)
            }

            23 -> {
                it as DpOffset
                AnimationVector2D(
                    v1 = it.x.value,
                    v2 = it.y.value
                )
            }

            24 -> {
                with(it as AnimationVector2D) {
                    DpOffset(
                        x = v1.dp,
                        y = v2.dp
                    )
                }
            }

            25 -> {
                it as Size
                AnimationVector2D(
                    v1 = it.width,
                    v2 = it.height
                )
            }

            26 -> {
                // Puts v1's bits in the high half of the packed Long and v2's in the low half. The
                // mask stops the sign extension of a negative bit pattern from overwriting the
                // high half. Example: v1 = 1f (0x3F800000) and v2 = 2f (0x40000000) give
                // 0x3F80000040000000.
                with(it as AnimationVector2D) {
                    Size(
                        packedValue = (v2.toRawBits().toLong() and 0xffffffffL) or (v1.toRawBits().toLong() shl 32)
                    )
                }
            }

            27 -> {
                it as Offset
                AnimationVector2D(
                    v1 = it.x,
                    v2 = it.y
                )
            }

            28 -> {
                // Same packing as mode 26, with v1 as x in the high half and v2 as y in the low
                // half.
                with(it as AnimationVector2D) {
                    Offset(
                        packedValue = (v2.toRawBits().toLong() and 0xffffffffL) or (v1.toRawBits().toLong() shl 32)
                    )
                }
            }

            else -> {
                // Every mode not listed above, negative ones included, lands here and requires an
                // IntOffset, whose coordinates become floats.
                AnimationVector2D(
                    v1 = (it as IntOffset).x.toFloat(),
                    v2 = it.y.toFloat()
                )
            }
        }
    }
}
