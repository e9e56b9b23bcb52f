/*
 * Passes both float arguments to the drag scope's a method, then stores the first argument in the
 * shared float reference, whichever mode was given.
 */
package app.ui

import androidx.compose.material3.internal.AnchoredDragScope

import kotlin.jvm.internal.Ref

class AnchoredDragUpdater(
    val dragScope: AnchoredDragScope,
    val offsetRef: Ref.FloatRef,
    val mode: Int,
) : Function2<Float, Float, Unit> {
    override fun invoke(p1: Float, p2: Float) {
        when (mode) {
            0 -> {
                dragScope.a(p1, p2)
                offsetRef.element = p1
            }
            else -> {
                dragScope.a(p1, p2)
                offsetRef.element = p1
            }
        }
    }
}
