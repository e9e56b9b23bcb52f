/*
 * Compares the float state in field a of a TextFieldScrollerPosition with the one in field b, or
 * with zero, and returns the result as a Boolean.
 */
package app.ui;

import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollPositionCheck implements Function0 {
    public final TextFieldScrollerPosition position;
    public final int mode;

    public ScrollPositionCheck(TextFieldScrollerPosition position, int mode) {
        this.mode = mode;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // True only when a is strictly below b. For example, a = 40 and b = 120 gives
                // true, while equal values give false.
                return Boolean.valueOf(((SnapshotMutableFloatStateImpl) this.position.a).c() < ((SnapshotMutableFloatStateImpl) this.position.b).c());
            default:
                // True only for a positive a; a value of exactly 0 gives false.
                return Boolean.valueOf(((SnapshotMutableFloatStateImpl) this.position.a).c() > 0.0f);
        }
    }
}
