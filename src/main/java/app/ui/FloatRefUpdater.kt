/*
 * Calls the pointer change's a method, then stores the float argument in the shared float
 * reference; each mode value runs the same two steps.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputChange

import kotlin.jvm.internal.Ref

class FloatRefUpdater(
    val valueRef: Ref.FloatRef,
    val mode: Int,
) : Function2<PointerInputChange, Float, Unit> {
    override fun invoke(p1: PointerInputChange, p2: Float) {
        when (mode) {
            0 -> {
                p1.a()
                valueRef.element = p2
            }
            1 -> {
                p1.a()
                valueRef.element = p2
            }
            else -> {
                p1.a()
                valueRef.element = p2
            }
        }
    }
}
