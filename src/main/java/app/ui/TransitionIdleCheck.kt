/*
 * Evaluates a transition query chosen by mode: mode 0 ORs three checks into one Boolean, and any
 * other mode returns b().
 */
package app.ui

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.SnapshotMutableStateImpl

class TransitionIdleCheck(
    private val transition: Transition<*>, private val mode: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (mode) {
            // The OR short-circuits, so later checks run only if earlier ones are false. Each cast
            // throws when its field holds another type.
            0 -> with(transition) {
                (d as SnapshotMutableStateImpl<*>).value != a.a() || h() ||
                        (h as SnapshotMutableStateImpl<*>).value as Boolean
            }

            else -> with(transition) {
                b()
            }
        }
    }
}
