/*
 * Computes a Boolean from two snapshot float states held by a TextFieldScrollerPosition, with mode
 * choosing the test; both states are read inside invoke, so each call sees their current values.
 */
package app.ui;

import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollerEdgeCheck implements Function0 {
    public final int mode;
    public final TextFieldScrollerPosition position;

    public ScrollerEdgeCheck(final TextFieldScrollerPosition position, final int mode) {
        this.mode = mode;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
        // Any mode other than 0 ends here: the result is true only when a is strictly above 0, so
        // exactly 0 gives false.
        default: {
            // scrolled away from the start
            return ((SnapshotMutableFloatStateImpl) this.position.a).c() > 0.0f;
        }
        // The comparison is strict, so equal values such as 50 and 50 give false.
        case 0: {
            // not yet scrolled to the end
            return ((SnapshotMutableFloatStateImpl) this.position.a).c() < ((SnapshotMutableFloatStateImpl) this.position.b).c();
        }
        }
    }
}
